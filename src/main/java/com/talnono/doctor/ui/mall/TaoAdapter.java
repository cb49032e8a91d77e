package com.talnono.doctor.ui.mall;

import android.content.Context;

import com.talnono.doctor.eBean.mall.productsDetails.PTaoBean;
import com.talnono.doctor.interf.SelectSpecInterface;

import java.util.List;

/**
 * Single-choice grid of a product's suits (SelectSpecDialog). Each choice shows the suit's code
 * and how many pieces make its box; a tap hands its code to SelectSpecInterface.selectTao.
 */
public class TaoAdapter extends SpecOptionAdapter<PTaoBean> {

    public TaoAdapter(Context context, List<PTaoBean> list, SelectSpecInterface selectSpecInterface) {
        super(context, list, selectSpecInterface);
    }

    @Override
    protected String text(PTaoBean bean) {
        return bean.getSpec() + "（" + (int) bean.getNum() + "盒/箱）";
    }

    @Override
    protected void choose(PTaoBean bean) {
        selectSpecInterface.selectTao(bean.getSpec());
    }
}
