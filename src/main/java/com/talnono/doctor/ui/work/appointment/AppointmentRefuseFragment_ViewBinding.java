/*
 * Connects the fragment's lvAppointment field to the lv_appointment view inside the given root,
 * and disconnects it on unbind. The constructor fails if that view is missing or is not an
 * LRecyclerView. unbind clears target, so a second call throws.
 */
package com.talnono.doctor.ui.work.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class AppointmentRefuseFragment_ViewBinding<T extends AppointmentRefuseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentRefuseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAppointment = Utils.findRequiredViewAsType(source, R.id.lv_appointment, "field 'lvAppointment'", LRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAppointment = null;

    this.target = null;
  }
}
