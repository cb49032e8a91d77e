/*
 * Holds one cart activity record as twenty-three independent Strings in a Serializable holder.
 * Most offer fields come in pairs, an unsuffixed field and one ending in 2, so up to two gifts or
 * offer texts sit side by side. Every accessor stores or returns its field unchanged; no value is
 * parsed, checked or derived from another, so totals and counts stay text until a caller converts
 * them.
 */
package com.talnono.doctor.eBean.mall.cart;

import java.io.Serializable;

public class CartActiveContentBean implements Serializable {
    /**
     * favirable_id and favirable_name are set separately, so nothing keeps a name in step with its
     * id.
     */
    private String favirable_id;
    /**
     * tableName is plain text here; this class does not use it to pick or read anything.
     */
    private String tableName;
    /**
     * Each field ending in 2 mirrors the unsuffixed field above it for a second item, and the two
     * sets are unrelated in code, so a record with one item may leave every 2 field null.
     */
    private String giftProduct_id;
    private String giftProduct_id2;
    private String giveProduct_img;
    private String giveProduct_img2;
    private String giveProduct_name;
    private String giveProduct_name2;
    private String giveProduct_price;
    private String giveProduct_price2;
    /**
     * Gift prices and counts are text; a caller multiplying giveGift_price by giveGift_num, say
     * "12.50" and "3" into 37.5, must parse both first, and null or empty text fails that parse.
     */
    private String giveGift_price;
    private String giveGift_num;
    private String giveGift_price2;
    private String giveGift_num2;
    /**
     * durationTime has no format enforced here, so whatever text the setter receives is what the
     * getter returns.
     */
    private String durationTime;
    /**
     * type is free text; no set of allowed values is checked, so comparisons against it must
     * handle null and unexpected strings.
     */
    private String type;
    private String active_content;
    private String active_content2;
    /**
     * totalPrice is stored as given and is not computed from the item or gift prices in this
     * class.
     */
    private String totalPrice;
    /**
     * The activeReached_content fields sit beside active_content and its pair, but nothing in this
     * class selects between them or keeps them consistent.
     */
    private String activeReached_content;
    private String activeReached_content2;
    private String favirable_name;
    /**
     * give_modality is free text, set and read like the rest with no checking.
     */
    private String give_modality;
    public String getFavirable_name() {
        return favirable_name;
    }

    public void setFavirable_name(String favirable_name) {
        this.favirable_name = favirable_name;
    }

    public String getActiveReached_content() {
        return activeReached_content;
    }

    public void setActiveReached_content(String activeReached_content) {
        this.activeReached_content = activeReached_content;
    }

    public String getActiveReached_content2() {
        return activeReached_content2;
    }

    public void setActiveReached_content2(String activeReached_content2) {
        this.activeReached_content2 = activeReached_content2;
    }

    public String getFavirable_id() {
        return favirable_id;
    }

    public void setFavirable_id(String favirable_id) {
        this.favirable_id = favirable_id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getGiftProduct_id() {
        return giftProduct_id;
    }

    public void setGiftProduct_id(String giftProduct_id) {
        this.giftProduct_id = giftProduct_id;
    }

    public String getGiftProduct_id2() {
        return giftProduct_id2;
    }

    public void setGiftProduct_id2(String giftProduct_id2) {
        this.giftProduct_id2 = giftProduct_id2;
    }

    public String getGiveProduct_img() {
        return giveProduct_img;
    }

    public void setGiveProduct_img(String giveProduct_img) {
        this.giveProduct_img = giveProduct_img;
    }

    public String getGiveProduct_img2() {
        return giveProduct_img2;
    }

    public void setGiveProduct_img2(String giveProduct_img2) {
        this.giveProduct_img2 = giveProduct_img2;
    }

    public String getGiveProduct_name() {
        return giveProduct_name;
    }

    public void setGiveProduct_name(String giveProduct_name) {
        this.giveProduct_name = giveProduct_name;
    }

    public String getGiveProduct_name2() {
        return giveProduct_name2;
    }

    public void setGiveProduct_name2(String giveProduct_name2) {
        this.giveProduct_name2 = giveProduct_name2;
    }

    public String getGiveProduct_price() {
        return giveProduct_price;
    }

    public void setGiveProduct_price(String giveProduct_price) {
        this.giveProduct_price = giveProduct_price;
    }

    public String getGiveProduct_price2() {
        return giveProduct_price2;
    }

    public void setGiveProduct_price2(String giveProduct_price2) {
        this.giveProduct_price2 = giveProduct_price2;
    }

    public String getGiveGift_price() {
        return giveGift_price;
    }

    public void setGiveGift_price(String giveGift_price) {
        this.giveGift_price = giveGift_price;
    }

    public String getGiveGift_price2() {
        return giveGift_price2;
    }

    public void setGiveGift_price2(String giveGift_price2) {
        this.giveGift_price2 = giveGift_price2;
    }

    public String getGiveGift_num() {
        return giveGift_num;
    }

    public void setGiveGift_num(String giveGift_num) {
        this.giveGift_num = giveGift_num;
    }

    public String getGiveGift_num2() {
        return giveGift_num2;
    }

    public void setGiveGift_num2(String giveGift_num2) {
        this.giveGift_num2 = giveGift_num2;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getGive_modality() {
        return give_modality;
    }

    public void setGive_modality(String give_modality) {
        this.give_modality = give_modality;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActive_content() {
        return active_content;
    }

    public void setActive_content(String active_content) {
        this.active_content = active_content;
    }

    public String getActive_content2() {
        return active_content2;
    }

    public void setActive_content2(String active_content2) {
        this.active_content2 = active_content2;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
