/*
 * Holds the fields of one WeChat pay request, each named after the reply key it reads, except
 * packageX.
 */
package com.talnono.doctor.eBean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request. The server's "package" key can't be a Java name, so it maps to packageX.
 */
public class WxReqBean {

    /**
     * Has a setter but no getter, so the app id can be set on this object but not read back from
     * it.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * A boxed Integer, so it stays null when the reply has no timestamp, where an int would read
     * 0.
     */
    private Integer timestamp;
    private String sign;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    /**
     * Returns the value of the reply's "package" key.
     */
    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
