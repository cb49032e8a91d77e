package com.talnono.doctor.eBean;

/**
 * One clinic a doctor belongs to, as the server sends it.
 */
public class ClinicsByDoctorBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
