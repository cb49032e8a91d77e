/*
 * Lets a user edit an orthodontic case that arrives as a CaseListDetailsBean extra. It fills the
 * patient fields and ten photo slots, lets each slot's photo be replaced, and sends the whole case
 * to the server. Slot numbers 1 to 10 key mapCaseListEdit, and each slot is shown by a pair of
 * image views. Clicking either view of a pair sets picSlot and opens a photo chooser; the picked
 * image is compressed and uploaded alone, and the "data" value from the reply is stored under
 * picSlot while the local file is shown in both views. The title-bar action opens a confirm dialog
 * whose two buttons both submit, choosing one of two endpoints through flagClickSubmission. A
 * submit sends archive_id, the ten slot values and prescription fields read through P; on success
 * it finishes every activity in AppApplication.listdetail and then this one.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.http.RetrofitBase2;
import com.talnono.doctor.http.RetrofitBase3keep;
import com.talnono.doctor.imageloader.GlideImageLoader;
import com.talnono.doctor.imageloader.SelectDialog;
import com.talnono.doctor.utils.DoubleDatePickerDialog;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.JsonUtil;
import com.talnono.doctor.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state lives in fields shared by the click handlers and the network callbacks. picSlot
 * says which slot the next upload fills, mapCaseListEdit holds each slot's submit value, and
 * flagClickSubmission picks the submit endpoint.
 */
public class CaseListEditActivity3 extends BaseActivity implements View.OnClickListener {
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Both the camera and the album choices in picShow start the picker with this code, and
     * onActivityResult handles a picked-items result only when it comes back with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;//上传新照片的返回值
    /**
     * onActivityResult accepts the preview-return result only together with this request code;
     * nothing in this class starts an activity with it.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;//点击大图预览页面的返回值
    /**
     * Views are bound by ButterKnife.bind in initView, so every field of this kind is null until
     * that call has run.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_web_edit)
    TextView tvWebEdit;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_edit_clinicname)
    TextView tvClinicName;
    @BindView(R.id.et_patient_name)
    TextView etPatientName;
    @BindView(R.id.et_patient_phone)
    TextView etPatientPhone;
    @BindView(R.id.iv_intoselectsex)
    ImageView ivIntoselectsex;
    @BindView(R.id.tv_sex_result)
    TextView tvSexResult;
    @BindView(R.id.iv_intoselectdata)
    ImageView ivIntoselectdata;
    @BindView(R.id.tv_data_result)
    TextView tvDataResult;
    /**
     * ll_pic1 and ll_pic2 are the two photo panels. After each iv_edit_picup click one of them is
     * visible and the other is gone.
     */
    @BindView(R.id.ll_pic1)
    LinearLayout ll_pic1;
    @BindView(R.id.iv_face4)
    ImageView ivFace4;
    @BindView(R.id.iv_face1)
    ImageView ivFace1;
    @BindView(R.id.iv_face2)
    ImageView ivFace2;
    @BindView(R.id.iv_face3)
    ImageView ivFace3;
    @BindView(R.id.iv_face5)
    ImageView ivFace5;
    @BindView(R.id.iv_face6)
    ImageView ivFace6;
    @BindView(R.id.iv_face7)
    ImageView ivFace7;
    @BindView(R.id.ll_pic2)
    LinearLayout ll_pic2;
    @BindView(R.id.iv_face8)
    ImageView ivFace8;
    @BindView(R.id.iv_face9)
    ImageView ivFace9;
    @BindView(R.id.iv_face10)
    ImageView ivFace10;
    @BindView(R.id.iv_edit_picup)
    RelativeLayout ivEditPicup;
    @BindView(R.id.iv_editcase_picbtn)
    ImageView ivEditcasePicbtn;
    @BindView(R.id.iv_intoselectsex2)
    TextView ivIntoselectsex2;
    @BindView(R.id.iv_intoselectdata2)
    TextView ivIntoselectdata2;
    @BindView(R.id.ll_clinic_preference)
    LinearLayout ll_clinic_preference;
    @BindView(R.id.rl_clinic_preference)
    RelativeLayout rlClinicPreference;
    @BindView(R.id.ll_btn_intoprescription)
    LinearLayout ll_btn_intoprescription;
    @BindView(R.id.rl_btn_intoprescription)
    RelativeLayout rlBtnIntoprescription;
    /**
     * Second set of slot views: ivFaceNN always shows the same photo as ivFaceN, and a click on
     * either picks slot N. For example, ivFace44 and ivFace4 both mean slot 4.
     */
    @BindView(R.id.iv_face11)
    ImageView ivFace11;
    @BindView(R.id.iv_face22)
    ImageView ivFace22;
    @BindView(R.id.iv_face33)
    ImageView ivFace33;
    @BindView(R.id.iv_face44)
    ImageView ivFace44;
    @BindView(R.id.iv_face55)
    ImageView ivFace55;
    @BindView(R.id.iv_face66)
    ImageView ivFace66;
    @BindView(R.id.iv_face77)
    ImageView ivFace77;
    @BindView(R.id.iv_face88)
    ImageView ivFace88;
    @BindView(R.id.iv_face99)
    ImageView ivFace99;
    @BindView(R.id.iv_face1010)
    ImageView ivFace1010;
    @BindView(R.id.iv_clinic_preference)
    ImageView ivClinicPreference;
    @BindView(R.id.iv_prescription)
    ImageView ivPrescription;

