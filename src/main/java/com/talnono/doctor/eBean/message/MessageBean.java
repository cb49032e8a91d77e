package com.talnono.doctor.eBean.message;

import java.io.Serializable;

/**
 * @简述: 消息 (one row of appDoctor/message/getManagerMsg)
 */

public class MessageBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
