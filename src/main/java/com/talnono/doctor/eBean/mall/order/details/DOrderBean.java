package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;

/**
 * Order part of an order's details (OrderDetailActivity): its number, status, time, remark, and
 * freight and payable as text.
 */
public class DOrderBean implements Serializable {

    private String order_no;
    private String status;
    private String create_time;
    private String remark;
    private String freight;
    private String payment;

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getFreight() {
        return freight;
    }

    public String getPayment() {
        return payment;
    }
}
