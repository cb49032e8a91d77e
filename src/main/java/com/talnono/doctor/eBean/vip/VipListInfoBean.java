/*
 * Holds one member's customer id, name, mobile and photo as strings behind getters; VipListBean
 * carries a list of these for each page.
 */
package com.talnono.doctor.eBean.vip;

/**
 * One member (patient).
 */
public class VipListInfoBean {

    private String customer_id;
    private String name;
    private String mobile;
    private String photo;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }
}
