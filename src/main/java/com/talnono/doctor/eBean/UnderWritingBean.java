/*
 * Serializable holder of string fields for an underwriting result: message code and info, policy
 * and insured ids, premium, package name and payment URL. Each field is null until its setter
 * runs, and no value is parsed or checked.
 */
package com.talnono.doctor.eBean;

import java.io.Serializable;

public class UnderWritingBean implements Serializable {

    private String msgCode;
    private String policyId;
    private String insuredId;
    /**
     * Premium is held as text, so callers must convert it when they need a number.
     */
    private String premium;
    private String packageName;
    private String msgInfo;
    private String payUrl;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getInsuredId() {
        return insuredId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
