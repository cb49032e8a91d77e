/*
 * Describes one product entry by id, name, logo and normal price, all as Strings in a Serializable
 * holder whose accessors do no conversion or checking.
 */
package com.talnono.doctor.eBean.mall;

import java.io.Serializable;

public class ProductListBean implements Serializable {

    private String product_id;
    /**
     * The price is text, so arithmetic needs a parse first; Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on empty text.
     */
    private String normal_price;
    private String productscLogo;
    private String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
