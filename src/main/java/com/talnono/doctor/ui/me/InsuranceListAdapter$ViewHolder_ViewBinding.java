/*
 * Binds the views of one insurance list row into the fields of an InsuranceListAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by its layout id inside the row view
 * and stores it in the matching holder field. unbind nulls the same ten fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package com.talnono.doctor.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

@SuppressWarnings("UnusedParameters")
public class InsuranceListAdapter$ViewHolder_ViewBinding<T extends InsuranceListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It turns null after unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public InsuranceListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class. The row layout must therefore hold all ten ids with exactly these
    // view types.
    target.itemInsuranceListImg = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_img, "field 'itemInsuranceListImg'", ImageView.class);
    target.itemInsuranceListStatus = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_status, "field 'itemInsuranceListStatus'", TextView.class);
    target.itemInsuranceListName = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_name, "field 'itemInsuranceListName'", TextView.class);
    target.itemInsuranceListCode = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_code, "field 'itemInsuranceListCode'", TextView.class);
    target.itemInsuranceListDate = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_date, "field 'itemInsuranceListDate'", TextView.class);
    target.itemInsuranceListContent = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_content, "field 'itemInsuranceListContent'", TextView.class);
    target.itemInsuranceListBtn1 = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_btn1, "field 'itemInsuranceListBtn1'", TextView.class);
    target.itemInsuranceListBtn2 = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_btn2, "field 'itemInsuranceListBtn2'", TextView.class);
    target.itemInsuranceListBtns = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_btns, "field 'itemInsuranceListBtns'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.item_insurance_list_top, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.itemInsuranceListImg = null;
    target.itemInsuranceListStatus = null;
    target.itemInsuranceListName = null;
    target.itemInsuranceListCode = null;
    target.itemInsuranceListDate = null;
    target.itemInsuranceListContent = null;
    target.itemInsuranceListBtn1 = null;
    target.itemInsuranceListBtn2 = null;
    target.itemInsuranceListBtns = null;
    target.topLayout = null;

    this.target = null;
  }
}
