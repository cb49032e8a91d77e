/*
 * Shows the product introduction tab: up to four detail images, a specification table, spec names,
 * a characteristic text and a careful-notes text, each hidden when its data is missing. Data is
 * read from the static GoodsDetileActivity.pDataBean, not from the event payload. It loads on the
 * first onResume that finds that field set, or on any productsDetails event. Tapping an image
 * opens the image viewer with the URL built for that slot.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiBean;
import com.talnono.doctor.eBean.mall.productsDetails.PSpecificationsBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.MyListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceFragment extends BaseFragment {


    @BindView(R.id.fg_introduce_logo1)
    ImageView fgIntroduceLogo;
    @BindView(R.id.fg_introduce_logo2)
    ImageView fgIntroduceLogo2;
    @BindView(R.id.fg_introduce_logo3)
    ImageView fgIntroduceLogo3;
    @BindView(R.id.fg_introduce_logo4)
    ImageView fgIntroduceLogo4;
    /**
     * The root view is inflated once and rebound by ButterKnife on each onCreateView, so the bound
     * fields always point into this same view.
     */
    private View view;
    @BindView(R.id.fg_introduce_list)
    MyListView fgIntroduceList;
    @BindView(R.id.fg_introduce_intro)
    TextView fgIntroduceIntro;
    @BindView(R.id.fg_introduce_spec)
    TextView fgIntroduceSpec;
    @BindView(R.id.fg_introduce_characteristic)
    TextView fgIntroduceCharacteristic;
    @BindView(R.id.fg_introduce_careful)
    TextView fgIntroduceCareful;

    private PDataBean pDataBean;
    /**
     * Full image URLs set in showData and read by onClick; they stay null until data has been
     * shown.
     */
    private String url1, url2, url3, url4;
    @BindView(R.id.fg_introduce_spec_lay)
    LinearLayout fgIntroduceSpecLay;
    @BindView(R.id.fg_introduce_characteristic_lay)
    LinearLayout fgIntroduceCharacteristicLay;
    @BindView(R.id.fg_introduce_careful_lay)
    LinearLayout fgIntroduceCarefulLay;
    /**
     * Set once data has been shown, so later onResume calls skip reloading, while events still
     * reload.
     */
    private boolean isShow = false;
    private IntroDuceAdapter introDuceAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fg_introduce, null);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("IntroduceFragment", "onResume");
        // Until the activity has stored product data, each resume tries again.
        if (!isShow) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsDetails(MessageEvent messageEvent) {
        // The event object is ignored because getData reads the activity's static field, so that
        // field must be set before this event is posted.
        if (messageEvent.getMessage().equals("productsDetails")) {
            getData();
        }
    }

    private void getData() {
        pDataBean = GoodsDetileActivity.pDataBean;
        showData();
    }

    private void showData() {
        // A null product leaves every view unchanged and isShow false, so the next onResume
        // retries.
        if (pDataBean != null) {
            isShow = true;
            // URLs are built even when a path is missing; only the visibility checks below decide
            // whether a slot loads and shows.
            url1 = HttpUrls.PRODUCT_IMG_URL + pDataBean.getDetails().getDetailsLogon();
            url2 = HttpUrls.PRODUCT_IMG_URL + pDataBean.getDetails().getDetailsLogow();
            url3 = HttpUrls.PRODUCT_IMG_URL + pDataBean.getDetails().getDetailsLogot();
            url4 = HttpUrls.PRODUCT_IMG_URL + pDataBean.getDetails().getDetailsLogof();
            if (StringUtil.isStringNull(pDataBean.getDetails().getDetailsLogon())) {
                fgIntroduceLogo.setVisibility(View.GONE);
            } else {
                fgIntroduceLogo.setVisibility(View.VISIBLE);
                GlideUtil.glideUrl(view.getContext(), fgIntroduceLogo, url1);
            }
            if (StringUtil.isStringNull(pDataBean.getDetails().getDetailsLogow())) {
                fgIntroduceLogo2.setVisibility(View.GONE);
            } else {
                fgIntroduceLogo2.setVisibility(View.VISIBLE);
                GlideUtil.glideUrl(view.getContext(), fgIntroduceLogo2, url2);
            }
            if (StringUtil.isStringNull(pDataBean.getDetails().getDetailsLogot())) {
                fgIntroduceLogo3.setVisibility(View.GONE);
            } else {
                fgIntroduceLogo3.setVisibility(View.VISIBLE);
                GlideUtil.glideUrl(view.getContext(), fgIntroduceLogo3, url3);
            }
            if (pDataBean.getDetails().getDetailsLogof() == null || "".equals(pDataBean.getDetails().getDetailsLogof())) {
                fgIntroduceLogo4.setVisibility(View.GONE);
            } else {
                fgIntroduceLogo4.setVisibility(View.VISIBLE);
                GlideUtil.glideUrl(view.getContext(), fgIntroduceLogo4, url4);
            }
            List<PSpecificationsBean> parameterList = pDataBean.getDetails().getSpecifications();
            // A fresh adapter is set on each showData call, and the specification list must be
            // non-null because getCount reads its size.
            introDuceAdapter = new IntroDuceAdapter(getContext(), parameterList);
            fgIntroduceList.setAdapter(introDuceAdapter);
            introDuceAdapter.notifyDataSetChanged();

            if (StringUtil.isStringNull(pDataBean.getDetails().getDespair())) {
                fgIntroduceCharacteristicLay.setVisibility(View.GONE);
            } else {
                fgIntroduceCharacteristicLay.setVisibility(View.VISIBLE);
                fgIntroduceCharacteristic.setText(pDataBean.getDetails().getDespair());
            }
            if (StringUtil.isStringNull(pDataBean.getDetails().getCareful())) {
                fgIntroduceCarefulLay.setVisibility(View.GONE);
            } else {
                fgIntroduceCarefulLay.setVisibility(View.VISIBLE);
                fgIntroduceCareful.setText(pDataBean.getDetails().getCareful());
            }
            // getSpec runs twice, once for the test and once for the text, and the gui list must
            // be non-null.
            if (StringUtil.isStringNull(getSpec(pDataBean.getPriceInfo().getSkulist().getGui()))) {
                fgIntroduceSpecLay.setVisibility(View.GONE);
            } else {
                fgIntroduceSpecLay.setVisibility(View.VISIBLE);
                fgIntroduceSpec.setText(getSpec(pDataBean.getPriceInfo().getSkulist().getGui()));
            }
        }
    }

    /**
     * Joins spec names, each followed by two spaces: names A and B give "A  B  ", and an empty
     * list gives an empty string.
     */
    private String getSpec(List<PGuiBean> gui) {
        StringBuffer specListString = new StringBuffer();
        for (PGuiBean bean : gui) {
            specListString.append(bean .getName()+"  ");
        }
        return specListString.toString();
    }

    @OnClick({R.id.fg_introduce_logo1, R.id.fg_introduce_logo2, R.id.fg_introduce_logo3, R.id.fg_introduce_logo4})
    public void onClick(View view) {
        // Each image view opens its own slot's URL, and a tap before showData passes null.
        switch (view.getId()) {
            case R.id.fg_introduce_logo1:
                AppApplication.intentToImageActivity(view.getContext(), url1);
                break;
            case R.id.fg_introduce_logo2:
                AppApplication.intentToImageActivity(view.getContext(), url2);
                break;
            case R.id.fg_introduce_logo3:
                AppApplication.intentToImageActivity(view.getContext(), url3);
                break;
            case R.id.fg_introduce_logo4:
                AppApplication.intentToImageActivity(view.getContext(), url4);
                break;
        }
    }
}
