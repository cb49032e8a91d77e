/*
 * Holds one suit line with its text, unit price, quantity and total, all Strings passed through
 * unchanged.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureOrderListSuitBean implements Serializable{
    private String suit;
    private String suitprice;
    private String quantity;
    /**
     * The total is stored as given, not computed from suitprice and quantity. If either of those
     * changes, the total is stale until setTotaprice is also called.
     */
    private String totaprice;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotaprice() {
        return totaprice;
    }

    public void setTotaprice(String totaprice) {
        this.totaprice = totaprice;
    }
}
