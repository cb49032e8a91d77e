/*
 * Holds one denture product as text fields with getters only. The class is Serializable, so a
 * product can be handed whole to another screen.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * One denture product. price is text, parsed with Double.parseDouble.
 */
public class DentureListBean implements Serializable {

    private String denture_id;
    private String dentureSpec_id;
    private String denture_name;
    private String denture_icon;
    private String material;
    private String brand;
    private String state;
    private String price;

    public String getDenture_id() {
        return denture_id;
    }

    public String getDentureSpec_id() {
        return dentureSpec_id;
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

    public String getBrand() {
        return brand;
    }

    public String getState() {
        return state;
    }

    /**
     * This is text, and Double.parseDouble throws on null or non-numeric input: "128.50" gives
     * 128.5, but an empty price fails.
     */
    public String getPrice() {
        return price;
    }
}
