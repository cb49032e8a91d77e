/*
 * Holds one spec line as four strings that all have setters, so lines can be built in code.
 * DProductsBean in the order details package reuses this class for its spec lines, so a change
 * here reaches both the order list and the order details.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

/**
 * One spec line of an ordered product; price and quantity are text.
 */
public class SkuInfoBean implements Serializable {

    private String outerid;
    private String skuName;
    private String quantity;
    private String price;

    public void setOuterid(String outerid) {
        this.outerid = outerid;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