    /**
     * Captured once in initView, so the date picker in selectDataDialog opens at the year, month
     * and day of that moment, not of the moment the dialog opens.
     */
    private Calendar c;
    private ImagePicker imagePicker;
    /**
     * Nothing in this class adds to this list; it is only cleared. The picker limit maxImgCount -
     * selImageList.size() therefore works out to 1 - 0 = 1.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Scratch copy of a picker result with one empty ImageItem appended. onActivityResult reads
     * only its first element and clears the list afterwards.
     */
    private List<ImageItem> mData;//压缩存放
    /**
     * The picker's select limit is this value minus the size of selImageList, which is 1 here, so
     * each pick returns at most one image for the one slot being filled.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * Photo slot number (1 to 10) mapped to the value sent for that photo on submit. The same
     * number is used by picSlot and by each pair of views iv_faceN and iv_faceNN.
     */
    private Map<Integer, String> mapCaseListEdit;
    /**
     * Last compressed file from CompressHelper. Its path is what uptopicshishi uploads; the
     * original file is what gets displayed.
     */
    private File newFile;
    /**
     * Last list returned by the picker. It stays set after onActivityResult returns.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Stays -1 until a photo view is clicked. picNumShow falls through its default branch for -1,
     * and the upload file name is built from this value, so slot 7 gives pic7.jpg.
     */
    private int picSlot = -1;
    // 用于提交网络时传参数
    private String mapCaseListEdit1;
    private String mapCaseListEdit2;
    private String mapCaseListEdit3;
    private String mapCaseListEdit4;
    private String mapCaseListEdit5;
    private String mapCaseListEdit6;
    private String mapCaseListEdit7;
    private String mapCaseListEdit8;
    private String mapCaseListEdit9;
    private String mapCaseListEdit10;
    public ImageView flagpicnum;
    public static final String CASELIST_PRESCRIPTIONACTIVITY = "caselistprescriptionactivity";    //处方跳转传值KEY
    public static final String CASELIST_PREFERENCE = "caselistpreferenceactivity";    //偏好跳转传值KEY
    /**
     * Read from the caseeditlistid extra in initView and required to be non-null: setEditViewData
     * reads it at once, each submit reads its archive_id, and both child screens receive it.
     */
    private CaseListDetailsBean caselistdetails_edit;   //传过来的属性列表
    /**
     * Flipped by each iv_edit_picup click. true shows ll_pic2 with the downeditcase arrow, false
     * shows ll_pic1 with the topeditcase arrow.
     */
    private boolean flaguptodown = false;
    /**
     * true sends through RetrofitBase3keep.postCaseListUpToKeep, false through
     * RetrofitBase.postCaseListUpToSubmit. The dialog's confirm button sets false and its cancel
     * button sets true.
     */
    private boolean flagClickSubmission = false;   //  判断点击的是否是提交 false 按钮提交    true  链接提交

