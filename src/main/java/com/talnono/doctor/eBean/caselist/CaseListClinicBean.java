package com.talnono.doctor.eBean.caselist;

/**
 * One doctor of a clinic in the case list.
 */
public class CaseListClinicBean {

    private String doctor_id;
    private String name;
    private String mobile;
    private String photo;

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }
}
