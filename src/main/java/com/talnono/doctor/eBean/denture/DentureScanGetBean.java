/*
 * Pairs a DentureScanClinicInfoBean with a DentureScanOrderIdBean. Both start null and are set
 * separately.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

public class DentureScanGetBean implements Serializable {
    private DentureScanClinicInfoBean clinic_info;
    /**
     * order_id holds a whole DentureScanOrderIdBean object rather than a plain id value.
     */
    private DentureScanOrderIdBean order_id;

    public DentureScanClinicInfoBean getClinic_info() {
        return clinic_info;
    }

    public void setClinic_info(DentureScanClinicInfoBean clinic_info) {
        this.clinic_info = clinic_info;
    }

    public DentureScanOrderIdBean getOrder_id() {
        return order_id;
    }

    public void setOrder_id(DentureScanOrderIdBean order_id) {
        this.order_id = order_id;
    }
}
