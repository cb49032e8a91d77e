/*
 * Serializable wrapper carrying a list of DoctorsByClinicDataBean entries under data; data stays
 * null until setData is called.
 */
package com.talnono.doctor.eBean;

import java.io.Serializable;
import java.util.List;

public class DoctorsByClinicBean implements Serializable {

    private List<DoctorsByClinicDataBean> data;

    public List<DoctorsByClinicDataBean> getData() {
        return data;
    }

    public void setData(List<DoctorsByClinicDataBean> data) {
        this.data = data;
    }

}
