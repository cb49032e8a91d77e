/*
 * Holds a list of DentureOrderListSuitBean entries in the field suit. The list stays null until
 * setSuit is called.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DentureOrderListDSBean implements Serializable {
    private List<DentureOrderListSuitBean> suit;

    public List<DentureOrderListSuitBean> getSuit() {
        return suit;
    }

    public void setSuit(List<DentureOrderListSuitBean> suit) {
        this.suit = suit;
    }
}
