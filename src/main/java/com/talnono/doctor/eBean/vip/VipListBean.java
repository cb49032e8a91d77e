package com.talnono.doctor.eBean.vip;

import java.util.List;

/**
 * One page of members; total is the server's count as text.
 */
public class VipListBean {

    private String total;
    private List<VipListInfoBean> list;

    public String getTotal() {
        return total;
    }

    public List<VipListInfoBean> getList() {
        return list;
    }
}
