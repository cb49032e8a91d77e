/*
 * Binds a denture order details screen: the back icon, the title, a status text and two action
 * texts are looked up by id under the given root and stored in a DOrderDetailsActivity. Taps on
 * the back icon, the action button and the cancel text all go to the activity's single
 * onClick(View), which must tell them apart by the view it receives. unbind clears the fields,
 * removes the three listeners and nulls the target; calling it again throws IllegalStateException.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DOrderDetailsActivity_ViewBinding<T extends DOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners,
   * each of which captures the activity.
   */
  private View acDOrderDetailsCancelView;

  private View acDOrderDetailsBtnView;

  private View titleBackView;

  @UiThread
  public DOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps, on this or any other debounced
    // view, until the main thread has handled the one in progress, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acDOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.ac_d_order_details_status, "field 'acDOrderDetailsStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_d_order_details_btn, "field 'acDOrderDetailsBtn' and method 'onClick'");
    target.acDOrderDetailsBtn = Utils.castView(view, R.id.ac_d_order_details_btn, "field 'acDOrderDetailsBtn'", TextView.class);
    acDOrderDetailsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_d_order_details_cancel, "field 'acDOrderDetailsCancel' and method 'onClick'");
    target.acDOrderDetailsCancel = Utils.castView(view, R.id.ac_d_order_details_cancel, "field 'acDOrderDetailsCancel'", TextView.class);
    acDOrderDetailsCancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acDOrderDetailsStatus = null;
    target.acDOrderDetailsBtn = null;
    target.acDOrderDetailsCancel = null;

    // Each stored view is non-null on the first unbind, which the target check above ensures, so
    // these calls cannot hit null.
    acDOrderDetailsCancelView.setOnClickListener(null);
    acDOrderDetailsCancelView = null;
    acDOrderDetailsBtnView.setOnClickListener(null);
    acDOrderDetailsBtnView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
