/*
 * Holds one suit line in a cart as a serializable bean: ids for the row, the cart and the suit, a
 * name, a unit price, a quantity and a total, all as Strings.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureCartSuitBean implements Serializable{
   /**
    * The field name is capitalised, so setSuitName assigns it without using this.
    */
   private String SuitName;
    private  String id;
    private  String cart_id;
    private  String suit_id;
    /**
     * Price, quantity and total are Strings, so any arithmetic must parse them first. Nothing here
     * keeps the total in step with price times quantity.
     */
    private  String suitprice;
    private  String quantity;
    private  String totaprice;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSuit_id() {
        return suit_id;
    }

    public void setSuit_id(String suit_id) {
        this.suit_id = suit_id;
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

    public String getSuitName() {
        return SuitName;
    }

    public void setSuitName(String suitName) {
        SuitName = suitName;
    }
}
