/*
 * Shows a clinic preference form of twelve radio groups and an address field, and mirrors each
 * choice into P under fixed string keys. initView picks the starting state from the shared
 * AppApplication.flagClickPreference: when set, the groups are rebuilt from P.getInt, otherwise
 * the keys are zeroed and the form and keys are filled from a CaseListDetailsBean passed in the
 * intent. Listeners attached after that first fill write each new selection, and Done writes the
 * address, sets the flag and closes. Each stored integer is a child position in its group, so
 * reading and writing both depend on the layout's button order.
 */
package com.talnono.doctor.ui.orthodonticscase;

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
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 病例 诊所偏好 设置
 */

public class CaseListPreferenceActivity extends BaseActivity {

    /**
     * Title bar views: the back image, the heading text, and tvWebEdit, which initView turns into
     * the visible Done action.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView  titleText;
    @BindView(R.id.tv_web_edit)
    TextView  tvWebEdit;

    @BindView(R.id.radiobuttonI11)
    RadioButton    radiobuttonI11;
    @BindView(R.id.radiobuttonI12)
    RadioButton    radiobuttonI12;
    @BindView(R.id.radiobuttonI13)
    RadioButton    radiobuttonI13;
    @BindView(R.id.radiogroup1)
    RadioGroup     radiogroup1;
    @BindView(R.id.radiobuttonI21)
    RadioButton    radiobuttonI21;
    @BindView(R.id.radiobuttonI22)
    RadioButton    radiobuttonI22;
    @BindView(R.id.radiobuttonI23)
    RadioButton    radiobuttonI23;
    @BindView(R.id.radiogroup2)
    RadioGroup     radiogroup2;
    @BindView(R.id.radiobuttonI31)
    RadioButton    radiobuttonI31;
    @BindView(R.id.radiobuttonI32)
    RadioButton    radiobuttonI32;
    @BindView(R.id.radiogroup3)
    RadioGroup     radiogroup3;
    @BindView(R.id.radiobuttonI41)
    RadioButton    radiobuttonI41;
    @BindView(R.id.radiobuttonI42)
    RadioButton    radiobuttonI42;
    @BindView(R.id.radiogroup4)
    RadioGroup     radiogroup4;
    @BindView(R.id.radiobuttonI51)
    RadioButton    radiobuttonI51;
    @BindView(R.id.radiobuttonI52)
    RadioButton    radiobuttonI52;
    @BindView(R.id.radiobuttonI53)
    RadioButton    radiobuttonI53;
    @BindView(R.id.radiobuttonI54)
    RadioButton    radiobuttonI54;
    @BindView(R.id.radiogroup5)
    RadioGroup     radiogroup5;
    @BindView(R.id.radiobuttonI61)
    RadioButton    radiobuttonI61;
    @BindView(R.id.radiobuttonI62)
    RadioButton    radiobuttonI62;
    @BindView(R.id.radiogroup6)
    RadioGroup     radiogroup6;
    @BindView(R.id.radiobuttonI71)
    RadioButton    radiobuttonI71;
    @BindView(R.id.radiobuttonI72)
    RadioButton    radiobuttonI72;
    @BindView(R.id.radiobuttonI73)
    RadioButton    radiobuttonI73;
    @BindView(R.id.radiobuttonI74)
    RadioButton    radiobuttonI74;
    @BindView(R.id.radiogroup7)
    RadioGroup     radiogroup7;
    @BindView(R.id.radiobuttonI81)
    RadioButton    radiobuttonI81;
    @BindView(R.id.radiobuttonI82)
    RadioButton    radiobuttonI82;
    @BindView(R.id.radiogroup8)
    RadioGroup     radiogroup8;
    @BindView(R.id.radiobuttonI91)
    RadioButton    radiobuttonI91;
    @BindView(R.id.radiobuttonI92)
    RadioButton    radiobuttonI92;
    @BindView(R.id.radiobuttonI93)
    RadioButton    radiobuttonI93;
    @BindView(R.id.radiogroup9)
    RadioGroup     radiogroup9;
    @BindView(R.id.radiobuttonI101)
    RadioButton    radiobuttonI101;
    @BindView(R.id.radiobuttonI102)
    RadioButton    radiobuttonI102;
    @BindView(R.id.radiobuttonI103)
    RadioButton    radiobuttonI103;
    @BindView(R.id.radiogroup10)
    RadioGroup     radiogroup10;
    @BindView(R.id.radiobuttonI111)
    RadioButton    radiobuttonI111;
    @BindView(R.id.radiobuttonI112)
    RadioButton    radiobuttonI112;
    @BindView(R.id.radiogroup11)
    RadioGroup     radiogroup11;
    @BindView(R.id.radiobuttonI121)
    RadioButton    radiobuttonI121;
    @BindView(R.id.radiobuttonI122)
    RadioButton    radiobuttonI122;
    @BindView(R.id.radiogroup12)
    RadioGroup     radiogroup12;
    /**
     * Address input, filled from the bean or from the "address" key and checked only when Done is
     * tapped.
     */
    @BindView(R.id.et_preference_address)
    EditText       et_preference_address;

