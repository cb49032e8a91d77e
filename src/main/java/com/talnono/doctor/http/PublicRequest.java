/*
 * Static helpers that send a handful of shared requests: phone verification, SMS code dispatch,
 * clinic and doctor lookups and the app version check. The form-style calls build a parameter map,
 * sign it with Encrypted.getMdKey and pass the digest alongside the same values, while checkMobile
 * uses EncryptedUtil.Builder multipart parts instead. Responses come back through BaseTask
 * listeners, and the clinic and doctor lookups keep their results in static lists that are also
 * saved with LitePal's DataSupport.saveAll. getVersion goes through DataManager's Rx stream,
 * running the request on the io scheduler and handling the result on the Android main thread.
 */
package com.talnono.doctor.http;

import android.app.Activity;
import android.content.Context;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.EncryptedUtil;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorBean;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.eBean.VersionBean;
import com.talnono.doctor.interf.DefaultCallBack;
import com.talnono.doctor.interf.VersionCallBack;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class PublicRequest {

  /**
   * Replaced with a new empty list at the start of every getClinicsByDoctor call and filled only
   * in its success callback, so it stays empty until a non-empty response arrives.
   */
  private static List<ClinicsByDoctorDataBean> clinics;
  /**
   * Same lifecycle for getDoctorsByClinic, except that a non-empty response replaces the list with
   * the response's own data list.
   */
  private static List<DoctorsByClinicDataBean> doctors;

  public static final void checkMobile(String mobile, String code, String type,
                                       final Context context, final DefaultCallBack callBack) {
    List<MultipartBody.Part> params = new EncryptedUtil.Builder()
        .setParams("mobile", mobile)
        .setParams("verify", code)
        .setParams("type", type)
        .parts();
    Call<BaseBean> call = RetrofitBase.retrofitService().postMobileVerification(params);
    BaseTask task = new BaseTask<>(context, call);
    task.handleResponse(new BaseTask.BaseResponseListener() {
      @Override
      public void onSuccess(Object o) {
        if (callBack != null) {
          callBack.onDefaultSuccess(o);
        }
      }

      @Override
      public void onFail(int code) {
        // Failure is only logged; callBack gets no call, so a caller waiting on onDefaultSuccess
        // hears nothing when the check fails.
        LogUtil.e("PublicRequest.checkMobile", code + "");
      }
    });
  }

  public static final void getVerificationCode(String mobile, String type, String role, final Context context) {
    // null is tested first so StringUtil.checkPhoneNumber is only reached with a non-null number;
    // both failures show a toast and return before any request is made.
    if (mobile == null) {
      ToastUtil.showShortCenter(context, context.getString(R.string.please_set_mobile));
      return;
    } else if (!StringUtil.checkPhoneNumber(mobile)) {
      ToastUtil.showShortCenter(context, context.getString(R.string.please_set_suremobile));
      return;
    }
    Map<String, Object> paramsMap = new HashMap<String, Object>();
    paramsMap.put("mobile", mobile);
    paramsMap.put("type", type);
    paramsMap.put("case", role);
    // The digest covers the same three values sent below, with role under the key case; changing
    // an argument at the call without updating this map makes the two disagree.
    String mdkey = Encrypted.getMdKey(paramsMap);

    Call<BaseBean> call = RetrofitBase.retrofitService().postVerificationCode(mobile, type, role, mdkey);
    BaseTask task = new BaseTask<>(context, call);
    task.handleResponse(new BaseTask.BaseResponseListener() {
      @Override
      public void onSuccess(Object o) {
        ToastUtil.showShortCenter(context, "验证码已发送至手机");
      }


      @Override
      public void onFail(int code) {

      }
    });
  }

  public static final void getDoctorsByClinic() {
    doctors = new ArrayList<>();
    String clinicId = P.getString(AppApplication.getInstance(), "clinic_id");
    Map<String, Object> paramsMap = new HashMap<String, Object>();
    paramsMap.put("clinic_id", clinicId);
    String mdkey = Encrypted.getMdKey(paramsMap);

    Call<BaseBean<DoctorsByClinicBean>> call = RetrofitBase.retrofitService().postDoctorsByClinic(clinicId, mdkey);
    BaseTask task = new BaseTask<>(AppApplication.getInstance(), call);
    task.handleResponse(new BaseTask.BaseResponseListener<DoctorsByClinicBean>() {
      @Override
      public void onSuccess(DoctorsByClinicBean bean) {
        // A null or empty data list leaves doctors as the empty list set above and saves nothing.
        if (bean.getData() != null && bean.getData().size() > 0) {
          doctors = bean.getData();
          DataSupport.saveAll(doctors);
        }
      }

      @Override
      public void onFail(int code) {

      }
    });
  }

  public static final void getClinicsByDoctor() {
    clinics = new ArrayList<>();
    String doctorId = P.getString(AppApplication.getInstance(), "doctorId");
    Map<String, Object> paramsMap = new HashMap<String, Object>();
    paramsMap.put("doctor_id", doctorId);
    String mdkey = Encrypted.getMdKey(paramsMap);

    Call<BaseBean<List<ClinicsByDoctorBean>>> call = RetrofitBase.retrofitService().postClinicsByDoctor(doctorId, mdkey);
    BaseTask task = new BaseTask<>(AppApplication.getInstance(), call);
    task.handleResponse(new BaseTask.BaseResponseListener<List<ClinicsByDoctorBean>>() {
      @Override
      public void onSuccess(List<ClinicsByDoctorBean> bean) {
        if (bean != null && bean.size() > 0) {
          for (ClinicsByDoctorBean b : bean) {
            // Each response item is copied into a ClinicsByDoctorDataBean, keeping only id and
            // name, because that is the type stored in clinics and passed to saveAll.
            ClinicsByDoctorDataBean dataBean = new ClinicsByDoctorDataBean();
            dataBean.setId(b.getId());
            dataBean.setName(b.getName());
            clinics.add(dataBean);
          }
          DataSupport.saveAll(clinics);
        }
      }

      @Override
      public void onFail(int code) {

      }
    });
  }

  public static final void getVersion(final Activity context, final boolean isHand, final VersionCallBack callBack) {
    final int versionCode = VersionUtil.getVersionCode(AppApplication.getInstance());
    String appName = "appDoctor";
    DataManager.getInstance().postVersionInfo(String.valueOf(versionCode), appName, "Android")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new RetrofitObserver<VersionBean>() {
        @Override
        protected void onHandleSuccess(VersionBean versionBean) {
          // The server version string is parsed as an int and compared with the installed version
          // code: with a local code of 11, "12" calls onUpdateVersion with the notes and download
          // URL, while "11" shows the latest-version toast only when isHand is true and otherwise
          // does nothing.
          int version = Integer.parseInt(versionBean.getVersion());
          if (version > versionCode) {
            if (callBack != null) {
              callBack.onUpdateVersion(versionBean.getNewContent(), versionBean.getDownloadUrl());
            }
          } else {
            if (isHand) {
              ToastUtil.showShortCenter(context, context.getString(R.string.the_latest_version_is_now_available));
            }
          }
        }

        @Override
        protected void onHandleError(int code, String msg) {
          // Errors are only logged; no callback or toast runs.
          LogUtil.e("PublicRequest.getVersion()", code + ":" + msg);
        }
      });
  }
}
