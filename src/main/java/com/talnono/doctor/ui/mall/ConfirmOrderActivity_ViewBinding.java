/*
 * Fills the order confirmation activity's three title-bar fields from the root view, with no
 * listeners; unbind nulls them and then the target, and it throws if called again.
 */
package com.talnono.doctor.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The field name textViewPublic differs from its id, base_title_text_case, so a layout change
    // must keep that id.
    target.textViewPublic = Utils.findRequiredViewAsType(source, R.id.base_title_text_case, "field 'textViewPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.textViewPublic = null;

    this.target = null;
  }
}
