/*
 * Wraps a list of DentureOrderListBean entries as one serializable object. The list is null until
 * setList is called.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DentureOrdersBean implements Serializable{
    private List<DentureOrderListBean> list;

    public List<DentureOrderListBean> getList() {
        return list;
    }

    public void setList(List<DentureOrderListBean> list) {
        this.list = list;
    }
}
