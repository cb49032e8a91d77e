/*
 * Screen for creating a new orthodontic case: it gathers patient details, a birthday and ten
 * photos, then posts them to the server as one multipart form. Each photo slot is picked through a
 * camera or album dialog and ImagePicker. The pick is compressed and uploaded on its own, and the
 * string the server returns is stored in mapCaseListEdit under that slot's number, 1 to 10. The
 * field picSlot carries the slot from the tap, through the picker result and the upload, to
 * jiexijson. The "完成" button checks every text field and photo slot, asks for confirmation, and
 * then sends the form built from the stored strings and many values read through P.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.nanchen.compresshelper.FileUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.dialog.OrderToastDialog;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.http.RetrofitBase2;
import com.talnono.doctor.imageloader.GlideImageLoader;
import com.talnono.doctor.imageloader.SelectDialog;
import com.talnono.doctor.utils.DoubleDatePickerDialog;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddCaseListActivity extends BaseActivity implements View.OnClickListener {
    private OrderToastDialog orderToastDialog;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_web_edit)
    TextView tvWebEdit;
    @BindView(R.id.iv_edit_picup)
    RelativeLayout ivEditPicup;
    @BindView(R.id.tv_edit_clinicname)
    EditText tvClinicName;
    @BindView(R.id.tv_doctor_name)
    EditText tvDoctorName;
    @BindView(R.id.iv_intoselectsex)
    ImageView ivIntoselectsex;
    @BindView(R.id.iv_intoselectsex2)
    TextView ivIntoselectsex2;
    @BindView(R.id.iv_editcase_picbtn)
    ImageView ivEditcasePicbtn;
    @BindView(R.id.tv_sex_result)
    TextView tvSexResult;
    @BindView(R.id.iv_intoselectdata)
    ImageView ivIntoselectdata;
    @BindView(R.id.iv_intoselectdata2)
    TextView ivIntoselectdata2;
    @BindView(R.id.tv_data_result)
    TextView tvDataResult;
    @BindView(R.id.ll_pic1)
    LinearLayout ll_pic1;
    @BindView(R.id.ll_pic2)
    LinearLayout ll_pic2;
    @BindView(R.id.iv_face1)
    ImageView ivFace1;
    @BindView(R.id.iv_face2)
    ImageView ivFace2;
    @BindView(R.id.iv_face3)
    ImageView ivFace3;
    @BindView(R.id.iv_face4)
    ImageView ivFace4;
    @BindView(R.id.iv_face5)
    ImageView ivFace5;
    @BindView(R.id.iv_face6)
    ImageView ivFace6;
    @BindView(R.id.iv_face7)
    ImageView ivFace7;
    @BindView(R.id.iv_face8)
    ImageView ivFace8;
    @BindView(R.id.iv_face9)
    ImageView ivFace9;
    @BindView(R.id.iv_face10)
    ImageView ivFace10;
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
    @BindView(R.id.iv_prescription)
    ImageView ivPrescription;
    @BindView(R.id.iv_clinic_preference)
    ImageView ivClinicPreference;
    @BindView(R.id.et_patient_name)
    EditText etPatientName;
    @BindView(R.id.et_patient_phone)
    EditText etPatientPhone;
    @BindView(R.id.rl_btn_intoprescription)
    RelativeLayout rlBtnIntoprescription;
    @BindView(R.id.rl_clinic_preference)
    RelativeLayout rlClinicPreference;


    /**
     * Request code used to open ImageGridActivity for both the camera and the album choice;
     * onActivityResult takes a selection result only when it arrives with this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * onActivityResult takes a preview result (RESULT_CODE_BACK) only when it arrives with this
     * code.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    public ImageView flagpicnum;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Its size is subtracted from maxImgCount to set the picker's limit. Here it is only created
     * and cleared, so the limit works out to 1 - 0 = 1 image per pick.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Empty until a choice is made in selectSexDialog, then "1" or "0"; sent as patient_sex.
     * judgeEditTextisEmpty does not look at it, so submitting without choosing sends an empty
     * value.
     */
    private String flagsex = "";

    /**
     * One image per pick: each photo slot holds a single picture.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * clinicName, doctorName and patientName are only filled when their edit texts are tapped; the
     * form is built from the EditTexts directly, not from these fields.
     */
    private String clinicName;
    private String doctorName;
    private String patientName;
    /**
     * Set to the current time in initView and used as the date the birthday picker opens on, so
     * the picker starts on the day the screen was created.
     */
    private Calendar c = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int bindLayout() {
        // ButterKnife binds the views in this layout, so each @BindView id must exist in it.
        return R.layout.activity_editcase2;
    }

    @Override
    protected void initParams(Bundle params) {

    }

    /**
     * Static, so it is shared by every instance of this activity; initView replaces it with a new
     * empty list each time a screen is created. onActivityResult appends the picked image's URI to
     * it.
     */
    public static ArrayList<Uri> selImagePaths;
    /**
     * Scratch list built from a picker result plus one blank ImageItem; only element 0 is read,
     * and it is cleared once the image has been handed to toyasuotupian.
     */
    private List<ImageItem> mData;
    private ImagePicker imagePicker;
    /**
     * Maps slot number 1 to 10 to the string the upload returned for that photo. An empty string
     * means the slot still has no uploaded photo.
     */
    private Map<Integer, String> mapCaseListEdit;
    /**
     * mapCaseListEdit1 to mapCaseListEdit10 are copies of map entries 1 to 10, made in
     * judgeEditTextisEmpty. postCaseEditUpToText reads these copies, so it only sees uploads that
     * finished before the last tap on the submit button.
     */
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

    @Override
    protected void initView() {
        // Must run before any bound view field is touched. The @OnClick method below is also wired
        // up here.
        ButterKnife.bind(this);
        AppApplication.lists.add(this);

        //裁剪图片路径集合
        selImagePaths = new ArrayList<Uri>();
        //ImagePicker
        imagePicker = ImagePicker.getInstance();///图片选择器
        // picNumShow draws thumbnails through ImagePicker.getInstance().getImageLoader(), so this
        // loader has to be set on the shared picker before any photo result comes back.
        imagePicker.setImageLoader(new GlideImageLoader());

        selImageList = new ArrayList<>();
        //存图片和结果
        mapCaseListEdit = new HashMap<>();
        // Seeding all ten keys with "" lets judgeEditTextisEmpty call isEmpty on get(1) to get(10)
        // without meeting null. A slot then counts as filled only after jiexijson replaces its
        // entry.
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

        titleText.setText("新增病例");
        // The title bar's text button acts as the submit button for the whole form.
        tvWebEdit.setVisibility(View.VISIBLE);
        tvWebEdit.setText("完成");
        //得到当前的时间
        c = Calendar.getInstance();
        if (AppApplication.isDoctor()) {
        }


        //判断EditText里面的数据有没有
        tvWebEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button is wired here rather than through @OnClick; tv_web_edit is not
                // in that annotation's id list.
                judgeEditTextisEmpty();
            }
        });
    }


    private void postPreJudgment() {
    }

    private boolean flagClickSubmission=false;

    /**
     * Builds a custom dialog from the dialog_exit layout. Confirm starts the upload of the form
     * and then closes the dialog. Cancel only closes it, and so does a touch outside. The flag
     * argument is not read.
     */
    private void showConfirmSubmitDialog(int flag) {
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tv_tishiyu = dialog.findViewById(R.id.tv_tishiyu);
        TextView tv_personAF_confirm = dialog.findViewById(R.id.tv_personAF_confirm);
        TextView tv_personAF_concel = dialog.findViewById(R.id.tv_personAF_concel);
        tv_tishiyu.setText("您确认提交吗？");
        tv_personAF_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagClickSubmission=true;
                // The request is only queued here, so the dialog closes at once while
                // showHttpDialog's progress dialog stays up until a callback arrives.
                postCaseEditUpToText();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        tv_personAF_concel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flagClickSubmission=false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //判断EditText里面的数据有没有
    private void judgeEditTextisEmpty() {
        // Copies are taken first because the checks below and postCaseEditUpToText both read the
        // copied fields rather than the map.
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
        // Checks run in a fixed order and stop at the first gap, so each tap reports one missing
        // item. For example, with the clinic filled and the doctor name blank, only "请填写医师姓名" is
        // shown. Text fields go through StringUtil.isNull, photos through String.isEmpty. Sex and
        // birthday are not checked.
        if (StringUtil.isNull(tvClinicName.getText().toString())) {
            ToastUtil.showShortCenter(this, "请填写单位名称");
        } else if (StringUtil.isNull(tvDoctorName.getText().toString())) {
            ToastUtil.showShortCenter(this, "请填写医师姓名");
        } else if (StringUtil.isNull(etPatientName.getText().toString())) {
            ToastUtil.showShortCenter(this, "请填写患者姓名");
        } else if (StringUtil.isNull(etPatientPhone.getText().toString())) {
            ToastUtil.showShortCenter(this, "请填写患者手机号");
        } else if (mapCaseListEdit1.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择正面照");
        } else if (mapCaseListEdit2.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择侧面照");
        } else if (mapCaseListEdit3.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择正面微笑照");
        } else if (mapCaseListEdit4.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择上牙弓像");
        } else if (mapCaseListEdit5.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择下牙弓像");
        } else if (mapCaseListEdit6.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择右咬合像");
        } else if (mapCaseListEdit7.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择正面咬合像");
        } else if (mapCaseListEdit8.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择左咬合像");
        } else if (mapCaseListEdit9.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择全景片");
        } else if (mapCaseListEdit10.isEmpty()) {
            ToastUtil.showShortCenter(this, "请选择侧面X光片");
        } else {
            // Reached only when all four text fields and all ten photo slots have passed.
            showConfirmSubmitDialog(1);//点击完成之后
        }
    }

    //将新增病例文本保存

    private void postCaseEditUpToText() {
        // The progress dialog opened here is closed in onResponse and in onFailure.
        showHttpDialog();
        try {
            // Every part is plain text, the photo fields included: they carry the strings returned
            // by the earlier uploads, not image bytes.
            MediaType textType = MediaType.parse("text/plain");
            // archive_id is the same fixed value on every submission.
            RequestBody archive_id = RequestBody.create(textType, "P00000001");

            Map<String, RequestBody> params = new HashMap<>();
            params.put("archive_id", archive_id);
            // Patient name and phone are trimmed; the birthday below is sent exactly as displayed.
            params.put("patient_name", RequestBody.create(textType, etPatientName.getText().toString().trim()));
            params.put("patient_mobile", RequestBody.create(textType, etPatientPhone.getText().toString().trim()));
            params.put("patient_sex", RequestBody.create(textType, flagsex));
            // The text comes from selectDataDialog in year-month-day form without zero padding,
            // for example "1990-3-7". If no date was ever picked, the view's initial text is sent.
            params.put("patient_birthday", RequestBody.create(textType, tvDataResult.getText().toString()));
            // The ten photo fields use the copies from judgeEditTextisEmpty, in slot order 1 to
            // 10.
            params.put("full_face", RequestBody.create(textType, mapCaseListEdit1));//正面照
            params.put("side", RequestBody.create(textType, mapCaseListEdit2));//侧面照
            params.put("positive_smile", RequestBody.create(textType, mapCaseListEdit3));//正面微笑照
            params.put("upper_dental_arch", RequestBody.create(textType, mapCaseListEdit4));//上牙弓像
            params.put("lower_dental_arch", RequestBody.create(textType, mapCaseListEdit5));//下牙弓像
            params.put("right_occlusion", RequestBody.create(textType, mapCaseListEdit6));//右咬合像
            params.put("positive_occlusion", RequestBody.create(textType, mapCaseListEdit7));//正面咬合像
            params.put("left_occlusion", RequestBody.create(textType, mapCaseListEdit8));//左咬合像
            params.put("panorama", RequestBody.create(textType, mapCaseListEdit9));//全景片
            params.put("side_X_light", RequestBody.create(textType, mapCaseListEdit10));//侧面X光片
            // Each of the following values is whatever P.getInt or P.getString returns for a key
            // spelled the same as its form field. Appending "" turns it into text, so an int 2 is
            // sent as "2".
            params.put("tooth_numbering_system", RequestBody.create(textType, P.getInt(this, "tooth_numbering_system") + ""));//牙位编号系统
            params.put("dual_arch_treatment", RequestBody.create(textType, P.getInt(this, "dual_arch_treatment") + ""));//双牙弓疗程
            params.put("passive_aligners", RequestBody.create(textType, P.getInt(this, "passive_aligners") + ""));//优先使用被动矫正牙齿的矫治器
            params.put("first_ipr", RequestBody.create(textType, P.getInt(this, "first_ipr") + ""));//优先使用IPR功能来抑制牙齿
            params.put("ipr", RequestBody.create(textType, P.getInt(this, "ipr") + ""));//IPR楔形金属机
            params.put("pontics_for_open_spaces", RequestBody.create(textType, P.getInt(this, "pontics_for_open_spaces") + ""));//空隙的橋
            params.put("arch_expansion", RequestBody.create(textType, P.getInt(this, "arch_expansion") + ""));//牙弓扩展
            params.put("expansion", RequestBody.create(textType, P.getInt(this, "expansion") + ""));//扩展
            params.put("tooth_size_discrepancy", RequestBody.create(textType, P.getInt(this, "tooth_size_discrepancy") + ""));//牙齿大小差异在额外空间内直接摘要
            params.put("upper_arch_tooth_leveling", RequestBody.create(textType, P.getInt(this, "upper_arch_tooth_leveling") + ""));//上牙弓下颌牙齿水平
            params.put("aligner_trimming", RequestBody.create(textType, P.getInt(this, "aligner_trimming") + ""));//A对齐器的修剪
            params.put("over_correction", RequestBody.create(textType, P.getInt(this, "over_correction") + ""));//过度矫正
            params.put("address", RequestBody.create(textType, P.getString(this, "address") + ""));//地址
            params.put("correction_of_dental_arch", RequestBody.create(textType, P.getInt(this, "correction_of_dental_arch") + ""));//牙齿均匀的矫正, 和保持牙弓对称性， 或恢复的牙弓
            params.put("move_restrictions", RequestBody.create(textType, P.getInt(this, "move_restrictions") + ""));//限制
            params.put("move_restrictions_remarks", RequestBody.create(textType, P.getString(this, "move_restrictions_remarks") + ""));//限制备注
            params.put("attachments", RequestBody.create(textType, P.getInt(this, "attachments") + ""));//附件
            params.put("attachments_remarks", RequestBody.create(textType, P.getString(this, "attachments_remarks") + ""));//附件备注
            params.put("anterior_posterior_relationship", RequestBody.create(textType, P.getInt(this, "anterior_posterior_relationship") + ""));//A-P俩牙合的关系
            params.put("overjet", RequestBody.create(textType, P.getInt(this, "overjet") + ""));//前牙覆盖
            params.put("overbite", RequestBody.create(textType, P.getInt(this, "overbite") + ""));//覆盖率
            params.put("midline", RequestBody.create(textType, P.getInt(this, "midline") + ""));//中线
            params.put("posterior_crossbite", RequestBody.create(textType, P.getInt(this, "posterior_crossbite") + ""));//后部交叉咬合
            params.put("spacing", RequestBody.create(textType, P.getInt(this, "spacing") + ""));//扩张
            params.put("spacing_remarks", RequestBody.create(textType, P.getString(this, "spacing_remarks") + ""));//扩张备注
            params.put("up_expand_bow", RequestBody.create(textType, P.getInt(this, "up_expand_bow") + ""));//上拱小位移
            params.put("up_lip_lean", RequestBody.create(textType, P.getInt(this, "up_lip_lean") + ""));//上拱小位移
            params.put("up_anterior_teeth", RequestBody.create(textType, P.getInt(this, "up_anterior_teeth") + ""));//上拱小位移
            params.put("up_right_posterior_teeth", RequestBody.create(textType, P.getInt(this, "up_right_posterior_teeth") + ""));//上拱小位移
            params.put("up_left_posterior_teeth", RequestBody.create(textType, P.getInt(this, "up_left_posterior_teeth") + ""));//上拱小位移
            params.put("under_expand_bow", RequestBody.create(textType, P.getInt(this, "under_expand_bow") + ""));//下拱小位移
            params.put("under_lip_lean", RequestBody.create(textType, P.getInt(this, "under_lip_lean") + ""));//下拱小位移
            params.put("under_anterior_teeth", RequestBody.create(textType, P.getInt(this, "under_anterior_teeth") + ""));//下拱小位移
            params.put("under_right_posterior_teeth", RequestBody.create(textType, P.getInt(this, "under_right_posterior_teeth") + ""));//下拱小位移
            params.put("under_left_posterior_teeth", RequestBody.create(textType, P.getInt(this, "under_left_posterior_teeth") + ""));//下拱小位移
            params.put("extractions", RequestBody.create(textType, P.getInt(this, "extractions") + ""));//拔牙
            params.put("extractions_remarks", RequestBody.create(textType, P.getString(this, "extractions_remarks") + ""));//拔牙备注
            params.put("maxillary_anterior_teeth_adjustment", RequestBody.create(textType, P.getInt(this, "maxillary_anterior_teeth_adjustment") + ""));//上颚前牙的调整
            params.put("move_or_retract", RequestBody.create(textType, P.getString(this, "move_or_retract") + ""));//移动或收回
            params.put("attention", RequestBody.create(textType, P.getString(this, "attention") + ""));//注意
            // Retrofit sends the part map as a multipart request. enqueue returns at once, and the
            // result arrives in one of the two callbacks below.
            Call<ResponseBody> submitCall = RetrofitBase2.retrofitService().postCaseListUpToSubmit(params);
            submitCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissHttpDialog();
                    // JsonUtil.isCodeSuccess decides success from the response. On success only a
                    // toast is shown; the screen stays open with its data.
                    if (!JsonUtil.isCodeSuccess(response)) {
                        ToastUtil.showShortCenter(AddCaseListActivity.this, "失败");
                        return;
                    }
                    ToastUtil.showShortCenter(AddCaseListActivity.this, "新增病例成功");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network or conversion failure: the error toast is shown and the progress
                    // dialog closed, with the form left as it was.
                    ToastUtil.showShortCenter(AddCaseListActivity.this, "失败");
                    dismissHttpDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes every id listed here to this method; ids not listed, such as tv_web_edit,
     * need their own listener.
     */
    @OnClick({R.id.tv_sex_result, R.id.et_patient_name, R.id.tv_doctor_name, R.id.title_back, R.id.iv_edit_picup, R.id.tv_edit_clinicname, R.id.tv_data_result, R.id.iv_intoselectdata, R.id.iv_intoselectdata2, R.id.iv_intoselectsex, R.id.iv_intoselectsex2, R.id.iv_face1, R.id.iv_face2, R.id.iv_face3, R.id.iv_face4, R.id.iv_face5, R.id.iv_face6, R.id.iv_face7, R.id.iv_face8, R.id.iv_face9, R.id.iv_face10, R.id.iv_face11, R.id.iv_face22, R.id.iv_face33, R.id.iv_face44, R.id.iv_face55, R.id.iv_face66, R.id.iv_face77, R.id.iv_face88, R.id.iv_face99, R.id.iv_face1010, R.id.rl_btn_intoprescription, R.id.iv_clinic_preference, R.id.rl_clinic_preference})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // picSlot must be set before picShow. onActivityResult, toyasuotupian,
            // uptopicshishi, picNumShow and jiexijson all read this field rather than taking the
            // slot as a parameter.
            case R.id.iv_face1://选择照片
                picSlot = 1;
                picShow();
                break;
            case R.id.iv_face2:
                picSlot = 2;
                picShow();
                break;
            case R.id.iv_face3:
                picSlot = 3;
                picShow();

                break;
            case R.id.iv_face4:
                picSlot = 4;
                picShow();

                break;
            case R.id.iv_face5:
                picSlot = 5;
                picShow();
                break;
            case R.id.iv_face6:
                picSlot = 6;
                picShow();
                break;
            case R.id.iv_face7:
                picSlot = 7;
                picShow();
                break;
            case R.id.iv_face8:
                picSlot = 8;
                picShow();
                break;
            case R.id.iv_face9:
                picSlot = 9;
                picShow();
                break;
            case R.id.iv_face10:
                picSlot = 10;
                picShow();
                break;
            // The second set of image views maps onto the same slots as the first: iv_face11 sets
            // slot 1, just like iv_face1, and so on up to iv_face1010 for slot 10.
            case R.id.iv_face11:
                picSlot = 1;
                picShow();
                break;

            case R.id.iv_face22:
                picSlot = 2;
                picShow();
                break;

            case R.id.iv_face33:
                picSlot = 3;
                picShow();

                break;
            case R.id.iv_face44:
                picSlot = 4;
                picShow();

                break;
            case R.id.iv_face55:
                picSlot = 5;
                picShow();
                break;
            case R.id.iv_face66:
                picSlot = 6;
                picShow();
                break;
            case R.id.iv_face77:
                picSlot = 7;
                picShow();
                break;
            case R.id.iv_face88:
                picSlot = 8;
                picShow();
                break;
            case R.id.iv_face99:
                picSlot = 9;
                picShow();
                break;
            case R.id.iv_face1010:
                picSlot = 10;
                picShow();
                break;
            case R.id.tv_edit_clinicname:
                // Tapping an edit text only copies its trimmed text into a field. The values sent
                // on submit are read from the EditTexts again at that time.
                clinicName = tvClinicName.getText().toString().trim();
                break;
            case R.id.tv_doctor_name:
                doctorName = tvDoctorName.getText().toString().trim();
                break;
            case R.id.et_patient_name:
                patientName = etPatientName.getText().toString().trim();
                break;
            case R.id.tv_sex_result:
            case R.id.iv_intoselectsex:
            case R.id.iv_intoselectsex2://选择性别
                selectSexDialog();
                break;
            case R.id.tv_data_result:
            case R.id.iv_intoselectdata:
            case R.id.iv_intoselectdata2://选择日期
                selectDataDialog();
                break;
            case R.id.iv_edit_picup://照片上下
                // Each tap flips between the two photo layouts. With the flag true, ll_pic2 is
                // shown with the down icon; with it false, ll_pic1 comes back with the up icon.
                flaguptodown = !flaguptodown;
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
            case R.id.rl_clinic_preference:
                // Started with startActivity, so nothing comes back through onActivityResult from
                // this screen or from the prescription screen below.
                intent = new Intent(this, CaseListPreferenceActivity.class);
                startActivity(intent);
                break;
            //临床处方
            case R.id.rl_btn_intoprescription:
                intent = new Intent(this, CaseListPrescriptionActivity.class);
                startActivity(intent);
                break;
            case R.id.title_back:
                // Closes the screen without submitting; any photos already uploaded stay only as
                // strings in this instance's map.
                finish();
                break;
        }
    }

    private void selectSexDialog() {
        final String[] stringArray = getResources().getStringArray(R.array.gender_nanornv);
        // The list opens with item 0 checked whatever was chosen before. Tapping any item,
        // including the checked one, runs the listener, sets the label and code, and closes the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.set_gender).setSingleChoiceItems(stringArray, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSexResult.setText(stringArray[which]);
                // The server keeps the sex as a code: "1" for 男 (index 0), "0" for 女.
                flagsex = which == 0 ? "1" : "0";
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    private void selectDataDialog() {
        // The picker opens on the date held in c, which is the time the screen was created.
        new DoubleDatePickerDialog(this, 0, new DoubleDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) throws UnsupportedEncodingException {
                // The month is 0-based, like the c.get(Calendar.MONTH) value passed in, hence the
                // + 1. For example, year 1990, month 2, day 7 is shown as "1990-3-7".
                String textString = String.format("%d-%d-%d", startYear, startMonthOfYear + 1, startDayOfMonth);
                tvDataResult.setText(textString);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true).show();
    }

    /**
     * Offers two choices, and each one opens ImageGridActivity with REQUEST_CODE_SELECT. Position
     * 0 adds the TAKE extra to go straight to the camera; position 1 opens the album grid. The
     * slot to fill is already in picSlot.
     */
    private void picShow() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showMyDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    //拍照
                    case 0:
                        // With maxImgCount 1 and selImageList empty, the limit is 1 - 0 = 1, so
                        // the picker returns at most one image.
                        imagePicker.setSelectLimit(maxImgCount - selImageList.size());    //选中数量限制
                        Intent intent2 = new Intent(AppApplication.applicationContext, ImageGridActivity.class);
                        intent2.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent2, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //设置图片选择可以选择的最大数和其他操作设置
                        imagePicker.setSelectLimit(maxImgCount - selImageList.size());    //选中数量限制
                        //打开图片选择的收集
                        Intent intent = new Intent(AppApplication.applicationContext, ImageGridActivity.class);
                        //开始选择
                        startActivityForResult(intent, REQUEST_CODE_SELECT);//跳转过去
                        break;
                }
            }
        }, names);
    }

    private File oldFile;
    ArrayList<ImageItem> images = null;
    private int picSlot = -1;
    private boolean flaguptodown = false;
    private boolean flagClickPreference = false;
    private boolean flagClickPrescription = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // RESULT_CODE_ITEMS is the code the picker returns with a selection, and RESULT_CODE_BACK
        // comes back from its preview. Any other code, including a cancel, is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {                     //添加图片返回
            //data是获取的数据集合
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                uri = data.getData();
                // The picker returns the chosen images as a serialized list under this key.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mData = new ArrayList<>(images);
                // Only index 0 is used below, so the blank item appended here is never the one
                // handed on while the picker returns at least one image.
                mData.add(new ImageItem());
                ImageItem item = mData.get(0);
                uri = Uri.parse(item.path);
                selImagePaths.add(uri);
                try {
                    // Compresses, uploads and shows the image for the current picSlot; the scratch
                    // list is cleared only if this returns normally.
                    toyasuotupian(item.path, uri);
                    mData.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {                        //预览图片返回
            //data是获取的数据集合
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                uri = data.getData();
                // The preview path reads its list under a different key and does nothing if that
                // list is null.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    mData = new ArrayList<>(images);
                    mData.add(new ImageItem());
                    selImagePaths.add(uri);
                    try {
                        // The temp file made from the returned URI is shown in a toast, and the
                        // toast reports when it could not be made; it is not used for the upload,
                        // which is based on the image's own path below.
                        oldFile = FileUtil.getTempFile(this, data.getData());
                        ToastUtil.showShortCenter(this, "oldFile" + oldFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShortCenter(this, "oldFile没有数据");
                    }
                    ImageItem item = mData.get(0);
                    uri = Uri.parse(item.path);
                    selImagePaths.add(uri);
                    try {
                        toyasuotupian(item.path, uri);
                        mData.clear();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 选择图片的对话框
     */
    private SelectDialog showMyDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way; picShow ignores the return value.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The picSlot parameter hides the field of the same name; the caller passes the field. Each
     * slot draws the same image into its pair of views, one in each photo set, such as ivFace1 and
     * ivFace11 for slot 1. The uri argument is not used, and a slot outside 1 to 10 draws nothing.
     */
    private void picNumShow(int picSlot, String itempath, Uri uri) {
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
        }
    }

    private File newFile;

    /**
     * The image is compressed with CompressHelper's default settings and the compressed copy is
     * uploaded, while the thumbnail is drawn from the original path. The thumbnail appears as soon
     * as the upload is queued, before the server replies, so a slot can look filled while its map
     * entry is still "". If compression throws, neither the upload nor the thumbnail happens.
     */
    private void toyasuotupian(String selImagePath, Uri uri) {
        try {
            File file = new File(selImagePath);
            //压缩文件
            newFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(file);
            //得到文件保存的路径
            String absolutePath = newFile.getAbsolutePath();
            //压缩好了后的路径作为参数传过去了
            uptopicshishi(absolutePath);
            picNumShow(picSlot, selImagePath, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The reply is filed by jiexijson under picSlot as it stands when the response arrives, not
     * when the request was sent. Only one upload should be pending at a time, or a late reply can
     * land in a slot chosen afterwards.
     */
    private void uptopicshishi(String absolutePath) {
        // Closed in both callbacks below.
        showHttpDialog();
        File file = new File(absolutePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form part is named "img" and its file name carries the slot, for example "pic3.jpg"
        // for slot 3; the content is sent as generic binary.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("img", "pic" + picSlot + ".jpg", fileBody);
        //请求接口
        Call<ResponseBody> uploadCall = RetrofitBase2.retrofitService().uploadCasePicture(filePart);
        uploadCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissHttpDialog();
                // The success toast is shown before the body is read. A reply that jiexijson
                // cannot parse still shows it, followed by jiexijson's own retry message.
                ToastUtil.showShortCenter(AddCaseListActivity.this, "提交图片成功");
                try {
                    // string() reads the whole response body in one go.
                    String body = response.body().string();
                    //解析返回的结果
                    jiexijson(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortCenter(AddCaseListActivity.this, "失败提交图片失败");
                dismissHttpDialog();
            }
        });
    }

    /**
     * Same upload as uptopicshishi, but built directly on OkHttp: a new client for each call, the
     * part sent as image/png, and the address formed from HttpUrls.BASE_URL. It does not show the
     * progress dialog.
     */
    private void uptopicshishi1(String absolutePath) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        File file = new File(absolutePath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", "pic" + picSlot + ".jpg",
                        RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(HttpUrls.BASE_URL + "appDoctor/" + "Bonalign/" + "pictureUp")
                .post(requestBody)
                .build();
        okhttp3.Call call = mOkHttpClent.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e(TAG, "onFailure: " + e);
                // OkHttp runs its callbacks off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortCenter(AddCaseListActivity.this, "请重新选择照片！");
                    }
                });

            }

            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                Log.e(TAG, "成功" + response);
                // Parsing is posted to the UI thread, so jiexijson writes the map on the same
                // thread that reads it in judgeEditTextisEmpty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String body = response.body().string();
                            jiexijson(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });
    }

    /**
     * Takes the reply's "data" value as a string and stores it under the current picSlot,
     * replacing the "" placeholder. For example, with picSlot 4, a reply whose "data" holds "x"
     * sets entry 4 to "x", which validation then accepts. A missing key or bad JSON makes
     * getString or the constructor throw, and the map keeps its old value.
     */
    private void jiexijson(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            String data = jo.getString("data");//地址
            mapCaseListEdit.put(picSlot, data);
        } catch (Exception e) {
            ToastUtil.showShortCenter(this, "请重新选择照片！");
            e.printStackTrace();
        }
    }


}
