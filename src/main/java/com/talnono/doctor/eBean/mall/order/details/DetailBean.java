/*
 * Assembles an order detail view from an order bean, an address bean, a product list and a
 * shipping list into one serializable object.
 */
package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;
import java.util.List;

public class DetailBean implements Serializable {

    private DOrderBean order;
    private DAddressBean address;
    private List<DProductsBean> products;
    /**
     * The element type is left open as a wildcard, so code reading this list gets Object values
     * and cannot add any entry other than null through this type.
     */
    private List<?> shippingInfo;

    public DOrderBean getOrder() {
        return order;
    }

    public void setOrder(DOrderBean order) {
        this.order = order;
    }

    public DAddressBean getAddress() {
        return address;
    }

    public void setAddress(DAddressBean address) {
        this.address = address;
    }

    public List<DProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<DProductsBean> products) {
        this.products = products;
    }

    public List<?> getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(List<?> shippingInfo) {
        this.shippingInfo = shippingInfo;
    }
}
