/*
 * Describes one consultation as a serializable bean: an id, a name, a linked denture_id, a text
 * field, a status and a list of ConsultationPhotoBean photos, each with a getter and setter.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class ConsultationListBean implements Serializable{
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or renaming a field makes earlier serialized instances fail to load.
     */
    private String id;
    private String consultation_name;
    private String denture_id;
    private String consultation_despair;
    /**
     * Status is a free String; nothing here limits it to known values.
     */
    private String status;
    /**
     * Null until setPhotoList is called, so callers that iterate it must check for null.
     */
    private List<ConsultationPhotoBean> photoList;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultation_name() {
        return consultation_name;
    }

    public void setConsultation_name(String consultation_name) {
        this.consultation_name = consultation_name;
    }

    public String getDenture_id() {
        return denture_id;
    }

    public void setDenture_id(String denture_id) {
        this.denture_id = denture_id;
    }

    public String getConsultation_despair() {
        return consultation_despair;
    }

    public void setConsultation_despair(String consultation_despair) {
        this.consultation_despair = consultation_despair;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ConsultationPhotoBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<ConsultationPhotoBean> photoList) {
        this.photoList = photoList;
    }
}
