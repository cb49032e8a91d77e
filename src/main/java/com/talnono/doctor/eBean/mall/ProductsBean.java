package com.talnono.doctor.eBean.mall;

import java.util.List;

/**
 * One page of mall products.
 */
public class ProductsBean {

    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }
}
