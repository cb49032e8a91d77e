/*
 * Binds the views of AddressDetailActivity by assigning its package-private view fields. The
 * constructor looks up each id in the source view and casts the result to the field's type; the
 * quoted field name is used in the message if a required view is missing or has the wrong type.
 * unbind nulls the same fields and drops the target, so the activity no longer holds views through
 * this object.
 */
package com.talnono.doctor.ui.mall.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is "required", so a layout without one of these ids fails at bind time instead
    // of leaving a null field.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edtAddAddressPeopleName = Utils.findRequiredViewAsType(source, R.id.edt_add_address_people_name, "field 'edtAddAddressPeopleName'", EditText.class);
    target.edtAddAddressContactMethod = Utils.findRequiredViewAsType(source, R.id.edt_add_address_contact_method, "field 'edtAddAddressContactMethod'", EditText.class);
    target.edtAddAddressAreaCode = Utils.findRequiredViewAsType(source, R.id.edt_add_address_area_code, "field 'edtAddAddressAreaCode'", EditText.class);
    target.tvAddAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_address_location, "field 'tvAddAddressLocation'", TextView.class);
    target.edtAddAddressMoreAddress = Utils.findRequiredViewAsType(source, R.id.edt_add_address_more_address, "field 'edtAddAddressMoreAddress'", EditText.class);
    target.acAddressManagerDelete = Utils.findRequiredViewAsType(source, R.id.ac_address_manager_delete, "field 'acAddressManagerDelete'", TextView.class);
    target.acAddressManagerSave = Utils.findRequiredViewAsType(source, R.id.ac_address_manager_save, "field 'acAddressManagerSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind call throw here rather than silently null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.edtAddAddressPeopleName = null;
    target.edtAddAddressContactMethod = null;
    target.edtAddAddressAreaCode = null;
    target.tvAddAddressLocation = null;
    target.edtAddAddressMoreAddress = null;
    target.acAddressManagerDelete = null;
    target.acAddressManagerSave = null;

    this.target = null;
  }
}
