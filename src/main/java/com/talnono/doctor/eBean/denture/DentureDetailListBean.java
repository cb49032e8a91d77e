/*
 * Holds one suit option: its id, the owning denture_id, the suit text and its price, all as
 * Strings.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureDetailListBean implements Serializable{
    private String id;
    private String denture_id;
    private String suit;
    /**
     * The price is text, so comparing or summing prices needs parsing, and the caller must handle
     * a null or unparsable value.
     */
    private String suitprice;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDenture_id() {
        return denture_id;
    }

    public void setDenture_id(String denture_id) {
        this.denture_id = denture_id;
    }

    public String getSuit() {
        return suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public String getSuitprice() {
        return suitprice;
    }

    public void setSuitprice(String suitprice) {
        this.suitprice = suitprice;
    }
}
