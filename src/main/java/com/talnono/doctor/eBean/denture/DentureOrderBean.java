/*
 * Wraps a single DentureOrderDetailsBean. Although the field is named list, it holds one object,
 * not a collection.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureOrderBean implements Serializable {
    private DentureOrderDetailsBean list;

    public DentureOrderDetailsBean getList() {
        return list;
    }

    public void setList(DentureOrderDetailsBean list) {
        this.list = list;
    }
}
