/*
 * Lets the user pick one of two login roles and then opens LoginActivity. A tap on either option
 * plays an ExplosionField animation on the tapped view and stores the choice under the "userType"
 * key through P.saveBool. It then schedules the login screen one second later through a Handler.
 * The pending Runnable is kept in a field so that repeat taps and onDestroy can cancel it.
 */
package com.talnono.doctor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.dialog.ToastDialog;

import tyrantgit.explosionfield.ExplosionField;

/**
 * 选择登录方案界面
 */
public class CheckUserTypeActivity extends BaseActivity {
    @BindView(R.id.ac_check_doctor)
    TextView acCheckDoctor;
    @BindView(R.id.ac_check_admin)
    TextView acCheckAdmin;
    private Runnable runnable;
    private final Handler handler = new Handler();
    private ExplosionField explosionField;

    public static void actionStart(Context context) {
        StartActivityUtil.startActivity(context, CheckUserTypeActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_check_user_type;
    }

    @Override
    protected void initParams(Bundle params) {
        // The ExplosionField overlay is attached once here, so the later explode calls in onClick
        // can draw over the window.
        explosionField = ExplosionField.attach2Window(this);//使view成为根View
        // The passive flag is cleared before the dialog is shown, so the other-device notice
        // appears only once each time the flag is set.
        if (AppApplication.getInstance().isPassive()) {
            AppApplication.getInstance().setIsPassive(false);
            ToastDialog toastDialog = new ToastDialog(this);
            toastDialog.setToastString("您的账号已在其他设备登录");
            toastDialog.show();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ac_check_doctor, R.id.ac_check_admin})
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        switch (view.getId()) {
            case R.id.ac_check_doctor:
                explosionField.explode(view);
                // true marks the doctor choice, and the admin case below stores false under the
                // same key.
                P.saveBool(CheckUserTypeActivity.this, "userType", true);
                break;

            case R.id.ac_check_admin:
                explosionField.explode(view);
                P.saveBool(CheckUserTypeActivity.this, "userType", false);
                break;
        }
        gotoLogin(intent);
    }

    //启动登录界面
    private void gotoLogin(final Intent intent) {
        // Cancels a launch still pending from an earlier tap, so two taps within a second start
        // only one LoginActivity.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                finish();
            }
        };
        // The one-second delay leaves time for the explosion to show before this screen finishes.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending launch so that a destroyed screen does not start LoginActivity or call
        // finish afterwards.
        handler.removeCallbacks(runnable);
    }
}
