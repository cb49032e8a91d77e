/*
 * Holds one row of the denture order list as text fields, set when a reply is decoded. The class
 * is Serializable, so a row can be passed to another screen.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * One denture order of the order list.
 */
public class DentureOrderListBean implements Serializable {

    private String order_id;
    private String denture_name;
    private String denture_icon;
    private String material;
    private String laboratoryPrescription;
    private String cname;
    private String nickname;
    private String dname;
    /**
     * create_time is text and is returned as received, without formatting.
     */
    private String create_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getDenture_name() {
        return denture_name;
    }

    public String getDenture_icon() {
        return denture_icon;
    }

    public String getMaterial() {
        return material;
    }

    public String getLaboratoryPrescription() {
        return laboratoryPrescription;
    }

    public String getCname() {
        return cname;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * nickname is the only field with a setter, so it alone can be changed after a row is decoded.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDname() {
        return dname;
    }

    public String getCreate_time() {
        return create_time;
    }
}
