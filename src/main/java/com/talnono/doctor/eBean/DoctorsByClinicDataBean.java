package com.talnono.doctor.eBean;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Stored row (LitePal) of a clinic's doctor. doctor holds the doctor's id.
 */
public class DoctorsByClinicDataBean extends DataSupport implements Serializable {

    private String doctor;
    private String name;
    private String photo;

    public String getDoctor() {
        return doctor;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
