package com.talnono.doctor.eBean.mall.cart;

import java.io.Serializable;
import java.util.List;

/**
 * One supplier's part of the cart: its products and the gift offer that applies to them.
 */
public class CartBean implements Serializable {

    private CartActiveContentBean activeContent;
    private List<CartProductBean> products;

    public CartActiveContentBean getActiveContent() {
        return activeContent;
    }

    public List<CartProductBean> getProducts() {
        return products;
    }
}
