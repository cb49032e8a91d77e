/*
 * Doctor insurance screen that asks the server for the doctor's policy and then shows one of two
 * fragments in a single container. With no policy number it shows an introduction and a sign-up
 * button; with one it shows the policy details. The doctor id comes from the logged-in doctor or,
 * otherwise, from the launching intent's "doctor_id" extra. initView sets listeners, resolves the
 * id and takes the fragment manager before getInsInfo fires the request, and its success callback
 * picks the fragment and the button's visibility.
 */
package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ins.InsInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 医生保险
 * 显示其中一个界面: 医生保险介绍+马上享受 或 保单信息
 */
public class InsuranceCenterActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.title_back)
  ImageView titleBack;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.ac_insurance_center_confirm)
  TextView acInsuranceCenterConfirm;
  @BindView(R.id.ac_insurance_center_fl)
  FrameLayout acInsuranceCenterFl;
  /**
   * Set in initView before getInsInfo, so initWidget, which is reached only from the request
   * callback, can rely on it.
   */
  private FragmentManager mFragmentManager;
  /**
   * Stays null when the user is not a doctor and the intent has no "doctor_id" extra, and is then
   * sent as is.
   */
  private String doctorId = null;
  /**
   * Each fragment is created at most once and after that is only shown or hidden.
   */
  private InsuranceIntroFragment introFragment;
  private InsuranceCenterFragment centerFragment;
  /**
   * Holds the response only when it carries a policy number, and is handed to the details fragment
   * when that is first created.
   */
  private InsInfoBean insInfoBean;

  @Override
  protected int getMainContentViewId() {
    return R.layout.ac_insurance_center;
  }

  @Override
  protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    initView();
  }

  private void initView() {
    titleBack.setOnClickListener(this);
    titleText.setText(R.string.insurance_center);
    acInsuranceCenterConfirm.setOnClickListener(this);
    if (AppApplication.isDoctor()) {
      doctorId = AppApplication.getDoctorId();
    } else {
      doctorId = getIntent().getStringExtra("doctor_id");
    }

    mFragmentManager = getSupportFragmentManager();

    getInsInfo();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * The confirm button opens the insured-info form; it is visible only after a response with no
   * policy number.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.ac_insurance_center_confirm:
        Intent intent = new Intent(InsuranceCenterActivity.this, InsuredInfoActivity.class);
        startActivity(intent);
        break;
    }
  }

  //获取个人保单信息 获取保险状态
  private void getInsInfo() {
    // The dialog shown here is dismissed in both onSuccess and onFail.
    showHttpDialog();
    Map<String, Object> params = new HashMap<>();
    params.put("doctor_id", doctorId);
    // The signature is built from the same doctor_id that is passed to postInsInfo, so the two
    // must change together.
    String mdkey = Encrypted.getMdKey(params);
    Call<BaseBean<InsInfoBean>> call = RetrofitBase.retrofitService().postInsInfo(doctorId, mdkey);
    BaseTask baseTask = new BaseTask<InsInfoBean>(InsuranceCenterActivity.this, call);
    baseTask.handleResponse(new BaseTask.BaseResponseListener<InsInfoBean>() {
      @Override
      public void onSuccess(InsInfoBean bean) {
        // A null bean and a blank policy number both count as not insured, which leads to the
        // intro fragment and a visible confirm button.
        if (bean != null && !StringUtil.isStringNull(bean.getPolicyNo())) {
          insInfoBean = bean;
          initWidget(1);
          acInsuranceCenterConfirm.setVisibility(View.GONE);
        } else {
          initWidget(0);
          acInsuranceCenterConfirm.setVisibility(View.VISIBLE);
        }

        dismissHttpDialog();
      }

      @Override
      public void onFail(int code) {
        dismissHttpDialog();
      }
    });
  }

  //隐藏当前fragment
  private void hideFragments(FragmentTransaction transaction) {
    if (introFragment != null) transaction.hide(introFragment);
    if (centerFragment != null) transaction.hide(centerFragment);
  }

  //展示所需fragment
  private void initWidget(int tag) {
    // Hides every existing fragment first so that only the one for tag shows: 0 is the intro and 1
    // is the policy details; any other tag leaves everything hidden. commitAllowingStateLoss lets
    // the commit go through even if the callback arrives after the activity saved its state, but
    // that change is then not restored.
    FragmentTransaction transaction = mFragmentManager.beginTransaction();
    hideFragments(transaction);
    switch (tag) {
      case 0:
        if (introFragment == null) {
          introFragment = InsuranceIntroFragment.newInstance();
          transaction.add(R.id.ac_insurance_center_fl, introFragment);
        } else {
          transaction.show(introFragment);
        }
        break;
      case 1:
        if (centerFragment == null) {
          // The bean is captured only here, so a later response would not refresh a details
          // fragment that already exists.
          centerFragment = InsuranceCenterFragment.newInstance(insInfoBean);
          transaction.add(R.id.ac_insurance_center_fl, centerFragment);
        } else {
          transaction.show(centerFragment);
        }
        break;
    }
    transaction.commitAllowingStateLoss();
  }
}
