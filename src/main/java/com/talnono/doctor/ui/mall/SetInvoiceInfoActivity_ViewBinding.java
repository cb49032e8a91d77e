/*
 * Fills the six view fields of SetInvoiceInfoActivity by looking up each id in a source view, and
 * sets them back to null on unbind.
 */
package com.talnono.doctor.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.LineEditText;

public class SetInvoiceInfoActivity_ViewBinding<T extends SetInvoiceInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetInvoiceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acSetInvoiceInfoEdit = Utils.findRequiredViewAsType(source, R.id.ac_set_invoice_info_edit, "field 'acSetInvoiceInfoEdit'", LineEditText.class);
    target.acSetInvoiceInfoListView = Utils.findRequiredViewAsType(source, R.id.ac_set_invoice_info_listView, "field 'acSetInvoiceInfoListView'", ListView.class);
    target.acSetInvoiceInfoConfirm = Utils.findRequiredViewAsType(source, R.id.ac_set_invoice_info_confirm, "field 'acSetInvoiceInfoConfirm'", TextView.class);
    target.acSetInvoiceInfoEditor = Utils.findRequiredViewAsType(source, R.id.ac_set_invoice_info_editor, "field 'acSetInvoiceInfoEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.titleBack = null;
    target.titleText = null;
    target.acSetInvoiceInfoEdit = null;
    target.acSetInvoiceInfoListView = null;
    target.acSetInvoiceInfoConfirm = null;
    target.acSetInvoiceInfoEditor = null;

    this.target = null;
  }
}
