/*
 * Binds the three TextViews of a SpecAdapter.ViewHolder to views found by id in a row, failing at
 * once if one is missing or of the wrong type, and clears them again on unbind.
 */
package com.talnono.doctor.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class SpecAdapter$ViewHolder_ViewBinding<T extends SpecAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_spec_name, "field 'name'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.item_spec_price, "field 'priceText'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.item_spec_num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.priceText = null;
    target.num = null;

    this.target = null;
  }
}
