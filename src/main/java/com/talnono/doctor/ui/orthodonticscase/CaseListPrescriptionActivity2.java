/*
 * Displays the selections stored in a CaseListDetailsBean as a read-only form. initView reads the
 * bean from the launching intent and passes it to getCaseListPrescriptionActivity2Data. That
 * method uses each integer field as a child index to check one option in the matching RadioGroup.
 * It also shows or hides the remark lines tied to particular options and colours the two mm labels
 * by the maxillary adjustment choice. Only after all of that does radioButtonDisableChecked
 * disable every option in the 21 groups. Views reach the fields through ButterKnife.bind using the
 * @BindView ids, and nothing is written back to the bean.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.StringUtils;

public class CaseListPrescriptionActivity2 extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Groups 1 to 21 are each filled by index in getCaseListPrescriptionActivity2Data and each
     * disabled in radioButtonDisableChecked. A new group needs an entry in both places.
     */
    @BindView(R.id.prescription_radiogroup1)
    RadioGroup   prescriptionRadiogroup1;
    @BindView(R.id.prescription_radiogroup2)
    RadioGroup   prescriptionRadiogroup2;
    /**
     * The tv_prescriptionradiobutton TextViews hold remark text. Each is shown only when one
     * specific option of the group declared just before it is chosen.
     */
    @BindView(R.id.tv_prescriptionradiobuttonI22)
    TextView     tvPrescriptionradiobuttonI22;
    @BindView(R.id.prescription_radiogroup3)
    RadioGroup   prescriptionRadiogroup3;
    @BindView(R.id.tv_prescriptionradiobuttonI33)
    TextView     tvPrescriptionradiobuttonI33;
    @BindView(R.id.prescription_radiogroup4)
    RadioGroup   prescriptionRadiogroup4;
    @BindView(R.id.prescription_radiogroup5)
    RadioGroup   prescriptionRadiogroup5;
    @BindView(R.id.prescription_radiogroup6)
    RadioGroup   prescriptionRadiogroup6;
    @BindView(R.id.prescription_radiogroup7)
    RadioGroup   prescriptionRadiogroup7;
    @BindView(R.id.prescription_radiogroup8)
    RadioGroup   prescriptionRadiogroup8;
    @BindView(R.id.prescription_radiogroup9)
    RadioGroup   prescriptionRadiogroup9;
    @BindView(R.id.tv_prescriptionradiobuttonI92)
    TextView     tvPrescriptionradiobuttonI92;
    @BindView(R.id.prescription_radiogroup10)
    RadioGroup   prescriptionRadiogroup10;
    @BindView(R.id.prescription_radiogroup11)
    RadioGroup   prescriptionRadiogroup11;
    @BindView(R.id.prescription_radiogroup12)
    RadioGroup   prescriptionRadiogroup12;
    @BindView(R.id.prescription_radiogroup13)
    RadioGroup   prescriptionRadiogroup13;
    @BindView(R.id.prescription_radiogroup14)
    RadioGroup   prescriptionRadiogroup14;
    @BindView(R.id.prescription_radiogroup15)
    RadioGroup   prescriptionRadiogroup15;
    @BindView(R.id.prescription_radiogroup16)
    RadioGroup   prescriptionRadiogroup16;
    @BindView(R.id.prescription_radiogroup17)
    RadioGroup   prescriptionRadiogroup17;
    @BindView(R.id.prescription_radiogroup18)
    RadioGroup   prescriptionRadiogroup18;
    @BindView(R.id.prescription_radiogroup19)
    RadioGroup   prescriptionRadiogroup19;
    @BindView(R.id.prescription_radiogroup20)
    RadioGroup   prescriptionRadiogroup20;
    @BindView(R.id.tv_prescriptionradiobuttonI202)
    TextView     tvPrescriptionradiobuttonI202;
    @BindView(R.id.prescription_radiogroup21)
    RadioGroup   prescriptionRadiogroup21;
    /**
     * These two labels only have their text colour changed, driven by
     * getMaxillary_anterior_teeth_adjustment().
     */
    @BindView(R.id.tv_detail_mm2)
    TextView     tv_detail_mm2;
    @BindView(R.id.tv_detail_mm3)
    TextView     tv_detail_mm3;
    /**
     * Declared as TextView even though the ids begin with ed_. The shown code only writes to these
     * views through setText.
     */
    @BindView(R.id.ed_prescription_mainsuit)
    TextView     edPrescriptionMainsuit;
    @BindView(R.id.ed_prescription_movetolip)
    TextView     edPrescriptionMovetolip212;
    @BindView(R.id.ed_prescription_movetotongue)
    TextView     edPrescriptionMovetotongue213;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Adds this instance to the shared static AppApplication.lists, where it stays referenced
        // until other code removes it.
        AppApplication.lists.add(this);
        // The same title is also set in initView.
        titleText.setText("处方");
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_editcase_prescription2;
    }

    /**
     * Launch parameters are not read here; the bean is taken from getIntent() in initView instead.
     */
    @Override
    protected void initParams(Bundle params) {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("处方");
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image closes this screen without returning any result.
                finish();
            }
        });


        // getSerializableExtra returns null when nothing is stored under this key, and the cast
        // keeps that null. A caller must therefore always supply the bean under
        // "caselistprescriptionactivity2", or the first getter call in
        // getCaseListPrescriptionActivity2Data throws NullPointerException.
        CaseListDetailsBean caselistdetails_details = (CaseListDetailsBean) getIntent().getSerializableExtra("caselistprescriptionactivity2");
        getCaseListPrescriptionActivity2Data(caselistdetails_details);
        // Disabling runs after the checks are applied, so each group keeps the bean's choice and
        // touch cannot change it.
        radioButtonDisableChecked();
    }

    /**
     * Each getter gives the position of the chosen option among the group's child views, counted
     * from 0 in layout order. check() takes a view id, so the child's id is fetched first. An
     * index outside 0 to childCount-1 makes getChildAt return null, and getId() then throws
     * NullPointerException, so the bean values must fit the layout's option counts. Example:
     * getOverjet() returning 2 checks the third child of prescriptionRadiogroup5.
     */
    private void getCaseListPrescriptionActivity2Data(CaseListDetailsBean caseListDetailsBean) {
        prescriptionRadiogroup1.check(prescriptionRadiogroup1.getChildAt(caseListDetailsBean.getCorrection_of_dental_arch()).getId());
        prescriptionRadiogroup2.check(prescriptionRadiogroup2.getChildAt(caseListDetailsBean.getMove_restrictions()).getId());
        // The remark line appears only for index 1. Its text is replaced only when
        // StringUtil.isStringNull does not flag the remark; otherwise the view keeps whatever text
        // it already had.
        if (caseListDetailsBean.getMove_restrictions() == 1) {
            tvPrescriptionradiobuttonI22.setVisibility(View.VISIBLE);
            if (!StringUtil.isStringNull(caseListDetailsBean.getMove_restrictions_remarks())) {
                tvPrescriptionradiobuttonI22.setText(caseListDetailsBean.getMove_restrictions_remarks());
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden remark line takes up no space.
            tvPrescriptionradiobuttonI22.setVisibility(View.GONE);
        }
        prescriptionRadiogroup3.check(prescriptionRadiogroup3.getChildAt(caseListDetailsBean.getAttachments()).getId());
        // Here index 2, not 1, reveals the attachments remark.
        if (caseListDetailsBean.getAttachments() == 2) {
            tvPrescriptionradiobuttonI33.setVisibility(View.VISIBLE);
            if (!StringUtil.isStringNull(caseListDetailsBean.getAttachments_remarks())) {
                tvPrescriptionradiobuttonI33.setText(caseListDetailsBean.getAttachments_remarks());
            }
        } else {
            tvPrescriptionradiobuttonI33.setVisibility(View.GONE);
        }
        prescriptionRadiogroup4.check(prescriptionRadiogroup4.getChildAt(caseListDetailsBean.getAnterior_posterior_relationship()).getId());
        prescriptionRadiogroup5.check(prescriptionRadiogroup5.getChildAt(caseListDetailsBean.getOverjet()).getId());
        prescriptionRadiogroup6.check(prescriptionRadiogroup6.getChildAt(caseListDetailsBean.getOverbite()).getId());
        prescriptionRadiogroup7.check(prescriptionRadiogroup7.getChildAt(caseListDetailsBean.getMidline()).getId());
        prescriptionRadiogroup8.check(prescriptionRadiogroup8.getChildAt(caseListDetailsBean.getPosterior_crossbite()).getId());
        prescriptionRadiogroup9.check(prescriptionRadiogroup9.getChildAt(caseListDetailsBean.getSpacing()).getId());
        // For spacing, the remarks line is tied to index 1.
        if (caseListDetailsBean.getSpacing() == 1) {
            tvPrescriptionradiobuttonI92.setVisibility(View.VISIBLE);
            if (!StringUtil.isStringNull(caseListDetailsBean.getSpacing_remarks())) {
                tvPrescriptionradiobuttonI92.setText(caseListDetailsBean.getSpacing_remarks());
            }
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
        // Extraction remarks follow the same index-1 rule as move restrictions and spacing.
        if (caseListDetailsBean.getExtractions() == 1) {
            tvPrescriptionradiobuttonI202.setVisibility(View.VISIBLE);
            if (!StringUtil.isStringNull(caseListDetailsBean.getExtractions_remarks())) {
                tvPrescriptionradiobuttonI202.setText(caseListDetailsBean.getExtractions_remarks());
            }
        } else {
            tvPrescriptionradiobuttonI202.setVisibility(View.GONE);
        }
        prescriptionRadiogroup21.check(prescriptionRadiogroup21.getChildAt(caseListDetailsBean.getMaxillary_anterior_teeth_adjustment()).getId());

        // The same value that picked the option above now decides which mm label turns #3fb2a3 and
        // which field receives getMove_or_retract(). A value of 1 colours tv_detail_mm2 and fills
        // edPrescriptionMovetolip212, and 2 colours tv_detail_mm3 and fills
        // edPrescriptionMovetotongue213. A value of 0 leaves both labels #161719 and fills neither
        // field. Any other value changes no colour or text here.
        switch (caseListDetailsBean.getMaxillary_anterior_teeth_adjustment()) {
            case 0:
                tv_detail_mm2.setTextColor(Color.parseColor("#161719"));
                tv_detail_mm3.setTextColor(Color.parseColor("#161719"));
                break;
            case 1:
                tv_detail_mm2.setTextColor(Color.parseColor("#3fb2a3"));
                tv_detail_mm3.setTextColor(Color.parseColor("#161719"));
                edPrescriptionMovetolip212.setText(caseListDetailsBean.getMove_or_retract());

                break;
            case 2:
                tv_detail_mm2.setTextColor(Color.parseColor("#161719"));
                tv_detail_mm3.setTextColor(Color.parseColor("#3fb2a3"));
                edPrescriptionMovetotongue213.setText(caseListDetailsBean.getMove_or_retract());
                break;
        }

        // The else branch writes an empty string explicitly, so when StringUtils.isEmptyHui flags
        // the attention value the field shows nothing rather than keeping earlier text.
        if (!StringUtils.isEmptyHui(caseListDetailsBean.getAttention())) {
            edPrescriptionMainsuit.setText(caseListDetailsBean.getAttention());
        } else {
            edPrescriptionMainsuit.setText("");
        }

    }

    /**
     * Covers all 21 groups; any group left out here would stay touchable.
     */
    private void radioButtonDisableChecked() {
        disableRadioGroup(prescriptionRadiogroup1);
        disableRadioGroup(prescriptionRadiogroup2);
        disableRadioGroup(prescriptionRadiogroup3);
        disableRadioGroup(prescriptionRadiogroup4);
        disableRadioGroup(prescriptionRadiogroup5);
        disableRadioGroup(prescriptionRadiogroup6);
        disableRadioGroup(prescriptionRadiogroup7);
        disableRadioGroup(prescriptionRadiogroup8);
        disableRadioGroup(prescriptionRadiogroup9);
        disableRadioGroup(prescriptionRadiogroup10);
        disableRadioGroup(prescriptionRadiogroup11);
        disableRadioGroup(prescriptionRadiogroup12);
        disableRadioGroup(prescriptionRadiogroup13);
        disableRadioGroup(prescriptionRadiogroup14);
        disableRadioGroup(prescriptionRadiogroup15);
        disableRadioGroup(prescriptionRadiogroup16);
        disableRadioGroup(prescriptionRadiogroup17);
        disableRadioGroup(prescriptionRadiogroup18);
        disableRadioGroup(prescriptionRadiogroup19);
        disableRadioGroup(prescriptionRadiogroup20);
        disableRadioGroup(prescriptionRadiogroup21);
    }

    private void radioButtonChecked() {
        prescriptionRadiogroup1.check(prescriptionRadiogroup1.getChildAt(1).getId());
    }

    /**
     * Nothing is loaded here; all displayed data comes from the intent read in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * 设置radioGroup里的radioButton全部不可用
     *
     * @param testRadioGroup
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        // Only direct children are disabled, and the group itself stays enabled. setEnabled on a
        // nested container does not reach the views inside it, so buttons wrapped in another
        // layout would remain clickable.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }
}
