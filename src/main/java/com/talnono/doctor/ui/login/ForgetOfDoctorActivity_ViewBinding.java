/*
 * A ButterKnife binding for ForgetOfDoctorActivity. The constructor finds ten views under the
 * source view by id, casts each to its declared widget class and stores it in the matching
 * @BindView field, and unbind sets those fields back to null. It is created by the activity's
 * ButterKnife.bind call, and a second unbind throws because target is already null by then.
 */
package com.talnono.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class ForgetOfDoctorActivity_ViewBinding<T extends ForgetOfDoctorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetOfDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong widget class makes ButterKnife throw here, naming the quoted field.
    // The ids and classes must match the activity's annotations.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acForgetMain3NewEd = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_new_ed, "field 'acForgetMain3NewEd'", EditText.class);
    target.acForgetMain3ReEd = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_re_ed, "field 'acForgetMain3ReEd'", EditText.class);
    target.acForgetMain3Confirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_confirm, "field 'acForgetMain3Confirm'", TextView.class);
    target.acForgetMain4Login = Utils.findRequiredViewAsType(source, R.id.ac_forget_main4_login, "field 'acForgetMain4Login'", TextView.class);
    target.acForgetMain2PhoneMobile = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_mobile, "field 'acForgetMain2PhoneMobile'", EditText.class);
    target.acForgetMain2PhoneCode = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_code, "field 'acForgetMain2PhoneCode'", EditText.class);
    target.acForgetMain2PhoneGet = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_get, "field 'acForgetMain2PhoneGet'", TextView.class);
    target.acForgetMain2PhoneConfirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_confirm, "field 'acForgetMain2PhoneConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails at once instead of clearing fields on a binding that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the ten bound fields are cleared. The panel layouts the activity finds itself are left
    // untouched.
    target.titleBack = null;
    target.titleText = null;
    target.acForgetMain3NewEd = null;
    target.acForgetMain3ReEd = null;
    target.acForgetMain3Confirm = null;
    target.acForgetMain4Login = null;
    target.acForgetMain2PhoneMobile = null;
    target.acForgetMain2PhoneCode = null;
    target.acForgetMain2PhoneGet = null;
    target.acForgetMain2PhoneConfirm = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
