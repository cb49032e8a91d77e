/*
 * Binds AddDoctorActivity's title views, invite field and submit text to its fields when
 * constructed, and unbind sets them back to null. Each lookup throws, naming the field, if the id
 * is missing from source or its view has another type.
 */
package com.talnono.doctor.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class AddDoctorActivity_ViewBinding<T extends AddDoctorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edtInvite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edtInvite'", EditText.class);
    // btnSubmit is bound as a TextView; no click listener is set here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.edtInvite = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
