/*
 * Runs a chained login for either a doctor or a clinic account: a server login through
 * DataManager, then a chat-server registration, then a chat-client login. A Builder collects
 * context, credentials, the keep-login choice and an optional callback, and build() then login()
 * starts the chain. Server success stores account fields in preferences via P, calls PublicRequest
 * for the related clinics or doctors, and posts the IM registration. Registration success calls
 * chatLogin with the account id as both user name and password, and only chat success reaches
 * LoginCallBack.
 */
package com.talnono.doctor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.duyangs.zbaselib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.AppManager;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.chat.ChatHelper;
import com.talnono.doctor.chat.db.ChatDBManager;
import com.talnono.doctor.dialog.ActivateDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.LoginBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.PublicRequest;
import com.talnono.doctor.http.RetrofitBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 将医生端和诊所端登录集中在一起调用
 */
@SuppressWarnings("rawtypes")
public class LoginUtil {

    /**
     * Copied once from the Builder. context serves toasts in the error handlers, the progress
     * dialog and the register task, while AppApplication's instance serves preferences and most
     * string lookups.
     */
    private Context context;
    private String mUsername;
    private String mPassword;
    private boolean ivKeepLogin;
    private LoginCallBack loginCallBack;

    private LoginUtil(Builder builder) {
        this.context = builder.context;
        this.mUsername = builder.mUsername;
        this.mPassword = builder.mPassword;
        this.ivKeepLogin = builder.ivKeepLogin;
        this.loginCallBack = builder.loginCallBack;
    }

    /**
     * mUsername and mPassword must be set on the Builder, since a null value throws on isEmpty().
     * The JPush id is sent along with the credentials, and isDoctor() picks which endpoint is
     * called.
     */
    public void login() {
        String registrationId = AppApplication.getJPushId();
        if (mUsername.isEmpty()) {
            ToastUtil.showShortCenter(AppApplication.getInstance(), AppApplication.getInstance().getString(R.string.please_set_user_code));
        } else if (mPassword.isEmpty()) {
            ToastUtil.showShortCenter(AppApplication.getInstance(), AppApplication.getInstance().getString(R.string.please_set6_16password));
        } else {
            if (AppApplication.isDoctor()) {
                onLoginDoctor(mUsername, mPassword, registrationId);
            } else {
                onLoginClinic(mUsername,mPassword,registrationId);
            }
        }
    }

    private void onLoginDoctor(String mUsername, String mPassword, String registrationId) {
        // The request runs on the io scheduler and is observed on the main thread, so both
        // handlers can show toasts and dialogs directly.
        DataManager.getInstance().onLoginDoctor(mUsername, mPassword, registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<LoginBean>() {
                    @Override
                    protected void onHandleSuccess(LoginBean loginBean) {
                        onLoginDoctorSuccess(loginBean);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        ToastUtil.showShortCenter(context, msg);
                        LogUtil.e("LoginUtil", code + ":" + msg);
                    }
                });
    }

    private void onLoginDoctorSuccess(LoginBean loginBean) {
        // An active value of "0" stops the flow at ActivateDialog with the same credentials and
        // doctor id. Nothing is saved and no chat login starts. getActive() must not be null here.
        if (loginBean.getActive().equals("0")) {// 医生 不活跃
            new ActivateDialog(AppManager.getAppManager().currentActivity(), mUsername, mPassword, loginBean.getDoctor_id()).show();
        } else {
            // keeplogin is only ever written as true, so an unchecked box leaves any earlier
            // stored value in place.
            if (ivKeepLogin) {
                P.saveBool(AppApplication.getInstance(), "keeplogin", true);
            }
            // These values are stored before the chat steps, so they stay saved even if IM
            // registration or chat login fails later.
            P.saveString(AppApplication.getInstance(), "doctorId", loginBean.getDoctor_id());
            P.saveString(AppApplication.getInstance(), "mobile", loginBean.getMobile());
            P.saveString(AppApplication.getInstance(), "active", loginBean.getActive());
            PublicRequest.getClinicsByDoctor();// 所属的诊所
            iMRegister(loginBean.getDoctor_id());
        }
    }

    private void onLoginClinic(String mUsername, String mPassword,String registrationId) {
        DataManager.getInstance().onLoginClinic(mUsername,mPassword,registrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<LoginBean>>() {
                    @Override
                    protected void onHandleSuccess(List<LoginBean> loginBeans) {
                        // Only the first element of the list is used, and an empty list throws
                        // IndexOutOfBoundsException inside this handler.
                        onLoginClinicSuccess(loginBeans.get(0));
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LogUtil.e("LoginUtil", code + ":" + msg);
                        ToastUtil.showShortCenter(context,msg);

                    }
                });
    }

