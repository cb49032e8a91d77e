/*
 * Serializable record of one doctor's weekly visiting times, holding an id, the doctor's id and
 * one String per half-day slot (a morning and an afternoon for each day from Monday to Sunday);
 * every field is read and written through its own getter and setter without checks.
 */
package com.talnono.doctor.eBean.me;

import java.io.Serializable;

/**
 * @简述: 出诊时间
 */

public class SchedulingWorkTimeBean implements Serializable {

    private String id;
    /**
     * SchedulingBean also carries a doctor id, and nothing here ties the two together, so they can
     * differ if they are set separately.
     */
    private String doctor_id;
    /**
     * Slot fields begin with an upper-case day abbreviation, but JavaBeans introspection of
     * getMon_morning gives the property name mon_morning, so a mapper that binds by field and one
     * that binds by property look for different key spellings.
     */
    private String Mon_morning;
    private String Mon_afternoon;
    private String Tue_morning;
    private String Tue_afternoon;
    private String Wed_morning;
    private String Wed_afternoon;
    private String Thu_morning;
    private String Thu_afternoon;
    private String Fri_morning;
    private String Fri_afternoon;
    private String Sat_morning;
    private String Sat_afternoon;
    private String Sun_morning;
    /**
     * Each slot is null until it is set, and this class gives its contents no meaning, so any
     * format rules belong to the code that fills it.
     */
    private String Sun_afternoon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getMon_morning() {
        return Mon_morning;
    }

    /**
     * Setter parameters have exactly the same names as the fields, so the this. prefix is what
     * makes the assignment reach the field rather than the parameter.
     */
    public void setMon_morning(String Mon_morning) {
        this.Mon_morning = Mon_morning;
    }

    public String getMon_afternoon() {
        return Mon_afternoon;
    }

    public void setMon_afternoon(String Mon_afternoon) {
        this.Mon_afternoon = Mon_afternoon;
    }

    public String getTue_morning() {
        return Tue_morning;
    }

    public void setTue_morning(String Tue_morning) {
        this.Tue_morning = Tue_morning;
    }

    public String getTue_afternoon() {
        return Tue_afternoon;
    }

    public void setTue_afternoon(String Tue_afternoon) {
        this.Tue_afternoon = Tue_afternoon;
    }

    public String getWed_morning() {
        return Wed_morning;
    }

    public void setWed_morning(String Wed_morning) {
        this.Wed_morning = Wed_morning;
    }

    public String getWed_afternoon() {
        return Wed_afternoon;
    }

    public void setWed_afternoon(String Wed_afternoon) {
        this.Wed_afternoon = Wed_afternoon;
    }

    public String getThu_morning() {
        return Thu_morning;
    }

    public void setThu_morning(String Thu_morning) {
        this.Thu_morning = Thu_morning;
    }

    public String getThu_afternoon() {
        return Thu_afternoon;
    }

    public void setThu_afternoon(String Thu_afternoon) {
        this.Thu_afternoon = Thu_afternoon;
    }

    public String getFri_morning() {
        return Fri_morning;
    }

    public void setFri_morning(String Fri_morning) {
        this.Fri_morning = Fri_morning;
    }

    public String getFri_afternoon() {
        return Fri_afternoon;
    }

    public void setFri_afternoon(String Fri_afternoon) {
        this.Fri_afternoon = Fri_afternoon;
    }

    public String getSat_morning() {
        return Sat_morning;
    }

    public void setSat_morning(String Sat_morning) {
        this.Sat_morning = Sat_morning;
    }

    public String getSat_afternoon() {
        return Sat_afternoon;
    }

    public void setSat_afternoon(String Sat_afternoon) {
        this.Sat_afternoon = Sat_afternoon;
    }

    public String getSun_morning() {
        return Sun_morning;
    }

    public void setSun_morning(String Sun_morning) {
        this.Sun_morning = Sun_morning;
    }

    public String getSun_afternoon() {
        return Sun_afternoon;
    }

    public void setSun_afternoon(String Sun_afternoon) {
        this.Sun_afternoon = Sun_afternoon;
    }
}
