/*
 * Holds a clinic's id and name as strings. Both fields have setters, so entries can be created or
 * edited in code as well as read.
 */
package com.talnono.doctor.eBean.me;

import java.io.Serializable;

/**
 * A clinic a doctor works at.
 */
public class SchedulingClinicBean implements Serializable {

    private String clinic_id;
    private String clinic_name;

    public String getClinic_id() {
        return clinic_id;
    }

    public void setClinic_id(String clinic_id) {
        this.clinic_id = clinic_id;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public void setClinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }
}
