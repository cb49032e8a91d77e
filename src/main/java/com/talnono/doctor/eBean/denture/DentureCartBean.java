/*
 * Holds one cart entry as text fields plus its list of suits. Because the bean is Serializable,
 * each element in cartsuit must be Serializable too when the whole bean is serialized.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

/**
 * One package in the denture cart, with the suits it holds.
 */
public class DentureCartBean implements Serializable {

    private String cart_id;
    private String package_id;
    private String name;
    private String material;
    private String brand;
    private String price;
    private String num;
    private List<DentureCartSuitBean> cartsuit;

    public String getCart_id() {
        return cart_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getName() {
        return name;
    }

    /**
     * name is the only field with a setter, so it alone can be changed after decoding.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMaterial() {
        return material;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public List<DentureCartSuitBean> getCartsuit() {
        return cartsuit;
    }
}
