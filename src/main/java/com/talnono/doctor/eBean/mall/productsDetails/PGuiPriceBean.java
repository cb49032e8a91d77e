package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * One price tier: price applies from quantity pieces on.
 */
public class PGuiPriceBean implements Serializable {

    private String quantity;
    private String price;

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }
}
