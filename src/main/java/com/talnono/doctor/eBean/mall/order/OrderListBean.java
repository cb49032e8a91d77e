package com.talnono.doctor.eBean.mall.order;

import java.util.List;

/**
 * One page of mall orders.
 */
public class OrderListBean {

    private List<AaDataBean> aaData;

    public List<AaDataBean> getAaData() {
        return aaData;
    }
}
