/*
 * ButterKnife binder for a shopping cart row's holder: the constructor looks up seven views by id
 * in the inflated row, a checkbox, a nested MyListView and five text views, and assigns them to
 * the holder's fields; unbind nulls the same seven fields and drops the target.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.MyListView;

public class DShoppingCartAdapter$ViewHolder_ViewBinding<T extends DShoppingCartAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DShoppingCartAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemDCartListCheckBox = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_checkBox, "field 'itemDCartListCheckBox'", CheckBox.class);
    target.itemDCartListTag = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_tag, "field 'itemDCartListTag'", TextView.class);
    target.itemDCartListInfo = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_info, "field 'itemDCartListInfo'", TextView.class);
    // The nested suit list is typed as MyListView, so the layout must declare that class at this
    // id.
    target.proListView = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_pro, "field 'proListView'", MyListView.class);
    target.itemDCartListPatient = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_patient, "field 'itemDCartListPatient'", TextView.class);
    // The field for the price-and-count text is found under the item_d_order_list_time id, the
    // same id its annotation in the holder names.
    target.itemDCartListNum = Utils.findRequiredViewAsType(source, R.id.item_d_order_list_time, "field 'itemDCartListNum'", TextView.class);
    target.itemDCartListDelete = Utils.findRequiredViewAsType(source, R.id.item_d_cart_list_delete, "field 'itemDCartListDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDCartListCheckBox = null;
    target.itemDCartListTag = null;
    target.itemDCartListInfo = null;
    target.proListView = null;
    target.itemDCartListPatient = null;
    target.itemDCartListNum = null;
    target.itemDCartListDelete = null;

    this.target = null;
  }
}