    @Override
    protected int bindLayout() {
        return R.layout.activity_editcase2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams(Bundle params) {

    }

    /**
     * Order matters here. ButterKnife.bind must run before any view is touched, and the ten slots
     * must exist before setEditViewData overwrites the ones the bean has. The activity also adds
     * itself to AppApplication.lists.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        // The picker is a shared singleton. The Glide loader set here is the one picNumShow later
        // reaches through getImageLoader().
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        selImageList = new ArrayList<ImageItem>();
        // Every slot starts as "", so each of the ten photo parts has a value even when the bean
        // lacks that photo and no new one is uploaded.
        mapCaseListEdit = new HashMap<>();
        mapCaseListEdit.put(1, "");
        mapCaseListEdit.put(2, "");
        mapCaseListEdit.put(3, "");
        mapCaseListEdit.put(4, "");
        mapCaseListEdit.put(5, "");
        mapCaseListEdit.put(6, "");
        mapCaseListEdit.put(7, "");
        mapCaseListEdit.put(8, "");
        mapCaseListEdit.put(9, "");
        mapCaseListEdit.put(10, "");
        titleText.setText("编辑正畸病例");
        tvWebEdit.setVisibility(View.VISIBLE);
        tvWebEdit.setText("完成");
        // This must run after the map is seeded so that the bean's photos replace the ""
        // placeholders in their slots.
        caselistdetails_edit = (CaseListDetailsBean) getIntent().getSerializableExtra("caseeditlistid");
        setEditViewData(caselistdetails_edit);
        c = Calendar.getInstance();
        if(AppApplication.isDoctor()){

        }
        // The title-bar action, shown with the text 完成, always goes through the confirm dialog
        // before anything is sent.
        tvWebEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmSubmitDialog(1);
            }
        });
    }

    /**
     * Copies the text fields into the views. For each photo the bean has, it stores the value in
     * that slot and loads it into both views of the pair; a photo the bean lacks leaves its slot
     * as "" and its views as the layout set them.
     */
    private void setEditViewData(CaseListDetailsBean caseListDetailsBean) {

        tvClinicName.setText(caseListDetailsBean.getClinic_name());
        tvDoctorName.setText(caseListDetailsBean.getDoctor_name());
        etPatientName.setText(caseListDetailsBean.getPatient_name());
        etPatientPhone.setText(caseListDetailsBean.getPatient_mobile());
        // A switch on a String throws NullPointerException when the value is null, so the bean
        // must carry a sex value. "0" shows 女, "1" shows 男, and any other value leaves tvSexResult
        // unchanged.
        switch (caseListDetailsBean.getPatient_sex()) {
            case "0":
                tvSexResult.setText("女");
                break;
            case "1":
                tvSexResult.setText("男");
                break;
            default:
                break;
        }
        tvDataResult.setText(caseListDetailsBean.getPatient_birthday());
        // The slots used here run from getFull_face in 1 to getSide_X_light in 10. They must match
        // the order in which postCaseEditUpToText sends full_face through side_X_light, or photos
        // land in the wrong fields.
        if (!StringUtil.isStringNull(caseListDetailsBean.getFull_face())) {
            mapCaseListEdit.put(1, caseListDetailsBean.getFull_face());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace1, caseListDetailsBean.getFull_face());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace11, caseListDetailsBean.getFull_face());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getSide())) {
            mapCaseListEdit.put(2, caseListDetailsBean.getSide());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace2, caseListDetailsBean.getSide());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace22, caseListDetailsBean.getSide());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getPositive_smile())) {
            mapCaseListEdit.put(3, caseListDetailsBean.getPositive_smile());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace3, caseListDetailsBean.getPositive_smile());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace33, caseListDetailsBean.getPositive_smile());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getUpper_dental_arch())) {
            mapCaseListEdit.put(4, caseListDetailsBean.getUpper_dental_arch());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace4, caseListDetailsBean.getUpper_dental_arch());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace44, caseListDetailsBean.getUpper_dental_arch());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getLower_dental_arch())) {
            mapCaseListEdit.put(5, caseListDetailsBean.getLower_dental_arch());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace5, caseListDetailsBean.getLower_dental_arch());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace55, caseListDetailsBean.getLower_dental_arch());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getRight_occlusion())) {
            mapCaseListEdit.put(6, caseListDetailsBean.getRight_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace6, caseListDetailsBean.getRight_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace66, caseListDetailsBean.getRight_occlusion());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getPositive_occlusion())) {
            mapCaseListEdit.put(7, caseListDetailsBean.getPositive_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace7, caseListDetailsBean.getPositive_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace77, caseListDetailsBean.getPositive_occlusion());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getLeft_occlusion())) {
            mapCaseListEdit.put(8, caseListDetailsBean.getLeft_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace8, caseListDetailsBean.getLeft_occlusion());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace88, caseListDetailsBean.getLeft_occlusion());
        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getPanorama())) {
            mapCaseListEdit.put(9, caseListDetailsBean.getPanorama());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace9, caseListDetailsBean.getPanorama());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace99, caseListDetailsBean.getPanorama());

        }
        if (!StringUtil.isStringNull(caseListDetailsBean.getSide_X_light())) {
            mapCaseListEdit.put(10, caseListDetailsBean.getSide_X_light());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace10, caseListDetailsBean.getSide_X_light());
            GlideUtil.glideUrl(AppApplication.applicationContext, ivFace1010, caseListDetailsBean.getSide_X_light());

        }
    }

    /**
     * Snapshots the ten slots into fields and sends at once. An upload that answers after this
     * point changes the map but not the request already built.
     */
    private void postPreJudgment() {
        mapCaseListEdit1 = mapCaseListEdit.get(1);
        mapCaseListEdit2 = mapCaseListEdit.get(2);
        mapCaseListEdit3 = mapCaseListEdit.get(3);
        mapCaseListEdit4 = mapCaseListEdit.get(4);
        mapCaseListEdit5 = mapCaseListEdit.get(5);
        mapCaseListEdit6 = mapCaseListEdit.get(6);
        mapCaseListEdit7 = mapCaseListEdit.get(7);
        mapCaseListEdit8 = mapCaseListEdit.get(8);
        mapCaseListEdit9 = mapCaseListEdit.get(9);
        mapCaseListEdit10 = mapCaseListEdit.get(10);
        postCaseEditUpToText();
    }

    /**
     * Both buttons start a submit and then dismiss the dialog; they differ only in the
     * flagClickSubmission value they set first. Touching outside the dialog closes it without
     * sending anything.
     */
    private void showConfirmSubmitDialog(int i) {
        final Dialog dialog;
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tv_tishiyu = dialog.findViewById(R.id.tv_tishiyu);
        TextView tv_personAF_confirm = dialog.findViewById(R.id.tv_personAF_confirm);
        TextView tv_personAF_concel = dialog.findViewById(R.id.tv_personAF_concel);
        tv_tishiyu.setText("您确定上传吗？上传后将无法修改病历！");
        tv_personAF_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按钮提交
                flagClickSubmission = false;
                postPreJudgment();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        tv_personAF_concel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //链接提交
                flagClickSubmission  = true;
                postPreJudgment();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds one text/plain part per field, sends them with enqueue, and closes the progress
     * dialog in each callback. An exception while building the parts is caught and printed, and
     * then no request goes out.
     */
    private void postCaseEditUpToText() {
        showHttpDialog();
        try {
            MediaType textType = MediaType.parse("text/plain");
            Map<String, RequestBody> params = new HashMap<>();
            /*-------------------------图片------------------------------*/
            params.put("archive_id", RequestBody.create(textType, caselistdetails_edit.getArchive_id()));
            params.put("full_face", RequestBody.create(textType, mapCaseListEdit1));
            params.put("side", RequestBody.create(textType, mapCaseListEdit2));
            params.put("positive_smile", RequestBody.create(textType, mapCaseListEdit3));
            params.put("upper_dental_arch", RequestBody.create(textType, mapCaseListEdit4));
            params.put("lower_dental_arch", RequestBody.create(textType, mapCaseListEdit5));
            params.put("right_occlusion", RequestBody.create(textType, mapCaseListEdit6));
            params.put("positive_occlusion", RequestBody.create(textType, mapCaseListEdit7));
            params.put("left_occlusion", RequestBody.create(textType, mapCaseListEdit8));
            params.put("panorama", RequestBody.create(textType, mapCaseListEdit9));
            params.put("side_X_light", RequestBody.create(textType, mapCaseListEdit10));

            /*-------------------------处方------------------------------*/
            params.put("tooth_numbering_system", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "tooth_numbering_system")));
            params.put("dual_arch_treatment", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "dual_arch_treatment")));
            params.put("passive_aligners", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "passive_aligners")));
            params.put("first_ipr", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "first_ipr")));
            params.put("ipr", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "ipr")));
            params.put("pontics_for_open_spaces", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "pontics_for_open_spaces")));
            params.put("arch_expansion", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "arch_expansion")));
            params.put("expansion", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "expansion")));
            params.put("tooth_size_discrepancy", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "tooth_size_discrepancy")));
            params.put("upper_arch_tooth_leveling", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "upper_arch_tooth_leveling")));
            params.put("aligner_trimming", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "aligner_trimming")));
            params.put("over_correction", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "over_correction")));
            params.put("address", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "address")));
            params.put("correction_of_dental_arch", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "correction_of_dental_arch")));
            params.put("move_restrictions", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "move_restrictions")));
            params.put("move_restrictions_remarks", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "move_restrictions_remarks")));
            params.put("attachments", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "attachments")));
            params.put("attachments_remarks", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "attachments_remarks")));
            params.put("anterior_posterior_relationship", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "anterior_posterior_relationship")));
            params.put("overjet", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "overjet")));
            params.put("overbite", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "overbite")));
            params.put("midline", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "midline")));
            params.put("posterior_crossbite", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "posterior_crossbite")));
            params.put("spacing", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "spacing")));
            params.put("spacing_remarks", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "spacing_remarks")));
            params.put("up_expand_bow", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "up_expand_bow")));
            params.put("up_lip_lean", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "up_lip_lean")));
            params.put("up_anterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "up_anterior_teeth")));
            params.put("up_right_posterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "up_right_posterior_teeth")));
            params.put("up_left_posterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "up_left_posterior_teeth")));
            params.put("under_expand_bow", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "under_expand_bow")));
            params.put("under_lip_lean", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "under_lip_lean")));
            params.put("under_anterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "under_anterior_teeth")));
            params.put("under_right_posterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "under_right_posterior_teeth")));
            params.put("under_left_posterior_teeth", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "under_left_posterior_teeth")));
            params.put("extractions", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "extractions")));
            params.put("extractions_remarks", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "extractions_remarks")));
            params.put("maxillary_anterior_teeth_adjustment", RequestBody.create(textType, "" + P.getInt(CaseListEditActivity3.this, "maxillary_anterior_teeth_adjustment")));
            params.put("move_or_retract", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "move_or_retract")));
            params.put("attention", RequestBody.create(textType, "" + P.getString(CaseListEditActivity3.this, "attention")));
            // The flag was set by the dialog button just before this call, so the endpoint follows
            // the button pressed.
            if (flagClickSubmission) {
                //提交
                Call<ResponseBody> keepCall = RetrofitBase3keep.retrofitService().postCaseListUpToKeep(params);
                keepCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissHttpDialog();
                        // Success is decided by JsonUtil.isCodeSuccess on the response. On failure
                        // only a toast is shown, and the screen stays open with its data, so the
                        // user can send again.
                        if (!JsonUtil.isCodeSuccess(response)) {
                            ToastUtil.showShortCenter(CaseListEditActivity3.this,"提交失败");
                            return;
                        }
                        ToastUtil.showShortCenter(CaseListEditActivity3.this,"提交成功");
                        // Every activity registered in AppApplication.listdetail is finished, then
                        // this one, so those screens close together with the editor.
                        for (Activity activity : AppApplication.listdetail) {
                            activity.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showShortCenter(CaseListEditActivity3.this,"提交失败");
                        dismissHttpDialog();
                    }
                });
            } else {
                //保存
                Call<ResponseBody> submitCall = RetrofitBase.retrofitService().postCaseListUpToSubmit(params);
                submitCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissHttpDialog();
                        if (!JsonUtil.isCodeSuccess(response)) {
                            ToastUtil.showShortCenter(CaseListEditActivity3.this,"保存失败");
                            return;
                        }
                        ToastUtil.showShortCenter(CaseListEditActivity3.this,"保存成功");
                        for (Activity activity : AppApplication.listdetail) {
                            activity.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showShortCenter(CaseListEditActivity3.this,"保存失败");
                        dismissHttpDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Serves both the ButterKnife bindings and the View.OnClickListener the class implements. Each
     * photo case only records the slot and opens the chooser; the slot is read later, when the
     * upload reply arrives.
     */
    @Override
    @OnClick({R.id.title_back, R.id.ll_btn_intoprescription,R.id.rl_btn_intoprescription, R.id.rl_clinic_preference,R.id.ll_clinic_preference,
            R.id.iv_face1, R.id.iv_face2, R.id.iv_face3, R.id.iv_face4, R.id.iv_face5,
            R.id.iv_face11, R.id.iv_face22, R.id.iv_face33, R.id.iv_face44, R.id.iv_face55,
            R.id.iv_face6, R.id.iv_face7, R.id.iv_face8, R.id.iv_face9, R.id.iv_face10,
            R.id.iv_face66, R.id.iv_face77, R.id.iv_face88, R.id.iv_face99, R.id.iv_face1010,
            R.id.iv_edit_picup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // 处方（按钮以及图标）
            case R.id.ll_btn_intoprescription:
            case R.id.rl_btn_intoprescription:
                // Both prescription views open CaseListPrescriptionActivity with the case bean,
                // and both preference views open CaseListPreferenceActivity with it. Neither is
                // started for a result.
                Intent intent = new Intent(this, CaseListPrescriptionActivity.class);
                intent.putExtra(CASELIST_PRESCRIPTIONACTIVITY, caselistdetails_edit);
                startActivity(intent);
                break;
            // 偏好（按钮以及图标）
            case R.id.rl_clinic_preference:
            case R.id.ll_clinic_preference:
                Intent intent2 = new Intent(this, CaseListPreferenceActivity.class);
                intent2.putExtra(CASELIST_PREFERENCE, caselistdetails_edit);
                startActivity(intent2);
                break;
            //上传正侧位片
            case R.id.iv_edit_picup:
                // The flag is flipped first and then drives the panel swap. Two clicks return to
                // the same panel and arrow icon.
                if (flaguptodown) {
                    flaguptodown = false;
                } else {
                    flaguptodown = true;
                }
                if (flaguptodown) {
                    ivEditcasePicbtn.setImageResource(R.drawable.downeditcase);
                    ll_pic2.setVisibility(View.VISIBLE);
                    ll_pic1.setVisibility(View.GONE);
                } else {
                    ivEditcasePicbtn.setImageResource(R.drawable.topeditcase);
                    ll_pic1.setVisibility(View.VISIBLE);
                    ll_pic2.setVisibility(View.GONE);
                }
                break;
            // Each pair of view ids maps to one slot number. These numbers must agree with
            // picNumShow and with the keys of mapCaseListEdit.
            case R.id.iv_face1:
            case R.id.iv_face11:
                picSlot = 1;
                picShow();
                break;
            case R.id.iv_face2:
            case R.id.iv_face22:
                picSlot = 2;
                picShow();
                break;
            case R.id.iv_face3:
            case R.id.iv_face33:
                picSlot = 3;
                picShow();
                break;
            case R.id.iv_face4:
            case R.id.iv_face44:
                picSlot = 4;
                picShow();
                break;
            case R.id.iv_face5:
            case R.id.iv_face55:
                picSlot = 5;
                picShow();
                break;
            case R.id.iv_face6:
            case R.id.iv_face66:
                picSlot = 6;
                picShow();
                break;
            case R.id.iv_face7:
            case R.id.iv_face77:
                picSlot = 7;
                picShow();
                break;
            case R.id.iv_face8:
            case R.id.iv_face88:
                picSlot = 8;
                picShow();
                break;
            case R.id.iv_face9:
            case R.id.iv_face99:
                picSlot = 9;
                picShow();
                break;
            case R.id.iv_face10:
            case R.id.iv_face1010:
                picSlot = 10;
                picShow();
                break;
        }
    }


    /**
     * Shows a single-choice list from gender_nanornv with item 0 pre-checked. Choosing an item
     * writes its text into tvSexResult and closes the dialog; patient sex is not among the parts
     * that postCaseEditUpToText sends.
     */
    private void selectSexDialog() {
        final String[] stringArray = getResources().getStringArray(R.array.gender_nanornv);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.set_gender)
                .setSingleChoiceItems(stringArray, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvSexResult.setText(stringArray[which]);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Opens DoubleDatePickerDialog at the date held in c and writes the picked date into
     * tvDataResult. Like the sex text, this value is not among the submitted parts.
     */
    private void selectDataDialog() {
        new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) throws UnsupportedEncodingException {
                // Picker months start at 0, hence the + 1, and %d adds no zero padding. Month
                // index 2 and day 5 therefore end in "-3-5".
                String textString = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                tvDataResult.setText(textString);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true).show();
    }

    /**
     * Offers 拍照 at position 0 and 相册 at position 1 in the shared SelectDialog. Both start
     * ImageGridActivity for REQUEST_CODE_SELECT, so the result always comes back through
     * onActivityResult.
     */
    private void picShow() {
        final List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showMyDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    case 0:
                        // 拍照
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(AppApplication.applicationContext, ImageGridActivity.class);
                        // This extra makes the grid open the camera directly instead of the album.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);   //直接调用拍照
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        // 相册
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(AppApplication.applicationContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    /**
     * Takes the first image from either picker result and sends it to toyasuotupian. The compress,
     * upload and display steps all use the picSlot value at the time each step runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The list is a copy of the result with one empty ImageItem added at the end.
                // Because the loop breaks after its first pass, only the first element is handled.
                mData = new ArrayList<>(images);
                mData.add(new ImageItem());
                for (ImageItem item : mData) {
                    Uri uri = Uri.parse(item.path);
                    try {
                        toyasuotupian(item.path, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // mData is cleared whether or not compression succeeded, before break leaves
                    // the loop.
                    mData.clear();
                    break;
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    mData = new ArrayList<>(images);
                    mData.add(new ImageItem());
                    for (ImageItem item : mData) {
                        Uri uri = Uri.parse(item.path);
                        try {
                            toyasuotupian(item.path, uri);
                            mData.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 使用通用dialog弹出对话框
     *
     * @param listener
     * @param names
     */
    private SelectDialog showMyDialog(
            SelectDialog.SelectDialogListener listener, List<String> names) {
        // Shows the dialog only when the activity is not finishing, and returns it in either case.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /***
     * 上传图片成功后展示
     */
    private void picNumShow(int picSlot, String itempath) {
        switch (picSlot) {
            case 1:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace11, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace1, 0, 0);
                break;
            case 2:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace2, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace22, 0, 0);
                break;
            case 3:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace33, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace3, 0, 0);
                break;
            case 4:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace44, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace4, 0, 0);
                break;
            case 5:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace55, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace5, 0, 0);
                break;
            case 6:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace66, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace6, 0, 0);
                break;
            case 7:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace77, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace7, 0, 0);
                break;
            case 8:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace88, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace8, 0, 0);
                break;
            case 9:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace99, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace9, 0, 0);
                break;
            case 10:
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace10, 0, 0);
                ImagePicker.getInstance().getImageLoader().displayImage(this, itempath, ivFace1010, 0, 0);
                break;
            default:
                break;
        }
    }


    /**
     * 压缩图片
     */
    private void toyasuotupian(String selImagePath, Uri uri) {
        // Compresses the picked file, then uploads the compressed copy while passing the original
        // path along for display. If compression throws, the exception is printed and nothing is
        // uploaded or shown.
        try {
            File file = new File(selImagePath);
            newFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(file);
            String absolutePath = newFile.getAbsolutePath();
            //上传图片
            uptopicshishi(absolutePath, selImagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传单张图片到服务器
     *
     * @param absolutePath
     */
    private void uptopicshishi(String absolutePath, final String selImagePath) {
        // Sends one compressed image as a multipart upload through RetrofitBase2. The progress
        // dialog opened here is closed in both callbacks.
        showHttpDialog();
        File file = new File(absolutePath);   //已压缩的图片
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is "img", and the file name carries the slot: slot 3 gives "pic3.jpg".
        // The declared type is a generic octet stream, not image/jpeg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", "pic" + picSlot + ".jpg", fileBody);
        Call<ResponseBody> uploadCall = RetrofitBase2.retrofitService().uploadCasePicture(filePart);
        uploadCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissHttpDialog();
                try {
                    // A non-2xx status or an empty body leaves the slot unchanged and asks the
                    // user to pick again.
                    if (!response.isSuccessful() || response.body() == null) {
                        ToastUtil.showShortCenter(CaseListEditActivity3.this, "请重新选择照片！");
                        return;
                    }
                    // The body can be read only once. An IOException while reading it is caught
                    // and printed, and then no toast is shown and the slot stays as it was.
                    String body = response.body().string();
                    jiexijson(body, selImagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortCenter(CaseListEditActivity3.this, "请检查网络！");
                dismissHttpDialog();
            }
        });
    }

    /**
     * 解析返回的json
     *
     * @param dataresult   json
     * @param selImagePath 上传成功的图片回调 String
     */
    private void jiexijson(String dataresult, String selImagePath) {
        // Parses the upload reply and stores its "data" string in the current slot. Text that is
        // not JSON, or a reply without "data", throws; the catch then shows the re-pick toast and
        // leaves the slot and its views unchanged.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(dataresult);
            data = jsonObject.getString("data");
            // The slot is read from the field when the server answers, not when the upload
            // started, so picSlot must not change between picking a photo and this response;
            // otherwise the returned value is stored under, and shown in, the newer slot.
            mapCaseListEdit.put(picSlot, data);
            picNumShow(picSlot, selImagePath);
        } catch (Exception e) {
            ToastUtil.showShortCenter(this, "请重新选择照片！");
            e.printStackTrace();
        }
    }
}
