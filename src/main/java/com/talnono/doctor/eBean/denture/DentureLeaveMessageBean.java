/*
 * Wraps a list of DentureLeaveMessageInfoBean messages as one serializable object. The list is
 * null until setMessage is called.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

public class DentureLeaveMessageBean implements Serializable {

    private List<DentureLeaveMessageInfoBean> message;

    public List<DentureLeaveMessageInfoBean> getMessage() {
        return message;
    }

    public void setMessage(List<DentureLeaveMessageInfoBean> message) {
        this.message = message;
    }
}
