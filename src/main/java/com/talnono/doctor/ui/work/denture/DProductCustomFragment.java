/*
 * Builds the custom denture order form and writes each choice into the host DentureShopActivity:
 * its order bean, its doctor, clinic and patient ids, and its paper-bill flag. onCreateView binds
 * the widgets and calls initView, which sets things up by user role. In doctor mode it builds a
 * clinic picker and assigns the logged-in doctor. Otherwise it builds a doctor picker and assigns
 * the logged-in clinic. It also starts in paper-bill mode and attaches one text watcher per edit
 * field. After that, onClick routes taps to picker dialogs, the patient chooser or the
 * single-choice helpers. The pickers, onActivityResult and CustomTextWatcher push the remaining
 * values into the activity, and edits to tooth counts trigger its countNumPrice.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.dialog.ToothColorDialog;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.ui.vip.VipManagerActivity;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.LineEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no order data of its own beyond a few cached ids; the host activity's order bean is the
 * one place the selections accumulate.
 */
public class DProductCustomFragment extends BaseFragment {

    /**
     * Set by casting getActivity() on every onCreateView, before initView runs, because almost
     * every handler below dereferences it.
     */
    private DentureShopActivity activity;
    /**
     * Inflated only the first time and then kept, so returning to this fragment shows the same
     * widgets with their checked states and text intact.
     */
    private View view;
    /**
     * Filled from AppApplication when the clinic picker is built; its order matches the picker's
     * names, so a picker position indexes straight into it.
     */
    private List<ClinicsByDoctorDataBean> clinics;
    /**
     * Same role as clinics, but for the doctor picker used in clinic mode.
     */
    private List<DoctorsByClinicDataBean> doctors;
    
