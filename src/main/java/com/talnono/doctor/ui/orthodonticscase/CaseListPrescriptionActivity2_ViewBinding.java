/*
 * Wires the views of the prescription screen into a CaseListPrescriptionActivity2 and later
 * detaches them. The constructor looks up each view in the given source view by resource id and
 * assigns it straight to a field of the target, so those fields must be visible from this package.
 * unbind then sets the same fields back to null and drops the target. The two methods must stay in
 * step: every field assigned in the constructor is cleared in unbind, and unbind may run only once
 * per binding.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * The type parameter lets a subclass of CaseListPrescriptionActivity2 be bound through this same
 * class while keeping its own type in target.
 */
public class CaseListPrescriptionActivity2_ViewBinding<T extends CaseListPrescriptionActivity2> implements Unbinder {
  /**
   * Holds the bound object between construction and unbind and is null afterwards, which is how
   * unbind detects a second call.
   */
  protected T target;

  @UiThread
  public CaseListPrescriptionActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.prescriptionRadiogroup1 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup1, "field 'prescriptionRadiogroup1'", RadioGroup.class);
    target.tvPrescriptionradiobuttonI22 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI22, "field 'tvPrescriptionradiobuttonI22'", TextView.class);
    target.prescriptionRadiogroup2 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup2, "field 'prescriptionRadiogroup2'", RadioGroup.class);
    target.tvPrescriptionradiobuttonI33 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI33, "field 'tvPrescriptionradiobuttonI33'", TextView.class);
    target.prescriptionRadiogroup3 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup3, "field 'prescriptionRadiogroup3'", RadioGroup.class);
    target.prescriptionRadiogroup4 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup4, "field 'prescriptionRadiogroup4'", RadioGroup.class);
    target.prescriptionRadiogroup5 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup5, "field 'prescriptionRadiogroup5'", RadioGroup.class);
    target.prescriptionRadiogroup6 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup6, "field 'prescriptionRadiogroup6'", RadioGroup.class);
    target.prescriptionRadiogroup7 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup7, "field 'prescriptionRadiogroup7'", RadioGroup.class);
    target.prescriptionRadiogroup8 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup8, "field 'prescriptionRadiogroup8'", RadioGroup.class);
    target.tvPrescriptionradiobuttonI92 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI92, "field 'tvPrescriptionradiobuttonI92'", TextView.class);
    target.prescriptionRadiogroup9 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup9, "field 'prescriptionRadiogroup9'", RadioGroup.class);
    target.prescriptionRadiogroup10 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup10, "field 'prescriptionRadiogroup10'", RadioGroup.class);
    target.prescriptionRadiogroup11 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup11, "field 'prescriptionRadiogroup11'", RadioGroup.class);
    target.prescriptionRadiogroup12 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup12, "field 'prescriptionRadiogroup12'", RadioGroup.class);
    target.prescriptionRadiogroup13 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup13, "field 'prescriptionRadiogroup13'", RadioGroup.class);
    target.prescriptionRadiogroup14 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup14, "field 'prescriptionRadiogroup14'", RadioGroup.class);
    target.prescriptionRadiogroup15 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup15, "field 'prescriptionRadiogroup15'", RadioGroup.class);
    target.prescriptionRadiogroup16 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup16, "field 'prescriptionRadiogroup16'", RadioGroup.class);
    target.prescriptionRadiogroup17 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup17, "field 'prescriptionRadiogroup17'", RadioGroup.class);
    target.prescriptionRadiogroup18 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup18, "field 'prescriptionRadiogroup18'", RadioGroup.class);
    target.prescriptionRadiogroup19 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup19, "field 'prescriptionRadiogroup19'", RadioGroup.class);
    target.tvPrescriptionradiobuttonI202 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI202, "field 'tvPrescriptionradiobuttonI202'", TextView.class);
    target.prescriptionRadiogroup20 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup20, "field 'prescriptionRadiogroup20'", RadioGroup.class);
    // Here and on the next line the field names carry a numeric suffix that the resource ids lack,
    // so field and id names do not match one to one; the quoted text in the error description
    // follows the field name.
    target.edPrescriptionMovetolip212 = Utils.findRequiredViewAsType(source, R.id.ed_prescription_movetolip, "field 'edPrescriptionMovetolip212'", TextView.class);
    target.edPrescriptionMovetotongue213 = Utils.findRequiredViewAsType(source, R.id.ed_prescription_movetotongue, "field 'edPrescriptionMovetotongue213'", TextView.class);
    target.prescriptionRadiogroup21 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup21, "field 'prescriptionRadiogroup21'", RadioGroup.class);
    // The ed-prefixed fields are requested as TextView, so the type check passes for a TextView or
    // any subclass of it found under that id.
    target.edPrescriptionMainsuit = Utils.findRequiredViewAsType(source, R.id.ed_prescription_mainsuit, "field 'edPrescriptionMainsuit'", TextView.class);
    target.tv_detail_mm2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_mm2, "field 'tv_detail_mm2'", TextView.class);
    target.tv_detail_mm3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_mm3, "field 'tv_detail_mm3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to its views, so the view tree is no
    // longer held through these fields.
    target.titleBack = null;
    target.titleText = null;
    target.prescriptionRadiogroup1 = null;
    target.tvPrescriptionradiobuttonI22 = null;
    target.prescriptionRadiogroup2 = null;
    target.tvPrescriptionradiobuttonI33 = null;
    target.prescriptionRadiogroup3 = null;
    target.prescriptionRadiogroup4 = null;
    target.prescriptionRadiogroup5 = null;
    target.prescriptionRadiogroup6 = null;
    target.prescriptionRadiogroup7 = null;
    target.prescriptionRadiogroup8 = null;
    target.tvPrescriptionradiobuttonI92 = null;
    target.prescriptionRadiogroup9 = null;
    target.prescriptionRadiogroup10 = null;
    target.prescriptionRadiogroup11 = null;
    target.prescriptionRadiogroup12 = null;
    target.prescriptionRadiogroup13 = null;
    target.prescriptionRadiogroup14 = null;
    target.prescriptionRadiogroup15 = null;
    target.prescriptionRadiogroup16 = null;
    target.prescriptionRadiogroup17 = null;
    target.prescriptionRadiogroup18 = null;
    target.prescriptionRadiogroup19 = null;
    target.tvPrescriptionradiobuttonI202 = null;
    target.prescriptionRadiogroup20 = null;
    target.edPrescriptionMovetolip212 = null;
    target.edPrescriptionMovetotongue213 = null;
    target.prescriptionRadiogroup21 = null;
    target.edPrescriptionMainsuit = null;
    target.tv_detail_mm2 = null;
    target.tv_detail_mm3 = null;

    // Dropping the target last is what makes a later unbind call fail the null check above.
    this.target = null;
  }
}
