package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;
import java.util.List;

/**
 * One spec of a product with its tiered prices: price0 without tax, price1 with tax.
 */
public class PGuiBean implements Serializable {

    private String name;
    private String spec;
    private List<PGuiPriceBean> price0;
    private List<PGuiPriceBean> price1;

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public List<PGuiPriceBean> getPrice0() {
        return price0;
    }

    public List<PGuiPriceBean> getPrice1() {
        return price1;
    }
}
