/*
 * Holds the descriptive data of one product: name, sale price, text fields, several logo strings,
 * a specification list, a photo list and a supplier name. Values pass straight through the
 * accessors with nothing computed, so every field reads back exactly what was last set, or null.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;
import java.util.List;

public class PDetailsBean implements Serializable{

    private String product_name;
    /**
     * The price is text, and parsing is left to whoever displays it or computes with it.
     */
    private String sale_price;
    private String careful;
    /**
     * The field name starts with an upper-case letter, yet the accessors are getCharacteristic and
     * setCharacteristic, so reflection on fields and reflection on accessors see different
     * spellings.
     */
    private String Characteristic;
    private String despair;
    private String productscLogo;
    private String special_no;
    private String detailsLogon;
    private String detailsLogow;
    private String detailsLogot;
    /**
     * Unlike the three logo strings before it, this field is typed Object, so callers must check
     * its runtime type before casting. Java serialization of this bean fails with
     * NotSerializableException if it holds a value that is not Serializable.
     */
    private Object detailsLogof;
    private String annotation;
    /**
     * specifications and photo are lists whose elements must also be Serializable for this bean to
     * serialize. Their getters return the stored lists themselves, not copies.
     */
    private List<PSpecificationsBean> specifications;
    private List<PPhotoBean> photo;
    private String supplier_name;

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCareful() {
        return careful;
    }

    public void setCareful(String careful) {
        this.careful = careful;
    }

    public String getCharacteristic() {
        return Characteristic;
    }

    public void setCharacteristic(String Characteristic) {
        this.Characteristic = Characteristic;
    }

    public String getDespair() {
        return despair;
    }

    public void setDespair(String despair) {
        this.despair = despair;
    }

    public String getProductscLogo() {
        return productscLogo;
    }

    public void setProductscLogo(String productscLogo) {
        this.productscLogo = productscLogo;
    }

    public String getSpecial_no() {
        return special_no;
    }

    public void setSpecial_no(String special_no) {
        this.special_no = special_no;
    }

    public String getDetailsLogon() {
        return detailsLogon;
    }

    public void setDetailsLogon(String detailsLogon) {
        this.detailsLogon = detailsLogon;
    }

    public String getDetailsLogow() {
        return detailsLogow;
    }

    public void setDetailsLogow(String detailsLogow) {
        this.detailsLogow = detailsLogow;
    }

    public String getDetailsLogot() {
        return detailsLogot;
    }

    public void setDetailsLogot(String detailsLogot) {
        this.detailsLogot = detailsLogot;
    }

    public Object getDetailsLogof() {
        return detailsLogof;
    }

    public void setDetailsLogof(Object detailsLogof) {
        this.detailsLogof = detailsLogof;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public List<PSpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<PSpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public List<PPhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PPhotoBean> photo) {
        this.photo = photo;
    }

}
