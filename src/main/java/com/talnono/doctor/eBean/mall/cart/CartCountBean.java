/*
 * Wraps the count in a nested object, so reading it takes getCartCount().getTotal(), and the total
 * comes back as text.
 */
package com.talnono.doctor.eBean.mall.cart;

/**
 * Number of items in the cart.
 */
public class CartCountBean {

    private CartCount cartCount;

    public CartCount getCartCount() {
        return cartCount;
    }

    public static class CartCount {

        private String total;

        public String getTotal() {
            return total;
        }
    }
}
