/*
 * Runs a paged application form for insurance, with formPage choosing the visible page: 0 for the
 * policy holder, 1 for a separate insured person and 2 for confirmation. Every click goes through
 * onClick. The shared next button calls initLayout, which validates the current page, stores its
 * values in fields and moves formPage forward. initMainLayout then shows only the layout that
 * matches formPage. The date, certificate and relationship pickers also read formPage to decide
 * which page's labels they update. On the confirm page, confirm signs the collected fields with
 * Encrypted.getMdKey and posts them through Retrofit. A non-empty payUrl in the reply opens
 * InsuranceWebActivity and closes this form.
 */
package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.eBean.UnderWritingBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.DateUtil;
import com.talnono.doctor.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 医生申请投保
 */
public class InsuredInfoActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TimePickerView.OnTimeSelectListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Views of form page 0. saveHolderInfo reads their values as the holder's data and copies them
     * into the insured fields by default.
     */
    private LinearLayout insuredLayout;
    private LinearLayout insuredNameLayout;
    private TextView insuredNameText;
    private ImageView insuredNameIcon;
    private RadioGroup insuredSexRadio;
    private LinearLayout insuredDateLayout;
    private TextView insuredDateText;
    private EditText licenseEdit;
    private TextView licenseText;
    private EditText phoneEdit;
    private EditText emileEdit;

    /***投保人*/
    private String holderName;
    /**
     * saveHolderInfo sets this to null, and confirm sends it as the email argument of
     * postUnderWriting.
     */
    private String holderEmail;

    //被保人二
    private LinearLayout reInsuredLayout;
    /**
     * Views of form page 1. saveInsuredInfo reads their values as the insured person's data.
     */
    private TextView relationshipText;
    private EditText reInsuredNameText;
    private RadioGroup reInsuredSexRadio;
    private LinearLayout reInsuredDateLayout;
    private TextView reInsuredDateText;
    private EditText reInsuredLicenseEdit;
    private TextView reInsuredLicenseText;

    /**
     * Layout of form page 2, where the next button reads 确认投保 and triggers confirm.
     */
    private LinearLayout confirmLayout;

    /**
     * Tapping this text toggles contentInfoLayout through isShowHide.
     */
    private TextView contentInfoText;
    private LinearLayout contentInfoLayout;
    private TextView nextBtn;
    /**
     * Both update links jump back to form page 0 or 1 so a saved page can be edited.
     */
    private TextView insuredInfoUpdateText;
    private TextView reInsuredInfoUpdateText;

    /**
     * 时间选择控件
     */
    private TimePickerView timePickerView;
    /**
     * 证件类型选择控件
     */
    private OptionsPickerView licensePickerView;

    /**
     * Current form page: 0 holder, 1 insured, 2 confirm. The next button, the back arrow and the
     * pickers all branch on it, and any other value matches no case.
     */
    private int formPage = 0;
    /**
     * Starts as "I" and is sent unchanged as holderCertiType.
     */
    private String holderCertiType = "I";

    private String insuredName;
    /**
     * Relationship code, one above the picker index: the first entry (本人) gives "1" and the second
     * (配偶) gives "2". The default "1" stands until a choice is made.
     */
    private String insuredRela = "1";
    private String insuredCertiType = "I";
    private String insuredCertiNo;
    private String holderCertiNo;
    private String holderMobile;

    private OptionsPickerView relationshipPickerView;
    private OptionsPickerView doctorPickerView;
    /**
     * Comes from AppApplication in doctor mode, otherwise from the doctor_id intent extra, or from
     * the doctor picker when one is chosen.
     */
    private String doctorId;
    /**
     * Kept in the same order as the doctor picker's names, so the picker's index selects the
     * matching bean.
     */
    private List<DoctorsByClinicDataBean> doctors;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insured_info;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.insured_set);

        insuredLayout = findViewById(R.id.insured_main_one);
        insuredNameLayout = findViewById(R.id.ac_insured_one_name_layout);
        insuredNameLayout.setOnClickListener(this);
        insuredNameText = findViewById(R.id.ac_insured_one_name_text);
        insuredNameIcon = findViewById(R.id.ac_insured_one_name_icon);
        insuredSexRadio = findViewById(R.id.ac_insured_info_main_sex_rg);
        insuredSexRadio.setOnCheckedChangeListener(this);
        insuredDateLayout = findViewById(R.id.ac_insured_info_date_layout);
        insuredDateLayout.setOnClickListener(this);
        insuredDateText = findViewById(R.id.ac_insured_info_date_text);
        licenseEdit = findViewById(R.id.ac_insurance_license_code_et);
        licenseText = findViewById(R.id.ac_insurance_license);
        licenseText.setOnClickListener(this);
        phoneEdit = findViewById(R.id.ac_insurance_phone);
        emileEdit = findViewById(R.id.ac_insurance_emile);


        reInsuredLayout = findViewById(R.id.insured_main_two);
        relationshipText = findViewById(R.id.ac_reInsured_relationship);
        relationshipText.setOnClickListener(this);
        reInsuredNameText = findViewById(R.id.ac_reInsured_name);
        reInsuredSexRadio = findViewById(R.id.ac_reInsured_sex_rg);
        reInsuredSexRadio.setOnCheckedChangeListener(this);
        reInsuredDateLayout = findViewById(R.id.ac_reInsured_date_layout);
        reInsuredDateLayout.setOnClickListener(this);
        reInsuredDateText = findViewById(R.id.ac_reInsured_date_text);
        reInsuredLicenseEdit = findViewById(R.id.ac_reInsured_license_edit);
        reInsuredLicenseText = findViewById(R.id.ac_reInsured_license_type);
        reInsuredLicenseText.setOnClickListener(this);

        confirmLayout = findViewById(R.id.insured_main_three);


        insuredInfoUpdateText = findViewById(R.id.ac_insurance_update);
        insuredInfoUpdateText.setOnClickListener(this);
        reInsuredInfoUpdateText = findViewById(R.id.ac_reInsurance_update);
        reInsuredInfoUpdateText.setOnClickListener(this);
        contentInfoText = findViewById(R.id.ac_insured_info_info);
        contentInfoText.setOnClickListener(this);
        contentInfoLayout = findViewById(R.id.ac_insured_info_hide);
        nextBtn = findViewById(R.id.ac_insured_info_next);
        nextBtn.setOnClickListener(this);

        initPickerView();
        // In doctor mode the logged-in doctor is the holder: the name comes from P preferences
        // under "doctorname" and the selector icon is hidden. Otherwise the launching screen
        // supplies doctor_name and doctor_id as extras.
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            insuredNameIcon.setVisibility(View.INVISIBLE);
            insuredNameText.setText(P.getString(this, "doctorname"));
        } else {
            insuredNameText.setText(getIntent().getStringExtra("doctor_name"));
            doctorId = getIntent().getStringExtra("doctor_id");
        }
    }

    private void initPickerView() {
        // The year range runs from 1900 to the current year, parsed from today's four-digit yyyy
        // text. The picker opens on today.
        timePickerView = new TimePickerView.Builder(this, this)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRange(1900, Integer.parseInt(DateUtil.getTodayDate("yyyy")))
                .setDate(Calendar.getInstance())
                .build();
        // Position in this list is the index that the picker passes to the listener and on to
        // getCertiTypeCode.
        final ArrayList<String> licenseList = new ArrayList<>();
        licenseList.add("身份证");
        licenseList.add("出生证");
        licenseList.add("军官证");
        licenseList.add("护照");
        licenseList.add("学生证");
        licenseList.add("户口簿");
        licenseList.add("其他");
        licensePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // formPage decides whose certificate label changes. On page 2 a selection changes
                // nothing.
                switch (formPage) {
                    /*投保人*/
                    case 0:
                        licenseText.setText(licenseList.get(options1));
                        getCertiTypeCode(options1, holderCertiType);
                        break;
                    /*被保人*/
                    case 1:
                        reInsuredLicenseText.setText(licenseList.get(options1));
                        getCertiTypeCode(options1, insuredCertiType);
                        break;

                }
            }
        }).setCyclic(false, false, false)
                .build();
        licensePickerView.setPicker(licenseList);
        // Preselects index 1, the second entry, in the wheel. It does not change holderCertiType
        // or insuredCertiType.
        licensePickerView.setSelectOptions(1);

        final ArrayList<String> relationshipList = new ArrayList<>();
        relationshipList.add("本人");
        relationshipList.add("配偶");
        relationshipList.add("子女");
        relationshipList.add("父母");
        relationshipList.add("其他");
        relationshipPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                relationshipText.setText(relationshipList.get(options1));
                insuredRela = String.valueOf(options1 + 1);
            }
        }).setCyclic(false, false, false)
                .build();
        relationshipPickerView.setPicker(relationshipList);
        // Index 1 is only preselected in the wheel. insuredRela keeps its "1" until the listener
        // fires.
        relationshipPickerView.setSelectOptions(1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                initBack();
                break;
            case R.id.ac_insured_one_name_layout:
                if (!AppApplication.isDoctor()) {
                }
                break;
            // One picker serves both date rows. onTimeSelect uses formPage to pick which label
            // receives the date.
            case R.id.ac_insured_info_date_layout:
            case R.id.ac_reInsured_date_layout:

                timePickerView.show();
                break;
            // The certificate picker is shared by both pages in the same way, and its listener
            // branches on formPage.
            case R.id.ac_insurance_license:
            case R.id.ac_reInsured_license_type:
                licensePickerView.show();
                break;
            case R.id.ac_insured_info_next:
                initLayout();
                break;
            case R.id.ac_reInsured_relationship:
                relationshipPickerView.show();
                break;

            case R.id.ac_insurance_update:
                // Setting formPage before initMainLayout lets the re-render show the page that is
                // to be edited.
                formPage = 0;
                initMainLayout();
                break;
            case R.id.ac_reInsurance_update:
                formPage = 1;
                initMainLayout();
                break;
            case R.id.ac_insured_info_info:
                isShowHide();
                break;
        }
    }

    /**
     * Back steps through the pages: page 0 closes the activity, page 1 returns to 0, and page 2
     * also returns to 0, the page saveHolderInfo advanced from.
     */
    private void initBack() {
        switch (formPage) {
            case 0:
                finish();
                break;
            case 1:
                formPage -= 1;
                initMainLayout();
                break;
            case 2:
                formPage = 0;
                initMainLayout();
                break;
        }

    }

    /**
     * Dispatches the shared next button by page: pages 0 and 1 validate and save, and page 2
     * submits.
     */
    private void initLayout() {
        switch (formPage) {
            /*投保人保存*/
            case 0:
                saveHolderInfo();

                break;
            /*被保人保存*/
            case 1:
                saveInsuredInfo();
                break;
            /*保存并提交*/
            case 2:
                confirm();
                break;
        }
    }

    /**
     * 保存投保人信息
     */
    private void saveHolderInfo() {
        holderName = insuredNameText.getText().toString().trim();
        insuredName = insuredNameText.getText().toString().trim();
        // The doctor check applies only outside doctor mode, where doctorId comes from an intent
        // extra that may be empty.
        if (StringUtil.isStringNull(doctorId) && !AppApplication.isDoctor()) {
            ToastUtil.showShortCenter(this, "请选择医生");
            return;
        }
        holderCertiNo = licenseEdit.getText().toString().trim();
        insuredCertiNo = licenseEdit.getText().toString().trim();
        if (StringUtil.isStringNull(holderCertiNo)) {
            ToastUtil.showShortCenter(this, licenseEdit.getHint().toString());
            return;
        }
        holderMobile = phoneEdit.getText().toString().trim();
        if (StringUtil.isStringNull(holderMobile)) {
            ToastUtil.showShortCenter(this, phoneEdit.getHint().toString());
            return;
        }
        if (!StringUtil.checkPhoneNumber(holderMobile)) {
            ToastUtil.showShortCenter(this, "请输入正确的手机号");
            return;
        }
        holderEmail = null;

        formPage = 2;
        initMainLayout();
    }

    /**
     * 保存被保人信息
     */
    private void saveInsuredInfo() {
        insuredName = reInsuredNameText.getText().toString().trim();
        if (StringUtil.isStringNull(insuredName)) {
            ToastUtil.showShortCenter(this, reInsuredNameText.getHint().toString());
            return;
        }
        insuredCertiNo = reInsuredLicenseEdit.getText().toString().trim();
        if (StringUtil.isStringNull(insuredCertiNo)) {
            ToastUtil.showShortCenter(this, reInsuredLicenseEdit.getHint().toString());
            return;
        }

        formPage++;
        initMainLayout();
    }

    /**
     * 选择证件类型
     *
     * @param options
     */
    private void getCertiTypeCode(int options, String certiType) {
        switch (options) {
            default:
                return;
        }
    }

    /**
     * Hides all three page layouts first, so exactly one is visible afterwards. A formPage outside
     * 0 to 2 leaves all of them hidden. The button label switches to 确认投保 only on the confirm
     * page.
     */
    private void initMainLayout() {
        insuredLayout.setVisibility(View.GONE);
        reInsuredLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);

        switch (formPage) {
            case 0:
                insuredLayout.setVisibility(View.VISIBLE);
                nextBtn.setText("下一步");
                break;
            case 1:
                reInsuredLayout.setVisibility(View.VISIBLE);
                nextBtn.setText("下一步");
                break;
            case 2:
                confirmLayout.setVisibility(View.VISIBLE);
                nextBtn.setText("确认投保");
                break;
        }
    }

    /**
     * paramsMap feeds only Encrypted.getMdKey. The request carries the same values as positional
     * arguments of postUnderWriting, with null for the arguments that are not collected. Both must
     * be edited together so mdkey stays derived from the values actually sent.
     */
    private void confirm() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("doctor_id", doctorId);
        paramsMap.put("holderName", holderName);
        paramsMap.put("holderCertiType", holderCertiType);
        paramsMap.put("holderCertiNo", holderCertiNo);
        paramsMap.put("holderPhone", holderMobile);
        paramsMap.put("insurantName", insuredName);
        paramsMap.put("insurantCertiType", insuredCertiType);
        paramsMap.put("insurantCertiNo", insuredCertiNo);
        paramsMap.put("insuredRelaToHolder", insuredRela);

        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean<UnderWritingBean>> call = RetrofitBase.retrofitService().postUnderWriting(doctorId, holderName, holderCertiType,
                holderCertiNo, null, null, holderMobile,
                holderEmail, insuredName, insuredCertiType,
                insuredCertiNo, null, null, insuredRela, null, mdkey);
        BaseTask<UnderWritingBean> baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<UnderWritingBean>() {
            @Override
            public void onSuccess(UnderWritingBean bean) {
                // Opens the payment page only when payUrl is non-empty. Otherwise the form stays
                // on the confirm page. finish removes the form, so back from the web page does not
                // return to it.
                if (!StringUtil.isStringNull(bean.getPayUrl())) {
                    Intent intent = new Intent(InsuredInfoActivity.this, InsuranceWebActivity.class);
                    intent.putExtra("url", bean.getPayUrl());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    /**
     * Toggles contentInfoLayout between VISIBLE and GONE and flips the trailing arrow between the
     * down and top drawables.
     */
    private void isShowHide() {
        Drawable drawable = null;
        switch (contentInfoLayout.getVisibility()) {
            case View.VISIBLE:
                contentInfoLayout.setVisibility(View.GONE);
                drawable = this.getResources().getDrawable(R.drawable.down);
                break;
            case View.GONE:
                contentInfoLayout.setVisibility(View.VISIBLE);
                drawable = this.getResources().getDrawable(R.drawable.top);
                break;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 64 by 64
        // pixels first. Without bounds the icon would not show.
        drawable.setBounds(0, 0, 64, 64);
        contentInfoText.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            default:
                return;
        }
    }

    /**
     * A new SimpleDateFormat is created on each call, using the default locale and time zone. The
     * output looks like 1990-05-01.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds the name list from AppApplication.getDocotors in list order, so picker index i maps
     * to doctors.get(i). A selection writes the name into the holder name label and takes doctorId
     * from that bean's getDoctor. An empty list gives an empty picker.
     */
    private void initDoctorPickerView() {
        doctors = AppApplication.getDocotors();
        final ArrayList<String> licenseList = new ArrayList<>();
        for (DoctorsByClinicDataBean bean : doctors) {
            licenseList.add(bean.getName());
        }
        doctorPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                insuredNameText.setText(licenseList.get(options1));
                doctorId = doctors.get(options1).getDoctor();
            }
        }).setCyclic(false, false, false)
                .build();
        doctorPickerView.setPicker(licenseList);
        doctorPickerView.setSelectOptions(1);
    }

    /**
     * The picked date goes to the current page's date label, formatted by getTime. On page 2
     * nothing is written.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        switch (formPage) {
            /*投保人保存*/
            case 0:
                insuredDateText.setText(getTime(date));
                break;
            /*被保人保存*/
            case 1:
                reInsuredDateText.setText(getTime(date));
                break;
        }
    }
}
