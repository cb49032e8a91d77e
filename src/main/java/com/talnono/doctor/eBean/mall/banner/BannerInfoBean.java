/*
 * Pairs a product_id with advtext and advpic strings for one banner entry; the three are set
 * independently, so nothing here ensures the id matches the text or picture, and each is null
 * until set.
 */
package com.talnono.doctor.eBean.mall.banner;

import java.io.Serializable;

public class BannerInfoBean implements Serializable {
    private String product_id;
    private String advtext;
    private String advpic;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getAdvtext() {
        return advtext;
    }

    public void setAdvtext(String advtext) {
        this.advtext = advtext;
    }

    public String getAdvpic() {
        return advpic;
    }

    public void setAdvpic(String advpic) {
        this.advpic = advpic;
    }
}
