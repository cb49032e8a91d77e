/*
 * Wraps exactly one DoctorBean in a Serializable envelope; the getter returns the stored
 * reference, which is null until the setter runs.
 */
package com.talnono.doctor.eBean.doctor;

import java.io.Serializable;

public class IndexDoctorBean implements Serializable {
    private DoctorBean doctor;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }
}
