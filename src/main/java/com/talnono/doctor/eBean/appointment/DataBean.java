/*
 * Serializable record of five string fields: doctor_id, hold_time, id, targetDate and timeslot,
 * each read and written through a plain getter and setter. Values are stored as given, with no
 * parsing of dates or times, so any format rules come from whatever produces or consumes them.
 */
package com.talnono.doctor.eBean.appointment;

import java.io.Serializable;

public class DataBean implements Serializable{

    private String doctor_id;
    private String hold_time;
    private String id;
    private String targetDate;
    private String timeslot;

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getHold_time() {
        return hold_time;
    }

    public void setHold_time(String hold_time) {
        this.hold_time = hold_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }
}
