/*
 * Stores an LRecyclerView, the back icon and the title, each found by id under the given root, in
 * an InfoDetailsActivity, with no click handling. unbind nulls them and the target, and throws
 * IllegalStateException if called again.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class InfoDetailsActivity_ViewBinding<T extends InfoDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InfoDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // LRecyclerView.
    target.acInfolv = Utils.findRequiredViewAsType(source, R.id.ac_info_details_lv, "field 'acInfolv'", LRecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acInfolv = null;
    target.titleBack = null;
    target.titleText = null;

    this.target = null;
  }
}
