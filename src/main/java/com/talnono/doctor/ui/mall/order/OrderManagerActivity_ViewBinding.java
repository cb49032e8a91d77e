/*
 * Binds three views of OrderManagerActivity's layout to its fields when constructed, and unbind
 * clears them again. Utils.findRequiredViewAsType throws if source lacks the id or the view has
 * another type, and its message names the field.
 */
package com.talnono.doctor.ui.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class OrderManagerActivity_ViewBinding<T extends OrderManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acOrderManagerRadioGroup = Utils.findRequiredViewAsType(source, R.id.ac_order_manager_radioGroup, "field 'acOrderManagerRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acOrderManagerRadioGroup = null;

    this.target = null;
  }
}
