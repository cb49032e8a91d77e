/*
 * Groups several count strings, a clinic name, vipnum, auth and two nested lists into one mutable
 * holder with no behaviour of its own; IndexDoctorBean wraps it as its single field. Every
 * accessor is a direct field read or write, so no value is checked or derived from another.
 */
package com.talnono.doctor.eBean.doctor;

import java.util.List;

public class DoctorBean {
    /**
     * The six count fields are Strings, not numbers, so a caller that adds or compares them must
     * parse them first, and null or empty text reaches that parse unchanged.
     */
    private String messageNum;
    private String totaladvisoryNum;
    private String totalappointmentNum;
    private String advisoryNum;
    private String appointmentNum;
    private String todayNum;
    private String clinicname;
    private String vipnum;
    private String auth;
    /**
     * Both lists are stored and returned by reference, so the list passed to the setter and the
     * one the getter returns are the same object; changes through either are seen by both, and
     * either may be null.
     */
    private List<DoctorDetailsBean> doctorDetail;
    private List<DoctorImgBean> img;

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public String getTotaladvisoryNum() {
        return totaladvisoryNum;
    }

    public void setTotaladvisoryNum(String totaladvisoryNum) {
        this.totaladvisoryNum = totaladvisoryNum;
    }

    public String getTotalappointmentNum() {
        return totalappointmentNum;
    }

    public void setTotalappointmentNum(String totalappointmentNum) {
        this.totalappointmentNum = totalappointmentNum;
    }

    public String getAdvisoryNum() {
        return advisoryNum;
    }

    public void setAdvisoryNum(String advisoryNum) {
        this.advisoryNum = advisoryNum;
    }

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public void setAppointmentNum(String appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public String getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(String todayNum) {
        this.todayNum = todayNum;
    }

    public String getClinicname() {
        return clinicname;
    }

    public void setClinicname(String clinicname) {
        this.clinicname = clinicname;
    }

    public String getVipnum() {
        return vipnum;
    }

    public void setVipnum(String vipnum) {
        this.vipnum = vipnum;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public List<DoctorDetailsBean> getDoctorDetail() {
        return doctorDetail;
    }

    public void setDoctorDetail(List<DoctorDetailsBean> doctorDetail) {
        this.doctorDetail = doctorDetail;
    }

    public List<DoctorImgBean> getImg() {
        return img;
    }

    public void setImg(List<DoctorImgBean> img) {
        this.img = img;
    }
}
