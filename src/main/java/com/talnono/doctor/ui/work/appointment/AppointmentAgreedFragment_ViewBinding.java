/*
 * ButterKnife binding that looks up lvAppointment in the fragment's inflated view and clears it
 * again on unbind.
 */
package com.talnono.doctor.ui.work.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class AppointmentAgreedFragment_ViewBinding<T extends AppointmentAgreedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentAgreedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if lv_appointment is missing or is not an LRecyclerView.
    target.lvAppointment = Utils.findRequiredViewAsType(source, R.id.lv_appointment, "field 'lvAppointment'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAppointment = null;

    this.target = null;
  }
}
