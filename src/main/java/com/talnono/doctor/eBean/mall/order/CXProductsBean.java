/*
 * Describes one product line as strings plus a nested ZNumBean, all serializable, so the whole
 * graph can be written out together. It shares its simple name with the class in the cx package,
 * so the import decides which one a caller gets.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

public class CXProductsBean implements Serializable{

    private String product_id;
    private String price;
    private String outerid;
    private String product_name;
    private String productscLogo;
    private String supplier_name;
    /**
     * Java serialization of this bean also writes the ZNumBean it points to. A null value is
     * allowed and is written as null.
     */
    private ZNumBean znum;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOuterid() {
        return outerid;
    }

    public void setOuterid(String outerid) {
        this.outerid = outerid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public ZNumBean getZnum() {
        return znum;
    }

    public void setZnum(ZNumBean znum) {
        this.znum = znum;
    }
}
