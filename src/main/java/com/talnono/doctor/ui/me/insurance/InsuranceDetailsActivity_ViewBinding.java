/*
 * Finds the back arrow and title text of an InsuranceDetailsActivity, or of a subclass through T,
 * and stores them in its fields. No listener is set here. unbind sets both fields to null and
 * throws if it is called twice.
 */
package com.talnono.doctor.ui.me.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class InsuranceDetailsActivity_ViewBinding<T extends InsuranceDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the layout the activity inflates, or this throws
    // IllegalStateException while binding.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;

    this.target = null;
  }
}
