/*
 * Holds one cart spec line as five strings behind getters, and the class is Serializable.
 */
package com.talnono.doctor.eBean.mall.cart;

import java.io.Serializable;

/**
 * One spec line of a cart product: its name, quantity and price.
 */
public class SkuBean implements Serializable {

    private String skuName;
    private String gui;
    private String guige;
    private String guiquantity;
    private String giprice;

    public String getSkuName() {
        return skuName;
    }

    public String getGui() {
        return gui;
    }

    public String getGuige() {
        return guige;
    }

    public String getGuiquantity() {
        return guiquantity;
    }

    /**
     * Quantity is the only field with a setter, so it is the one value code can change after the
     * bean is filled.
     */
    public void setGuiquantity(String guiquantity) {
        this.guiquantity = guiquantity;
    }

    public String getGiprice() {
        return giprice;
    }
}
