package com.talnono.doctor.eBean.ins;

/**
 * One doctor's insurance in the clinic's list. The dates are unix seconds as text.
 */
public class InsInfosBean {

    private String doctor_id;
    private String policyNo;
    private String packageName;
    private String effectiveDate;
    private String expiryDate;

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