    /**
     * Trimmed address taken at the last Done tap; it is written here on that path and is not read
     * back from this field anywhere.
     */
    private String         preferenceAddress;
    private Map<Integer, String> mappreRadioGroup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_editcase_clinicpreference;
    }

    @Override
    protected void initParams(Bundle params) {

    }

    /**
     * Binds the views, registers this activity in AppApplication.lists, sets up the title bar and
     * then chooses how to fill the form. The change listeners are attached only at the end, so the
     * check calls made during this first fill do not pass through them.
     */
    @Override
    protected void initView() {
        // Must run before any bound field is used; every view field is null until then.
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        mappreRadioGroup = new HashMap<>();

        titleText.setText("诊所偏好");
        // tvWebEdit is reused as the Done action: made visible and relabelled here, with its click
        // handler set just below.
        tvWebEdit.setVisibility(View.VISIBLE);
        tvWebEdit.setText("完成");
        //获取传递的参数
        final CaseListDetailsBean caselist_edit = (CaseListDetailsBean) getIntent().getSerializableExtra("caselistpreferenceactivity");
        //保存
        tvWebEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done: the trimmed text is passed to StringUtils.isEmptyHui, and only when that
                // returns false is the address saved and the screen closed; otherwise a toast is
                // shown and the screen stays open.
                preferenceAddress = et_preference_address.getText().toString().trim();
                if (!StringUtils.isEmptyHui(preferenceAddress)) {
                    P.saveString(CaseListPreferenceActivity.this, "address", preferenceAddress);
                    // Setting the shared flag makes the next initView of this screen rebuild the
                    // form from the P values instead of from the intent bean.
                    AppApplication.flagClickPreference = true;
                    finish();
                } else {
                    ToastUtil.showShortCenter(CaseListPreferenceActivity.this, "请填写详细地址！");
                }
            }
        });
        // The bean from the intent extra "caselistpreferenceactivity" is used only on the false
        // branch, so that extra must be present whenever the flag is unset, otherwise
        // getCaseListPreferenceActivityData dereferences null.
        if(AppApplication.flagClickPreference){
            getCaseListPreferenceActivityDataTo();
        }else{
            // All twelve selection keys are set to 0 first; storage, reached through the next
            // call, then writes every one of them again from the bean, together with the address.
            mappreRadioGroupAdd();
            getCaseListPreferenceActivityData(caselist_edit);
        }
        // Back repeats the same branch before closing, so the keys end up matching the flag's
        // source: with the flag unset, choices made on this screen are replaced by the bean's
        // values. The listeners are attached by now, so any check call here that changes a group's
        // selection also runs that group's listener.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppApplication.flagClickPreference){
                    getCaseListPreferenceActivityDataTo();
                }else{
                    mappreRadioGroupAdd();
                    getCaseListPreferenceActivityData(caselist_edit);
                }
                finish();
            }
        });
        radioButtonCheckedChanged();
    }

    @Override
    protected void initData() {


    }

    /**
     * Checks in each group the child whose position equals the bean's field; for example, a
     * getIpr() of 3 checks the fourth child of radiogroup5. It then shows the bean's address and
     * hands the bean to storage. Each value must lie between 0 and the group's child count minus
     * one, since getChildAt returns null outside that range and getId would then throw.
     */
    private void getCaseListPreferenceActivityData(CaseListDetailsBean caseListDetailsBean) {
        radiogroup1.check(radiogroup1.getChildAt(caseListDetailsBean.getTooth_numbering_system()).getId());
        radiogroup2.check(radiogroup2.getChildAt(caseListDetailsBean.getDual_arch_treatment()).getId());
        radiogroup3.check(radiogroup3.getChildAt(caseListDetailsBean.getPassive_aligners()).getId());
        radiogroup4.check(radiogroup4.getChildAt(caseListDetailsBean.getFirst_ipr()).getId());
        radiogroup5.check(radiogroup5.getChildAt(caseListDetailsBean.getIpr()).getId());
        radiogroup6.check(radiogroup6.getChildAt(caseListDetailsBean.getPontics_for_open_spaces()).getId());
        radiogroup7.check(radiogroup7.getChildAt(caseListDetailsBean.getArch_expansion()).getId());
        radiogroup8.check(radiogroup8.getChildAt(caseListDetailsBean.getExpansion()).getId());
        radiogroup9.check(radiogroup9.getChildAt(caseListDetailsBean.getTooth_size_discrepancy()).getId());
        radiogroup10.check(radiogroup10.getChildAt(caseListDetailsBean.getUpper_arch_tooth_leveling()).getId());
        radiogroup11.check(radiogroup11.getChildAt(caseListDetailsBean.getAligner_trimming()).getId());
        radiogroup12.check(radiogroup12.getChildAt(caseListDetailsBean.getOver_correction()).getId());
        et_preference_address.setText(caseListDetailsBean.getAddress());
        storage(caseListDetailsBean);
    }
    /**
     * Copies the twelve bean fields and the address into P under the same keys that the listeners
     * write and getCaseListPreferenceActivityDataTo reads, so a later open with the flag set shows
     * this bean's selections.
     */
    private void storage(CaseListDetailsBean caseListDetailsBean){
        P.saveInt(CaseListPreferenceActivity.this, "tooth_numbering_system", caseListDetailsBean.getTooth_numbering_system());
        P.saveInt(CaseListPreferenceActivity.this, "dual_arch_treatment", caseListDetailsBean.getDual_arch_treatment());
        P.saveInt(CaseListPreferenceActivity.this, "passive_aligners", caseListDetailsBean.getPassive_aligners());
        P.saveInt(CaseListPreferenceActivity.this, "first_ipr", caseListDetailsBean.getFirst_ipr());
        P.saveInt(CaseListPreferenceActivity.this, "ipr", caseListDetailsBean.getIpr());
        P.saveInt(CaseListPreferenceActivity.this, "pontics_for_open_spaces", caseListDetailsBean.getPontics_for_open_spaces());
        P.saveInt(CaseListPreferenceActivity.this, "arch_expansion", caseListDetailsBean.getArch_expansion());
        P.saveInt(CaseListPreferenceActivity.this, "expansion", caseListDetailsBean.getExpansion());
        P.saveInt(CaseListPreferenceActivity.this, "tooth_size_discrepancy", caseListDetailsBean.getTooth_size_discrepancy());
        P.saveInt(CaseListPreferenceActivity.this, "upper_arch_tooth_leveling", caseListDetailsBean.getUpper_arch_tooth_leveling());
        P.saveInt(CaseListPreferenceActivity.this, "aligner_trimming", caseListDetailsBean.getAligner_trimming());
        P.saveInt(CaseListPreferenceActivity.this, "over_correction", caseListDetailsBean.getOver_correction());
        P.saveString(CaseListPreferenceActivity.this, "address", caseListDetailsBean.getAddress());
    }

    /**
     * Installs one listener per group that maps the checked button's id to a fixed code, starting
     * at 0 for the first listed button. That code is the value getCaseListPreferenceActivityDataTo
     * later passes to getChildAt, so it matches the on-screen choice only while the buttons sit in
     * the group in this order. The switch reads group.getCheckedRadioButtonId() rather than
     * checkedId, and an id not listed in a switch writes nothing, leaving the previous value in
     * place.
     */
    private void radioButtonCheckedChanged() {
        radiogroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // For example, tapping radiobuttonI12 stores 1 under tooth_numbering_system, and a
                // later fill from P then checks child 1, the second view of radiogroup1.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI11:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_numbering_system", 0);
                        break;
                    case R.id.radiobuttonI12:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_numbering_system", 1);
                        break;
                    case R.id.radiobuttonI13:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_numbering_system", 2);
                        break;
                }
            }
        });
        radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI21:
                        P.saveInt(CaseListPreferenceActivity.this, "dual_arch_treatment", 0);
                        break;
                    case R.id.radiobuttonI22:
                        P.saveInt(CaseListPreferenceActivity.this, "dual_arch_treatment", 1);
                        break;
                    case R.id.radiobuttonI23:
                        P.saveInt(CaseListPreferenceActivity.this, "dual_arch_treatment", 2);
                        break;
                }
            }
        });
        radiogroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI31:
                        P.saveInt(CaseListPreferenceActivity.this, "passive_aligners", 0);
                        break;
                    case R.id.radiobuttonI32:
                        P.saveInt(CaseListPreferenceActivity.this, "passive_aligners", 1);
                        break;
                }
            }
        });
        radiogroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI41:
                        P.saveInt(CaseListPreferenceActivity.this, "first_ipr", 0);
                        break;
                    case R.id.radiobuttonI42:
                        P.saveInt(CaseListPreferenceActivity.this, "first_ipr", 1);
                        break;
                }
            }
        });
        radiogroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // This group has four listed choices, so ipr takes 0 to 3; it is the only key
                // whose listener writes 3.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI51:
                        P.saveInt(CaseListPreferenceActivity.this, "ipr", 0);
                        break;
                    case R.id.radiobuttonI52:
                        P.saveInt(CaseListPreferenceActivity.this, "ipr", 1);
                        break;
                    case R.id.radiobuttonI53:
                        P.saveInt(CaseListPreferenceActivity.this, "ipr", 2);
                        break;
                    case R.id.radiobuttonI54:
                        P.saveInt(CaseListPreferenceActivity.this, "ipr", 3);
                        break;
                }
            }
        });
        radiogroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI61:
                        P.saveInt(CaseListPreferenceActivity.this, "pontics_for_open_spaces", 0);
                        break;
                    case R.id.radiobuttonI62:
                        P.saveInt(CaseListPreferenceActivity.this, "pontics_for_open_spaces", 1);
                        break;
                }
            }
        });
        radiogroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI71:
                        P.saveInt(CaseListPreferenceActivity.this, "arch_expansion", 0);
                        break;
                    case R.id.radiobuttonI72:
                        P.saveInt(CaseListPreferenceActivity.this, "arch_expansion", 1);
                        break;
                }
            }
        });
        radiogroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI81:
                        P.saveInt(CaseListPreferenceActivity.this, "expansion", 0);
                        break;
                    case R.id.radiobuttonI82:
                        P.saveInt(CaseListPreferenceActivity.this, "expansion", 1);
                        break;
                }
            }
        });
        radiogroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI91:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_size_discrepancy", 0);
                        break;
                    case R.id.radiobuttonI92:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_size_discrepancy", 1);
                        break;
                    case R.id.radiobuttonI93:
                        P.saveInt(CaseListPreferenceActivity.this, "tooth_size_discrepancy", 2);
                        break;
                }
            }
        });
        radiogroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI101:
                        P.saveInt(CaseListPreferenceActivity.this, "upper_arch_tooth_leveling", 0);
                        break;
                    case R.id.radiobuttonI102:
                        P.saveInt(CaseListPreferenceActivity.this, "upper_arch_tooth_leveling", 1);
                        break;
                    case R.id.radiobuttonI103:
                        P.saveInt(CaseListPreferenceActivity.this, "upper_arch_tooth_leveling", 2);
                        break;
                }
            }
        });
        radiogroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI111:
                        P.saveInt(CaseListPreferenceActivity.this, "aligner_trimming", 0);
                        break;
                    case R.id.radiobuttonI112:
                        P.saveInt(CaseListPreferenceActivity.this, "aligner_trimming", 1);
                        break;
                }
            }
        });
        radiogroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radiobuttonI121:
                        P.saveInt(CaseListPreferenceActivity.this, "over_correction", 0);
                        break;
                    case R.id.radiobuttonI122:
                        P.saveInt(CaseListPreferenceActivity.this, "over_correction", 1);
                        break;
                }
            }
        });
    }
    /**
     * Writes 0 under each of the twelve selection keys; the address key is left as it was.
     */
    private void mappreRadioGroupAdd() {
        P.saveInt(this, "tooth_numbering_system", 0);
        P.saveInt(this, "dual_arch_treatment", 0);
        P.saveInt(this, "passive_aligners", 0);
        P.saveInt(this, "first_ipr", 0);
        P.saveInt(this, "ipr", 0);
        P.saveInt(this, "pontics_for_open_spaces", 0);
        P.saveInt(this, "arch_expansion", 0);
        P.saveInt(this, "expansion", 0);
        P.saveInt(this, "tooth_size_discrepancy", 0);
        P.saveInt(this, "upper_arch_tooth_leveling", 0);
        P.saveInt(this, "aligner_trimming", 0);
        P.saveInt(this, "over_correction", 0);

    }

    /**
     * Counterpart of getCaseListPreferenceActivityData that takes every index from P.getInt
     * instead of a bean and the address from P.getString. The same range rule holds: a stored
     * value outside a group's child positions makes getChildAt return null. When this runs from
     * the back handler, the listeners are already attached, so a check that changes a selection
     * writes that value back under its key.
     */
    private void getCaseListPreferenceActivityDataTo() {
        radiogroup1.check(radiogroup1.getChildAt(P.getInt(this, "tooth_numbering_system")).getId());
        radiogroup2.check(radiogroup2.getChildAt(P.getInt(this, "dual_arch_treatment")).getId());
        radiogroup3.check(radiogroup3.getChildAt(P.getInt(this, "passive_aligners")).getId());
        radiogroup4.check(radiogroup4.getChildAt(P.getInt(this, "first_ipr")).getId());
        radiogroup5.check(radiogroup5.getChildAt(P.getInt(this, "ipr")).getId());
        radiogroup6.check(radiogroup6.getChildAt(P.getInt(this, "pontics_for_open_spaces")).getId());
        radiogroup7.check(radiogroup7.getChildAt(P.getInt(this, "arch_expansion")).getId());
        radiogroup8.check(radiogroup8.getChildAt(P.getInt(this, "expansion")).getId());
        radiogroup9.check(radiogroup9.getChildAt(P.getInt(this, "tooth_size_discrepancy")).getId());
        radiogroup10.check(radiogroup10.getChildAt(P.getInt(this, "upper_arch_tooth_leveling")).getId());
        radiogroup11.check(radiogroup11.getChildAt(P.getInt(this, "aligner_trimming")).getId());
        radiogroup12.check(radiogroup12.getChildAt(P.getInt(this, "over_correction")).getId());
        // The address shown is whatever was last written under "address", either by the Done
        // handler or by storage.
        et_preference_address.setText(P.getString(this, "address"));

    }

}
