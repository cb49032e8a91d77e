package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * One message of a denture order. type "1" text, "2" voice, "3" image; for voice and image the
 * content is a file name. radioLength is the voice length in seconds, as text.
 */
public class DentureLeaveMessageInfoBean implements Serializable {

    private String fromId;
    private String type;
    private String content;
    private String radioLength;
    private String create_time;

    public String getFromId() {
        return fromId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getRadioLength() {
        return radioLength;
    }

    public String getCreate_time() {
        return create_time;
    }
}
