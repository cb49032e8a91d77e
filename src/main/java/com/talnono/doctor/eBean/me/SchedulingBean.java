/*
 * Serializable schedule for one doctor that groups the doctor's id, one weekly work-time record
 * and a list of clinic entries; it only stores and returns these references.
 */
package com.talnono.doctor.eBean.me;

import java.io.Serializable;
import java.util.List;

/**
 * @简述: 日程
 */

public class SchedulingBean implements Serializable {

    private String doctor_id;

    private SchedulingWorkTimeBean workTime;

    /**
     * The list is stored and returned as given, so callers share the same instance, and it stays
     * null until setClinic is called.
     */
    private List<SchedulingClinicBean> clinic;

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public SchedulingWorkTimeBean getWorkTime() {
        return workTime;
    }

    public void setWorkTime(SchedulingWorkTimeBean workTime) {
        this.workTime = workTime;
    }

    public List<SchedulingClinicBean> getClinic() {
        return clinic;
    }

    public void setClinic(List<SchedulingClinicBean> clinic) {
        this.clinic = clinic;
    }
}
