package com.talnono.doctor.ui.mall;

import android.content.Context;

import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.interf.SelectSpecInterface;

import java.util.List;

/**
 * Single-choice grid of a product's tax options (SelectSpecDialog). An option's spec is its code
 * (the codes SelectSpecDialog and CXProductFragment use: "296" taxed, "297" untaxed) and its price
 * field the words shown for it; a tap hands the code to SelectSpecInterface.selectShui.
 */
public class ShuiAdapter extends SpecOptionAdapter<PShuiBean> {

    public ShuiAdapter(Context context, List<PShuiBean> list, SelectSpecInterface selectSpecInterface) {
        super(context, list, selectSpecInterface);
    }

    @Override
    protected String text(PShuiBean bean) {
        return bean.getPrice();
    }

    @Override
    protected void choose(PShuiBean bean) {
        selectSpecInterface.selectShui(bean.getSpec());
    }
}
