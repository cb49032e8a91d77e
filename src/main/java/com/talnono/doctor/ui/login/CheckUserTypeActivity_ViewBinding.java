/*
 * Links the user-type screen's two TextViews, ac_check_doctor and ac_check_admin, to the
 * activity's fields. A click on either goes through a debouncing listener to the activity's
 * onClick(View), which tells them apart by the view passed in. The constructor needs the
 * activity's layout to be in place, with source as its root, and findRequiredView throws if an id
 * is absent. unbind undoes every link and may run once.
 */
package com.talnono.doctor.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class CheckUserTypeActivity_ViewBinding<T extends CheckUserTypeActivity> implements Unbinder {
  protected T target;

  /**
   * These two views are kept here so that unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View acCheckDoctorView;

  private View acCheckAdminView;

  @UiThread
  public CheckUserTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_check_doctor, "field 'acCheckDoctor' and method 'onClick'");
    target.acCheckDoctor = Utils.castView(view, R.id.ac_check_doctor, "field 'acCheckDoctor'", TextView.class);
    acCheckDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_check_admin, "field 'acCheckAdmin' and method 'onClick'");
    target.acCheckAdmin = Utils.castView(view, R.id.ac_check_admin, "field 'acCheckAdmin'", TextView.class);
    acCheckAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because target is cleared only at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acCheckDoctor = null;
    target.acCheckAdmin = null;

    acCheckDoctorView.setOnClickListener(null);
    acCheckDoctorView = null;
    acCheckAdminView.setOnClickListener(null);
    acCheckAdminView = null;

    this.target = null;
  }
}
