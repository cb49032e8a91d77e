package com.talnono.doctor.eBean.balance;

/**
 * Clinic balance; the amount is text, parsed with Double.valueOf.
 */
public class BalanceBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
