/*
 * Combines the DentureCartBean lines of an order with one DentureConfirmOrderTotalBean of totals.
 * Both references start null and are set on their own, and neither setter checks the other.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DentureConfirmOrderBean implements Serializable{
    private List<DentureCartBean> dentureLists;
    private DentureConfirmOrderTotalBean total;


    public DentureConfirmOrderTotalBean getTotal() {
        return total;
    }

    public void setTotal(DentureConfirmOrderTotalBean total) {
        this.total = total;
    }

    public List<DentureCartBean> getDentureLists() {
        return dentureLists;
    }

    public void setDentureLists(List<DentureCartBean> dentureLists) {
        this.dentureLists = dentureLists;
    }
}
