/*
 * Serializable user record holding account, clinic_id, is_main and manager_id as strings; account
 * is exposed through a getter and setter.
 */
package com.talnono.doctor.eBean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String account;
    private String clinic_id;
    private String is_main;
    private String manager_id;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

}
