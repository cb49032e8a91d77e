/*
 * Describes one denture item as a serializable bean: its id, icon, name, category id, price and
 * three further String fields. It also holds a list of DentureDetailListBean suit entries, and
 * each entry carries its own suitprice. Every value is passed through its getter and setter
 * unchanged.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DentureDetailBean  implements Serializable{
    private String denture_id;
    private String denture_icon;
    private String denture_name;
    private String dentureCategory_id;
    /**
     * The base price is text and is kept apart from each entry's suitprice in list; nothing here
     * relates the two.
     */
    private String price;
    /**
     * These are three parallel numbered fields rather than a list, so a fourth value would need a
     * new field, getter and setter.
     */
    private String denture_lun1;
    private String denture_lun2;
    private String denture_lun3;
    /**
     * Null until setList is called. Each entry has its own denture_id, and no code here checks
     * that it matches this bean's denture_id.
     */
    private List<DentureDetailListBean> list;


    public String getDenture_id() {
        return denture_id;
    }

    public void setDenture_id(String denture_id) {
        this.denture_id = denture_id;
    }

    public String getDenture_icon() {
        return denture_icon;
    }

    public void setDenture_icon(String denture_icon) {
        this.denture_icon = denture_icon;
    }

    public String getDenture_name() {
        return denture_name;
    }

    public void setDenture_name(String denture_name) {
        this.denture_name = denture_name;
    }

    public String getDentureCategory_id() {
        return dentureCategory_id;
    }

    public void setDentureCategory_id(String dentureCategory_id) {
        this.dentureCategory_id = dentureCategory_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDenture_lun1() {
        return denture_lun1;
    }

    public void setDenture_lun1(String denture_lun1) {
        this.denture_lun1 = denture_lun1;
    }

    public String getDenture_lun2() {
        return denture_lun2;
    }

    public void setDenture_lun2(String denture_lun2) {
        this.denture_lun2 = denture_lun2;
    }

    public String getDenture_lun3() {
        return denture_lun3;
    }

    public void setDenture_lun3(String denture_lun3) {
        this.denture_lun3 = denture_lun3;
    }

    public List<DentureDetailListBean> getList() {
        return list;
    }

    public void setList(List<DentureDetailListBean> list) {
        this.list = list;
    }
}
