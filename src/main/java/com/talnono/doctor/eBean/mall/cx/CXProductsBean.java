/*
 * Groups CXProductsInfoBean entries into two separate lists, one for each tax case marked below,
 * and carries them together as one serializable object.
 */
package com.talnono.doctor.eBean.mall.cx;

import java.io.Serializable;
import java.util.List;

public class CXProductsBean implements Serializable{
    //不含税
    private List<CXProductsInfoBean> buhanshui;
    //含税
    private List<CXProductsInfoBean> hanshui;

    /**
     * Returns the stored list itself rather than a copy, or null until the setter has run.
     */
    public List<CXProductsInfoBean> getBuhanshui() {
        return buhanshui;
    }

    public void setBuhanshui(List<CXProductsInfoBean> buhanshui) {
        this.buhanshui = buhanshui;
    }

    public List<CXProductsInfoBean> getHanshui() {
        return hanshui;
    }

    public void setHanshui(List<CXProductsInfoBean> hanshui) {
        this.hanshui = hanshui;
    }
}
