package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

/**
 * The delivery address of an order being confirmed.
 */
public class ConfirmOrderAddressBean implements Serializable {

    private String id;
    private String recipients;
    private String recipientPhone;
    private String province;
    private String city;
    private String town;
    private String addressDetail;

    public String getId() {
        return id;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getRecipientPhone() {
        return recipientPhone;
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
}
