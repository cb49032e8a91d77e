/*
 * ButterKnife view binding for SafetyMobileActivity. The constructor looks up each of the six
 * annotated views in the given root view by id, checks its type, and writes it into the matching
 * field of the target. unbind clears those fields and the stored target. The activity fields it
 * writes must not be private, and the ids and widget types here must match the @BindView
 * annotations there.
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

public class SafetyMobileActivity_ViewBinding<T extends SafetyMobileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SafetyMobileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // class; the quoted text names the field in that error.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acSafetyMobilePhone = Utils.findRequiredViewAsType(source, R.id.ac_safety_mobile_phone, "field 'acSafetyMobilePhone'", EditText.class);
    target.acSafetyMobileCode = Utils.findRequiredViewAsType(source, R.id.ac_safety_mobile_code, "field 'acSafetyMobileCode'", EditText.class);
    target.acSafetyMobileGet = Utils.findRequiredViewAsType(source, R.id.ac_safety_mobile_get, "field 'acSafetyMobileGet'", TextView.class);
    target.acSafetyMobileConfirm = Utils.findRequiredViewAsType(source, R.id.ac_safety_mobile_confirm, "field 'acSafetyMobileConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acSafetyMobilePhone = null;
    target.acSafetyMobileCode = null;
    target.acSafetyMobileGet = null;
    target.acSafetyMobileConfirm = null;

    // Dropping the reference marks this binding as used up, so a later unbind throws above.
    this.target = null;
  }
}
