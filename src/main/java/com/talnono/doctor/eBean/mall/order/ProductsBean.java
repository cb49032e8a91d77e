/*
 * Holds one ordered product. Its id, name, logo, tax text and spec lines can all be read and set,
 * so the bean can be built in code as well as filled from data. It shares its simple name with the
 * mall package's ProductsBean, which holds a page of products, so an import must pick the right
 * package.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;
import java.util.List;

/**
 * One product of a mall order with its spec lines.
 */
public class ProductsBean implements Serializable {

    private String product_id;
    private String product_name;
    private String supplier_name;
    private String productscLogo;
    private String sale_price;
    private String tao;
    private String shui;
    private List<SkuInfoBean> skuInfo;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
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

    public List<SkuInfoBean> getSkuInfo() {
        return skuInfo;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getSkuInfo.
     */
    public void setSkuInfo(List<SkuInfoBean> skuInfo) {
        this.skuInfo = skuInfo;
    }
}
