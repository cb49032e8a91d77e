/*
 * Holds one consultation article as three text fields with getters only, set when a reply is
 * decoded into it.
 */
package com.talnono.doctor.eBean.denture;

/**
 * One denture consultation article.
 */
public class DentureConsultationInfoBean {

    private String consultation_name;
    private String consultation_despair;
    private String photo;

    public String getConsultation_name() {
        return consultation_name;
    }

    public String getConsultation_despair() {
        return consultation_despair;
    }

    public String getPhoto() {
        return photo;
    }
}
