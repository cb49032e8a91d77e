package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;

/**
 * Delivery address of an order's details (OrderDetailActivity), under the names the address book
 * uses.
 */
public class DAddressBean implements Serializable {

    private String recipients;
    private String recipientPhone;
    private String province;
    private String city;
    private String town;
    private String addressDetail;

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
