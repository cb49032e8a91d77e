/*
 * Pairs one PSkulistBean with a list of PPriceTableBean rows, so the price data travels as a
 * single serializable object.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;
import java.util.List;

public class PPriceInfoBean implements Serializable{

    /**
     * A single object, not a list, unlike priceTable below.
     */
    private PSkulistBean skulist;
    private List<PPriceTableBean> priceTable;

    public PSkulistBean getSkulist() {
        return skulist;
    }

    public void setSkulist(PSkulistBean skulist) {
        this.skulist = skulist;
    }

    public List<PPriceTableBean> getPriceTable() {
        return priceTable;
    }

    public void setPriceTable(List<PPriceTableBean> priceTable) {
        this.priceTable = priceTable;
    }

}
