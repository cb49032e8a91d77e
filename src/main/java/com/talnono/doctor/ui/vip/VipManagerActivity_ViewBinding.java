/*
 * Looks up the back icon, the title text and a frame container by id under the given root and
 * stores them in a VipManagerActivity's fields; no listeners are attached. unbind nulls those
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.talnono.doctor.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class VipManagerActivity_ViewBinding<T extends VipManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException with this field description if the id is missing or the view is
    // not an ImageView.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acVipManagerFrame = Utils.findRequiredViewAsType(source, R.id.ac_vip_manager_frame, "field 'acVipManagerFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acVipManagerFrame = null;

    this.target = null;
  }
}
