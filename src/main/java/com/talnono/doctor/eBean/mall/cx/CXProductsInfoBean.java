/*
 * Carries the fields of one product entry as plain strings, each read and written through its own
 * accessor pair with no checks or conversion.
 */
package com.talnono.doctor.eBean.mall.cx;

import java.io.Serializable;

public class CXProductsInfoBean implements Serializable{

    /**
     * Every field starts as null and stays null until its setter is called, so readers must allow
     * for absent values.
     */
    private String cx_id;
    private String product_name;
    private String guige;
    private String baozhuang;
    private String productscLogo;
    /**
     * careful and despair are free text, and no length or format rule is enforced here.
     */
    private String careful;
    private String despair;
    /**
     * Both prices are kept as text, so any arithmetic or comparison needs the caller to parse them
     * first and to handle null or non-numeric values.
     */
    private String now_price;
    private String sale_price;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCareful() {
        return careful;
    }

    public void setCareful(String careful) {
        this.careful = careful;
    }

    public String getDespair() {
        return despair;
    }

    public void setDespair(String despair) {
        this.despair = despair;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public String getCx_id() {
        return cx_id;
    }

    public void setCx_id(String cx_id) {
        this.cx_id = cx_id;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getBaozhuang() {
        return baozhuang;
    }

    public void setBaozhuang(String baozhuang) {
        this.baozhuang = baozhuang;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }
}
