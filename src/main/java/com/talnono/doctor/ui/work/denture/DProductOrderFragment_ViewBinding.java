/*
 * Links DProductOrderFragment's @BindView fields to views in an inflated layout, and clears them
 * again. The constructor runs when the fragment calls ButterKnife.bind(this, view). It looks up
 * each id in source and assigns the view to the matching field on target. unbind then sets every
 * one of those fields to null and drops target. A second unbind throws IllegalStateException, so
 * one instance serves a single bind-and-unbind cycle.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.MyListView;

public class DProductOrderFragment_ViewBinding<T extends DProductOrderFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public DProductOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fgDOrderClinicName = Utils.findRequiredViewAsType(source, R.id.fg_d_order_clinic_name, "field 'fgDOrderClinicName'", TextView.class);
    target.fgDOrderDoctorName = Utils.findRequiredViewAsType(source, R.id.fg_d_order_doctor_name, "field 'fgDOrderDoctorName'", TextView.class);
    target.fgDOrderPatientName = Utils.findRequiredViewAsType(source, R.id.fg_d_order_patient_name, "field 'fgDOrderPatientName'", TextView.class);
    target.fgDOrderPatientSex = Utils.findRequiredViewAsType(source, R.id.fg_d_order_patient_sex, "field 'fgDOrderPatientSex'", TextView.class);
    target.fgDOrderPatientAge = Utils.findRequiredViewAsType(source, R.id.fg_d_order_patient_age, "field 'fgDOrderPatientAge'", TextView.class);
    target.fgDOrderPatientMobile = Utils.findRequiredViewAsType(source, R.id.fg_d_order_patient_mobile, "field 'fgDOrderPatientMobile'", TextView.class);
    // Looked up as the app's MyListView class, so the layout must declare that type for this id,
    // not a plain ListView.
    target.fgDOrderProLv = Utils.findRequiredViewAsType(source, R.id.fg_d_order_pro_lv, "field 'fgDOrderProLv'", MyListView.class);
    target.fgDOrderDentureMaterial = Utils.findRequiredViewAsType(source, R.id.fg_d_order_denture_material, "field 'fgDOrderDentureMaterial'", TextView.class);
    target.fgDOrderDentureName = Utils.findRequiredViewAsType(source, R.id.fg_d_order_denture_name, "field 'fgDOrderDentureName'", TextView.class);
    target.fgDOrderDentureBrand = Utils.findRequiredViewAsType(source, R.id.fg_d_order_denture_brand, "field 'fgDOrderDentureBrand'", TextView.class);
    target.dentureNumText = Utils.findRequiredViewAsType(source, R.id.fg_d_order_denture_num, "field 'dentureNumText'", TextView.class);
    target.fgDOrderDentureAddition = Utils.findRequiredViewAsType(source, R.id.fg_d_order_denture_addition, "field 'fgDOrderDentureAddition'", TextView.class);
    target.fgDCustomCodeLt = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_code_lt, "field 'fgDCustomCodeLt'", TextView.class);
    target.fgDCustomCodeRt = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_code_rt, "field 'fgDCustomCodeRt'", TextView.class);
    target.fgDCustomCodeLb = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_code_lb, "field 'fgDCustomCodeLb'", TextView.class);
    target.fgDCustomCodeRb = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_code_rb, "field 'fgDCustomCodeRb'", TextView.class);
    target.fgDOrderCrown = Utils.findRequiredViewAsType(source, R.id.fg_d_order_crown, "field 'fgDOrderCrown'", TextView.class);
    // The pontic view is the only ImageView here, which matches the fragment setting a drawable on
    // it instead of text.
    target.fgDOrderPontic = Utils.findRequiredViewAsType(source, R.id.fg_d_order_pontic, "field 'fgDOrderPontic'", ImageView.class);
    target.fgDOrderDye = Utils.findRequiredViewAsType(source, R.id.fg_d_order_dye, "field 'fgDOrderDye'", TextView.class);
    target.fgDOrderColor = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color, "field 'fgDOrderColor'", TextView.class);
    target.fgDOrderTriangle = Utils.findRequiredViewAsType(source, R.id.fg_d_order_triangle, "field 'fgDOrderTriangle'", TextView.class);
    target.fgDOrderTouch = Utils.findRequiredViewAsType(source, R.id.fg_d_order_touch, "field 'fgDOrderTouch'", TextView.class);
    target.fgDOrderBite = Utils.findRequiredViewAsType(source, R.id.fg_d_order_bite, "field 'fgDOrderBite'", TextView.class);
    target.fgDOrderColorOneText = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_one_text, "field 'fgDOrderColorOneText'", TextView.class);
    target.fgDOrderColorOne = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_one, "field 'fgDOrderColorOne'", LinearLayout.class);
    target.fgDOrderColorTwoText = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_two_text, "field 'fgDOrderColorTwoText'", TextView.class);
    target.fgDOrderColorTwo = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_two, "field 'fgDOrderColorTwo'", LinearLayout.class);
    target.fgDOrderColorThreeText = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_three_text, "field 'fgDOrderColorThreeText'", TextView.class);
    target.fgDOrderColorThree = Utils.findRequiredViewAsType(source, R.id.fg_d_order_color_three, "field 'fgDOrderColorThree'", LinearLayout.class);
    // This container and the leave-paper text are the views whose visibility the fragment switches
    // according to the order's lab prescription value.
    target.fgDOrderDiy = Utils.findRequiredViewAsType(source, R.id.fg_d_order_diy, "field 'fgDOrderDiy'", LinearLayout.class);
    target.fgDOrderLeave = Utils.findRequiredViewAsType(source, R.id.fg_d_order_leave, "field 'fgDOrderLeave'", LinearLayout.class);
    target.fgDOrderLeavePaperToast = Utils.findRequiredViewAsType(source, R.id.fg_d_order_leave_paper_toast, "field 'fgDOrderLeavePaperToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgDOrderClinicName = null;
    target.fgDOrderDoctorName = null;
    target.fgDOrderPatientName = null;
    target.fgDOrderPatientSex = null;
    target.fgDOrderPatientAge = null;
    target.fgDOrderPatientMobile = null;
    target.fgDOrderProLv = null;
    target.fgDOrderDentureMaterial = null;
    target.fgDOrderDentureName = null;
    target.fgDOrderDentureBrand = null;
    target.dentureNumText = null;
    target.fgDOrderDentureAddition = null;
    target.fgDCustomCodeLt = null;
    target.fgDCustomCodeRt = null;
    target.fgDCustomCodeLb = null;
    target.fgDCustomCodeRb = null;
    target.fgDOrderCrown = null;
    target.fgDOrderPontic = null;
    target.fgDOrderDye = null;
    target.fgDOrderColor = null;
    target.fgDOrderTriangle = null;
    target.fgDOrderTouch = null;
    target.fgDOrderBite = null;
    target.fgDOrderColorOneText = null;
    target.fgDOrderColorOne = null;
    target.fgDOrderColorTwoText = null;
    target.fgDOrderColorTwo = null;
    target.fgDOrderColorThreeText = null;
    target.fgDOrderColorThree = null;
    target.fgDOrderDiy = null;
    target.fgDOrderLeave = null;
    target.fgDOrderLeavePaperToast = null;

    // Dropping the reference lets the fragment go, and makes any later unbind call fail at the
    // check above.
    this.target = null;
  }
}
