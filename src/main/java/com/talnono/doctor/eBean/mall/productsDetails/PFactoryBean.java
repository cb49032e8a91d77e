/*
 * Holds a product maker's name, description, contact person, email and address as strings behind
 * getters. Nothing in the class sets them, and the class is Serializable.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * The maker of a product.
 */
public class PFactoryBean implements Serializable {

    private String name;
    private String description;
    private String contact_person;
    private String email;
    private String address;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContact_person() {
        return contact_person;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
