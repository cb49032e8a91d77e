/*
 * Holds clinic summary values and a list of DoctorImgBean images as one serializable bean. Three
 * values are Strings and one is an int, each with a getter and setter that do no checking.
 */
package com.talnono.doctor.eBean.clinic;

import com.talnono.doctor.eBean.doctor.DoctorImgBean;

import java.io.Serializable;
import java.util.List;

public class ClinicBean implements Serializable{
    private String clinicAppiontotal;
    private String clinicAdvisorytotal;
    private String clinicTadytotal;
    /**
     * An int field defaults to 0 when never set, so a zero here cannot be told apart from a value
     * that was never filled in.
     */
    private int clinicVipNum;
    /**
     * Stays null until setImg is called. The getter returns the stored list object itself, so a
     * caller's edits to it are seen here.
     */
    private List<DoctorImgBean> img;
    public List<DoctorImgBean> getImg() {
        return img;
    }

    public void setImg(List<DoctorImgBean> img) {
        this.img = img;
    }


    public String getClinicAppiontotal() {
        return clinicAppiontotal;
    }

    public void setClinicAppiontotal(String clinicAppiontotal) {
        this.clinicAppiontotal = clinicAppiontotal;
    }



    public String getClinicAdvisorytotal() {
        return clinicAdvisorytotal;
    }

    public void setClinicAdvisorytotal(String clinicAdvisorytotal) {
        this.clinicAdvisorytotal = clinicAdvisorytotal;
    }



    public String getClinicTadytotal() {
        return clinicTadytotal;
    }

    public void setClinicTadytotal(String clinicTadytotal) {
        this.clinicTadytotal = clinicTadytotal;
    }
    public int getClinicVipNum() {
        return clinicVipNum;
    }

    public void setClinicVipNum(int clinicVipNum) {
        this.clinicVipNum = clinicVipNum;
    }

}
