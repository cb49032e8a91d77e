/*
 * Wraps a list of ConsultationListBean records in one serializable object. The list stays null
 * until it is set.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class ConsultationsBean implements Serializable {
    private List<ConsultationListBean> list;

    public List<ConsultationListBean> getList() {
        return list;
    }

    public void setList(List<ConsultationListBean> list) {
        this.list = list;
    }
}
