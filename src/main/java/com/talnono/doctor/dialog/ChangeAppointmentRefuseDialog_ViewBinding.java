/*
 * ButterKnife binding for ChangeAppointmentRefuseDialog. The constructor finds the three annotated
 * views in the given source view and writes them into the target's fields; findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind clears those fields again.
 */
package com.talnono.doctor.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class ChangeAppointmentRefuseDialog_ViewBinding<T extends ChangeAppointmentRefuseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeAppointmentRefuseDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dgChangeAppointmentEdit = Utils.findRequiredViewAsType(source, R.id.dg_change_appointment_edit, "field 'dgChangeAppointmentEdit'", EditText.class);
    target.dgChangeAppointmentText = Utils.findRequiredViewAsType(source, R.id.dg_change_appointment_text, "field 'dgChangeAppointmentText'", TextView.class);
    target.dgChangeAppointmentConfirm = Utils.findRequiredViewAsType(source, R.id.dg_change_appointment_confirm, "field 'dgChangeAppointmentConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dgChangeAppointmentEdit = null;
    target.dgChangeAppointmentText = null;
    target.dgChangeAppointmentConfirm = null;

    this.target = null;
  }
}
