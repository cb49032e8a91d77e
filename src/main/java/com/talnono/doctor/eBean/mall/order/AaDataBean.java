/*
 * Holds one order's id, number, status and payment as strings, plus two lists: ordered products as
 * order ProductsBean and cxProducts as CXProductsBean. The getters return the stored lists
 * themselves, so a caller's edits to a list show in the bean.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;
import java.util.List;

/**
 * One mall order with its products and trial products.
 */
public class AaDataBean implements Serializable {

    private String id;
    private String order_no;
    private String status;
    private String payment;
    private List<ProductsBean> products;
    private List<CXProductsBean> cxProducts;

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getPayment() {
        return payment;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<CXProductsBean> getCxProducts() {
        return cxProducts;
    }
}
