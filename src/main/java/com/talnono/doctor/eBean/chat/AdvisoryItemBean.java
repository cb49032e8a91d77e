/*
 * Holds one consultation as text fields with getters only, set when a reply is decoded.
 */
package com.talnono.doctor.eBean.chat;

/**
 * One consultation. tag_id is the department "1" to "10"; state is "1" when handled.
 */
public class AdvisoryItemBean {

    private String id;
    private String customer_id;
    private String tag_id;
    private String content;
    private String time;
    private String state;

    public String getId() {
        return id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    /**
     * This is text, so a handled check is "1".equals(state), which also stays null-safe when the
     * key is missing.
     */
    public String getState() {
        return state;
    }
}
