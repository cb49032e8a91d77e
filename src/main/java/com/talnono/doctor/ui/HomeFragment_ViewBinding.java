/*
 * Connects HomeFragment's view fields to views in an inflated layout and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each id in source and casts
 * it to the field's type. findRequiredViewAsType fails with a message naming the field if an id is
 * missing or the view has the wrong type. unbind nulls the same fields so the fragment stops
 * holding the views, and a second unbind throws IllegalStateException.
 */
package com.talnono.doctor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment writes a package-private HomeFragment field directly, so those fields must
    // stay non-private and stay in this package.
    target.fgHomeRv = Utils.findRequiredViewAsType(source, R.id.fg_home_rv, "field 'fgHomeRv'", LRecyclerView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address, "field 'tvDoctorAddress'", TextView.class);
    target.tvTotalAdvisor = Utils.findRequiredViewAsType(source, R.id.tv_total_advisor, "field 'tvTotalAdvisor'", TextView.class);
    target.tvTotalAppoint = Utils.findRequiredViewAsType(source, R.id.tv_total_appoint, "field 'tvTotalAppoint'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fg_home_banner, "field 'banner'", Banner.class);
    target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.base_title_image, "field 'ivMsg'", ImageView.class);
    // ivMa is bound to title_back, the same id that HomeFragment.onClick uses to launch the
    // scanner.
    target.ivMa = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'ivMa'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgHomeRv = null;
    target.tvDoctorName = null;
    target.tvDoctorAddress = null;
    target.tvTotalAdvisor = null;
    target.tvTotalAppoint = null;
    target.tvToday = null;
    target.tvAppointment = null;
    target.banner = null;
    target.ivDoctorIcon = null;
    target.ivMsg = null;
    target.ivMa = null;

    // Because target is cleared last, the null check above rejects any repeat call.
    this.target = null;
  }
}
