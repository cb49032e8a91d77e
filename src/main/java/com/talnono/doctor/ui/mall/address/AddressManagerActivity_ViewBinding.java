/*
 * Fills the address manager activity's four view fields from the root view: the back icon, the
 * title, the address ListView and the new-address button. No listeners are set, so the activity
 * wires its clicks itself, and unbind nulls the fields and then the target, throwing on a second
 * call.
 */
package com.talnono.doctor.ui.mall.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A missing id or a view that is not a ListView throws here, before the activity can use the
    // list.
    target.acAddressManagerList = Utils.findRequiredViewAsType(source, R.id.ac_address_manager_list, "field 'acAddressManagerList'", ListView.class);
    target.acAddressManagerNew = Utils.findRequiredViewAsType(source, R.id.ac_address_manager_new, "field 'acAddressManagerNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acAddressManagerList = null;
    target.acAddressManagerNew = null;

    this.target = null;
  }
}
