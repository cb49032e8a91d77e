/*
 * Holds a tax option's spec and price as strings, each with a getter and a setter, so options can
 * be built or changed in code.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * One tax option (spec) with its price.
 */
public class PShuiBean implements Serializable {

    private String spec;
    private String price;

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
