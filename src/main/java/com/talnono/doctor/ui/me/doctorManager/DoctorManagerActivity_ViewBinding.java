/*
 * Looks up the back arrow, title text and ListView of the doctor manager screen and stores them in
 * the matching DoctorManagerActivity fields. No click handler is attached here. unbind sets the
 * three fields and the target to null, and a second call throws IllegalStateException.
 */
package com.talnono.doctor.ui.me.doctorManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DoctorManagerActivity_ViewBinding<T extends DoctorManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // titleBack is bound only as a field. Any tap handling for it is left to the activity.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The list must be a ListView or a subclass, or the type check throws IllegalStateException.
    target.acDoctorManagerListView = Utils.findRequiredViewAsType(source, R.id.ac_doctor_manager_listView, "field 'acDoctorManagerListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acDoctorManagerListView = null;

    this.target = null;
  }
}
