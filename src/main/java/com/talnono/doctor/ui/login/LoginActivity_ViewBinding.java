/*
 * Fills the login activity's ten view fields from the root view: the title bar, the username and
 * password inputs, the eye icon, the keep-login row and icon, the login and WeChat login buttons,
 * and the forget-password link. No listener is set here, so the activity must attach its own
 * clicks after this constructor has run. unbind nulls every field, and a second call throws.
 */
package com.talnono.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.ivConfirmYan = Utils.findRequiredViewAsType(source, R.id.iv_confirm_yan, "field 'ivConfirmYan'", ImageView.class);
    target.llKeepLogin = Utils.findRequiredViewAsType(source, R.id.ll_keep_login, "field 'llKeepLogin'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.btnWxLogin = Utils.findRequiredViewAsType(source, R.id.btn_wx_login, "field 'btnWxLogin'", LinearLayout.class);
    target.ivKeepLogin = Utils.findRequiredViewAsType(source, R.id.iv_keep_login, "field 'ivKeepLogin'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target is the only guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.ivConfirmYan = null;
    target.llKeepLogin = null;
    target.btnLogin = null;
    target.btnWxLogin = null;
    target.ivKeepLogin = null;
    target.tvForget = null;

    this.target = null;
  }
}
