/*
 * Holds one title_id, cTitle and last_use triple as strings.
 */
package com.talnono.doctor.eBean.mall.order;

import java.io.Serializable;

public class ConfirmOrderInvoiceBean implements Serializable{
    private String title_id;
    private String cTitle;
    private String last_use;

    public String getTitle_id() {
        return title_id;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    /**
     * Under the JavaBeans naming rule, a getter named getCTitle maps to the property CTitle, not
     * cTitle, because its first two letters are upper case.
     */
    public String getCTitle() {
        return cTitle;
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getLast_use() {
        return last_use;
    }

    public void setLast_use(String last_use) {
        this.last_use = last_use;
    }
}
