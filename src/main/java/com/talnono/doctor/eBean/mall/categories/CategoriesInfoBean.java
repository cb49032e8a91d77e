/*
 * Holds a category's key and name as strings, each with a getter and a setter. Code can therefore
 * build entries itself, such as the all-products entry whose key is left null.
 */
package com.talnono.doctor.eBean.mall.categories;

import java.io.Serializable;

/**
 * One product category; a null key stands for all products.
 */
public class CategoriesInfoBean implements Serializable {

    private String productCategoryKey;
    private String productCategoryName;

    public String getProductCategoryKey() {
        return productCategoryKey;
    }

    public void setProductCategoryKey(String productCategoryKey) {
        this.productCategoryKey = productCategoryKey;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }
}
