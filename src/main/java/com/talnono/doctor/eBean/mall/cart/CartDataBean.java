package com.talnono.doctor.eBean.mall.cart;

import java.util.List;

/**
 * The shopping cart, grouped by supplier.
 */
public class CartDataBean {

    private List<CartBean> cart;

    public List<CartBean> getCart() {
        return cart;
    }
}
