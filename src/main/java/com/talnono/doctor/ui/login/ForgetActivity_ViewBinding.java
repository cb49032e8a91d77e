/*
 * A ButterKnife view binding for ForgetActivity. The constructor looks up twenty-two views under
 * the given source view and writes each into the matching activity field, and unbind later sets
 * those same fields back to null. Construction comes first, on the UI thread. Unbind may run only
 * once, because it clears its own target and a second call throws. Adding or renaming a view field
 * in the activity needs matching lines in both the constructor and unbind, with the same id and
 * widget class.
 */
package com.talnono.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * The type parameter lets this binding fill the fields of ForgetActivity or of any subclass of it.
 */
public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards; unbind uses that null to
   * mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ForgetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is absent or the view has another type, and it uses the quoted field text
    // in that error message.
    target.acForgetAccountOneRb = Utils.findRequiredViewAsType(source, R.id.ac_forget_account_one_rb, "field 'acForgetAccountOneRb'", RadioButton.class);
    target.acForgetAccountTwoRb = Utils.findRequiredViewAsType(source, R.id.ac_forget_account_two_rb, "field 'acForgetAccountTwoRb'", RadioButton.class);
    target.acForgetAccountThreeRb = Utils.findRequiredViewAsType(source, R.id.ac_forget_account_three_rb, "field 'acForgetAccountThreeRb'", RadioButton.class);
    target.acForgetAccountFourRb = Utils.findRequiredViewAsType(source, R.id.ac_forget_account_four_rb, "field 'acForgetAccountFourRb'", RadioButton.class);
    // The views from here on are grouped by step: main1, then main2 (phone, question and password
    // variants), then main3 and main4.
    target.acForgetMain1Edit = Utils.findRequiredViewAsType(source, R.id.ac_forget_main1_edit, "field 'acForgetMain1Edit'", EditText.class);
    target.acForgetMain1Confirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main1_confirm, "field 'acForgetMain1Confirm'", TextView.class);
    // In the second step only the code, answer and password inputs are EditText, and everything
    // else is bound as TextView, so the field types in the activity must match the classes passed
    // here.
    target.acForgetMain2Phone = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone, "field 'acForgetMain2Phone'", TextView.class);
    target.acForgetMain2Problem = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_problem, "field 'acForgetMain2Problem'", TextView.class);
    target.acForgetMain2Password = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_password, "field 'acForgetMain2Password'", TextView.class);
    target.acForgetMain2PhoneMobile = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_mobile, "field 'acForgetMain2PhoneMobile'", TextView.class);
    target.acForgetMain2PhoneCode = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_code, "field 'acForgetMain2PhoneCode'", EditText.class);
    target.acForgetMain2PhoneGet = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_get, "field 'acForgetMain2PhoneGet'", TextView.class);
    target.acForgetMain2PhoneConfirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_phone_confirm, "field 'acForgetMain2PhoneConfirm'", TextView.class);
    target.acForgetMain2ProblemText = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_problem_text, "field 'acForgetMain2ProblemText'", TextView.class);
    target.acForgetMain2ProblemEdit = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_problem_edit, "field 'acForgetMain2ProblemEdit'", EditText.class);
    target.acForgetMain2ProblemConfirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_problem_confirm, "field 'acForgetMain2ProblemConfirm'", TextView.class);
    target.acForgetMain2PasswordEdit = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_password_edit, "field 'acForgetMain2PasswordEdit'", EditText.class);
    target.acForgetMain2PasswordConfirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main2_password_confirm, "field 'acForgetMain2PasswordConfirm'", TextView.class);
    target.acForgetMain3NewEd = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_new_ed, "field 'acForgetMain3NewEd'", EditText.class);
    target.acForgetMain3ReEd = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_re_ed, "field 'acForgetMain3ReEd'", EditText.class);
    target.acForgetMain3Confirm = Utils.findRequiredViewAsType(source, R.id.ac_forget_main3_confirm, "field 'acForgetMain3Confirm'", TextView.class);
    target.acForgetMain4Login = Utils.findRequiredViewAsType(source, R.id.ac_forget_main4_login, "field 'acForgetMain4Login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local once, so the null check and every clear below use the same
    // reference.
    T target = this.target;
    // This guards against a second unbind, because after the first call the field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree. Any code that reads
    // these fields after unbind gets null.
    target.acForgetAccountOneRb = null;
    target.acForgetAccountTwoRb = null;
    target.acForgetAccountThreeRb = null;
    target.acForgetAccountFourRb = null;
    target.acForgetMain1Edit = null;
    target.acForgetMain1Confirm = null;
    target.acForgetMain2Phone = null;
    target.acForgetMain2Problem = null;
    target.acForgetMain2Password = null;
    target.acForgetMain2PhoneMobile = null;
    target.acForgetMain2PhoneCode = null;
    target.acForgetMain2PhoneGet = null;
    target.acForgetMain2PhoneConfirm = null;
    target.acForgetMain2ProblemText = null;
    target.acForgetMain2ProblemEdit = null;
    target.acForgetMain2ProblemConfirm = null;
    target.acForgetMain2PasswordEdit = null;
    target.acForgetMain2PasswordConfirm = null;
    target.acForgetMain3NewEd = null;
    target.acForgetMain3ReEd = null;
    target.acForgetMain3Confirm = null;
    target.acForgetMain4Login = null;

    // This is cleared last, so any later call to unbind hits the check above.
    this.target = null;
  }
}
