/*
 * Stores four string values for one sku entry, cart_id, skuName, gui and guiquantity, with plain
 * accessors and no validation.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

public class ConfirmOrderSkuBean implements Serializable {

    private String cart_id;
    private String skuName;
    private String gui;
    /**
     * guiquantity is text, so a value such as "2" has to be parsed by the caller before any count
     * arithmetic.
     */
    private String guiquantity;

    public String getGui() {
        return gui;
    }

    public void setGui(String gui) {
        this.gui = gui;
    }

    public String getGuiquantity() {
        return guiquantity;
    }

    public void setGuiquantity(String guiquantity) {
        this.guiquantity = guiquantity;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

}
