/*
 * Describes one photo record with string ids, a path and a loosely typed state value.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

public class PPhotoBean implements Serializable {

    private String photo_id;
    private String product_id;
    private String product_path;
    /**
     * Declared as Object, so any type may be stored here and readers must check it before casting.
     * A value that is not Serializable would stop this bean from being serialized.
     */
    private Object state;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_path() {
        return product_path;
    }

    public void setProduct_path(String product_path) {
        this.product_path = product_path;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

}
