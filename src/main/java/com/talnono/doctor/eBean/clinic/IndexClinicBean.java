/*
 * Pairs a list of ClinicInfoBean entries with one ClinicBean, so both travel as a single
 * serializable object.
 */
package com.talnono.doctor.eBean.clinic;

import java.io.Serializable;
import java.util.List;

public class IndexClinicBean implements Serializable{
    /**
     * The field name starts with a capital, so setInfo assigns it without using this.
     */
    private List<ClinicInfoBean> Info;
    private ClinicBean clinic;



    public List<ClinicInfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<ClinicInfoBean> info) {
        Info = info;
    }
    public ClinicBean getClinic() {
        return clinic;
    }

    public void setClinic(ClinicBean clinic) {
        this.clinic = clinic;
    }

}
