/*
 * Shows the clinic's assigned housekeeper and lets the user phone them. initView sets the title,
 * draws the app logo as a circular avatar and starts getHousekeeper, which posts the clinic id
 * with its signature. On success initData copies name, email and contact into fields, makes the
 * main panel visible and fills the name and phone lines. When the response holds no housekeeper, a
 * toast is shown instead. Tapping the call row passes the stored phone field to
 * SDKActionUtils.callPhone.
 */
package com.talnono.doctor.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.housekeeper.HousekeeperBean;
import com.talnono.doctor.eBean.housekeeper.HousekeeperInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.SDKActionUtils;
import com.talnono.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：管家页面
 */
public class HousekeeperActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these from the layout ids when bind(this) runs in onCreate.
     */
    @BindView(R.id.title_back)
    ImageView      titleBack;
    @BindView(R.id.title_text)
    TextView       titleText;
    @BindView(R.id.ac_housekeeper_call)
    LinearLayout   acHousekeeperCall;
    @BindView(R.id.ac_housekeeper_avatar)
    ImageView      acHousekeeperAvatar;
    @BindView(R.id.ac_housekeeper_name)
    TextView       acHousekeeperName;
    @BindView(R.id.ac_housekeeper_mobile)
    TextView       acHousekeeperMobile;
    @BindView(R.id.ac_housekeeper_main)
    RelativeLayout acHousekeeperMain;

    /**
     * These are written only by initData; phone is read again when the call row is tapped.
     */
    private String name;
    private String email;
    private String phone;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_housekeeper;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.house_keeper);
        // The avatar always shows the app logo drawn as a circle; initData never changes it.
        GlideUtil.glideCircleDrawable(this, acHousekeeperAvatar, R.mipmap.app_logo);
        acHousekeeperCall.setOnClickListener(this);
        // The request starts as soon as the views are set up, so the screen is visible before any
        // data arrives.
        getHousekeeper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_housekeeper_call:
                // Before a successful load, phone is still null and is passed on as is.
                SDKActionUtils.callPhone(HousekeeperActivity.this, phone);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 获取管家服务详情
     */
    private void getHousekeeper() {
        //md5加密
        Map<String, Object> params = new HashMap<>();
        // The signature covers only clinic_id, and the same getClinicId value is sent alongside it
        // in the call below.
        params.put("clinic_id", AppApplication.getClinicId());
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<HousekeeperBean>> call = RetrofitBase.retrofitService().postHousekeeper(AppApplication.getClinicId(), mdkey);
        BaseTask<HousekeeperBean> baseTask = new BaseTask<>(HousekeeperActivity.this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<HousekeeperBean>() {
            @Override
            public void onSuccess(HousekeeperBean bean) {
                // The response bean itself is dereferenced here; a missing housekeeper inside it
                // is handled by initData's null check.
                initData(bean.getHousekeeper());
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void initData(HousekeeperInfoBean bean) {
        // A null housekeeper means none is assigned: the panel's visibility is left as it was and
        // a toast says so.
        if (bean != null) {
            acHousekeeperMain.setVisibility(View.VISIBLE);
            name = bean.getUsername();
            email = bean.getEmail();
            phone = bean.getContact();
            // The label is prefixed to the name as a single string, with a space between them.
            acHousekeeperName.setText("业务员 " + name);
            // The mobile view shows the contact number, and only when it is non-empty; otherwise its
            // layout text stays.
            if (!StringUtil.isStringNull(phone)) {
                acHousekeeperMobile.setText("电话 " + phone);
            }
        } else {
            ToastUtil.showShortCenter(this, "您还没有管家");
        }
    }
}
