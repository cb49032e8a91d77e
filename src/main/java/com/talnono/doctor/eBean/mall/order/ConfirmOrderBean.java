/*
 * Gathers the parts of an order confirmation into one serializable object: an address bean, an int
 * total, a changxian string, the CartBean list of orders and the ConfirmOrderInvoiceBean list.
 * Each getter returns the stored reference itself, so changes made to a returned list show up in
 * this bean.
 */
package com.talnono.doctor.eBean.mall.order;

import com.talnono.doctor.eBean.mall.cart.CartBean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean implements Serializable {

    private ConfirmOrderAddressBean address;
    /**
     * Unlike the string prices elsewhere, this is an int, and it reads 0 when it has never been
     * set.
     */
    private int total;
    private String changxian;
    private List<CartBean> orders;
    private List<ConfirmOrderInvoiceBean> cTitles;

    public String getChangxian() {
        return changxian;
    }

    public void setChangxian(String changxian) {
        this.changxian = changxian;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ConfirmOrderAddressBean getAddress() {
        return address;
    }

    public void setAddress(ConfirmOrderAddressBean address) {
        this.address = address;
    }

    public List<CartBean> getOrders() {
        return orders;
    }

    public void setOrders(List<CartBean> orders) {
        this.orders = orders;
    }

    public List<ConfirmOrderInvoiceBean> getcTitles() {
        return cTitles;
    }

    public void setcTitles(List<ConfirmOrderInvoiceBean> cTitles) {
        this.cTitles = cTitles;
    }

}
