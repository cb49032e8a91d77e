/*
 * Holds one manager message's title, content and time as strings with getters only; the time is
 * kept as text, not parsed.
 */
package com.talnono.doctor.eBean.message;

import java.io.Serializable;

/**
 * @简述: 消息 (one row of appDoctor/message/getManagerMsg)
 */

public class MessageBean implements Serializable {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
