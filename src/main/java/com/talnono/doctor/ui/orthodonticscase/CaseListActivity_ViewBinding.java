/*
 * Wires the case list screen. Clicks on the back button go to the activity's onClick, and the
 * title and the list view are stored in its fields. The constructor runs on the UI thread with a
 * source view that already contains the whole layout. unbind clears the fields, detaches the
 * listener and then refuses any further call.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class CaseListActivity_ViewBinding<T extends CaseListActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view here, remembered so unbind can remove its listener.
   */
  private View titleBackView;

  @UiThread
  public CaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why findRequiredView is
    // followed by castView instead of a single typed lookup.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Throws if the view under this id is not an LRecyclerView.
    target.lrCaselistLRecyclerView = Utils.findRequiredViewAsType(source, R.id.lr_caselist_LRecyclerView, "field 'lrCaselistLRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.lrCaselistLRecyclerView = null;

    // Without this step the view would keep the listener, and through it the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}

