/*
 * Fills the checkbox, name text and delete icon fields of one list-row ViewHolder from its row
 * view, and clears them on unbind.
 */
package com.talnono.doctor.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class SetInvoiceInfoAdapter$ViewHolder_ViewBinding<T extends SetInvoiceInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetInvoiceInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A row layout lacking any of these ids, or holding another view type there, makes this throw.
    target.itemInvoiceInfoCheck = Utils.findRequiredViewAsType(source, R.id.item_invoice_info_check, "field 'itemInvoiceInfoCheck'", CheckBox.class);
    target.itemInvoiceInfoName = Utils.findRequiredViewAsType(source, R.id.item_invoice_info_name, "field 'itemInvoiceInfoName'", TextView.class);
    target.itemInvoiceInfoDelete = Utils.findRequiredViewAsType(source, R.id.item_invoice_info_delete, "field 'itemInvoiceInfoDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemInvoiceInfoCheck = null;
    target.itemInvoiceInfoName = null;
    target.itemInvoiceInfoDelete = null;

    this.target = null;
  }
}
