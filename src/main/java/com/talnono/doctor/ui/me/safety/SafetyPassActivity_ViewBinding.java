/*
 * Finds the back arrow, title text, password EditText and submit TextView of the safety password
 * screen and stores them in SafetyPassActivity fields, with no listeners attached. unbind sets the
 * four fields and target to null, and may run only once.
 */
package com.talnono.doctor.ui.me.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class SafetyPassActivity_ViewBinding<T extends SafetyPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SafetyPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acSafetyPasswordEdt = Utils.findRequiredViewAsType(source, R.id.ac_safety_password_edt, "field 'acSafetyPasswordEdt'", EditText.class);
    // The field btnSubmit is filled from the id ac_safety_password_btn. The two names differ, so
    // renaming either must keep this pairing.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.ac_safety_password_btn, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acSafetyPasswordEdt = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
