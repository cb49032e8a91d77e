/*
 * Holds one cart line as mostly String fields plus a double totaGiprice, an int totaquantity and a
 * list of SkuBean entries, in a Serializable holder. Each accessor stores or returns its field
 * unchanged, so no total is recomputed here when quantity or prices change.
 */
package com.talnono.doctor.eBean.mall.cart;

import java.io.Serializable;
import java.util.List;

public class CartProductBean implements Serializable {

    private String unit;
    /**
     * The three prices, normal_price, sale_price and manufacturer_price, are independent text, so
     * nothing here ensures one is below another; parse them before comparing.
     */
    private String normal_price;
    private String cart_id;
    private String clinic_id;
    private String sale_price;
    private String productscLogo;
    private String product_name;
    private String total;
    /**
     * is_select is a String flag with no allowed values enforced, so callers must agree on its
     * text and handle null.
     */
    private String is_select;
    /**
     * quantity and total are text kept apart from totaquantity and totaGiprice; no code here keeps
     * the String and numeric forms in step.
     */
    private String quantity;
    private String sku_name;
    private String tao;
    private String shui;
    private String product_id;
    private String manufacturer_price;
    private String havenum;
    /**
     * As a primitive double, totaGiprice starts at 0.0 rather than null, so an unset value and a
     * real zero look the same; binary rounding also applies, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double totaGiprice;
    /**
     * totaquantity likewise defaults to 0 and is an int, so sums above 2147483647 wrap to
     * negative.
     */
    private int totaquantity;
    /**
     * The sku list is held by reference and may be null; the getter returns the same list the
     * setter received.
     */
    private List<SkuBean> sku;

    public String getHavenum() {
        return havenum;
    }

    public void setHavenum(String havenum) {
        this.havenum = havenum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public void setClinic_id(String clinic_id) {
        this.clinic_id = clinic_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getManufacturer_price() {
        return manufacturer_price;
    }

    public void setManufacturer_price(String manufacturer_price) {
        this.manufacturer_price = manufacturer_price;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getTao() {
        return tao;
    }

    public void setTao(String tao) {
        this.tao = tao;
    }

    public String getShui() {
        return shui;
    }

    public void setShui(String shui) {
        this.shui = shui;
    }

    public double getTotaGiprice() {
        return totaGiprice;
    }

    public void setTotaGiprice(double totaGiprice) {
        this.totaGiprice = totaGiprice;
    }

    public int getTotaquantity() {
        return totaquantity;
    }

    public void setTotaquantity(int totaquantity) {
        this.totaquantity = totaquantity;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }
}
