/*
 * Lets the user edit a case's orthodontic prescription through twenty-one radio groups plus
 * free-text remark, movement and attention fields, and keeps each value under a named key through
 * P. On opening, the form is filled in one of two ways. Until AppApplication.flagClickPrescription
 * is set, it comes from the CaseListDetailsBean passed in the intent, whose values are also
 * written to the keys. After that, it comes from the keys themselves. A radio change writes its
 * code to its key at once, while the text fields are written only when the 完成 button is tapped,
 * which also sets the flag. Each stored code doubles as the child index used to re-check its
 * group, so the listeners and both fill methods must agree on it.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CaseListPrescriptionActivity extends BaseActivity {
    /**
     * The twenty-one groups below are never read by field name when saving. Each one's selection
     * is stored as a number, and the fill methods turn that number back into a selection with
     * getChildAt(number).getId(). A group's codes must therefore match the order of its children
     * in R.layout.item_editcase_prescription.
     */
    @BindView(R.id.prescription_radiogroup1)
    RadioGroup prescriptionRadiogroup1;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_web_edit)
    TextView tvWebEdit;
    @BindView(R.id.prescription_radiogroup2)
    RadioGroup prescriptionRadiogroup2;
    @BindView(R.id.prescription_radiogroup3)
    RadioGroup prescriptionRadiogroup3;
    @BindView(R.id.prescription_radiogroup4)
    RadioGroup prescriptionRadiogroup4;
    @BindView(R.id.prescription_radiogroup5)
    RadioGroup prescriptionRadiogroup5;
    @BindView(R.id.prescription_radiogroup6)
    RadioGroup prescriptionRadiogroup6;
    @BindView(R.id.prescription_radiogroup7)
    RadioGroup prescriptionRadiogroup7;
    @BindView(R.id.prescription_radiogroup8)
    RadioGroup prescriptionRadiogroup8;
    @BindView(R.id.prescription_radiogroup9)
    RadioGroup prescriptionRadiogroup9;
    @BindView(R.id.prescription_radiogroup10)
    RadioGroup prescriptionRadiogroup10;
    @BindView(R.id.prescription_radiogroup11)
    RadioGroup prescriptionRadiogroup11;
    @BindView(R.id.prescription_radiogroup12)
    RadioGroup prescriptionRadiogroup12;
    @BindView(R.id.prescription_radiogroup13)
    RadioGroup prescriptionRadiogroup13;
    @BindView(R.id.prescription_radiogroup14)
    RadioGroup prescriptionRadiogroup14;
    @BindView(R.id.prescription_radiogroup15)
    RadioGroup prescriptionRadiogroup15;
    @BindView(R.id.prescription_radiogroup16)
    RadioGroup prescriptionRadiogroup16;
    @BindView(R.id.prescription_radiogroup17)
    RadioGroup prescriptionRadiogroup17;
    @BindView(R.id.prescription_radiogroup18)
    RadioGroup prescriptionRadiogroup18;
    @BindView(R.id.prescription_radiogroup19)
    RadioGroup prescriptionRadiogroup19;
    @BindView(R.id.prescription_radiogroup20)
    RadioGroup prescriptionRadiogroup20;
    @BindView(R.id.prescription_radiogroup21)
    RadioGroup prescriptionRadiogroup21;
    /**
     * Button names carry group and position: the listeners map a button whose name ends in group g
     * and digit n to code n − 1. For example, prescriptionradiobuttonI64 saves overbite 3, and
     * restoring overbite 3 checks child 3 of group 6, which must be that same button.
     */
    @BindView(R.id.prescriptionradiobuttonI11)
    RadioButton prescriptionradiobuttonI11;
    @BindView(R.id.prescriptionradiobuttonI12)
    RadioButton prescriptionradiobuttonI12;
    @BindView(R.id.prescriptionradiobuttonI13)
    RadioButton prescriptionradiobuttonI13;
    @BindView(R.id.prescriptionradiobuttonI21)
    RadioButton prescriptionradiobuttonI21;
    @BindView(R.id.prescriptionradiobuttonI22)
    RadioButton prescriptionradiobuttonI22;
    @BindView(R.id.prescriptionradiobuttonI31)
    RadioButton prescriptionradiobuttonI31;
    @BindView(R.id.prescriptionradiobuttonI32)
    RadioButton prescriptionradiobuttonI32;
    @BindView(R.id.prescriptionradiobuttonI33)
    RadioButton prescriptionradiobuttonI33;
    @BindView(R.id.prescriptionradiobuttonI41)
    RadioButton prescriptionradiobuttonI41;
    @BindView(R.id.prescriptionradiobuttonI42)
    RadioButton prescriptionradiobuttonI42;
    @BindView(R.id.prescriptionradiobuttonI43)
    RadioButton prescriptionradiobuttonI43;
    @BindView(R.id.prescriptionradiobuttonI51)
    RadioButton prescriptionradiobuttonI51;
    @BindView(R.id.prescriptionradiobuttonI52)
    RadioButton prescriptionradiobuttonI52;
    @BindView(R.id.prescriptionradiobuttonI53)
    RadioButton prescriptionradiobuttonI53;
    @BindView(R.id.prescriptionradiobuttonI61)
    RadioButton prescriptionradiobuttonI61;
    @BindView(R.id.prescriptionradiobuttonI62)
    RadioButton prescriptionradiobuttonI62;
    @BindView(R.id.prescriptionradiobuttonI63)
    RadioButton prescriptionradiobuttonI63;
    @BindView(R.id.prescriptionradiobuttonI64)
    RadioButton prescriptionradiobuttonI64;
    @BindView(R.id.prescriptionradiobuttonI65)
    RadioButton prescriptionradiobuttonI65;
    @BindView(R.id.prescriptionradiobuttonI66)
    RadioButton prescriptionradiobuttonI66;
    @BindView(R.id.prescriptionradiobuttonI71)
    RadioButton prescriptionradiobuttonI71;
    @BindView(R.id.prescriptionradiobuttonI72)
    RadioButton prescriptionradiobuttonI72;
    @BindView(R.id.prescriptionradiobuttonI73)
    RadioButton prescriptionradiobuttonI73;
    @BindView(R.id.prescriptionradiobuttonI81)
    RadioButton prescriptionradiobuttonI81;
    @BindView(R.id.prescriptionradiobuttonI82)
    RadioButton prescriptionradiobuttonI82;
    @BindView(R.id.prescriptionradiobuttonI83)
    RadioButton prescriptionradiobuttonI83;
    @BindView(R.id.prescriptionradiobuttonI84)
    RadioButton prescriptionradiobuttonI84;
    @BindView(R.id.prescriptionradiobuttonI91)
    RadioButton prescriptionradiobuttonI91;
    @BindView(R.id.prescriptionradiobuttonI92)
    RadioButton prescriptionradiobuttonI92;
    @BindView(R.id.prescriptionradiobuttonI101)
    RadioButton prescriptionradiobuttonI101;
    @BindView(R.id.prescriptionradiobuttonI102)
    RadioButton prescriptionradiobuttonI102;
    @BindView(R.id.prescriptionradiobuttonI103)
    RadioButton prescriptionradiobuttonI103;
    @BindView(R.id.prescriptionradiobuttonI111)
    RadioButton prescriptionradiobuttonI111;
    @BindView(R.id.prescriptionradiobuttonI112)
    RadioButton prescriptionradiobuttonI112;
    @BindView(R.id.prescriptionradiobuttonI113)
    RadioButton prescriptionradiobuttonI113;
    @BindView(R.id.prescriptionradiobuttonI121)
    RadioButton prescriptionradiobuttonI121;
    @BindView(R.id.prescriptionradiobuttonI122)
    RadioButton prescriptionradiobuttonI122;
    @BindView(R.id.prescriptionradiobuttonI123)
    RadioButton prescriptionradiobuttonI123;
    @BindView(R.id.prescriptionradiobuttonI131)
    RadioButton prescriptionradiobuttonI131;
    @BindView(R.id.prescriptionradiobuttonI132)
    RadioButton prescriptionradiobuttonI132;
    @BindView(R.id.prescriptionradiobuttonI133)
    RadioButton prescriptionradiobuttonI133;
    @BindView(R.id.prescriptionradiobuttonI141)
    RadioButton prescriptionradiobuttonI141;
    @BindView(R.id.prescriptionradiobuttonI142)
    RadioButton prescriptionradiobuttonI142;
    @BindView(R.id.prescriptionradiobuttonI143)
    RadioButton prescriptionradiobuttonI143;
    @BindView(R.id.prescriptionradiobuttonI151)
    RadioButton prescriptionradiobuttonI151;
    @BindView(R.id.prescriptionradiobuttonI152)
    RadioButton prescriptionradiobuttonI152;
    @BindView(R.id.prescriptionradiobuttonI153)
    RadioButton prescriptionradiobuttonI153;
    @BindView(R.id.prescriptionradiobuttonI161)
    RadioButton prescriptionradiobuttonI161;
    @BindView(R.id.prescriptionradiobuttonI162)
    RadioButton prescriptionradiobuttonI162;
    @BindView(R.id.prescriptionradiobuttonI163)
    RadioButton prescriptionradiobuttonI163;
    @BindView(R.id.prescriptionradiobuttonI171)
    RadioButton prescriptionradiobuttonI171;
    @BindView(R.id.prescriptionradiobuttonI172)
    RadioButton prescriptionradiobuttonI172;
    @BindView(R.id.prescriptionradiobuttonI173)
    RadioButton prescriptionradiobuttonI173;
    @BindView(R.id.prescriptionradiobuttonI181)
    RadioButton prescriptionradiobuttonI181;
    @BindView(R.id.prescriptionradiobuttonI182)
    RadioButton prescriptionradiobuttonI182;
    @BindView(R.id.prescriptionradiobuttonI183)
    RadioButton prescriptionradiobuttonI183;
    @BindView(R.id.prescriptionradiobuttonI191)
    RadioButton prescriptionradiobuttonI191;
    @BindView(R.id.prescriptionradiobuttonI192)
    RadioButton prescriptionradiobuttonI192;
    @BindView(R.id.prescriptionradiobuttonI193)
    RadioButton prescriptionradiobuttonI193;
    @BindView(R.id.prescriptionradiobuttonI201)
    RadioButton prescriptionradiobuttonI201;
    @BindView(R.id.prescriptionradiobuttonI202)
    RadioButton prescriptionradiobuttonI202;
    @BindView(R.id.prescriptionradiobuttonI211)
    RadioButton prescriptionradiobuttonI211;
    @BindView(R.id.prescriptionradiobuttonI212)
    RadioButton prescriptionradiobuttonI212;
    @BindView(R.id.prescriptionradiobuttonI213)
    RadioButton prescriptionradiobuttonI213;
    /**
     * The number suffixes tie these two fields to buttons I212 and I213 of group 21. Both fields
     * feed the single key move_or_retract. The group-21 listener empties whichever field belongs
     * to the side not chosen.
     */
    @BindView(R.id.ed_prescription_movetolip)
    EditText edPrescriptionMovetolip212;
    @BindView(R.id.ed_prescription_movetotongue)
    EditText edPrescriptionMovetotongue213;
    @BindView(R.id.ed_prescription_mainsuit)
    EditText edPrescriptionMainsuit;
    /**
     * These four remark fields belong to groups 2, 3, 9 and 20. Each is shown only while its
     * group's remark-bearing code is checked: 1 for groups 2, 9 and 20, and 2 for group 3. Hiding
     * a field does not clear its text.
     */
    @BindView(R.id.tv_prescriptionradiobuttonI22)
    EditText tvPrescriptionradiobuttonI22;
    @BindView(R.id.tv_prescriptionradiobuttonI33)
    EditText tvPrescriptionradiobuttonI33;
    @BindView(R.id.tv_prescriptionradiobuttonI92)
    EditText tvPrescriptionradiobuttonI92;
    @BindView(R.id.tv_prescriptionradiobuttonI202)
    EditText tvPrescriptionradiobuttonI202;
    /**
     * Colour markers for the two movement fields. tvMm2 goes with the lip-side field (code 1) and
     * tvMm3 with the tongue-side field (code 2). The chosen side gets #3fb2a3 and the other
     * #161719.
     */
    @BindView(R.id.tv_mm2)
    TextView tvMm2;
    @BindView(R.id.tv_mm3)
    TextView tvMm3;
    private String[] strArr = {};
    private Map<Integer, String> mapRadioGroup;
    private boolean yesnoflag = false;

    /**
     * Taken from the intent in initView. It is read only on the paths where
     * AppApplication.flagClickPrescription is false: the first fill and the back arrow's refill.
     */
    private CaseListDetailsBean caselistedit_prescription;

    /**
     * Only delegates to the base class; all setup happens in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_editcase_prescription;
    }

    /**
     * The params bundle is ignored; the bean is read straight from getIntent() in initView
     * instead.
     */
    @Override
    protected void initParams(Bundle params) {

    }

    @Override
    protected void initView() {
        // Every @BindView field stays null until this runs, so it must come before any view is
        // touched below.
        ButterKnife.bind(this);
        // Adds this activity to the static AppApplication.lists; nothing in this class removes it
        // again.
        AppApplication.lists.add(this);

        mapRadioGroup = new HashMap<Integer, String>();
        // The title is set to "处方", and the right-hand text view is turned into the "完成" (confirm)
        // button handled below.
        titleText.setText("处方");
        tvWebEdit.setVisibility(View.VISIBLE);
        tvWebEdit.setText("完成");
        // getSerializableExtra gives null when the extra is missing. When the flag is false, the
        // bean is dereferenced straight away, so the caller must supply it under this key on that
        // path, or the first getter throws NullPointerException.
        caselistedit_prescription = (CaseListDetailsBean) getIntent().getSerializableExtra("caselistprescriptionactivity");
        // The flag is static on AppApplication, and this class only ever sets it to true, in the
        // 完成 handler. Once a prescription has been confirmed, every later opening fills the form
        // from the keys rather than from the bean.
        if (AppApplication.flagClickPrescription) {
            getCaseListPrescriptionActivityDataTo();
        } else {
            // First the twenty-one code keys are zeroed, then the bean is loaded. Because
            // storage() at the end of the load rewrites all of those keys, plus the six text keys,
            // they end up holding the bean's values after a normal run.
            mapprescriptionRadioGroupAdd();
            getCaseListPrescriptionActivityData(caselistedit_prescription);
        }

        // Back arrow. With the flag true, the form is re-read from the keys. Radio edits made on
        // this visit were already saved by the listeners, so they stay, while the text fields
        // return to their last confirmed values. With the flag false, the bean is loaded again.
        // This time the listeners are registered, so any group whose selection changes fires its
        // listener, and storage() then rewrites every key from the bean, replacing the codes
        // changed on this visit.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppApplication.flagClickPrescription) {
                    getCaseListPrescriptionActivityDataTo();
                } else {
                    mapprescriptionRadioGroupAdd();
                    getCaseListPrescriptionActivityData(caselistedit_prescription);
                }

                // finish() follows the refill, so the refilled views are not shown again; what
                // lasts is the key writes made along the way.
                finish();
            }
        });
        // Confirm handler. The radio codes are not written here, because each listener has already
        // saved its group's code the moment it changed. Only the text fields and the flag are
        // handled.
        tvWebEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The four remark fields are saved whether or not they are visible, so
                    // leftover text in a hidden field is kept as well. In each pair, both branches
                    // store the field's text, since an empty field's text is "".
                    if (tvPrescriptionradiobuttonI22.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "move_restrictions_remarks", "");
                    } else {
                        P.saveString(CaseListPrescriptionActivity.this, "move_restrictions_remarks", tvPrescriptionradiobuttonI22.getText().toString());
                    }

                    if (tvPrescriptionradiobuttonI33.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "attachments_remarks", "");
                    } else {
                        P.saveString(CaseListPrescriptionActivity.this, "attachments_remarks", tvPrescriptionradiobuttonI33.getText().toString());
                    }

                    if (tvPrescriptionradiobuttonI92.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "spacing_remarks", "");
                    } else {
                        P.saveString(CaseListPrescriptionActivity.this, "spacing_remarks", tvPrescriptionradiobuttonI92.getText().toString());
                    }

                    if (tvPrescriptionradiobuttonI202.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "extractions_remarks", "");
                    } else {
                        P.saveString(CaseListPrescriptionActivity.this, "extractions_remarks", tvPrescriptionradiobuttonI202.getText().toString());
                    }
                    // Both EditTexts feed the single key move_or_retract. If both held text, the
                    // tongue value would win because it is written last. The group-21 listener
                    // clears the other field on every change, which normally leaves at most one
                    // non-empty. If both fields are empty, the stored value is cleared.
                    P.saveString(CaseListPrescriptionActivity.this, "move_or_retract", "");
                    if (!edPrescriptionMovetolip212.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "move_or_retract", edPrescriptionMovetolip212.getText().toString());
                    }
                    if (!edPrescriptionMovetotongue213.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "move_or_retract", edPrescriptionMovetotongue213.getText().toString());
                    }

                    // Saved even when empty. On the next fill, though, the attention field is only
                    // overwritten when StringUtils.isEmptyHui reports the stored text as
                    // non-empty.
                    if (edPrescriptionMainsuit.getText().toString().isEmpty()) {
                        P.saveString(CaseListPrescriptionActivity.this, "attention", "");
                    }else {
                        P.saveString(CaseListPrescriptionActivity.this, "attention",edPrescriptionMainsuit.getText().toString());
                    }
                    // From here on, both initView and the back arrow fill the form from the keys.
                    // The bean passed in later intents is not read while the flag stays true.
                    AppApplication.flagClickPrescription = true;
                    finish();
            }
        });


        // The listeners are registered only after the initial fill. On first opening, the check()
        // calls above therefore fire nothing, and the key writes come from storage() or were made
        // earlier. Later refills from the back arrow do fire the listeners.
        radioButtonCheckedChanged();
    }

    /**
     * Nothing to load here; all data comes from the intent or the keys during initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * 初次赋值
     */
    private void getCaseListPrescriptionActivityData(CaseListDetailsBean caseListDetailsBean) {
        // Each code is used directly as a child index. getChildAt returns null for a negative
        // index or one not below the group's child count, so a code outside the group's range
        // makes getId() throw NullPointerException. For example, code 2 in group 1 checks the
        // third child, prescriptionradiobuttonI13.
        prescriptionRadiogroup1.check(prescriptionRadiogroup1.getChildAt(caseListDetailsBean.getCorrection_of_dental_arch()).getId());
        prescriptionRadiogroup2.check(prescriptionRadiogroup2.getChildAt(caseListDetailsBean.getMove_restrictions()).getId());
        // Only code 1 (button I22) shows and fills the remark. Code 0 hides the field but leaves
        // its text, which the 完成 handler would still save.
        if (caseListDetailsBean.getMove_restrictions() == 1) {
            tvPrescriptionradiobuttonI22.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI22.setText(caseListDetailsBean.getMove_restrictions_remarks());
        } else {
            tvPrescriptionradiobuttonI22.setVisibility(View.GONE);
        }
        prescriptionRadiogroup3.check(prescriptionRadiogroup3.getChildAt(caseListDetailsBean.getAttachments()).getId());
        // Group 3 is the one whose remark goes with code 2, the third button I33, not code 1.
        // Codes 0 and 1 hide the field, matching group 3's listener.
        if (caseListDetailsBean.getAttachments() == 2) {
            tvPrescriptionradiobuttonI33.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI33.setText(caseListDetailsBean.getAttachments_remarks());
        } else {
            tvPrescriptionradiobuttonI33.setVisibility(View.GONE);
        }
        prescriptionRadiogroup4.check(prescriptionRadiogroup4.getChildAt(caseListDetailsBean.getAnterior_posterior_relationship()).getId());
        prescriptionRadiogroup5.check(prescriptionRadiogroup5.getChildAt(caseListDetailsBean.getOverjet()).getId());
        prescriptionRadiogroup6.check(prescriptionRadiogroup6.getChildAt(caseListDetailsBean.getOverbite()).getId());
        prescriptionRadiogroup7.check(prescriptionRadiogroup7.getChildAt(caseListDetailsBean.getMidline()).getId());
        prescriptionRadiogroup8.check(prescriptionRadiogroup8.getChildAt(caseListDetailsBean.getPosterior_crossbite()).getId());
        prescriptionRadiogroup9.check(prescriptionRadiogroup9.getChildAt(caseListDetailsBean.getSpacing()).getId());
        // Same show-and-fill rule as group 2: code 1 (button I92) shows the spacing remark, any
        // other code hides it.
        if (caseListDetailsBean.getSpacing() == 1) {
            tvPrescriptionradiobuttonI92.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI92.setText(caseListDetailsBean.getSpacing_remarks());
        } else {
            tvPrescriptionradiobuttonI92.setVisibility(View.GONE);
        }
        prescriptionRadiogroup10.check(prescriptionRadiogroup10.getChildAt(caseListDetailsBean.getUp_expand_bow()).getId());
        prescriptionRadiogroup11.check(prescriptionRadiogroup11.getChildAt(caseListDetailsBean.getUp_lip_lean()).getId());
        prescriptionRadiogroup12.check(prescriptionRadiogroup12.getChildAt(caseListDetailsBean.getUp_anterior_teeth()).getId());
        prescriptionRadiogroup13.check(prescriptionRadiogroup13.getChildAt(caseListDetailsBean.getUp_right_posterior_teeth()).getId());
        prescriptionRadiogroup14.check(prescriptionRadiogroup14.getChildAt(caseListDetailsBean.getUp_left_posterior_teeth()).getId());
        prescriptionRadiogroup15.check(prescriptionRadiogroup15.getChildAt(caseListDetailsBean.getUnder_expand_bow()).getId());

        prescriptionRadiogroup16.check(prescriptionRadiogroup16.getChildAt(caseListDetailsBean.getUnder_lip_lean()).getId());
        prescriptionRadiogroup17.check(prescriptionRadiogroup17.getChildAt(caseListDetailsBean.getUnder_anterior_teeth()).getId());

        prescriptionRadiogroup18.check(prescriptionRadiogroup18.getChildAt(caseListDetailsBean.getUnder_right_posterior_teeth()).getId());

        prescriptionRadiogroup19.check(prescriptionRadiogroup19.getChildAt(caseListDetailsBean.getUnder_left_posterior_teeth()).getId());


        prescriptionRadiogroup20.check(prescriptionRadiogroup20.getChildAt(caseListDetailsBean.getExtractions()).getId());

        // Code 1 (button I202) shows and fills the extractions remark; code 0 hides it without
        // clearing the text.
        if (caseListDetailsBean.getExtractions() == 1) {
            tvPrescriptionradiobuttonI202.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI202.setText(caseListDetailsBean.getExtractions_remarks());
        } else {
            tvPrescriptionradiobuttonI202.setVisibility(View.GONE);
        }

        // When this runs from the back arrow, the listeners are live. If the check changes group
        // 21's selection, its listener first empties the other side's field and writes the code.
        // The switch below then fills the chosen side. For example, with code 2, the lip field is
        // emptied and the tongue field receives getMove_or_retract().
        prescriptionRadiogroup21.check(prescriptionRadiogroup21.getChildAt(caseListDetailsBean.getMaxillary_anterior_teeth_adjustment()).getId());

        // Only codes 1 and 2 fill a field and highlight the mm label of the chosen side. Code 0 or
        // any other value leaves both fields at their current text.
        switch (caseListDetailsBean.getMaxillary_anterior_teeth_adjustment()) {
            case 1:
                tvMm3.setTextColor(Color.parseColor("#161719"));
                tvMm2.setTextColor(Color.parseColor("#3fb2a3"));
                edPrescriptionMovetolip212.setText(caseListDetailsBean.getMove_or_retract());
                break;
            case 2:
                tvMm3.setTextColor(Color.parseColor("#3fb2a3"));
                tvMm2.setTextColor(Color.parseColor("#161719"));
                edPrescriptionMovetotongue213.setText(caseListDetailsBean.getMove_or_retract());
                break;
        }
        // With nothing to apply, the attention field keeps whatever it already shows instead of
        // being cleared.
        if (!StringUtils.isEmptyHui(caseListDetailsBean.getAttention())) {
            edPrescriptionMainsuit.setText(caseListDetailsBean.getAttention());
        }

        // Writes every bean value to the keys after the views are filled. On first opening, when
        // no listener fired during the fill, this is what makes the keys match the bean.
        storage(caseListDetailsBean);
    }

    /**
     * Copies the twenty-one codes and six text values from the bean under the keys that the
     * listeners, the 完成 handler and getCaseListPrescriptionActivityDataTo use. Values are written
     * as they come, with no range check, so a code the layout cannot index is stored and then
     * fails on the next fill from the keys.
     */
    private void storage(CaseListDetailsBean caseListDetailsBean) {
        P.saveInt(this, "correction_of_dental_arch", caseListDetailsBean.getCorrection_of_dental_arch());

        P.saveInt(this, "move_restrictions", caseListDetailsBean.getMove_restrictions());

        P.saveInt(this, "attachments", caseListDetailsBean.getAttachments());

        P.saveInt(this, "anterior_posterior_relationship", caseListDetailsBean.getAnterior_posterior_relationship());

        P.saveInt(this, "overjet", caseListDetailsBean.getOverjet());

        P.saveInt(this, "overbite", caseListDetailsBean.getOverbite());

        P.saveInt(this, "midline", caseListDetailsBean.getMidline());

        P.saveInt(this, "posterior_crossbite", caseListDetailsBean.getPosterior_crossbite());

        P.saveInt(this, "spacing", caseListDetailsBean.getSpacing());

        P.saveInt(this, "up_expand_bow", caseListDetailsBean.getUp_expand_bow());

        P.saveInt(this, "up_lip_lean", caseListDetailsBean.getUp_lip_lean());

        P.saveInt(this, "up_anterior_teeth", caseListDetailsBean.getUp_anterior_teeth());

        P.saveInt(this, "up_right_posterior_teeth", caseListDetailsBean.getUp_right_posterior_teeth());

        P.saveInt(this, "up_left_posterior_teeth", caseListDetailsBean.getUp_left_posterior_teeth());

        P.saveInt(this, "under_expand_bow", caseListDetailsBean.getUnder_expand_bow());

        P.saveInt(this, "under_lip_lean", caseListDetailsBean.getUnder_lip_lean());

        P.saveInt(this, "under_anterior_teeth", caseListDetailsBean.getUnder_anterior_teeth());

        P.saveInt(this, "under_right_posterior_teeth", caseListDetailsBean.getUnder_right_posterior_teeth());

        P.saveInt(this, "under_left_posterior_teeth", caseListDetailsBean.getUnder_left_posterior_teeth());

        P.saveInt(this, "extractions", caseListDetailsBean.getExtractions());

        P.saveInt(this, "maxillary_anterior_teeth_adjustment", caseListDetailsBean.getMaxillary_anterior_teeth_adjustment());

        P.saveString(this, "move_restrictions_remarks", caseListDetailsBean.getMove_restrictions_remarks());

        P.saveString(this, "attachments_remarks", caseListDetailsBean.getAttachments_remarks());

        P.saveString(this, "spacing_remarks", caseListDetailsBean.getSpacing_remarks());

        P.saveString(this, "extractions_remarks", caseListDetailsBean.getExtractions_remarks());
        
        P.saveString(this, "attention", caseListDetailsBean.getAttention());
        
        P.saveString(this, "move_or_retract", caseListDetailsBean.getMove_or_retract());
    }

    /**
     * Attaches one listener per group. Each switch maps the checked button's id to that group's
     * code and writes it immediately. Ids not listed, such as -1 after a clearCheck, match no case
     * and write nothing. Groups 2, 3, 9, 20 and 21 also show, hide or clear dependent fields.
     */
    private void radioButtonCheckedChanged() {
        //(1)
        prescriptionRadiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Reads the group's current selection, which here is the same id as checkedId. The
                // case labels are resource ids, so the codes depend only on this mapping, not on
                // the ids' values.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI11:
                        P.saveInt(CaseListPrescriptionActivity.this, "correction_of_dental_arch", 0);
                        break;
                    case R.id.prescriptionradiobuttonI12:
                        P.saveInt(CaseListPrescriptionActivity.this, "correction_of_dental_arch", 1);
                        break;
                    case R.id.prescriptionradiobuttonI13:
                        P.saveInt(CaseListPrescriptionActivity.this, "correction_of_dental_arch", 2);
                        break;
                }
            }
        });
        // (2)
        prescriptionRadiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI21:
                        // Choosing code 0 hides the remark field but keeps its text. The 完成
                        // handler still saves that text under move_restrictions_remarks.
                        tvPrescriptionradiobuttonI22.setVisibility(View.GONE);
                        P.saveInt(CaseListPrescriptionActivity.this, "move_restrictions", 0);
                        break;
                    case R.id.prescriptionradiobuttonI22:
                        tvPrescriptionradiobuttonI22.setVisibility(View.VISIBLE);
                        P.saveInt(CaseListPrescriptionActivity.this, "move_restrictions", 1);
                        break;
                }
            }
        });
        //  (3)
        prescriptionRadiogroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI31:
                        tvPrescriptionradiobuttonI33.setVisibility(View.GONE);
                        P.saveInt(CaseListPrescriptionActivity.this, "attachments", 0);
                        break;
                    case R.id.prescriptionradiobuttonI32:
                        tvPrescriptionradiobuttonI33.setVisibility(View.GONE);
                        P.saveInt(CaseListPrescriptionActivity.this, "attachments", 1);
                        break;
                    // Only the third button shows the attachments remark, so the visible-remark
                    // code for this group is 2. Both the fill methods test for 2 accordingly.
                    case R.id.prescriptionradiobuttonI33:
                        tvPrescriptionradiobuttonI33.setVisibility(View.VISIBLE);
                            P.saveInt(CaseListPrescriptionActivity.this, "attachments", 2);
                        break;
                }
            }
        });
        //  （4）
        prescriptionRadiogroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI41:
                        P.saveInt(CaseListPrescriptionActivity.this, "anterior_posterior_relationship", 0);
                        break;
                    case R.id.prescriptionradiobuttonI42:
                        P.saveInt(CaseListPrescriptionActivity.this, "anterior_posterior_relationship", 1);
                        break;
                    case R.id.prescriptionradiobuttonI43:
                        P.saveInt(CaseListPrescriptionActivity.this, "anterior_posterior_relationship", 2);
                        break;
                }
            }
        });
        //  (5)
        prescriptionRadiogroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI51:
                        P.saveInt(CaseListPrescriptionActivity.this, "overjet", 0);
                        break;
                    case R.id.prescriptionradiobuttonI52:
                        P.saveInt(CaseListPrescriptionActivity.this, "overjet", 1);
                        break;
                    case R.id.prescriptionradiobuttonI53:
                        P.saveInt(CaseListPrescriptionActivity.this, "overjet", 2);
                        break;
                }
            }
        });
        // (6)
        prescriptionRadiogroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI61:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 0);
                        break;
                    case R.id.prescriptionradiobuttonI62:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 1);
                        break;
                    case R.id.prescriptionradiobuttonI63:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 2);
                        break;
                    // Overbite is the one six-option group, so its codes run 0–5. A restore with
                    // code 5 needs group 6 to hold at least six children.
                    case R.id.prescriptionradiobuttonI64:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 3);
                        break;
                    case R.id.prescriptionradiobuttonI65:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 4);
                        break;
                    case R.id.prescriptionradiobuttonI66:
                        P.saveInt(CaseListPrescriptionActivity.this, "overbite", 5);
                        break;
                }
            }
        });
        // (7)
        prescriptionRadiogroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI71:
                        P.saveInt(CaseListPrescriptionActivity.this, "midline", 0);
                        break;
                    case R.id.prescriptionradiobuttonI72:
                        P.saveInt(CaseListPrescriptionActivity.this, "midline", 1);
                        break;
                    case R.id.prescriptionradiobuttonI73:
                        P.saveInt(CaseListPrescriptionActivity.this, "midline", 2);
                        break;
                }
            }
        });
        // (8)
        prescriptionRadiogroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI81:
                        P.saveInt(CaseListPrescriptionActivity.this, "posterior_crossbite", 0);
                        break;
                    case R.id.prescriptionradiobuttonI82:
                        P.saveInt(CaseListPrescriptionActivity.this, "posterior_crossbite", 1);
                        break;
                    case R.id.prescriptionradiobuttonI83:
                        P.saveInt(CaseListPrescriptionActivity.this, "posterior_crossbite", 2);
                        break;
                    // Four options here, codes 0–3; restoring code 3 checks child 3, which must be
                    // prescriptionradiobuttonI84.
                    case R.id.prescriptionradiobuttonI84:
                        P.saveInt(CaseListPrescriptionActivity.this, "posterior_crossbite", 3);
                        break;
                }
            }
        });
        // (9)
        prescriptionRadiogroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI91:
                        tvPrescriptionradiobuttonI92.setVisibility(View.GONE);
                        P.saveInt(CaseListPrescriptionActivity.this, "spacing", 0);
                        break;
                    // Shows the spacing remark for code 1 only; picking I91 afterwards hides it
                    // again with its text intact.
                    case R.id.prescriptionradiobuttonI92:
                        tvPrescriptionradiobuttonI92.setVisibility(View.VISIBLE);
                            P.saveInt(CaseListPrescriptionActivity.this, "spacing", 1);
                        break;
                }
            }
        });
        // (10)
        prescriptionRadiogroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI101:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_expand_bow", 0);
                        break;
                    case R.id.prescriptionradiobuttonI102:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_expand_bow", 1);
                        break;
                    case R.id.prescriptionradiobuttonI103:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_expand_bow", 2);
                        break;
                }
            }
        });
        // (11)
        prescriptionRadiogroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI111:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_lip_lean", 0);
                        break;
                    case R.id.prescriptionradiobuttonI112:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_lip_lean", 1);
                        break;
                    case R.id.prescriptionradiobuttonI113:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_lip_lean", 2);
                        break;
                }
            }
        });
        //(12)
        prescriptionRadiogroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI121:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_anterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI122:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_anterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI123:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_anterior_teeth", 2);
                        break;
                }
            }
        });
        // (13)
        prescriptionRadiogroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI131:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_right_posterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI132:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_right_posterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI133:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_right_posterior_teeth", 2);
                        break;
                }
            }
        });
        // (14)
        prescriptionRadiogroup14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI141:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_left_posterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI142:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_left_posterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI143:
                        P.saveInt(CaseListPrescriptionActivity.this, "up_left_posterior_teeth", 2);
                        break;
                }
            }
        });
        // (15)
        prescriptionRadiogroup15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI151:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_expand_bow", 0);
                        break;
                    case R.id.prescriptionradiobuttonI152:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_expand_bow", 1);
                        break;
                    case R.id.prescriptionradiobuttonI153:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_expand_bow", 2);
                        break;
                }

            }
        });
        //(16)
        prescriptionRadiogroup16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI161:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_lip_lean", 0);
                        break;
                    case R.id.prescriptionradiobuttonI162:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_lip_lean", 1);
                        break;
                    case R.id.prescriptionradiobuttonI163:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_lip_lean", 2);
                        break;
                }
            }
        });
        // (17)
        prescriptionRadiogroup17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI171:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_anterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI172:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_anterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI173:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_anterior_teeth", 2);
                        break;
                }
            }
        });
        // (18)
        prescriptionRadiogroup18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI181:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_right_posterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI182:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_right_posterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI183:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_right_posterior_teeth", 2);
                        break;
                }
            }
        });
        // (19)
        prescriptionRadiogroup19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI191:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_left_posterior_teeth", 0);
                        break;
                    case R.id.prescriptionradiobuttonI192:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_left_posterior_teeth", 1);
                        break;
                    case R.id.prescriptionradiobuttonI193:
                        P.saveInt(CaseListPrescriptionActivity.this, "under_left_posterior_teeth", 2);
                        break;
                }
            }
        });
        // (20)
        prescriptionRadiogroup20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.prescriptionradiobuttonI201:
                        tvPrescriptionradiobuttonI202.setVisibility(View.GONE);
                        P.saveInt(CaseListPrescriptionActivity.this, "extractions", 0);
                        break;
                    // Shows the extractions remark for code 1. The text itself is saved only by
                    // the 完成 handler, not here.
                    case R.id.prescriptionradiobuttonI202:
                        tvPrescriptionradiobuttonI202.setVisibility(View.VISIBLE);
                            P.saveInt(CaseListPrescriptionActivity.this, "extractions", 1);
                        break;
                }
            }
        });
        // (21)
        prescriptionRadiogroup21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    // Code 0 is the only case that writes move_or_retract outside the 完成 handler
                    // and storage(). It empties the key and both fields at once, so leaving with
                    // the back arrow still loses the earlier value.
                    case R.id.prescriptionradiobuttonI211:
                        P.saveString(CaseListPrescriptionActivity.this, "move_or_retract", "");
                        tvMm3.setTextColor(Color.parseColor("#161719"));
                        tvMm2.setTextColor(Color.parseColor("#161719"));
                        edPrescriptionMovetolip212.setText("");
                        edPrescriptionMovetotongue213.setText("");
                        P.saveInt(CaseListPrescriptionActivity.this, "maxillary_anterior_teeth_adjustment", 0);
                        break;
                    // Lip side: only the tongue field is emptied, and the lip field keeps its
                    // text. move_or_retract is not touched until 完成. For example, choosing this
                    // button, typing 2 and confirming stores code 1 and text "2". The next fill
                    // from the keys puts "2" back in the lip field.
                    case R.id.prescriptionradiobuttonI212:
                        tvMm3.setTextColor(Color.parseColor("#161719"));
                        tvMm2.setTextColor(Color.parseColor("#3fb2a3"));
                        edPrescriptionMovetotongue213.setText("");
                            P.saveInt(CaseListPrescriptionActivity.this, "maxillary_anterior_teeth_adjustment", 1);
                        break;
                    // Tongue side mirrors the lip case: the lip field is emptied, tvMm3 takes the
                    // chosen colour, and code 2 is written.
                    case R.id.prescriptionradiobuttonI213:
                        tvMm3.setTextColor(Color.parseColor("#3fb2a3"));
                        tvMm2.setTextColor(Color.parseColor("#161719"));
                        edPrescriptionMovetolip212.setText("");
                            P.saveInt(CaseListPrescriptionActivity.this, "maxillary_anterior_teeth_adjustment", 2);
                        break;
                }
            }
        });
    }

    /**
     * Zeroes the same twenty-one code keys that storage() and the listeners write. It leaves the
     * six text keys unchanged.
     */
    private void mapprescriptionRadioGroupAdd() {
        P.saveInt(this, "correction_of_dental_arch", 0);
        P.saveInt(this, "move_restrictions", 0);
        P.saveInt(this, "attachments", 0);
        P.saveInt(this, "anterior_posterior_relationship", 0);
        P.saveInt(this, "overjet", 0);
        P.saveInt(this, "overbite", 0);
        P.saveInt(this, "midline", 0);
        P.saveInt(this, "posterior_crossbite", 0);
        P.saveInt(this, "spacing", 0);
        P.saveInt(this, "up_expand_bow", 0);
        P.saveInt(this, "up_lip_lean", 0);
        P.saveInt(this, "up_anterior_teeth", 0);
        P.saveInt(this, "up_right_posterior_teeth", 0);
        P.saveInt(this, "up_left_posterior_teeth", 0);
        P.saveInt(this, "under_expand_bow", 0);
        P.saveInt(this, "under_lip_lean", 0);
        P.saveInt(this, "under_anterior_teeth", 0);
        P.saveInt(this, "under_right_posterior_teeth", 0);
        P.saveInt(this, "under_left_posterior_teeth", 0);
        P.saveInt(this, "extractions", 0);
        P.saveInt(this, "maxillary_anterior_teeth_adjustment", 0);
    }


    /**
     * 修改查询
     */
    private void getCaseListPrescriptionActivityDataTo() {

        // Fills the form from the keys that the listeners, storage() and the 完成 handler write, in
        // the same order and with the same index rule as the bean loader. A code outside a group's
        // child range throws NullPointerException at getId().
        prescriptionRadiogroup1.check(prescriptionRadiogroup1.getChildAt(P.getInt(this, "correction_of_dental_arch")).getId());
        prescriptionRadiogroup2.check(prescriptionRadiogroup2.getChildAt(P.getInt(this, "move_restrictions")).getId());
        // Read twice from the same key, once for the check above and once here. The remark field
        // is shown and filled only for code 1.
        if (P.getInt(this, "move_restrictions") == 1) {
            tvPrescriptionradiobuttonI22.setVisibility(View.VISIBLE);
            String s = P.getString(this, "move_restrictions_remarks");
            tvPrescriptionradiobuttonI22.setText(s);
        } else {
            tvPrescriptionradiobuttonI22.setVisibility(View.GONE);
        }

        prescriptionRadiogroup3.check(prescriptionRadiogroup3.getChildAt(P.getInt(this, "attachments")).getId());
        // As in the bean loader, group 3 shows its remark for code 2.
        if (P.getInt(this, "attachments") == 2) {
            tvPrescriptionradiobuttonI33.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI33.setText(P.getString(this, "attachments_remarks"));
        } else {
            tvPrescriptionradiobuttonI33.setVisibility(View.GONE);
        }

        prescriptionRadiogroup4.check(prescriptionRadiogroup4.getChildAt(P.getInt(this, "anterior_posterior_relationship")).getId());
        prescriptionRadiogroup5.check(prescriptionRadiogroup5.getChildAt(P.getInt(this, "overjet")).getId());
        prescriptionRadiogroup6.check(prescriptionRadiogroup6.getChildAt(P.getInt(this, "overbite")).getId());
        prescriptionRadiogroup7.check(prescriptionRadiogroup7.getChildAt(P.getInt(this, "midline")).getId());
        prescriptionRadiogroup8.check(prescriptionRadiogroup8.getChildAt(P.getInt(this, "posterior_crossbite")).getId());
        prescriptionRadiogroup9.check(prescriptionRadiogroup9.getChildAt(P.getInt(this, "spacing")).getId());
        if (P.getInt(this, "spacing") == 1) {
            tvPrescriptionradiobuttonI92.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI92.setText(P.getString(this, "spacing_remarks"));
        } else {
            tvPrescriptionradiobuttonI92.setVisibility(View.GONE);
        }

        prescriptionRadiogroup10.check(prescriptionRadiogroup10.getChildAt(P.getInt(this, "up_expand_bow")).getId());
        prescriptionRadiogroup11.check(prescriptionRadiogroup11.getChildAt(P.getInt(this, "up_lip_lean")).getId());
        prescriptionRadiogroup12.check(prescriptionRadiogroup12.getChildAt(P.getInt(this, "up_anterior_teeth")).getId());
        prescriptionRadiogroup13.check(prescriptionRadiogroup13.getChildAt(P.getInt(this, "up_right_posterior_teeth")).getId());
        prescriptionRadiogroup14.check(prescriptionRadiogroup14.getChildAt(P.getInt(this, "up_left_posterior_teeth")).getId());
        prescriptionRadiogroup15.check(prescriptionRadiogroup15.getChildAt(P.getInt(this, "under_expand_bow")).getId());
        prescriptionRadiogroup16.check(prescriptionRadiogroup16.getChildAt(P.getInt(this, "under_lip_lean")).getId());
        prescriptionRadiogroup17.check(prescriptionRadiogroup17.getChildAt(P.getInt(this, "under_anterior_teeth")).getId());
        prescriptionRadiogroup18.check(prescriptionRadiogroup18.getChildAt(P.getInt(this, "under_right_posterior_teeth")).getId());
        prescriptionRadiogroup19.check(prescriptionRadiogroup19.getChildAt(P.getInt(this, "under_left_posterior_teeth")).getId());
        prescriptionRadiogroup20.check(prescriptionRadiogroup20.getChildAt(P.getInt(this, "extractions")).getId());
        if (P.getInt(this, "extractions") == 1){
            tvPrescriptionradiobuttonI202.setVisibility(View.VISIBLE);
            tvPrescriptionradiobuttonI202.setText(P.getString(this, "extractions_remarks"));
        }else {
            tvPrescriptionradiobuttonI202.setVisibility(View.GONE);
        }
        // When this runs from the back arrow, the selection usually already matches the stored
        // code, so check() changes nothing and group 21's listener does not fire. The switch below
        // then sets the fields directly.
        prescriptionRadiogroup21.check(prescriptionRadiogroup21.getChildAt(P.getInt(this, "maxillary_anterior_teeth_adjustment")).getId());
        switch (P.getInt(this, "maxillary_anterior_teeth_adjustment")) {
            // Unlike the bean loader, code 0 here actively empties both movement fields and resets
            // both labels to #161719.
            case 0:
                tvMm3.setTextColor(Color.parseColor("#161719"));
                tvMm2.setTextColor(Color.parseColor("#161719"));
                edPrescriptionMovetolip212.setText("");
                edPrescriptionMovetotongue213.setText("");
                break;
            case 1:
                tvMm3.setTextColor(Color.parseColor("#161719"));
                tvMm2.setTextColor(Color.parseColor("#3fb2a3"));
                edPrescriptionMovetolip212.setText(P.getString(this, "move_or_retract"));
                break;
            case 2:
                tvMm3.setTextColor(Color.parseColor("#3fb2a3"));
                tvMm2.setTextColor(Color.parseColor("#161719"));
                edPrescriptionMovetotongue213.setText(P.getString(this, "move_or_retract"));
                break;
        }
        // Attention is applied only when StringUtils.isEmptyHui reports the stored text as
        // non-empty; otherwise the field keeps its current text.
        if (!StringUtils.isEmptyHui(P.getString(this, "attention"))) {
            edPrescriptionMainsuit.setText(P.getString(this, "attention"));
        }
    }


}
