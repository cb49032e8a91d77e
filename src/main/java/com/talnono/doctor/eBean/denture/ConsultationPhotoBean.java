package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * One photo path of a consultation.
 */
public class ConsultationPhotoBean implements Serializable {

    private String photo;

    public String getPhoto() {
        return photo;
    }
}
