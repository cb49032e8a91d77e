/*
 * Holds a single list of CategoriesInfoBean entries as a serializable value object, read and
 * written through one getter and setter pair.
 */
package com.talnono.doctor.eBean.mall.categories;

import java.io.Serializable;
import java.util.List;

public class CategoriesBean implements Serializable{

    private List<CategoriesInfoBean> categories;

    public List<CategoriesInfoBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesInfoBean> categories) {
        this.categories = categories;
    }
}
