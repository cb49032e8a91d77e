package com.talnono.doctor.eBean.mall.order.details;

import com.talnono.doctor.eBean.mall.order.SkuInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * One product of an order's details (OrderDetailActivity): name, photo, tax ("含税" when taxed)
 * and its spec lines with their price and quantity.
 */
public class DProductsBean implements Serializable {

    private String product_name;
    private String productscLogo;
    private String shui;
    private List<SkuInfoBean> skuInfo;

    public String getProduct_name() {
        return product_name;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public String getShui() {
        return shui;
    }

    public List<SkuInfoBean> getSkuInfo() {
        return skuInfo;
    }
}
