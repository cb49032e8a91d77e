/*
 * Shows one orthodontic case record and its media, and lets the user move on to edit, preference,
 * prescription and image screens. initParams copies the launch bundle into fields that onCreate
 * reads. onCreate starts two independent requests: one for the case record list, whose first
 * element fills the patient fields and the photo grid, and one for a video path and two picture
 * paths. The flags flaggettdata and flaggettdatapic, set in those callbacks, decide whether later
 * taps open a screen or show a network toast. An optional confirm button posts the case id and
 * hides itself when the reply's msg equals a fixed success text.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZVideoPlayer;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.eBean.doctor.CaseDetailsVideo;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.http.RetrofitBase2;
import com.talnono.doctor.http.RetrofitBase3keep;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.MyJZVideoPlayerStandard;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields below are filled by ButterKnife.bind from the layout returned by bindLayout. Each
 * ivFaceN has a twin ivFaceNN that receives the same photo URL, one in each of the two photo
 * sections.
 */
public class CaseListDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_web_edit)
    TextView tvWebEdit;
    @BindView(R.id.et_show_patientname)
    TextView etShowPatientname;
    @BindView(R.id.et_show_patientphone)
    TextView etShowPatientphone;
    @BindView(R.id.tv_show_username)
    TextView tvShowUsername;
    @BindView(R.id.tv_show_sexresult)
    TextView tvShowSexresult;
    @BindView(R.id.tv_show_clinicname)
    TextView tvShowClinicname;
    @BindView(R.id.tv_show_doctorname)
    TextView tvShowDoctorname;
    @BindView(R.id.tv_show_dataresult)
    TextView tvShowDataresult;
    @BindView(R.id.iv_showcase_picbtn)
    ImageView ivShowcasePicbtn;
    @BindView(R.id.iv_show_picup)
    RelativeLayout ivShowPicup;
    @BindView(R.id.imageViewPic1)
    ImageView imageViewPic1;
    @BindView(R.id.imageViewPic2)
    ImageView imageViewPic2;
    @BindView(R.id.ll_pic1)
    LinearLayout llPic1;
    @BindView(R.id.ll_pic2)
    LinearLayout llPic2;
    @BindView(R.id.tv_flagactive)
    TextView tvFlagactive;
    @BindView(R.id.tv_flagbolton)
    TextView tvFlagbolton;
    @BindView(R.id.iv_uptodown_profile)
    ImageView ivUptodownProfile;
    @BindView(R.id.rl_showbtn_upprofile)
    RelativeLayout rlShowbtnUpprofile;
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
    @BindView(R.id.jz_video)
    MyJZVideoPlayerStandard myJZVideoPlayerStandard;
    @BindView(R.id.iv_face55)
    ImageView ivFace55;
    @BindView(R.id.iv_face11)
    ImageView ivFace11;
    @BindView(R.id.iv_face22)
    ImageView ivFace22;
    @BindView(R.id.iv_face33)
    ImageView ivFace33;
    @BindView(R.id.iv_face1010)
    ImageView ivFace1010;
    @BindView(R.id.iv_face99)
    ImageView ivFace99;
    @BindView(R.id.iv_face88)
    ImageView ivFace88;
    @BindView(R.id.iv_face77)
    ImageView ivFace77;
    @BindView(R.id.iv_face66)
    ImageView ivFace66;
    @BindView(R.id.iv_face44)
    ImageView ivFace44;
    @BindView(R.id.ll_show_clinic_preference)
    LinearLayout ll_show_clinic_preference;
    @BindView(R.id.rl_show_clinic_preference)
    RelativeLayout rlShowClinicPreference;
    @BindView(R.id.rl_showbtn_intoprescription)
    RelativeLayout rlShowbtnIntoprescription;
    @BindView(R.id.ll_showbtn_intoprescription)
    LinearLayout ll_showbtn_intoprescription;
    @BindView(R.id.tv_profile_protime)
    TextView tvProfileProtime;
    @BindView(R.id.tv_detailmakesure)
    TextView tvDetailMakeSure;
    @BindView(R.id.default_web_parent)
    RelativeLayout defaultWebParent;
    @BindView(R.id.ll_switch_profile)
    LinearLayout llSwitchProfile;

    /**
     * Bundle key for the boolean that makes the confirm button visible and wires it to
     * postConfirmPlan.
     */
    public static final String CASELISTMAKESURE = "flagIsMakeSure";

    /**
     * Whether tapping the edit button opens the edit screen. When false, the tap shows an "already
     * submitted" toast instead.
     */
    private boolean flagIsEdit;
    /**
     * When true, onCreate shows tvDetailMakeSure and attaches the confirm request to it.
     */
    private boolean flagIsMakeSure;
    /**
     * Controls only whether the edit button is visible. onCreate still hides it for non-doctors
     * whatever this holds.
     */
    private boolean flagIsEditSee;

    public static final String CASEISEDIT = "caseisedit";
    public static final String CASEISEDITSEE = "caseiseditsee";
    public static final String CASELISTID = "caselistid";
    public static final String CASELISTDETAILS_DETAILS = "caselistdetails";
    public static final String CASELISTPRESCRIPTIONACTIVITY2 = "caselistprescriptionactivity2";
    public static final String CASEEDITLISTID = "caseeditlistid";
    public static final String CASETREATMENT = "casetreatment";

    /**
     * Case id from the bundle. It is the single argument of every request this activity sends.
     */
    private String caselistid;
    /**
     * Treatment time text from the bundle. setViewData shows only the part before the first space.
     */
    private String treatment;
    /**
     * First element of the details response. It stays null until that response arrives, and it is
     * the object passed to the edit, preference and prescription screens.
     */
    private CaseListDetailsBean caseListDetailsBean;//存储病例详情数据

    private static final String URL = "url";
    private String staging_path;
    private String fujian_path;
    /**
     * True once the details request has returned successfully. The edit, preference and
     * prescription taps check it first.
     */
    private boolean flaggettdata = false;//网络请求成功，
    /**
     * Set when either picture path in the video response is non-empty, and cleared when that
     * request fails. The two picture taps read it.
     */
    private boolean flaggettdatapic = false;//网络请求成功，
    /**
     * Toggle state for the picture section. false shows llPic1 and true shows llPic2.
     */
    private boolean flaguptodown = false;

    /**
     * Static, so it outlives any single instance. It is assigned only in actionStart.
     */
    private static Context contextWeb;
    private String full_face;
    private String id;
    /**
     * Toggle state for llSwitchProfile. It starts false, so the section's first tap shows it.
     */
    private boolean flagSwitchProfile = false;

    @Override
    protected int bindLayout() {
        // Layout inflated for this screen. It holds every id bound by the fields above.
        return R.layout.ac_caselistdetails;
    }

    @Override
    protected void initParams(Bundle params) {
        // Bundle getString returns null for a missing key and getBoolean returns false, so a
        // launch not made through actionStart leaves every flag off.
        caselistid = params.getString(CASELISTID);
        treatment = params.getString(CASETREATMENT);
        flagIsEdit = params.getBoolean(CASEISEDIT);
        flagIsMakeSure = params.getBoolean(CASELISTMAKESURE);
        flagIsEditSee = params.getBoolean(CASEISEDITSEE);

    }

    @Override
    protected void initView() {
        // Binds the annotated fields, which initView and onCreate below both do.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this instance in two application-wide lists held by AppApplication.
        AppApplication.lists.add(this);
        AppApplication.listdetail.add(this);
        // Looks up the same id the field is already bound to.
        myJZVideoPlayerStandard = findViewById(R.id.jz_video);
        // Gives the player an initial setup before any video URL is known. getCaseDetailsVideoData
        // calls setUp again with the real path only when the server sends a non-empty one.
        myJZVideoPlayerStandard.setUp("", 0, "    ");
        Picasso.with(this).load(R.drawable.webviewpic).into(myJZVideoPlayerStandard.thumbImageView);
        titleText.setText("正畸病例详情");
        // Visibility here comes from the launch flag. The isDoctor check that follows runs later,
        // so it overrides this for non-doctor users.
        if (flagIsEditSee) {
            tvWebEdit.setVisibility(View.VISIBLE);
            tvWebEdit.setText("编辑");
        } else {
            tvWebEdit.setText("");
            tvWebEdit.setVisibility(View.GONE);
        }
        if (!AppApplication.isDoctor()) {
            tvWebEdit.setText("");
            tvWebEdit.setVisibility(View.GONE);
        }

        if (flagIsMakeSure) {
            tvDetailMakeSure.setVisibility(View.VISIBLE);
            // Registered after ButterKnife.bind, so this listener replaces any bound click handler
            // on tv_detailmakesure; confirming the plan goes through postConfirmPlan only, and only
            // when flagIsMakeSure was passed in.
            tvDetailMakeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postConfirmPlan(caselistid);
                }
            });
        } else {
            tvDetailMakeSure.setVisibility(View.GONE);
        }
        // The two requests run concurrently and each shows and dismisses the shared HTTP dialog on
        // its own. Their responses may arrive in either order, because neither callback depends on
        // the other's data.
        getCaselistDetailsData();
        getCaseDetailsVideoData();

        // What a tap on the edit button does depends on flaggettdata and flagIsEdit at the moment
        // of the tap.
        tvWebEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the details response arrives, or after it failed, only shows a
                // network toast. flagIsEdit is consulted only once data exists.
                if (flaggettdata) {
                    if (flagIsEdit) {
                        Intent intent = new Intent(CaseListDetailsActivity.this, CaseListEditActivity3.class);
                        // Passes the whole details object as an extra, so CaseListDetailsBean must
                        // be storable in an Intent.
                        intent.putExtra(CASEEDITLISTID, caseListDetailsBean);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortCenter(contextWeb, "您已经提交过病例，暂不可以修改！");
                    }
                } else {
                    ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络");
                }
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes this screen. onPause then releases any playing video.
                finish();
            }
        });
    }

    private void getCaseDetailsVideoData() {
        // Dismissed in both callbacks. If building the call throws, the catch below prints the
        // stack trace and does not dismiss it.
        showHttpDialog();

        try {
            Call<BaseBean<CaseDetailsVideo>> call = RetrofitBase.retrofitService().postCaseDetailsVideo(caselistid);
            BaseTask<CaseDetailsVideo> baseTask = new BaseTask<CaseDetailsVideo>(AppApplication.applicationContext, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener<CaseDetailsVideo>() {
                @Override
                public void onSuccess(CaseDetailsVideo base) {
                    //刷新数据
                    try {
                        // Both picture paths are kept in fields because the imageViewPic1 and
                        // imageViewPic2 taps open them later.
                        staging_path = base.getStaging_path();
                        String video_path = base.getVideo_path();
                        fujian_path = base.getFujian_path();

                        // With an empty path the placeholder setup from onCreate stays in place.
                        if (!StringUtil.isStringNull(video_path)) {
                            myJZVideoPlayerStandard.setUp(video_path, 0, "              ");
                        }

                        //设置图称1
                        if (!StringUtil.isStringNull(staging_path)) {
                            // Set when either path is present. A tap on the other picture can then
                            // pass an empty path to the image viewer, for example staging_path
                            // empty but fujian_path present.
                            flaggettdatapic = true;
                            GlideUtil.glideUrl(AppApplication.applicationContext, imageViewPic1, staging_path);
                        }

                        //设置图称2
                        if (!StringUtil.isStringNull(fujian_path)) {
                            flaggettdatapic = true;
                            GlideUtil.glideUrl(AppApplication.applicationContext, imageViewPic2, fujian_path);
                        }
                        // Reloads the thumbnail after the possible second setUp call above.
                        Picasso.with(CaseListDetailsActivity.this).load(R.drawable.webviewpic).into(myJZVideoPlayerStandard.thumbImageView);
                        //监听视频播放状态
                        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissHttpDialog();
                }

                @Override
                public void onFail(int errCode) {
                    // Failure leaves both picture taps inert until a later successful response.
                    flaggettdatapic = false;
                    ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络！");
                    dismissHttpDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCaselistDetailsData() {
        showHttpDialog();
        //获得病例数据
        try {
            // The endpoint returns a list, and only its first element is used.
            Call<BaseBean<List<CaseListDetailsBean>>> call = RetrofitBase.retrofitService().postCaseListDetails(caselistid);
            BaseTask<List<CaseListDetailsBean>> baseTask = new BaseTask<List<CaseListDetailsBean>>(AppApplication.applicationContext, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener<List<CaseListDetailsBean>>() {
                @Override
                public void onSuccess(List<CaseListDetailsBean> listBaseBean) {
                    //刷新数据
                    try {
                        // An empty list makes get(0) throw. The catch then finishes the activity,
                        // but the lines below still run with caseListDetailsBean unchanged, so
                        // flaggettdata becomes true and setViewData receives that value.
                        caseListDetailsBean = listBaseBean.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    // Set only on success, so every navigation tap checks this before it reads
                    // caseListDetailsBean.
                    flaggettdata = true;
                    dismissHttpDialog();

                    // Runs after the dialog is dismissed. setViewData catches its own exceptions
                    // and finishes the activity on any of them.
                    setViewData(caseListDetailsBean);
                }

                @Override
                public void onFail(int errCode) {
                    // Failure shows no toast here. The user learns about it only when a tap checks
                    // flaggettdata.
                    flaggettdata = false;
                    dismissHttpDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failing to build or enqueue the details call closes the screen, because nothing on
            // it can be filled without that data.
            finish();
        }
    }


    private void getCaseDetailsPicData() {
        showHttpDialog();
        //获得病例图称
        try {
            Call<ResponseBody> call = RetrofitBase2.retrofitService().postCaseDetailsPic(caselistid);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissHttpDialog();
                    try {
                        String string = response.body().string();
                        jiexijson(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络！");
                    dismissHttpDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void jiexijson(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            jsonObject.getString("data");
        } catch (Exception e) {
            ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请重新选择照片！");
            e.printStackTrace();
        }
    }

    //刷新数据
    private void setViewData(CaseListDetailsBean caseListDetailsBean) {
        try {
            // Any null getter result passed to setText is allowed, but a null bean throws at this
            // first line and goes to the catch at the end.
            etShowPatientname.setText(caseListDetailsBean.getPatient_name());
            etShowPatientphone.setText(caseListDetailsBean.getPatient_mobile());
            String patient_sex = caseListDetailsBean.getPatient_sex();
            tvShowUsername.setText(caseListDetailsBean.getPatient_name());

            // A null treatment throws here and finishes the activity through the catch below.
            int i = treatment.indexOf(" ");
            // 只显示日期部分，没有空格时显示全部
            String gettreatment = i >= 0 ? treatment.substring(0, i) : treatment;
            tvProfileProtime.setText(gettreatment);

            // 3 is a sentinel that neither case of the second switch handles. A sex value other
            // than "0" or "1" leaves tvShowSexresult as it was, and a null value throws in the
            // string switch.
            int index = 3;
            switch (patient_sex) {
                case "0":
                    index = 0;
                    break;
                case "1":
                    index = 1;
                    break;
            }
            switch (index) {
                case 0:
                    tvShowSexresult.setText("女");
                    break;
                case 1:
                    tvShowSexresult.setText("男");
                    break;
            }

            tvShowClinicname.setText(caseListDetailsBean.getClinic_name());
            tvShowDoctorname.setText(caseListDetailsBean.getDoctor_name());
            tvShowDataresult.setText(caseListDetailsBean.getPatient_birthday());

            // Each photo URL goes to two views, one per photo section. An empty URL leaves both
            // views unchanged, apart from the upper dental arch below.
            if (!StringUtil.isStringNull(caseListDetailsBean.getFull_face())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace1, caseListDetailsBean.getFull_face());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace11, caseListDetailsBean.getFull_face());
            }

            //侧面
            if (!StringUtil.isStringNull(caseListDetailsBean.getSide())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace2, caseListDetailsBean.getSide());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace22, caseListDetailsBean.getSide());
            }

            //正面微笑
            if (!StringUtil.isStringNull(caseListDetailsBean.getPositive_smile())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace3, caseListDetailsBean.getPositive_smile());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace33, caseListDetailsBean.getPositive_smile());
            }

            //上牙
            if (!StringUtil.isStringNull(caseListDetailsBean.getUpper_dental_arch())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace4, caseListDetailsBean.getUpper_dental_arch());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace44, caseListDetailsBean.getUpper_dental_arch());
            } else {
                // The only fallback image, and it is set only on ivFace4. ivFace44 stays as the
                // layout left it.
                ivFace4.setImageResource(R.drawable.addeditcase);
            }

            //下牙
            if (!StringUtil.isStringNull(caseListDetailsBean.getLower_dental_arch())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace5, caseListDetailsBean.getLower_dental_arch());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace55, caseListDetailsBean.getLower_dental_arch());
            }

            //右侧咬合
            if (!StringUtil.isStringNull(caseListDetailsBean.getRight_occlusion())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace6, caseListDetailsBean.getRight_occlusion());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace66, caseListDetailsBean.getRight_occlusion());
            }

            //正面咬合
            if (!StringUtil.isStringNull(caseListDetailsBean.getPositive_occlusion())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace7, caseListDetailsBean.getPositive_occlusion());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace77, caseListDetailsBean.getPositive_occlusion());
            }

            //左侧咬合
            if (!StringUtil.isStringNull(caseListDetailsBean.getLeft_occlusion())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace8, caseListDetailsBean.getLeft_occlusion());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace88, caseListDetailsBean.getLeft_occlusion());
            }

            //全景
            if (!StringUtil.isStringNull(caseListDetailsBean.getPanorama())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace9, caseListDetailsBean.getPanorama());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace99, caseListDetailsBean.getPanorama());
            }

            //侧位X光
            if (!StringUtil.isStringNull(caseListDetailsBean.getSide_X_light())) {
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace10, caseListDetailsBean.getSide_X_light());
                GlideUtil.glideUrl(AppApplication.applicationContext, ivFace1010, caseListDetailsBean.getSide_X_light());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while filling the views closes the screen, so one bad field ends the
            // whole page instead of leaving it half filled.
            finish();
        }
    }


    //监听视频播放状态
    class MyUserActionStandard implements JZUserActionStandard {
        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            // Every handled event type logs its own name, objects[0] as the title when present
            // (otherwise empty), the URL and the screen mode. Any other type logs a fixed "unknow"
            // line.
            switch (type) {
                case ON_CLICK_START_ICON:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_ERROR:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_PAUSE:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_THUMB:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }

    /**
     * Entry point for opening this screen. It packs the id, treatment text and three flags under
     * the key constants that initParams reads back.
     */
    public static void actionStart(Context context, String id, boolean flagIsEdit, String treatment,boolean flagIsMakeSure,boolean flagIsEditSee) {
        Bundle bundle = new Bundle();
        bundle.putString(CASELISTID, id);
        bundle.putBoolean(CASEISEDIT, flagIsEdit);//该病例可否修改，Edit  是否有编辑功能,flagIsMakeSure是否显示确定
        bundle.putBoolean(CASELISTMAKESURE, flagIsMakeSure);


        // Stored unparsed. setViewData later cuts it at the first space.
        bundle.putString(CASETREATMENT, treatment);
        bundle.putBoolean(CASEISEDITSEE, flagIsEditSee);
        // The caller's application context is kept in a static field. The edit button's "already
        // submitted" toast is shown through it.
        contextWeb = context.getApplicationContext();
        // The activity starts with the bundle from StartActivityUtil, so initParams must receive
        // exactly these keys.
        StartActivityUtil.startActivity(context, CaseListDetailsActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static, so leaving the screen stops every player in the
        // JZVideoPlayer library, not just this one.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.tv_detailmakesure)
    public void onClick() {
    }

    @OnClick({R.id.tv_detailmakesure, R.id.iv_show_picup, R.id.ll_show_clinic_preference, R.id.ll_showbtn_intoprescription,
            R.id.rl_showbtn_upprofile,
            R.id.rl_showbtn_intoprescription, R.id.rl_show_clinic_preference,
            R.id.imageViewPic1, R.id.imageViewPic2})
    public void onClick(View view) {
        // A few ids come in pairs, an ll_ and an rl_ view, and each pair shares one case so both
        // views act the same way.
        switch (view.getId()) {
            case R.id.iv_show_picup:
                // Flips the toggle on each tap. The first tap takes it from false to true, shows
                // llPic2 and hides llPic1, and the second tap restores the start state.
                flaguptodown = flaguptodown ? false : true;
                if (flaguptodown) {
                    ivShowcasePicbtn.setImageResource(R.drawable.downeditcase);
                    llPic2.setVisibility(View.VISIBLE);
                    llPic1.setVisibility(View.GONE);
                } else {
                    ivShowcasePicbtn.setImageResource(R.drawable.topeditcase);
                    llPic1.setVisibility(View.VISIBLE);
                    llPic2.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_show_clinic_preference:
            case R.id.rl_show_clinic_preference:
                // Needs the details response first, because the preference screen receives
                // caseListDetailsBean as an extra.
                if (flaggettdata) {
                    // Checks the bean's toString text, not the bean itself. The preference screen
                    // opens only when that text is non-empty by StringUtil's test.
                    if (!StringUtil.isStringNull(caseListDetailsBean.toString())) {
                        Intent intent2 = new Intent(CaseListDetailsActivity.this, CaseListPreferenceActivity2.class);
                        intent2.putExtra(CASELISTDETAILS_DETAILS, caseListDetailsBean);
                        startActivity(intent2);
                    } else {
                        ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络");
                    }

                } else {
                    ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络");
                }

                break;
            case R.id.ll_showbtn_intoprescription:
            case R.id.rl_showbtn_intoprescription:
                // Same gate as the preference case, but opens the prescription screen under its
                // own extra key.
                if (flaggettdata) {

                    if (!StringUtil.isStringNull(caseListDetailsBean.toString())) {
                        Intent intent1 = new Intent(CaseListDetailsActivity.this, CaseListPrescriptionActivity2.class);
                        intent1.putExtra(CASELISTPRESCRIPTIONACTIVITY2, caseListDetailsBean);
                        startActivity(intent1);
                    } else {
                        ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络");
                    }

                } else {
                    ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请检查网络");
                }
                break;
            case R.id.rl_showbtn_upprofile:
                // Works like the picture toggle. The first tap shows llSwitchProfile with the down
                // icon and the next hides it.
                flagSwitchProfile = flagSwitchProfile ? false : true;
                if (flagSwitchProfile) {
                    ivUptodownProfile.setImageResource(R.drawable.downeditcase);
                    llSwitchProfile.setVisibility(View.VISIBLE);
                } else {
                    ivUptodownProfile.setImageResource(R.drawable.topeditcase);
                    llSwitchProfile.setVisibility(View.GONE);
                }
                break;
            case R.id.imageViewPic1:
                // Opens the full image only after the video response has reported at least one
                // picture path.
                if (flaggettdatapic) {
                    initSliderLayout(staging_path);
                }
                break;
            case R.id.imageViewPic2:
                if (flaggettdatapic) {
                    // Same as the first picture, but with the second path stored from the video
                    // response.
                    initSliderLayout(fujian_path);
                }
                break;
        }
    }

    //方案确认
    private void postConfirmPlan(String caseId) {
        // Sends the case id as a text/plain part named archive_id. The caller passes caselistid
        // here.
        MediaType textType = MediaType.parse("text/plain");
        // Sent as a multipart map, so each value must be a RequestBody and not a plain String.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("archive_id", RequestBody.create(textType, caseId));

        // Uses RetrofitBase3keep, a client separate from the one used by the two load requests.
        Call<ResponseBody> call = RetrofitBase3keep.retrofitService().postCaseListStatus2(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    // The raw body is read as a string and parsed by jiexijson2. A null body or a
                    // read error ends in the empty catch below, with no toast shown.
                    String string = response.body().string();
                    jiexijson2(string);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void jiexijson2(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String data = jsonObject.getString("msg");
            // Only an exact match with the fixed success text shows a toast and hides the confirm
            // button. Any other msg leaves the button visible with no message.
            if (data.equals("方案确认成功！")) {
                ToastUtil.showShortCenter(CaseListDetailsActivity.this, data);
                tvDetailMakeSure.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Reached when the body is not JSON or has no msg field. The user is asked to confirm
            // again.
            ToastUtil.showShortCenter(CaseListDetailsActivity.this, "请重新确认");
            e.printStackTrace();
        }
    }

    private void initSliderLayout(String url) {
        // Shows a single image URL through AppApplication's image screen. Both picture taps pass
        // their stored path here.
        AppApplication.intentToImageActivity(CaseListDetailsActivity.this, url);
    }
}
