/*
 * Holds four int amounts for an order confirmation. Each defaults to 0, and the bean computes
 * nothing from them.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureConfirmOrderTotalBean implements Serializable{
    private int coupon;
    private int couponUsed;
    private int deliveryFee;
    /**
     * totalPayment is stored exactly as given. Nothing here derives it from coupon, couponUsed or
     * deliveryFee, so the code that fills the bean must keep the four values consistent.
     */
    private int totalPayment;

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getCouponUsed() {
        return couponUsed;
    }

    public void setCouponUsed(int couponUsed) {
        this.couponUsed = couponUsed;
    }

    public int getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(int totalPayment) {
        this.totalPayment = totalPayment;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
