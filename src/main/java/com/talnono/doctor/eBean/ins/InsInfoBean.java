package com.talnono.doctor.eBean.ins;

import java.io.Serializable;

/**
 * A doctor's insurance policy, as getInsInfo answers it. The dates are unix seconds as text.
 */
public class InsInfoBean implements Serializable {

    private String policyNo;
    private String effectiveDate;
    private String expiryDate;

    public String getPolicyNo() {
        return policyNo;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
