package com.talnono.doctor.ui.mall.goodsDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.utils.StringUtil;

/**
 * Service tab of the product page: the supplier who ships the product, read from
 * GoodsDetileActivity's static pDataBean, and the after-sales terms.
 */
public class ServiceFragment extends BaseFragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fg_service, container, false);
        }
        showSupplier();
        return view;
    }

    /**
     * The supplier line is hidden while the product has none (or has not loaded).
     */
    private void showSupplier() {
        TextView supplierText = view.findViewById(R.id.fg_service_supplier);
        PDataBean pDataBean = GoodsDetileActivity.pDataBean;
        String supplier = pDataBean == null || pDataBean.getDetails() == null ? null : pDataBean.getDetails().getSupplier_name();
        if (StringUtil.isStringNull(supplier)) {
            supplierText.setVisibility(View.GONE);
        } else {
            supplierText.setText("本商品由 " + supplier + " 发货并提供售后服务");
            supplierText.setVisibility(View.VISIBLE);
        }
    }
}
