package com.talnono.doctor.eBean.dateManager;

/**
 * One appointment of a doctor's day. timeslot counts 30-minute slots, as text.
 */
public class DateManagerBean {

    private String cname;
    private String cphoto;
    private String hold_time;
    private String timeslot;
    private String message;

    public String getCname() {
        return cname;
    }

    public String getCphoto() {
        return cphoto;
    }

    public String getHold_time() {
        return hold_time;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public String getMessage() {
        return message;
    }
}
