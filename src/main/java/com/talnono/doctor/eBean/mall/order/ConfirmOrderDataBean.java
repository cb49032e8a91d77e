/*
 * Holds one cart line prepared for order confirmation: identifiers, names, two prices, a quantity
 * and a list of ConfirmOrderSkuBean entries. All scalar values are strings, so any numeric use
 * depends on callers parsing them.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderDataBean implements Serializable {

    private String cart_id;
    private String clinic_id;
    private String product_id;
    private String sku_name;
    /**
     * tao and shui are stored exactly as received, with no check against the sku list.
     */
    private String tao;
    private String shui;
    /**
     * Two separate prices are kept side by side; this class never compares them or derives one
     * from the other.
     */
    private String sale_price;
    private String manufacturer_price;
    private String productscLogo;
    private String product_name;
    /**
     * quantity is text, not a number. For example, "3" must be parsed before it can be multiplied
     * by sale_price, and a null or empty value would make Integer.parseInt throw.
     */
    private String quantity;
    /**
     * Each ConfirmOrderSkuBean carries its own cart_id field, and nothing here ties those values
     * to this bean's cart_id.
     */
    private List<ConfirmOrderSkuBean> sku;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public List<ConfirmOrderSkuBean> getSku() {
        return sku;
    }

    public void setSku(List<ConfirmOrderSkuBean> sku) {
        this.sku = sku;
    }

}
