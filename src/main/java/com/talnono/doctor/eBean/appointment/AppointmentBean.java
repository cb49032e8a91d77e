/*
 * Holds the selected clinic name together with ApolistBean and ClinicsBean lists. Every field is
 * null until its setter runs, and the lists are stored as passed in.
 */
package com.talnono.doctor.eBean.appointment;

import java.util.List;

public class AppointmentBean {

    private String selectClinicName;

    private List<ApolistBean> apolist;
    private List<ClinicsBean> clinics;

    public List<ApolistBean> getApolist() {
        return apolist;
    }

    public void setApolist(List<ApolistBean> apolist) {
        this.apolist = apolist;
    }

    public String getSelectClinicName() {
        return selectClinicName;
    }

    public void setSelectClinicName(String selectClinicName) {
        this.selectClinicName = selectClinicName;
    }

    public List<ClinicsBean> getClinics() {
        return clinics;
    }

    public void setClinics(List<ClinicsBean> clinics) {
        this.clinics = clinics;
    }
}
