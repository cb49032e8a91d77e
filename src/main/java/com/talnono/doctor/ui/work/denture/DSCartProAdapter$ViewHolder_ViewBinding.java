/*
 * ButterKnife binder that fills the three text-view fields of a cart product row's holder from the
 * inflated item view and clears them again on unbind.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DSCartProAdapter$ViewHolder_ViewBinding<T extends DSCartProAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DSCartProAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted string
    // names the field in that error.
    target.itemDCartProName = Utils.findRequiredViewAsType(source, R.id.item_d_cart_pro_name, "field 'itemDCartProName'", TextView.class);
    target.itemDCartProPrice = Utils.findRequiredViewAsType(source, R.id.item_d_cart_pro_price, "field 'itemDCartProPrice'", TextView.class);
    target.itemDCartListNum = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_num, "field 'itemDCartListNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDCartProName = null;
    target.itemDCartProPrice = null;
    target.itemDCartListNum = null;

    this.target = null;
  }
}
