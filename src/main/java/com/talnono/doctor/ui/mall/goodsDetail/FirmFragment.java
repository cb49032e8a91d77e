/*
 * Shows the manufacturer details of the current product, read from the static
 * GoodsDetileActivity.pDataBean rather than from an event. The view is inflated once and reused,
 * and ButterKnife binds its fields each time the view is handed out.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.eBean.mall.productsDetails.PFactoryBean;

public class FirmFragment extends BaseFragment {

    @BindView(R.id.fg_firm_info)
    TextView fgFirmInfo;
    @BindView(R.id.fg_firm_name)
    TextView fgFirmName;
    @BindView(R.id.fg_firm_class)
    TextView fgFirmClass;
    @BindView(R.id.fg_firm_user)
    TextView fgFirmUser;
    @BindView(R.id.fg_firm_email)
    TextView fgFirmEmail;
    @BindView(R.id.fg_firm_mobile)
    TextView fgFirmMobile;
    @BindView(R.id.fg_firm_address)
    TextView fgFirmAddress;
    @BindView(R.id.fg_introduce_intro)
    TextView fgIntroduceIntro;

    private View view;
    private PDataBean pDataBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fg_firm, null);
        }
        // ButterKnife.bind runs on every call, including when the cached view is reused, so the
        // fields are set before getData writes to them.
        ButterKnife.bind(this, view);
        getData();
        return view;
    }

    private void getData() {

        // The product details must have loaded before this view is created: a null pDataBean or a
        // null factory throws NullPointerException here.
        pDataBean = GoodsDetileActivity.pDataBean;
        PFactoryBean factoryBean = pDataBean.getFactory();
        fgFirmInfo.setText(factoryBean.getDescription());
        fgFirmName.setText("厂商名：" + factoryBean.getName());
        fgFirmUser.setText("联系人：" + factoryBean.getContact_person());
        fgFirmEmail.setText("Email：" + factoryBean.getEmail());
        fgFirmAddress.setText("地址：" + factoryBean.getAddress());
    }
}
