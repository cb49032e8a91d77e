/*
 * Combines the details, factory, price info and rates of one product into a single serializable
 * object, with each part set and read independently.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;
import java.util.List;

public class PDataBean implements Serializable{

    private PDetailsBean details;
    private PFactoryBean factory;
    private PPriceInfoBean priceInfo;
    /**
     * The list is stored as given. A null value here is distinct from an empty list, and readers
     * must handle it.
     */
    private List<PRatesBean> rates;

    public PDetailsBean getDetails() {
        return details;
    }

    public void setDetails(PDetailsBean details) {
        this.details = details;
    }

    public PPriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PPriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public PFactoryBean getFactory() {
        return factory;
    }

    public void setFactory(PFactoryBean factory) {
        this.factory = factory;
    }

    public List<PRatesBean> getRates() {
        return rates;
    }

    public void setRates(List<PRatesBean> rates) {
        this.rates = rates;
    }


}
