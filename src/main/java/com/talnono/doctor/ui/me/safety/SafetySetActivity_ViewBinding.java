/*
 * ButterKnife view binding for SafetySetActivity. The constructor finds the six annotated views in
 * the root view by id, checks each one's type, and assigns it to the matching activity field.
 * unbind nulls those fields and the target reference. The ids and widget types here have to agree
 * with the @BindView annotations in the activity.
 */
package com.talnono.doctor.ui.me.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class SafetySetActivity_ViewBinding<T extends SafetySetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SafetySetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the layout or the
    // view has a different class.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acSafetyPassword = Utils.findRequiredViewAsType(source, R.id.ac_safety_password, "field 'acSafetyPassword'", TextView.class);
    target.acSafetySecretSecurity = Utils.findRequiredViewAsType(source, R.id.ac_safety_secret_security, "field 'acSafetySecretSecurity'", TextView.class);
    target.acSafetyBinding = Utils.findRequiredViewAsType(source, R.id.ac_safety_binding, "field 'acSafetyBinding'", TextView.class);
    target.acSafetySafetyPassword = Utils.findRequiredViewAsType(source, R.id.ac_safety_Safety_password, "field 'acSafetySafetyPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acSafetyPassword = null;
    target.acSafetySecretSecurity = null;
    target.acSafetyBinding = null;
    target.acSafetySafetyPassword = null;

    this.target = null;
  }
}
