/*
 * Wraps a list of BannerInfoBean entries in a Serializable holder; the list is kept by reference,
 * so changes made to it after setBanner show through getBanner.
 */
package com.talnono.doctor.eBean.mall.banner;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private List<BannerInfoBean> banner;

    public List<BannerInfoBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerInfoBean> banner) {
        this.banner = banner;
    }
}
