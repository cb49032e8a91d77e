/*
 * Fills the evaluation activity's list and title-bar fields from the root view. The list is an
 * LRecyclerView bound from the id ac_evaluate_listView. No listeners are set; unbind nulls the
 * three fields and then the target, and a repeated call throws.
 */
package com.talnono.doctor.ui.mall.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The id says listView but the required type is LRecyclerView, so a plain ListView in the
    // layout throws here.
    target.acEvaluateLRView = Utils.findRequiredViewAsType(source, R.id.ac_evaluate_listView, "field 'acEvaluateLRView'", LRecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acEvaluateLRView = null;
    target.titleBack = null;
    target.titleText = null;

    this.target = null;
  }
}
