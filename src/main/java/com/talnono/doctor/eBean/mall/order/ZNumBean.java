/*
 * Bundles skuName, tao and shui strings into one serializable object, which the order
 * CXProductsBean holds in its znum field.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

public class ZNumBean implements Serializable{
    /**
     * All three fields stay null until they are set.
     */
    private String skuName;
    private String tao;
    private String shui;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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
}
