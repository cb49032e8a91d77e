/*
 * Wraps one int title_id as a serializable value; it reads 0 until the setter is called.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

public class AddInvoiceBean implements Serializable {
    private int title_id;
    public int getTitle_id() {
        return title_id;
    }
    public void setTitle_id(int title_id) {
        this.title_id = title_id;
    }
}