    /**
     * Built only in doctor mode; in clinic mode it stays null.
     */
    private OptionsPickerView clinicPickerView;
    /**
     * Built only in clinic mode; in doctor mode it stays null.
     */
    private OptionsPickerView doctorPickerView;
    /**
     * Last doctor chosen in the picker, cached here and also handed to the activity.
     */
    private String doctorId;
    private String clinicId;
    private String patientId;
    /**
     * Serves both as the request code for the patient chooser and as the result code
     * onActivityResult requires, so the chooser must finish with this value rather than RESULT_OK.
     */
    public static final int CHECK_CUSTOM = 30001;
    /**
     * Intent extra keys the patient chooser is expected to fill in its result.
     */
    public static final String PATIENT_ID = "patientId";
    public static final String PATIENT_MOBILE = "patientMobile";
    public static final String PATIENT_NAME = "patientName";
    @BindView(R.id.fg_d_custom_doctor_line)
    View fgDCustomDoctorLine;
    @BindView(R.id.fg_d_custom_doctor_name)
    TextView fgDCustomDoctorName;
    @BindView(R.id.fg_d_custom_doctor_check)
    TextView fgDCustomDoctorCheck;
    @BindView(R.id.fg_d_custom_patient_line)
    View fgDCustomPatientLine;
    @BindView(R.id.fg_d_custom_patient_name)
    TextView fgDCustomPatientName;
    @BindView(R.id.fg_d_custom_patient_mobile)
    TextView fgDCustomPatientMobile;
    @BindView(R.id.fg_d_custom_patient_check)
    TextView fgDCustomPatientCheck;
    @BindView(R.id.fg_d_custom_table_check)
    CheckBox fgDCustomTableCheck;
    @BindView(R.id.fg_d_custom_table_lay)
    LinearLayout fgDCustomTableLay;
    @BindView(R.id.fg_d_custom_crown)
    LinearLayout fgDCustomCrown;
    @BindView(R.id.fg_d_custom_pontic)
    LinearLayout fgDCustomPontic;
    @BindView(R.id.fg_d_custom_color_one)
    LinearLayout fgDCustomColorOne;
    @BindView(R.id.fg_d_custom_color_two)
    LinearLayout fgDCustomColorTwo;
    @BindView(R.id.fg_d_custom_color_three)
    LinearLayout fgDCustomColorThree;
    @BindView(R.id.fg_d_custom_color_one_text)
    TextView fgDCustomColorOneText;
    @BindView(R.id.fg_d_custom_color_two_text)
    TextView fgDCustomColorTwoText;
    @BindView(R.id.fg_d_custom_color_three_text)
    TextView fgDCustomColorThreeText;
    @BindView(R.id.fg_d_custom_dye)
    LinearLayout fgDCustomDye;
    @BindView(R.id.fg_d_custom_triangle)
    LinearLayout fgDCustomTriangle;
    @BindView(R.id.fg_d_custom_contact)
    LinearLayout fgDCustomContact;
    @BindView(R.id.fg_d_custom_bite)
    LinearLayout fgDCustomBite;
    @BindView(R.id.fg_d_custom_single_crown)
    CheckBox fgDCustomSingleCrown;
    @BindView(R.id.fg_d_custom_combined_crown)
    CheckBox fgDCustomCombinedCrown;
    @BindView(R.id.fg_d_custom_pontic_one)
    CheckBox fgDCustomPonticOne;
    @BindView(R.id.fg_d_custom_pontic_two)
    CheckBox fgDCustomPonticTwo;
    @BindView(R.id.fg_d_custom_pontic_three)
    CheckBox fgDCustomPonticThree;
    @BindView(R.id.fg_d_custom_pontic_four)
    CheckBox fgDCustomPonticFour;
    @BindView(R.id.fg_d_custom_dye_min)
    CheckBox fgDCustomDyeMin;
    @BindView(R.id.fg_d_custom_dye_mid)
    CheckBox fgDCustomDyeMid;
    @BindView(R.id.fg_d_custom_dye_max)
    CheckBox fgDCustomDyeMax;
    @BindView(R.id.fg_d_custom_triangle_ordinary)
    CheckBox fgDCustomTriangleOrdinary;
    @BindView(R.id.fg_d_custom_triangle_open)
    CheckBox fgDCustomTriangleOpen;
    @BindView(R.id.fg_d_custom_triangle_close)
    CheckBox fgDCustomTriangleClose;
    @BindView(R.id.fg_d_custom_contact_empty)
    CheckBox fgDCustomContactEmpty;
    @BindView(R.id.fg_d_custom_contact_general)
    CheckBox fgDCustomContactGeneral;
    @BindView(R.id.fg_d_custom_contact_tight)
    CheckBox fgDCustomContactTight;
    @BindView(R.id.fg_d_custom_bite_empty)
    CheckBox fgDCustomBiteEmpty;
    @BindView(R.id.fg_d_custom_bite_general)
    CheckBox fgDCustomBiteGeneral;
    @BindView(R.id.fg_d_custom_bite_tight)
    CheckBox fgDCustomBiteTight;
    @BindView(R.id.fg_d_custom_tooth_num_edit)
    LineEditText fgDCustomToothNumEdit;
    @BindView(R.id.fg_d_custom_img_show)
    ImageView fgDCustomImgShow;
    @BindView(R.id.fg_d_custom_img_edit)
    ImageView fgDCustomImgEdit;
    @BindView(R.id.fg_d_custom_table_paper_lay)
    LinearLayout fgDCustomTablePaperLay;
    @BindView(R.id.fg_d_custom_edit_lt)
    EditText fgDCustomEditLt;
    @BindView(R.id.fg_d_custom_edit_rt)
    EditText fgDCustomEditRt;
    @BindView(R.id.fg_d_custom_edit_lb)
    EditText fgDCustomEditLb;
    @BindView(R.id.fg_d_custom_edit_rb)
    EditText fgDCustomEditRb;
    @BindView(R.id.fg_d_custom_tooth_color_edit)
    LineEditText fgDCustomToothColorEdit;
    private ToothColorDialog toothColorDialog;
    /**
     * Guards against adding the text watchers a second time. The view and its EditTexts are
     * reused, so a second set would fire every order update twice.
     */
    private boolean watchersAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null view means the fragment is being re-shown, so the existing layout is reused
        // instead of inflating a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.fg_d_custom, null);
        }
        // Rebinding each time is harmless because it points the same fields at the same reused
        // views.
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the fragment is hosted by any other activity, since the
        // cast is unchecked.
        activity = (DentureShopActivity) getActivity();
        initView();
        return view;
    }

    private void initView() {
        // The role decides which picker exists and what the shared selector button is labelled: 诊所
        // (clinic) for doctors, 医生 (doctor) for clinics. The fixed side of the pair comes from the
        // logged-in account.
        if (AppApplication.isDoctor()) {
            activity.setDoctorId(AppApplication.getDoctorId());
            initClinicPickerView();
            fgDCustomDoctorCheck.setText("诊所");
        } else {
            activity.setClinicId(AppApplication.getClinicId());
            initDoctorPickerView();
            fgDCustomDoctorCheck.setText("医生");
        }

        // Forces paper-bill mode. The electronic table layout is hidden and the toggle itself is
        // hidden, so the activity starts with isPaperBill true.
        fgDCustomTableCheck.setChecked(true);
        fgDCustomTableCheck.setVisibility(View.GONE);
        activity.setIsPaperBill(true);
        fgDCustomTableLay.setVisibility(View.GONE);
        fgDCustomTablePaperLay.setVisibility(View.VISIBLE);

        // Recreated on every initView, so it always uses the current view's context; the three
        // colour rows share this one instance.
        toothColorDialog = new ToothColorDialog(view.getContext());

        // Everything above must still run on each re-show, so the guard sits here and only skips
        // the watcher registration.
        if (watchersAdded) {
            return;
        }
        watchersAdded = true;
        fgDCustomToothNumEdit.addTextChangedListener(new CustomTextWatcher(fgDCustomToothNumEdit));
        fgDCustomEditLt.addTextChangedListener(new CustomTextWatcher(fgDCustomEditLt));
        fgDCustomEditRt.addTextChangedListener(new CustomTextWatcher(fgDCustomEditRt));
        fgDCustomEditLb.addTextChangedListener(new CustomTextWatcher(fgDCustomEditLb));
        fgDCustomEditRb.addTextChangedListener(new CustomTextWatcher(fgDCustomEditRb));
        fgDCustomToothColorEdit.addTextChangedListener(new CustomTextWatcher(fgDCustomToothColorEdit));
    }

    @OnClick({R.id.fg_d_custom_doctor_check, R.id.fg_d_custom_patient_check, R.id.fg_d_custom_table_check,
            R.id.fg_d_custom_single_crown, R.id.fg_d_custom_combined_crown, R.id.fg_d_custom_pontic_one,
            R.id.fg_d_custom_pontic_two, R.id.fg_d_custom_pontic_three, R.id.fg_d_custom_pontic_four,
            2131755912,
            R.id.fg_d_custom_color_one, R.id.fg_d_custom_color_two, R.id.fg_d_custom_color_three,
            R.id.fg_d_custom_dye_min, R.id.fg_d_custom_dye_mid, R.id.fg_d_custom_dye_max,
            R.id.fg_d_custom_triangle_ordinary, R.id.fg_d_custom_triangle_open, R.id.fg_d_custom_triangle_close,
            R.id.fg_d_custom_contact_empty, R.id.fg_d_custom_contact_general, R.id.fg_d_custom_contact_tight,
            R.id.fg_d_custom_bite_empty, R.id.fg_d_custom_bite_general, R.id.fg_d_custom_bite_tight})
    public void onClick(View v) {
        // One handler for every bound click. A CheckBox has already toggled its own state when the
        // click arrives, so the branches read isChecked() as the new value.
        Intent intentVip;
        switch (v.getId()) {
            case R.id.fg_d_custom_doctor_check:
                // Uses the same role test as initView, so it shows whichever picker was actually
                // built.
                if (AppApplication.isDoctor()) {
                    clinicPickerView.show();
                } else {
                    doctorPickerView.show();
                }
                break;
            case R.id.fg_d_custom_patient_check:
                // The result comes back through onActivityResult under CHECK_CUSTOM.
                intentVip = new Intent(view.getContext(), VipManagerActivity.class);
                startActivityForResult(intentVip, CHECK_CUSTOM);
                break;
            case R.id.fg_d_custom_table_check:
                // Unchecked means electronic mode: the table layout is shown and the paper layout
                // hidden. Checked returns to the paper defaults set in initView.
                if (!fgDCustomTableCheck.isChecked()) {
                    activity.setIsPaperBill(false);
                    fgDCustomTableLay.setVisibility(View.VISIBLE);
                    fgDCustomTablePaperLay.setVisibility(View.GONE);
                } else {
                    activity.setIsPaperBill(true);
                    fgDCustomTableLay.setVisibility(View.GONE);
                    fgDCustomTablePaperLay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fg_d_custom_single_crown:
                // Crown codes are 1 for single, 2 for combined and 0 for none. Checking one box
                // clears the other, so the two act like a radio pair that can also be fully
                // cleared.
                if (fgDCustomSingleCrown.isChecked()) {
                    fgDCustomCombinedCrown.setChecked(false);
                    activity.getOrderBean().setCrown("1");
                } else {
                    activity.getOrderBean().setCrown("0");
                }
                break;
            case R.id.fg_d_custom_combined_crown:
                if (fgDCustomCombinedCrown.isChecked()) {
                    fgDCustomSingleCrown.setChecked(false);
                    activity.getOrderBean().setCrown("2");
                } else {
                    activity.getOrderBean().setCrown("0");
                }
                break;
            case R.id.fg_d_custom_pontic_one:
                setPontic(fgDCustomPonticOne, "1");
                break;
            case R.id.fg_d_custom_pontic_two:
                setPontic(fgDCustomPonticTwo, "2");
                break;
            case R.id.fg_d_custom_pontic_three:
                setPontic(fgDCustomPonticThree, "3");
                break;
            case R.id.fg_d_custom_pontic_four:
                setPontic(fgDCustomPonticFour, "4");
                break;
            case R.id.fg_d_custom_color_one:
                // The shared dialog is retargeted before each show. The type string and the
                // TextView it receives tell it which colour slot to fill.
                toothColorDialog.setTypeAndText("1", fgDCustomColorOneText);
                toothColorDialog.show();
                break;
            case R.id.fg_d_custom_color_two:
                toothColorDialog.setTypeAndText("2", fgDCustomColorTwoText);
                toothColorDialog.show();
                break;
            case R.id.fg_d_custom_color_three:
                toothColorDialog.setTypeAndText("3", fgDCustomColorThreeText);
                toothColorDialog.show();
                break;
            case R.id.fg_d_custom_dye_min:
                setDye(fgDCustomDyeMin, "1");
                break;
            case R.id.fg_d_custom_dye_mid:
                setDye(fgDCustomDyeMid, "2");
                break;
            case R.id.fg_d_custom_dye_max:
                setDye(fgDCustomDyeMax, "3");
                break;
            case R.id.fg_d_custom_triangle_ordinary:
                // The triangle codes run opposite to the row order: ordinary is 3, open is 2 and
                // close is 1.
                setTriangle(fgDCustomTriangleOrdinary, "3");
                break;
            case R.id.fg_d_custom_triangle_open:
                setTriangle(fgDCustomTriangleOpen, "2");
                break;
            case R.id.fg_d_custom_triangle_close:
                setTriangle(fgDCustomTriangleClose, "1");
                break;
            case R.id.fg_d_custom_contact_empty:
                setContact(fgDCustomContactEmpty, "1");
                break;
            case R.id.fg_d_custom_contact_general:
                setContact(fgDCustomContactGeneral, "2");
                break;
            case R.id.fg_d_custom_contact_tight:
                setContact(fgDCustomContactTight, "3");
                break;
            case R.id.fg_d_custom_bite_empty:
                setBite(fgDCustomBiteEmpty, "1");
                break;
            case R.id.fg_d_custom_bite_general:
                setBite(fgDCustomBiteGeneral, "2");
                break;
            case R.id.fg_d_custom_bite_tight:
                setBite(fgDCustomBiteTight, "3");
                break;
            default:
                break;
        }
    }

    /**
     * Single-choice logic for the four pontic boxes. Every box except the clicked one is
     * unchecked, then the clicked box's new state picks the code. For example, tapping pontic
     * three while one is checked clears one, two and four. If three is now checked, the order gets
     * "3"; if the tap unchecked it, the order gets "0".
     */
    private void setPontic(CheckBox checkBox, String type) {
        if (checkBox.getId() != fgDCustomPonticOne.getId()) {
            fgDCustomPonticOne.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomPonticTwo.getId()) {
            fgDCustomPonticTwo.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomPonticThree.getId()) {
            fgDCustomPonticThree.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomPonticFour.getId()) {
            fgDCustomPonticFour.setChecked(false);
        }
        if (checkBox.isChecked()) {
            activity.getOrderBean().setPontic(type);
        } else {
            activity.getOrderBean().setPontic("0");
        }
    }
    
    /**
     * Same single-choice pattern as setPontic for the three dye boxes, using codes 1 to 3, or 0
     * when the clicked box ends unchecked.
     */
    private void setDye(CheckBox checkBox, String dye) {
        if (checkBox.getId() != fgDCustomDyeMin.getId()) {
            fgDCustomDyeMin.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomDyeMid.getId()) {
            fgDCustomDyeMid.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomDyeMax.getId()) {
            fgDCustomDyeMax.setChecked(false);
        }
        if (checkBox.isChecked()) {
            activity.getOrderBean().setDye(dye);
        } else {
            activity.getOrderBean().setDye("0");
        }
    }

    /**
     * Same single-choice pattern for the triangle boxes; the code comes from the caller, so the
     * reversed mapping lives in onClick.
     */
    private void setTriangle(CheckBox checkBox, String triangel) {
        if (checkBox.getId() != fgDCustomTriangleClose.getId()) {
            fgDCustomTriangleClose.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomTriangleOpen.getId()) {
            fgDCustomTriangleOpen.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomTriangleOrdinary.getId()) {
            fgDCustomTriangleOrdinary.setChecked(false);
        }
        if (checkBox.isChecked()) {
            activity.getOrderBean().setTriangle(triangel);
        } else {
            activity.getOrderBean().setTriangle("0");
        }
    }

    /**
     * Same pattern for the contact boxes, but the value is stored through setTouch on the order
     * bean.
     */
    private void setContact(CheckBox checkBox, String contact) {
        if (checkBox.getId() != fgDCustomContactEmpty.getId()) {
            fgDCustomContactEmpty.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomContactGeneral.getId()) {
            fgDCustomContactGeneral.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomContactTight.getId()) {
            fgDCustomContactTight.setChecked(false);
        }
        if (checkBox.isChecked()) {
            activity.getOrderBean().setTouch(contact);
        } else {
            activity.getOrderBean().setTouch("0");
        }
    }

    /**
     * Same pattern for the bite boxes, with codes 1 to 3, or 0 when cleared.
     */
    private void setBite(CheckBox checkBox, String bite) {
        if (checkBox.getId() != fgDCustomBiteEmpty.getId()) {
            fgDCustomBiteEmpty.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomBiteGeneral.getId()) {
            fgDCustomBiteGeneral.setChecked(false);
        }
        if (checkBox.getId() != fgDCustomBiteTight.getId()) {
            fgDCustomBiteTight.setChecked(false);
        }
        if (checkBox.isChecked()) {
            activity.getOrderBean().setBite(bite);
        } else {
            activity.getOrderBean().setBite("0");
        }
    }

    /**
     * Builds the picker from the cached doctor list, with names added in list order so picker
     * positions and doctors line up one to one.
     */
    private void initDoctorPickerView() {
        doctors = AppApplication.getDocotors();
        final ArrayList<String> licenseList = new ArrayList<>();

        for (DoctorsByClinicDataBean bean : doctors) {
            licenseList.add(bean.getName());
        }

        doctorPickerView = new OptionsPickerView.Builder(view.getContext(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    // Only the first-level index is used. It selects both the displayed name and
                    // the doctor record, which is valid only because both lists share the same
                    // order.
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        fgDCustomDoctorName.setText(licenseList.get(options1));
                        fgDCustomDoctorLine.setVisibility(View.VISIBLE);
                        fgDCustomDoctorName.setVisibility(View.VISIBLE);
                        // The id passed on comes from getDoctor(), not from the name; the name
                        // goes separately into the order bean as dname.
                        doctorId = doctors.get(options1).getDoctor();
                        activity.getOrderBean().setDname(licenseList.get(options1));
                        activity.setDoctorId(doctorId);
                    }
                })
                .setCyclic(false, false, false)
                .build();
        doctorPickerView.setPicker(licenseList);
        // Preselects position 1, the second entry, when the picker first opens.
        doctorPickerView.setSelectOptions(1);
    }

    /**
     * Mirror of initDoctorPickerView for doctor mode. It lists clinics, writes the chosen clinic's
     * id and name, and reuses the same name and line views to show the choice.
     */
    private void initClinicPickerView() {
        clinics = AppApplication.getClinics();
        final ArrayList<String> licenseList = new ArrayList<>();

        for (ClinicsByDoctorDataBean bean : clinics) {
            licenseList.add(bean.getName());
        }

        clinicPickerView = new OptionsPickerView.Builder(view.getContext(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        fgDCustomDoctorName.setText(licenseList.get(options1));
                        fgDCustomDoctorLine.setVisibility(View.VISIBLE);
                        fgDCustomDoctorName.setVisibility(View.VISIBLE);
                        // The clinic record's getId() supplies the id, while the display name is
                        // stored as clinic_name.
                        clinicId = clinics.get(options1).getId();
                        activity.getOrderBean().setClinic_name(licenseList.get(options1));
                        activity.setClinicId(clinicId);
                    }
                })
                .setCyclic(false, false, false)
                .build();
        clinicPickerView.setPicker(licenseList);
        clinicPickerView.setSelectOptions(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the patient chooser's request is handled; any other request code falls through
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_CUSTOM:
                // The result code must equal CHECK_CUSTOM. A cancelled chooser returns a different
                // code, so initCustomInfo never sees a null intent from that path.
                if (resultCode == CHECK_CUSTOM) {
                    initCustomInfo(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the chosen patient into the labels and the activity. The labels become visible even
     * when the name or mobile extra is missing.
     */
    private void initCustomInfo(Intent intent) {
        patientId = intent.getStringExtra(PATIENT_ID);
        fgDCustomPatientLine.setVisibility(View.VISIBLE);
        fgDCustomPatientName.setVisibility(View.VISIBLE);
        fgDCustomPatientMobile.setVisibility(View.VISIBLE);

        String patientName = intent.getStringExtra(PATIENT_NAME);
        // A missing or empty name shows 姓名：** as a placeholder; the phone label below follows the
        // same rule with 电话：**.
        if (StringUtil.isStringNull(patientName)) {
            fgDCustomPatientName.setText("姓名：**");
        } else {
            fgDCustomPatientName.setText("姓名：" + patientName);
        }

        String patientMobile = intent.getStringExtra(PATIENT_MOBILE);
        if (StringUtil.isStringNull(patientMobile)) {
            fgDCustomPatientMobile.setText("电话：**");
        } else {
            fgDCustomPatientMobile.setText("电话：" + patientMobile);
        }

        activity.setPatientId(patientId);
        // The activity gets the raw extras, possibly null or empty, not the placeholder text shown
        // on screen.
        activity.setPatientName(intent.getStringExtra(PATIENT_NAME));
        activity.setPatientMobile(intent.getStringExtra(PATIENT_MOBILE));
    }
    
    /**
     * One instance per edit field. It keeps the field so afterTextChanged can tell by view id
     * which order value to update.
     */
    public class CustomTextWatcher implements TextWatcher{
        EditText editText;
        public CustomTextWatcher(EditText editText){
            this.editText=editText;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including each single character typed or deleted.
            switch (editText.getId()){
                case R.id.fg_d_custom_tooth_num_edit:
                    // An empty count is treated as 0 teeth so the price can drop back. Otherwise
                    // the text is parsed as an integer and passed to countNumPrice.
                    if (StringUtil.isStringNull(s.toString())) {
                        activity.countNumPrice(0);
                    } else {
                        activity.countNumPrice(Integer.parseInt(s.toString()));
                    }
                    break;
                case R.id.fg_d_custom_edit_lt:
                    // Each quadrant edit stores its raw text on the order bean and then calls
                    // countNumPrice(0), letting the activity recompute the price from the updated
                    // quadrant fields.
                    activity.getOrderBean().setLeftTop(s.toString());
                    activity.countNumPrice(0);
                    break;
                case R.id.fg_d_custom_edit_rt:
                    activity.getOrderBean().setRightTop(s.toString());
                    activity.countNumPrice(0);
                    break;
                case R.id.fg_d_custom_edit_lb:
                    activity.getOrderBean().setLeftBottom(s.toString());
                    activity.countNumPrice(0);
                    break;
                case R.id.fg_d_custom_edit_rb:
                    activity.getOrderBean().setRightBottom(s.toString());
                    activity.countNumPrice(0);
                    break;
                case R.id.fg_d_custom_tooth_color_edit:
                    // A tooth colour change updates the order but does not recompute the price.
                    activity.getOrderBean().setToothColor(s.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
