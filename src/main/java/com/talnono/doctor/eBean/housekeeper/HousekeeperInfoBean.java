/*
 * Holds the service contact's username, email and contact text as strings behind getters. It is
 * Serializable and assigns none of its fields itself.
 */
package com.talnono.doctor.eBean.housekeeper;

import java.io.Serializable;

/**
 * The clinic's housekeeper (service contact).
 */
public class HousekeeperInfoBean implements Serializable {

    private String username;
    private String email;
    private String contact;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getContact() {
        return contact;
    }
}
