/*
 * Stores five views of an AdvisoryActivity layout in the activity's fields, each found by id under
 * the given root: the back icon, the title, a RadioGroup, an LRecyclerView list and an empty-state
 * text. No click handling is set here. unbind only nulls the fields and the target, and it throws
 * if called again.
 */
package com.talnono.doctor.ui.work.advisory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class AdvisoryActivity_ViewBinding<T extends AdvisoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvisoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each lookup fails with IllegalStateException, naming the field, when the id is absent or the
    // view has another type, so the layout must contain all five ids.
    target.acAppointmentRadioGroup = Utils.findRequiredViewAsType(source, R.id.ac_appointment_radioGroup, "field 'acAppointmentRadioGroup'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LRecyclerView.class);
    target.tvAppointmentNoData = Utils.findRequiredViewAsType(source, R.id.tv_appointment_nodata, "field 'tvAppointmentNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acAppointmentRadioGroup = null;
    target.lv = null;
    target.tvAppointmentNoData = null;

    this.target = null;
  }
}
