/*
 * Fills the password-change activity's five view fields (old password, new password, confirmation,
 * submit button and edtOldLog) from the given root view. Any missing id or wrong view type throws
 * at construction. No click listeners are attached here, so unbind only nulls the fields and then
 * the target.
 */
package com.talnono.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class EditPassActivity_ViewBinding<T extends EditPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'edtOldPass'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.edtOldLog = Utils.findRequiredViewAsType(source, R.id.edt_old_log, "field 'edtOldLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtOldPass = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.btnSubmit = null;
    target.edtOldLog = null;

    this.target = null;
  }
}
