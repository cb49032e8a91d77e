/*
 * Holds one denture order, either decoded from a reply or filled in step by step through the
 * setters while the order is composed. Fields with only getters (order_id, status, buyer_id,
 * workerMan_id, nickname, sex) get values only from decoding. dentureSpec_id is the reverse, with
 * a setter and no getter. Every value is text except color, a list of colour notes, and the bean
 * is Serializable so it can be passed whole between the order screens.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;
import java.util.List;

/**
 * A denture order, read from the server or filled in on the order screens. The tooth codes
 * (leftTop ... rightBottom) hold one character per tooth; the style codes are "0" when unset.
 */
public class DentureOrderDetailsBean implements Serializable {

    /**
     * There is no setter, so on a bean built with new and the setters this stays null.
     */
    private String order_id;
    private String package_id;
    /**
     * status has no setter either, so this class gives no way to change it.
     */
    private String status;
    private String buyer_id;
    private String workerMan_id;
    private String clinic_name;
    private String dname;
    private String cname;
    private String nickname;
    private String sex;
    private String mobile;
    private String denture_name;
    /**
     * Write-only here: it is set while an order is built, and this class has no getter for it.
     */
    private String dentureSpec_id;
    private String material;
    private String brand;
    /**
     * price and num stay text, so any arithmetic on them must parse both first.
     */
    private String price;
    private String num;
    private String laboratoryPrescription;
    /**
     * Each quadrant is a single string. To change one tooth, build a new string (for example with
     * StringBuilder.setCharAt) and pass it to the setter.
     */
    private String leftTop;
    private String rightTop;
    private String leftBottom;
    private String rightBottom;
    /**
     * The class stores the style codes as given and applies no default, so a fresh bean returns
     * null here, not "0".
     */
    private String dye;
    private String touch;
    private String bite;
    private String triangle;
    private String crown;
    private String pontic;
    private String toothColor;
    private String addition;
    /**
     * setColor keeps the caller's list itself, not a copy, so later changes to that list show
     * through getColor.
     */
    private List<DentureColorStyleBean> color;

    public String getOrder_id() {
        return order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    /**
     * Unlike order_id, this can be set, so an order composed in the app can name its package
     * before it has an id.
     */
    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getStatus() {
        return status;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getWorkerMan_id() {
        return workerMan_id;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public void setClinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * nickname and sex have no setters, so they come only from a decoded order.
     */
    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDenture_name() {
        return denture_name;
    }

    public void setDenture_name(String denture_name) {
        this.denture_name = denture_name;
    }

    public void setDentureSpec_id(String dentureSpec_id) {
        this.dentureSpec_id = dentureSpec_id;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLaboratoryPrescription() {
        return laboratoryPrescription;
    }

    public void setLaboratoryPrescription(String laboratoryPrescription) {
        this.laboratoryPrescription = laboratoryPrescription;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public String getRightTop() {
        return rightTop;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public String getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public String getDye() {
        return dye;
    }

    public void setDye(String dye) {
        this.dye = dye;
    }

    public String getTouch() {
        return touch;
    }

    public void setTouch(String touch) {
        this.touch = touch;
    }

    public String getBite() {
        return bite;
    }

    public void setBite(String bite) {
        this.bite = bite;
    }

    public String getTriangle() {
        return triangle;
    }

    public void setTriangle(String triangle) {
        this.triangle = triangle;
    }

    public String getCrown() {
        return crown;
    }

    public void setCrown(String crown) {
        this.crown = crown;
    }

    public String getPontic() {
        return pontic;
    }

    public void setPontic(String pontic) {
        this.pontic = pontic;
    }

    public String getToothColor() {
        return toothColor;
    }

    public void setToothColor(String toothColor) {
        this.toothColor = toothColor;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    /**
     * Returns the stored list itself, which is null when no colour notes were decoded or set.
     */
    public List<DentureColorStyleBean> getColor() {
        return color;
    }

    public void setColor(List<DentureColorStyleBean> color) {
        this.color = color;
    }
}