    private void onLoginClinicSuccess(LoginBean loginBean) {
        // Unlike the doctor path, there is no active check here, and the chat identity is
        // manager_id rather than clinic_id.
        if (ivKeepLogin) {
            P.saveBool(AppApplication.getInstance(), "keeplogin", true);
        }
        P.saveString(AppApplication.getInstance(), "account", loginBean.getAccount());
        P.saveString(AppApplication.getInstance(), "is_main", loginBean.getIs_main());
        P.saveString(AppApplication.getInstance(), "clinic_id", loginBean.getClinic_id());
        P.saveString(AppApplication.getInstance(), "manager_id", loginBean.getManager_id());
        PublicRequest.getDoctorsByClinic();// 获取诊所所有的医生信息
        iMRegister(loginBean.getManager_id());
    }

    /**
     * Signs the login id with Encrypted.getMdKey and posts both through BaseTask. On success, the
     * same id becomes both chat user name and password. onFail has an empty body, so the chain
     * simply ends there.
     */
    private void iMRegister(final String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("login_id", id);
            String mdkey = Encrypted.getMdKey(map);
            Call<BaseBean> call = RetrofitBase.retrofitService().postIMRegister(id, mdkey);
            BaseTask baseTask = new BaseTask(context, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object object) {
                    chatLogin(id, id);
                }

                @Override
                public void onFail(int code) {

                }
            });
        }

    /**
     * 聊天登录
     */
    public void chatLogin(String userName, final String password) {
        // A one-element array lets the cancel listener and EMCallBack change a flag, because inner
        // classes can only capture effectively final locals.
        final boolean[] progressShow = new boolean[1];
        // Each of these early checks shows its toast on the current activity and returns before
        // any dialog is created.
        if (!EaseCommonUtils.isNetWorkConnected(AppApplication.getInstance())) {
            Toast.makeText(AppManager.getAppManager().currentActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(AppManager.getAppManager().currentActivity(), R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(AppManager.getAppManager().currentActivity(), R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        progressShow[0] = true;
        // Outside touches cannot close the dialog, but back press can. Cancelling only clears
        // progressShow, and the chat login itself keeps running.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d("LoginActivity", "EMClient.getInstance().onCancel");
                progressShow[0] = false;
            }
        });
        pd.setMessage(AppApplication.getInstance().getString(R.string.Is_landing));
        pd.show();

        // close the chat DB before login to make sure it does not overlap with the previous user's
        ChatDBManager.getInstance().closeDB();
        // reset current user name before login
        ChatHelper.getInstance().setCurrentUserName(userName);
        final long start = System.currentTimeMillis();
        // call login method
        Log.d("LoginActivity", "EMClient.getInstance().login");
        EMClient.getInstance().login(userName, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d("LoginActivity", "login: onSuccess");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // isShowing covers the case where the user has already cancelled the dialog.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // get user's info
                ChatHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // The callback is optional, and it runs only after the chat login succeeds, never
                // after the server login alone.
                if (loginCallBack != null) {
                    loginCallBack.onLoginSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("LoginActivity", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d("LoginActivity", "login: onError: " + code);
                // Once the user has cancelled the dialog, an error is only logged and no toast is
                // shown.
                if (!progressShow[0]) {
                    return;
                }
                // The chat client may answer on its own thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        ToastUtil.showShortCenter(context, context.getString(R.string.Login_failed) + message);
                    }
                });
            }
        });

    }

    /**
     * Both constructors are private, so instances come only from newInstance(context) and then
     * build().
     */
    public static Builder newInstance(Context context) {
        return new Builder(context);
    }

    public interface LoginCallBack {
        void onLoginSuccess();
    }

    /**
     * Setters return this for chaining. Fields left unset stay null or false, and username and
     * password must be set before login().
     */
    public static class Builder {
        private Context context;
        private String mUsername;
        private String mPassword;
        private boolean ivKeepLogin;
        private LoginCallBack loginCallBack;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setmUsername(String mUsername) {
            this.mUsername = mUsername;
            return this;
        }

        public Builder setmPassword(String mPassword) {
            this.mPassword = mPassword;
            return this;
        }

        public Builder setIvKeepLogin(boolean ivKeepLogin) {
            this.ivKeepLogin = ivKeepLogin;
            return this;
        }

        public Builder setLoginCallBack(LoginCallBack loginCallBack) {
            this.loginCallBack = loginCallBack;
            return this;
        }

        public LoginUtil build() {
            return new LoginUtil(this);
        }
    }
}
