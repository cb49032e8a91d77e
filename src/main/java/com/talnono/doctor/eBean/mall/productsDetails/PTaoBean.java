package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * One suit of a product: spec is its code, num the pieces per box.
 */
public class PTaoBean implements Serializable {

    private String spec;
    private double num;

    public String getSpec() {
        return spec;
    }

    public double getNum() {
        return num;
    }
}
