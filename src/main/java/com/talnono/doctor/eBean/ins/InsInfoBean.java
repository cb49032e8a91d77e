package com.talnono.doctor.eBean.ins;

import java.io.Serializable;

/**
 * A doctor's insurance policy. The dates are unix seconds as text.
 */
public class InsInfoBean implements Serializable {

    private String policyId;
    private String insuredId;
    private String policyNo;
    private String packageName;
    private String effectiveDate;
    private String expiryDate;

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
