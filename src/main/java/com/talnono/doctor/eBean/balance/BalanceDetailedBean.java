/*
 * Holds one balance record as text. amount and balance need parsing before any arithmetic, and
 * type must be compared as a string such as "1".
 */
package com.talnono.doctor.eBean.balance;

/**
 * One balance record. type is "0" recharge, "1" spending, "2" withdrawal.
 */
public class BalanceDetailedBean {

    private String type;
    private String amount;
    private String balance;
    private String update_time;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
