/*
 * Serializable holder for three integer amounts on a coupon (the coupon value, a fee and a
 * deduction), each read and written through a plain getter and setter with no validation.
 */
package com.talnono.doctor.eBean.me;

import java.io.Serializable;

/**
 * @简述: 优惠券信息
 */

public class CouponInfoBean implements Serializable {

    /**
     * coupe : 0
     * total_fee : 0
     * deductionPrice : 0
     */

    private int coupe;  //优惠券
    /**
     * Amounts are plain ints, so any amount never set reads as 0.
     */
    private int total_fee; //费用
    private int deductionPrice; //优惠价

    public int getCoupe() {
        return coupe;
    }

    public void setCoupe(int coupe) {
        this.coupe = coupe;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getDeductionPrice() {
        return deductionPrice;
    }

    public void setDeductionPrice(int deductionPrice) {
        this.deductionPrice = deductionPrice;
    }
}
