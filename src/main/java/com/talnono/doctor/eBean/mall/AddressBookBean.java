/*
 * Holds one delivery address as nine strings behind getters, none assigned in this class. Two
 * classes extend it without change: the address of an order being confirmed and the address in an
 * order's details. A field added here therefore reaches both.
 */
package com.talnono.doctor.eBean.mall;

import java.io.Serializable;

/**
 * One delivery address. status "1" marks the default address.
 */
public class AddressBookBean implements Serializable {

    private String id;
    private String recipients;
    private String recipientPhone;
    private String postalcode;
    private String province;
    private String city;
    private String town;
    private String addressDetail;
    private String status;

    public String getId() {
        return id;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getStatus() {
        return status;
    }
}
