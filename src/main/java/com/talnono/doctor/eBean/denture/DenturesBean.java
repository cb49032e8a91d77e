/*
 * Wraps a list of DentureListBean entries as one serializable object. The list is null until
 * setDentures is called.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DenturesBean implements Serializable{
    private List<DentureListBean> dentures;

    public List<DentureListBean> getDentures() {
        return dentures;
    }

    public void setDentures(List<DentureListBean> dentures) {
        this.dentures = dentures;
    }
}
