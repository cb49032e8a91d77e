package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * The order a scanned denture code belongs to.
 */
public class DentureScanOrderIdBean implements Serializable {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
