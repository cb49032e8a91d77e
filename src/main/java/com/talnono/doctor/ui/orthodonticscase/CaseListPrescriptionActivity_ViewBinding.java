/*
 * Connects the prescription screen's views to fields of a CaseListPrescriptionActivity, and later
 * disconnects them. The constructor takes the activity and a root View. It looks up each view by
 * its resource id under that root, checks the view's type and writes it straight into the matching
 * field of the activity. unbind then sets every one of those fields back to null and drops its own
 * reference to the activity. The only shared state is the target field, which is non-null from
 * construction until the first unbind, so the order must be: construct once, use, then unbind
 * exactly once on the UI thread.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep the returned object and call unbind when
 * its views go away. The type parameter lets the binding accept CaseListPrescriptionActivity or
 * any subclass, while each field write still resolves against fields declared on
 * CaseListPrescriptionActivity. Because those fields are written directly from this class, they
 * must stay visible to this package; making one private would stop this class from compiling.
 */
public class CaseListPrescriptionActivity_ViewBinding<T extends CaseListPrescriptionActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It is non-null while bound and set to null by
   * unbind, which is also how unbind detects a second call. It is protected so a subclass binding
   * can read it.
   */
  protected T target;

  /**
   * Annotated to run on the main thread because it reads the view hierarchy. Every id looked up
   * below must exist somewhere under source, or construction fails part way through.
   */
  @UiThread
  public CaseListPrescriptionActivity_ViewBinding(T target, View source) {
    // Stored first, before any lookup. If a later lookup throws, the constructor never returns,
    // but the fields already written into target keep their views; nothing here rolls them back.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id, casts the result to the given
    // class and returns it. A missing id or a view of another class makes ButterKnife throw
    // IllegalStateException. The quoted text, such as field 'titleBack', is what appears in that
    // message, so it should name the field being filled. Here the view must be an ImageView or a
    // subclass of it.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    // titleText and tvWebEdit only need to be TextView instances, so a Button or EditText at these
    // ids would also pass the cast, since both extend TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvWebEdit = Utils.findRequiredViewAsType(source, R.id.tv_web_edit, "field 'tvWebEdit'", TextView.class);
    // Twenty-one RadioGroup fields, numbered 1 through 21, are filled in sequence. Each id is
    // distinct, so reordering these lines changes nothing except which missing id is reported
    // first when several are absent.
    target.prescriptionRadiogroup1 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup1, "field 'prescriptionRadiogroup1'", RadioGroup.class);
    target.prescriptionRadiogroup2 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup2, "field 'prescriptionRadiogroup2'", RadioGroup.class);
    target.prescriptionRadiogroup3 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup3, "field 'prescriptionRadiogroup3'", RadioGroup.class);
    target.prescriptionRadiogroup4 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup4, "field 'prescriptionRadiogroup4'", RadioGroup.class);
    target.prescriptionRadiogroup5 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup5, "field 'prescriptionRadiogroup5'", RadioGroup.class);
    target.prescriptionRadiogroup6 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup6, "field 'prescriptionRadiogroup6'", RadioGroup.class);
    target.prescriptionRadiogroup7 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup7, "field 'prescriptionRadiogroup7'", RadioGroup.class);
    target.prescriptionRadiogroup8 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup8, "field 'prescriptionRadiogroup8'", RadioGroup.class);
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
    target.prescriptionRadiogroup20 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup20, "field 'prescriptionRadiogroup20'", RadioGroup.class);
    target.prescriptionRadiogroup21 = Utils.findRequiredViewAsType(source, R.id.prescription_radiogroup21, "field 'prescriptionRadiogroup21'", RadioGroup.class);
    // A free-text EditText is bound between the groups and the buttons; its position in this list
    // has no effect on behaviour.
    target.edPrescriptionMainsuit = Utils.findRequiredViewAsType(source, R.id.ed_prescription_mainsuit, "field 'edPrescriptionMainsuit'", EditText.class);
    // The RadioButton fields are bound one by one, separately from the RadioGroup fields. This
    // code ties no button to any group; that nesting comes only from the layout. A button bound
    // here is the same View object reachable through its parent group, so checking it through
    // either reference affects the same widget.
    target.prescriptionradiobuttonI11 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI11, "field 'prescriptionradiobuttonI11'", RadioButton.class);
    target.prescriptionradiobuttonI12 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI12, "field 'prescriptionradiobuttonI12'", RadioButton.class);
    target.prescriptionradiobuttonI13 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI13, "field 'prescriptionradiobuttonI13'", RadioButton.class);
    target.prescriptionradiobuttonI21 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI21, "field 'prescriptionradiobuttonI21'", RadioButton.class);
    target.prescriptionradiobuttonI22 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI22, "field 'prescriptionradiobuttonI22'", RadioButton.class);
    // Although the field name starts with tv, the lookup casts to EditText, so the view at this id
    // must be an EditText or a subclass. A plain TextView here would make the constructor throw.
    // The same holds for every other tv-prefixed field bound as EditText below.
    target.tvPrescriptionradiobuttonI22 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI22, "field 'tvPrescriptionradiobuttonI22'", EditText.class);
    target.prescriptionradiobuttonI31 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI31, "field 'prescriptionradiobuttonI31'", RadioButton.class);
    target.prescriptionradiobuttonI32 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI32, "field 'prescriptionradiobuttonI32'", RadioButton.class);
    target.prescriptionradiobuttonI33 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI33, "field 'prescriptionradiobuttonI33'", RadioButton.class);
    target.tvPrescriptionradiobuttonI33 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI33, "field 'tvPrescriptionradiobuttonI33'", EditText.class);
    target.prescriptionradiobuttonI41 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI41, "field 'prescriptionradiobuttonI41'", RadioButton.class);
    target.prescriptionradiobuttonI42 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI42, "field 'prescriptionradiobuttonI42'", RadioButton.class);
    target.prescriptionradiobuttonI43 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI43, "field 'prescriptionradiobuttonI43'", RadioButton.class);
    target.prescriptionradiobuttonI51 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI51, "field 'prescriptionradiobuttonI51'", RadioButton.class);
    target.prescriptionradiobuttonI52 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI52, "field 'prescriptionradiobuttonI52'", RadioButton.class);
    target.prescriptionradiobuttonI53 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI53, "field 'prescriptionradiobuttonI53'", RadioButton.class);
    target.prescriptionradiobuttonI61 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI61, "field 'prescriptionradiobuttonI61'", RadioButton.class);
    target.prescriptionradiobuttonI62 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI62, "field 'prescriptionradiobuttonI62'", RadioButton.class);
    target.prescriptionradiobuttonI63 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI63, "field 'prescriptionradiobuttonI63'", RadioButton.class);
    // Names ending I61 through I66 form a run of six bindings, against three for most runs. Adding
    // or removing a button in the layout means adding or removing its line both here and in
    // unbind, or the required-view check fails at runtime.
    target.prescriptionradiobuttonI64 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI64, "field 'prescriptionradiobuttonI64'", RadioButton.class);
    target.prescriptionradiobuttonI65 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI65, "field 'prescriptionradiobuttonI65'", RadioButton.class);
    target.prescriptionradiobuttonI66 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI66, "field 'prescriptionradiobuttonI66'", RadioButton.class);
    target.prescriptionradiobuttonI71 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI71, "field 'prescriptionradiobuttonI71'", RadioButton.class);
    target.prescriptionradiobuttonI72 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI72, "field 'prescriptionradiobuttonI72'", RadioButton.class);
    target.prescriptionradiobuttonI73 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI73, "field 'prescriptionradiobuttonI73'", RadioButton.class);
    target.prescriptionradiobuttonI81 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI81, "field 'prescriptionradiobuttonI81'", RadioButton.class);
    target.prescriptionradiobuttonI82 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI82, "field 'prescriptionradiobuttonI82'", RadioButton.class);
    target.prescriptionradiobuttonI83 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI83, "field 'prescriptionradiobuttonI83'", RadioButton.class);
    // I84 ends a run of four bindings; the same rule applies about keeping the constructor and
    // unbind in step.
    target.prescriptionradiobuttonI84 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI84, "field 'prescriptionradiobuttonI84'", RadioButton.class);
    target.prescriptionradiobuttonI91 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI91, "field 'prescriptionradiobuttonI91'", RadioButton.class);
    target.prescriptionradiobuttonI92 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI92, "field 'prescriptionradiobuttonI92'", RadioButton.class);
    target.tvPrescriptionradiobuttonI92 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI92, "field 'tvPrescriptionradiobuttonI92'", EditText.class);
    target.prescriptionradiobuttonI101 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI101, "field 'prescriptionradiobuttonI101'", RadioButton.class);
    target.prescriptionradiobuttonI102 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI102, "field 'prescriptionradiobuttonI102'", RadioButton.class);
    target.prescriptionradiobuttonI103 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI103, "field 'prescriptionradiobuttonI103'", RadioButton.class);
    target.prescriptionradiobuttonI111 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI111, "field 'prescriptionradiobuttonI111'", RadioButton.class);
    target.prescriptionradiobuttonI112 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI112, "field 'prescriptionradiobuttonI112'", RadioButton.class);
    target.prescriptionradiobuttonI113 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI113, "field 'prescriptionradiobuttonI113'", RadioButton.class);
    target.prescriptionradiobuttonI121 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI121, "field 'prescriptionradiobuttonI121'", RadioButton.class);
    target.prescriptionradiobuttonI122 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI122, "field 'prescriptionradiobuttonI122'", RadioButton.class);
    target.prescriptionradiobuttonI123 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI123, "field 'prescriptionradiobuttonI123'", RadioButton.class);
    target.prescriptionradiobuttonI131 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI131, "field 'prescriptionradiobuttonI131'", RadioButton.class);
    target.prescriptionradiobuttonI132 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI132, "field 'prescriptionradiobuttonI132'", RadioButton.class);
    target.prescriptionradiobuttonI133 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI133, "field 'prescriptionradiobuttonI133'", RadioButton.class);
    target.prescriptionradiobuttonI141 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI141, "field 'prescriptionradiobuttonI141'", RadioButton.class);
    target.prescriptionradiobuttonI142 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI142, "field 'prescriptionradiobuttonI142'", RadioButton.class);
    target.prescriptionradiobuttonI143 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI143, "field 'prescriptionradiobuttonI143'", RadioButton.class);
    target.prescriptionradiobuttonI151 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI151, "field 'prescriptionradiobuttonI151'", RadioButton.class);
    target.prescriptionradiobuttonI152 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI152, "field 'prescriptionradiobuttonI152'", RadioButton.class);
    target.prescriptionradiobuttonI153 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI153, "field 'prescriptionradiobuttonI153'", RadioButton.class);
    target.prescriptionradiobuttonI161 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI161, "field 'prescriptionradiobuttonI161'", RadioButton.class);
    target.prescriptionradiobuttonI162 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI162, "field 'prescriptionradiobuttonI162'", RadioButton.class);
    target.prescriptionradiobuttonI163 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI163, "field 'prescriptionradiobuttonI163'", RadioButton.class);
    target.prescriptionradiobuttonI171 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI171, "field 'prescriptionradiobuttonI171'", RadioButton.class);
    target.prescriptionradiobuttonI172 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI172, "field 'prescriptionradiobuttonI172'", RadioButton.class);
    target.prescriptionradiobuttonI173 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI173, "field 'prescriptionradiobuttonI173'", RadioButton.class);
    target.prescriptionradiobuttonI181 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI181, "field 'prescriptionradiobuttonI181'", RadioButton.class);
    target.prescriptionradiobuttonI182 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI182, "field 'prescriptionradiobuttonI182'", RadioButton.class);
    target.prescriptionradiobuttonI183 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI183, "field 'prescriptionradiobuttonI183'", RadioButton.class);
    target.prescriptionradiobuttonI191 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI191, "field 'prescriptionradiobuttonI191'", RadioButton.class);
    target.prescriptionradiobuttonI192 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI192, "field 'prescriptionradiobuttonI192'", RadioButton.class);
    target.prescriptionradiobuttonI193 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI193, "field 'prescriptionradiobuttonI193'", RadioButton.class);
    target.prescriptionradiobuttonI201 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI201, "field 'prescriptionradiobuttonI201'", RadioButton.class);
    target.prescriptionradiobuttonI202 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI202, "field 'prescriptionradiobuttonI202'", RadioButton.class);
    // This is the fourth and last tv-prefixed field bound as EditText; like the others, the view
    // at this id must be an EditText.
    target.tvPrescriptionradiobuttonI202 = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionradiobuttonI202, "field 'tvPrescriptionradiobuttonI202'", EditText.class);
    target.prescriptionradiobuttonI211 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI211, "field 'prescriptionradiobuttonI211'", RadioButton.class);
    target.prescriptionradiobuttonI212 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI212, "field 'prescriptionradiobuttonI212'", RadioButton.class);
    // The field name carries a 212 suffix, but the id it reads is ed_prescription_movetolip,
    // without it. The id, not the field name, decides which view is fetched, so renaming either
    // side must keep this pairing.
    target.edPrescriptionMovetolip212 = Utils.findRequiredViewAsType(source, R.id.ed_prescription_movetolip, "field 'edPrescriptionMovetolip212'", EditText.class);
    target.prescriptionradiobuttonI213 = Utils.findRequiredViewAsType(source, R.id.prescriptionradiobuttonI213, "field 'prescriptionradiobuttonI213'", RadioButton.class);
    // Same pairing rule: the field edPrescriptionMovetotongue213 is filled from the id
    // ed_prescription_movetotongue.
    target.edPrescriptionMovetotongue213 = Utils.findRequiredViewAsType(source, R.id.ed_prescription_movetotongue, "field 'edPrescriptionMovetotongue213'", EditText.class);
    // Two TextViews close the list. Once this constructor returns, every field named above refers
    // to a live view, and target stays set until unbind.
    target.tvMm2 = Utils.findRequiredViewAsType(source, R.id.tv_mm2, "field 'tvMm2'", TextView.class);
    target.tvMm3 = Utils.findRequiredViewAsType(source, R.id.tv_mm3, "field 'tvMm3'", TextView.class);
  }

  /**
   * Releases the activity's view references so the views can be collected once nothing else holds
   * them. Call it at most once per binding. It is marked CallSuper, so a subclass that overrides
   * it is expected to call this version; otherwise the fields declared on
   * CaseListPrescriptionActivity keep holding views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and all the writes below work on one reference, while
    // this.target is cleared only at the end.
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing. Callers that may unbind twice must guard the call themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared here, in the same order, so the two lists must
    // name the same fields. A field added only to the constructor would keep its view after
    // unbind.
    target.titleBack = null;
    target.titleText = null;
    target.tvWebEdit = null;
    // Clearing the fields drops only the references held by the activity. The views themselves are
    // not detached or changed, and any listeners the activity put on them stay attached to those
    // views.
    target.prescriptionRadiogroup1 = null;
    target.prescriptionRadiogroup2 = null;
    target.prescriptionRadiogroup3 = null;
    target.prescriptionRadiogroup4 = null;
    target.prescriptionRadiogroup5 = null;
    target.prescriptionRadiogroup6 = null;
    target.prescriptionRadiogroup7 = null;
    target.prescriptionRadiogroup8 = null;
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
    target.prescriptionRadiogroup20 = null;
    target.prescriptionRadiogroup21 = null;
    target.edPrescriptionMainsuit = null;
    // From here on, any activity code that reads one of these fields gets null, so callbacks that
    // can still run after unbind need a null check before touching a button.
    target.prescriptionradiobuttonI11 = null;
    target.prescriptionradiobuttonI12 = null;
    target.prescriptionradiobuttonI13 = null;
    target.prescriptionradiobuttonI21 = null;
    target.prescriptionradiobuttonI22 = null;
    target.tvPrescriptionradiobuttonI22 = null;
    target.prescriptionradiobuttonI31 = null;
    target.prescriptionradiobuttonI32 = null;
    target.prescriptionradiobuttonI33 = null;
    target.tvPrescriptionradiobuttonI33 = null;
    target.prescriptionradiobuttonI41 = null;
    target.prescriptionradiobuttonI42 = null;
    target.prescriptionradiobuttonI43 = null;
    target.prescriptionradiobuttonI51 = null;
    target.prescriptionradiobuttonI52 = null;
    target.prescriptionradiobuttonI53 = null;
    target.prescriptionradiobuttonI61 = null;
    target.prescriptionradiobuttonI62 = null;
    target.prescriptionradiobuttonI63 = null;
    target.prescriptionradiobuttonI64 = null;
    target.prescriptionradiobuttonI65 = null;
    target.prescriptionradiobuttonI66 = null;
    target.prescriptionradiobuttonI71 = null;
    target.prescriptionradiobuttonI72 = null;
    target.prescriptionradiobuttonI73 = null;
    target.prescriptionradiobuttonI81 = null;
    target.prescriptionradiobuttonI82 = null;
    target.prescriptionradiobuttonI83 = null;
    target.prescriptionradiobuttonI84 = null;
    target.prescriptionradiobuttonI91 = null;
    target.prescriptionradiobuttonI92 = null;
    target.tvPrescriptionradiobuttonI92 = null;
    target.prescriptionradiobuttonI101 = null;
    target.prescriptionradiobuttonI102 = null;
    target.prescriptionradiobuttonI103 = null;
    target.prescriptionradiobuttonI111 = null;
    target.prescriptionradiobuttonI112 = null;
    target.prescriptionradiobuttonI113 = null;
    target.prescriptionradiobuttonI121 = null;
    target.prescriptionradiobuttonI122 = null;
    target.prescriptionradiobuttonI123 = null;
    target.prescriptionradiobuttonI131 = null;
    target.prescriptionradiobuttonI132 = null;
    target.prescriptionradiobuttonI133 = null;
    target.prescriptionradiobuttonI141 = null;
    target.prescriptionradiobuttonI142 = null;
    target.prescriptionradiobuttonI143 = null;
    target.prescriptionradiobuttonI151 = null;
    target.prescriptionradiobuttonI152 = null;
    target.prescriptionradiobuttonI153 = null;
    target.prescriptionradiobuttonI161 = null;
    target.prescriptionradiobuttonI162 = null;
    target.prescriptionradiobuttonI163 = null;
    target.prescriptionradiobuttonI171 = null;
    target.prescriptionradiobuttonI172 = null;
    target.prescriptionradiobuttonI173 = null;
    target.prescriptionradiobuttonI181 = null;
    target.prescriptionradiobuttonI182 = null;
    target.prescriptionradiobuttonI183 = null;
    target.prescriptionradiobuttonI191 = null;
    target.prescriptionradiobuttonI192 = null;
    target.prescriptionradiobuttonI193 = null;
    target.prescriptionradiobuttonI201 = null;
    target.prescriptionradiobuttonI202 = null;
    target.tvPrescriptionradiobuttonI202 = null;
    target.prescriptionradiobuttonI211 = null;
    target.prescriptionradiobuttonI212 = null;
    // Cleared by field name rather than by id, so the id pairing noted in the constructor plays no
    // part here.
    target.edPrescriptionMovetolip212 = null;
    target.prescriptionradiobuttonI213 = null;
    target.edPrescriptionMovetotongue213 = null;
    target.tvMm2 = null;
    target.tvMm3 = null;

    // Done last, after all fields are cleared. This null is what the check at the start of unbind
    // sees on a repeat call, so moving this line earlier would not change that outcome but would
    // leave target reachable through this object during the clearing.
    this.target = null;
  }
}
