/*
 * Shows a form for adding a member, with name, mobile, sex and the member's clinic or doctor, and
 * posts it to the server. Which side is picked depends on the logged-in role: a doctor account
 * presets doctorId from AppApplication and picks a clinic, and any other account presets clinicId
 * and picks a doctor. initPickerView fills the preset id and the picker list, and the picker
 * callback fills the other id. saveVipInfo validates the fields, signs them with
 * Encrypted.getMdKey and posts them through Retrofit. On success it sets result
 * VipFragment.ADD_NEW and finishes, so the calling list reloads.
 */
package com.talnono.doctor.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VipAddActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView backImg;
    private TextView titleText, saveTextBtn;
    private EditText nameEdit, mobileEdit;
    private TextView checkTagText, doctorOrClinicText;
    private RadioGroup sexRadio;
    /**
     * Starts at "0", the same value the man option sets in onCheckedChanged, so a user who never
     * touches the radio group saves "0".
     */
    private String sex = "0";
    private OptionsPickerView pickerView;
    /**
     * Only one of clinics and doctors is filled, by initPickerView, depending on
     * AppApplication.isDoctor().
     */
    private List<ClinicsByDoctorDataBean> clinics;
    private List<DoctorsByClinicDataBean> doctors;
    /**
     * One of these two ids is preset from the account and the other comes from the picker;
     * saveVipInfo refuses to post until both are non-empty.
     */
    private String clinicId;
    private String doctorId;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_add_vip;
    }

    @Override
    protected void onActivityCreated(Activity context, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Runs before the views below are looked up; doctorOrClinicText is only touched inside the
        // picker callback, which fires after initView has assigned it.
        initPickerView();
        backImg = findViewById(R.id.title_back);
        titleText = findViewById(R.id.title_text);
        saveTextBtn = findViewById(R.id.base_title_text_case);
        saveTextBtn.setVisibility(View.VISIBLE);
        saveTextBtn.setText(R.string.save);
        nameEdit = findViewById(R.id.ac_add_vip_people_name);
        sexRadio = findViewById(R.id.ac_add_vip_sex);
        mobileEdit = findViewById(R.id.ac_add_vip_mobile);
        checkTagText = findViewById(R.id.ac_add_vip_checkTag);
        doctorOrClinicText = findViewById(R.id.ac_add_vip_doctorOrClinic);
        titleText.setText(R.string.add_vip);
        // Both the label and the placeholder name the side the user must pick, which is the side
        // not preset in initPickerView.
        if (AppApplication.isDoctor()) {
            checkTagText.setText(R.string.add_vip_clinic);
            doctorOrClinicText.setText("请选择诊所");
        } else {
            checkTagText.setText(R.string.add_vip_doctor);
            doctorOrClinicText.setText("请选择医生");
        }
        backImg.setOnClickListener(this);
        sexRadio.setOnCheckedChangeListener(this);
        doctorOrClinicText.setOnClickListener(this);
        saveTextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.base_title_text_case:
                saveVipInfo();
                break;
            case R.id.ac_add_vip_doctorOrClinic:
                pickerView.show();
                break;
        }
    }


    /**
     * Checks name, mobile, doctorId and clinicId in that order and toasts only the first empty
     * one, so one tap reports one problem. The text fields use their own hint as the message.
     */
    private void saveVipInfo() {
        if (StringUtil.isStringNull(nameEdit.getText().toString())) {
            ToastUtil.showShortCenter(this, nameEdit.getHint().toString());
        } else if (StringUtil.isStringNull(mobileEdit.getText().toString())) {
            ToastUtil.showShortCenter(this, mobileEdit.getHint().toString());
        } else if (StringUtil.isStringNull(doctorId)) {
            ToastUtil.showShortCenter(this, "请选择医生");
        } else if (StringUtil.isStringNull(clinicId)) {
            ToastUtil.showShortCenter(this, "请选择诊所");
        } else {
            // Shown before the request and dismissed in both onSuccess and onFail.
            showHttpDialog();
            String mobile = mobileEdit.getText().toString();
            String name = nameEdit.getText().toString();
            // The five entries carry the same values passed to postAddVip, and mdkey is computed
            // from this map and sent with them.
            Map<String, Object> params = new HashMap<>();
            params.put("sex", sex);
            params.put("mobile", mobile);
            params.put("name", name);
            params.put("clinic_id", clinicId);
            params.put("doctor_id", doctorId);
            String mdkey = Encrypted.getMdKey(params);
            Call<BaseBean> call = RetrofitBase.retrofitService().postAddVip(sex, mobile, name, clinicId, doctorId, mdkey);
            BaseTask baseTask = new BaseTask(VipAddActivity.this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    dismissHttpDialog();
                    ToastUtil.showShortCenter(VipAddActivity.this, "会员添加成功");
                    // The list needs VipFragment.ADD_NEW as both request and result code before it
                    // reloads.
                    setResult(VipFragment.ADD_NEW, new Intent());
                    finish();
                }

                @Override
                public void onFail(int code) {
                    dismissHttpDialog();
                }
            });
        }
    }

    /**
     * Builds the picker list in the same order as clinics or doctors, so a picker index points at
     * the matching bean in either list.
     */
    private void initPickerView() {
        final ArrayList<String> licenseList = new ArrayList<>();
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            clinics = AppApplication.getClinics();
            for (ClinicsByDoctorDataBean bean : clinics) {
                licenseList.add(bean.getName());
            }
        } else {
            clinicId = AppApplication.getClinicId();
            doctors = AppApplication.getDocotors();
            for (DoctorsByClinicDataBean bean : doctors) {
                licenseList.add(bean.getName());
            }
        }

        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes licenseList and the bean list together. For example, choosing
                // the third name stores the id of clinics.get(2), or of doctors.get(2).
                doctorOrClinicText.setText(licenseList.get(options1));
                if (AppApplication.isDoctor()) {
                    clinicId = clinics.get(options1).getId();
                } else {
                    // A doctor is identified by getDoctor(), not getId() as a clinic is.
                    doctorId = doctors.get(options1).getDoctor();
                }
            }
        }).setCyclic(false, false, false).build();
        pickerView.setPicker(licenseList);//添加数据
        // Only sets the wheel's starting position at index 1; clinicId or doctorId stays unset
        // until the user confirms a choice.
        pickerView.setSelectOptions(1);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps the two radio ids to "0" and "1". Any other id leaves sex unchanged.
        switch (i) {
            case R.id.ac_add_vip_sex_man:
                sex = "0";
                break;
            case R.id.ac_add_vip_sex_woman:
                sex = "1";
                break;
        }
    }
}
