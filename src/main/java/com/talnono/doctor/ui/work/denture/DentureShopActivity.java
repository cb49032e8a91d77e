/*
 * Drives a three-step denture ordering flow inside one activity: option entry, doctor remarks and
 * order confirmation, each shown as a fragment in the same frame that is created on first use and
 * then kept. The field tag holds the current step; the next button, the title back icon and the
 * hardware back key change it and then redraw the visible fragment, the title and the bottom
 * button text. Public setters and countNumPrice feed the clinic, doctor, patient, paper-bill mode
 * and tooth count into one shared orderDetailsBean, which the later fragments also receive.
 * Colour-style and remark choices arrive as EventBus messages into two maps that are folded into
 * the order when leaving steps 0 and 1. A package id, scanned from a QR code and checked with the
 * server, is required before the cart request is sent.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.dialog.ToastDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureColorStyleBean;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.eBean.denture.DentureOrderDetailsBean;
import com.talnono.doctor.eBean.denture.DentureOrderListSuitBean;
import com.talnono.doctor.eBean.denture.DentureScanGetBean;
import com.talnono.doctor.eBean.me.CouponInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DentureShopActivity extends BaseActivity implements View.OnClickListener,
        DentureDetailFragment.DDetailsListener {

    @BindView(R.id.title_back) ImageView titleBack;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.base_title_image) ImageView baseTitleImage;
    @BindView(R.id.base_title_image2) ImageView bastTitleImage2;

    @BindView(R.id.ac_denture_shop_bottom) LinearLayout acDentureShopBottom;
    @BindView(R.id.ac_denture_shop_coupon) LinearLayout acDentureShopCoupon;
    @BindView(R.id.ac_denture_shop_coupon_total) TextView acDentureShopCouponTotal;
    @BindView(R.id.ac_denture_shop_coupon_usable) TextView acDentureShopCouponUsable;
    @BindView(R.id.ac_denture_shop_price) TextView acDentureShopPrice;
    @BindView(R.id.ac_denture_shop_add_cart) TextView acDentureShopAddCart;
    @BindView(R.id.ac_denture_shop_next) TextView acDentureShopNext;

    @BindView(R.id.ac_denture_shop_frame) FrameLayout acDentureShopFrame;

    /**
     * Intent extra keys. initView reads DENTURE_INFO as a serializable DentureListBean and uses it
     * at once, so callers must supply it; DENTURE_TYPE is read as a plain string.
     */
    public static final String DENTURE_TYPE = "dentureType";
    public static final String DENTURE_INFO = "dentureInfo";
    public static final String DENTURE_NUM = "dentureNum";
    private DentureListBean dentureInfoBean;//假牙信息
    private String dentureType = "0";
    private String managerId;//经理id
    private String clinicId;//诊所id
    private String doctorId;//医生id
    private String patientId;//病人id
    private String patientMobile;//病人电话
    private String patientName;//病人姓名
    private String packageId;//商品包装id
    private String specString;//规格
    private String colorTypeString;//颜色样式type
    private String colorContextString;//颜色样式context
    /**
     * Current step: 0 option entry, 1 doctor remarks, 2 order confirmation. backClick, nextClick,
     * titleTextSet and showFragment all switch on it, so a new step needs a case in each.
     */
    private int tag = 0;//用于标记
    /**
     * Tooth count for the order, recomputed by countNumPrice and shown by showPriceInfo; while it
     * is zero, customNext will not leave step 0.
     */
    private int dentureNum = 0;//假牙数量
    private Double unitPrice = 0.0;//单价
    /**
     * Amount shown to the user: dentureNum times unitPrice from countNumPrice, or the server total
     * written by getCouponInfo.
     */
    private Double totalPrice = 0.0;
    /**
     * Decides whether countNumPrice takes the count as given or counts tooth positions, and which
     * laboratoryPrescription flag the order carries ("0" paper, "1" otherwise).
     */
    private boolean isPaperBill = false;//是否是纸质单据
    /**
     * Keyed by colour-style type from SAVE_COLOR_STYLE events: a later event of the same type
     * replaces the value, and a null context removes it.
     */
    private Map<String, String> colorStyleMap = new HashMap<>();//颜色样式
    private List<DentureColorStyleBean> colorStylesBean = new ArrayList<>();//颜色样式Object
    /**
     * Message names that eventCallBack matches against MessageEvent.getMessage().
     */
    public static final String SAVE_COLOR_STYLE = "saveColorStyle";
    public static final String SAVE_ADDITION = "saveAddition";
    /**
     * Remark texts keyed by type from SAVE_ADDITION events, with the same replace and remove rules
     * as colorStyleMap; remarkNext joins them.
     */
    private Map<String, String> additionMap = new HashMap<>();//补充说明
    private DProductCustomFragment customFragment;//商品选项
    private DProductRemarkFragment remarkFragment;//医生说明
    private DProductOrderFragment orderFragment;//确认订单
    private FragmentManager fragmentManager;
    private PayDialog payDialog;//支付弹窗
    /**
     * One order object for the whole flow. The remark and order fragments are handed this same
     * instance, and the setters and step handlers here write into it in place.
     */
    private DentureOrderDetailsBean orderDetailsBean;//订单信息
    /**
     * Request code that onActivityResult matches to pick out the scanner result.
     */
    private static final int ScanRequestCode = 201;
    private ToastDialog scanCodeToastDialog;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_denture_shop;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回
                backClick();
                break;
            case R.id.ac_denture_shop_next://下一步
                nextClick();
                break;
            case R.id.ac_denture_shop_add_cart://加入购物车
                addDentureToCart();
                break;
            case R.id.base_title_image2://购物车
                startActivity(new Intent(DentureShopActivity.this, DentureShoppingCartActivity.class));
                break;
            // This case has no break, so confirming the scan prompt dismisses it and then falls
            // into the next case, which opens the scanner. The dialog button and the title QR icon
            // thus share one path.
            case R.id.dg_toast_confirm://扫描
                scanCodeToastDialog.dismiss();
            case R.id.base_title_image://扫描
                Intent intent = new Intent(DentureShopActivity.this, CaptureActivity.class);
                startActivityForResult(intent, ScanRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Reads the intent extras, seeds orderDetailsBean with product data and the user's role data,
     * wires the click listeners, shows step 0 and opens the scan prompt.
     */
    private void initView() {
        // Drawn before anything is counted, so the line first shows a zero total and zero teeth.
        showPriceInfo();
        Intent intent = getIntent();
        dentureInfoBean = (DentureListBean) intent.getSerializableExtra(DENTURE_INFO);
        dentureType = intent.getStringExtra(DENTURE_TYPE);

        orderDetailsBean = new DentureOrderDetailsBean();
        orderDetailsBean.setDenture_name(dentureInfoBean.getDenture_name());
        orderDetailsBean.setMaterial(dentureInfoBean.getMaterial());
        orderDetailsBean.setBrand(dentureInfoBean.getBrand());
        orderDetailsBean.setDentureSpec_id(dentureInfoBean.getDentureSpec_id());
        orderDetailsBean.setPrice(dentureInfoBean.getPrice());
        // Starts as not paper; setIsPaperBill changes the flag later.
        orderDetailsBean.setLaboratoryPrescription("1");
        // packageId is still null here; only an accepted scan in getDentureOrderInfo fills it.
        orderDetailsBean.setPackage_id(packageId);
        // Doctors get their name on the order. Other users get the clinic name, and managerId and
        // clinicId are fixed from the application; for doctors, clinicId stays empty until
        // setClinicId is called.
        if(AppApplication.isDoctor()) {
            orderDetailsBean.setDname(AppApplication.getDoctorName());
        }else {
            orderDetailsBean.setClinic_name(AppApplication.getClinicName());
            managerId = AppApplication.getManagerId();
            clinicId = AppApplication.getClinicId();
        }

        baseTitleImage.setImageResource(R.drawable.qrcode);
        baseTitleImage.setVisibility(View.VISIBLE);
        baseTitleImage.setOnClickListener(this);
        bastTitleImage2.setImageResource(R.drawable.icon_denture_cart);
        bastTitleImage2.setVisibility(View.VISIBLE);
        bastTitleImage2.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        acDentureShopNext.setOnClickListener(this);
        acDentureShopAddCart.setOnClickListener(this);

        titleTextSet();
        initFragmentManager();
        // Prompt asking the user to scan the code on the denture box. Its confirm button reports
        // to this activity's onClick, and "later" just closes it.
        scanCodeToastDialog = new ToastDialog(this);
        scanCodeToastDialog.setToastString("请扫描义齿盒上的二维码");
        scanCodeToastDialog.setCancelString("稍后");
        scanCodeToastDialog.setConfirmBtn("扫描", this);
        scanCodeToastDialog.show();
    }

    /**
     * 接口回调
     * 统计数量
     */
    public void countNumPrice(int num) {
        // Reset first so that repeated calls do not add to an earlier count.
        dentureNum = 0;

        // Paper bills take the count given by the caller. Otherwise each quadrant string adds its
        // length, one character per tooth: leftTop "12" and rightBottom "3" give 3.
        if(isPaperBill) {
            dentureNum = num;
        }else {
            //统计假牙位置数量
            if (orderDetailsBean.getLeftTop() != null) {
                dentureNum += orderDetailsBean.getLeftTop().length();
            }
            if (orderDetailsBean.getLeftBottom() != null) {
                dentureNum += orderDetailsBean.getLeftBottom().length();
            }
            if (orderDetailsBean.getRightTop() != null) {
                dentureNum += orderDetailsBean.getRightTop().length();
            }
            if (orderDetailsBean.getRightBottom() != null) {
                dentureNum += orderDetailsBean.getRightBottom().length();
            }
        }

        // The price string is parsed on every call. With price "120.5" and 3 teeth, totalPrice
        // becomes 361.5 and the order's num becomes "3".
        unitPrice = Double.parseDouble(orderDetailsBean.getPrice());
        totalPrice = dentureNum * unitPrice;
        orderDetailsBean.setNum(String.valueOf(dentureNum));

        // Both branches redraw the price; the coupon row is also hidden when no clinic is set or
        // the count is zero.
        if (StringUtil.isStringNull(clinicId) || dentureNum == 0) {
            showPriceInfo();
            acDentureShopCoupon.setVisibility(View.GONE);
        } else {
            showPriceInfo();
        }
    }

    /**
     * 得到商品信息
     */
    public DentureOrderDetailsBean getOrderBean() {
        return orderDetailsBean;
    }

    /**
     * Redraws the price only when teeth have already been counted.
     */
    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
        if (dentureNum > 0) {
            showPriceInfo();
        }
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
        orderDetailsBean.setMobile(patientMobile);
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
        orderDetailsBean.setCname(patientName);
    }

    /**
     * Keeps the order's laboratoryPrescription flag in step with paper mode, using the same
     * "0"/"1" mapping as payNext.
     */
    public void setIsPaperBill(boolean isPaperBill) {
        this.isPaperBill = isPaperBill;
        if(isPaperBill) {
            orderDetailsBean.setLaboratoryPrescription("0");
        }else {
            orderDetailsBean.setLaboratoryPrescription("1");
        }
    }

    /**
     * Builds a styled line: the label at 15sp, "￥" plus the total in red, and the tooth count in
     * brackets at 10sp. A total of 361.5 with 3 teeth reads ￥361.5(3颗); the Double prints as "0.0"
     * before any count.
     */
    private void showPriceInfo() {
        acDentureShopPrice.setText(new TextStyleSpannable()
                .addTextAndStyle(new TextStyle().setText("应付金额：").setAbsoluteSizeSpSpan(DentureShopActivity.this, 15))
                .addTextAndStyle(new TextStyle().setText("￥" + totalPrice).setTextColorSpan(Color.RED))
                .addTextAndStyle(new TextStyle().setText("(" + dentureNum + "颗)").setAbsoluteSizeSpSpan(DentureShopActivity.this, 10))
                .toSpannableString());
    }

    /**
     * At step 0 the activity closes; at later steps it moves back one step and redraws. Fragments
     * are only hidden, never removed, so earlier input is still there on return.
     */
    private void backClick() {
        switch (tag) {
            case 0://商品选项
                finish();
                break;
            case 1://医生说明
                tag = 0;
                showFragment();
                titleTextSet();
                break;
            case 2://确认订单
                tag = 1;
                showFragment();
                titleTextSet();
                break;
            default:
                break;
        }
    }

    /**
     * Step 0 checks its input in customNext, step 1 folds the remarks in remarkNext, and step 2
     * sends the cart request directly.
     */
    private void nextClick() {
        switch (tag) {
            case 0://商品选项下一步
                customNext();
                break;
            case 1:
                remarkNext();
                break;
            case 2://下一步
                addDentureToCart();
                break;
            default:
                break;
        }
    }

    private void titleTextSet() {
        String title = "";
        String next = getString(R.string.next);

        // The separate add-to-cart button is hidden on every step; on step 2 the next button
        // itself is relabelled and performs that action.
        acDentureShopAddCart.setVisibility(View.GONE);

        switch (tag) {
            case 0:
                title = "选项填写";
                break;
            case 1:
                title = "医生说明";
                break;
            case 2:
                title = "确认订单";
                next = "加入购物车";
                break;
            default:
                break;
        }

        titleText.setText(title);
        acDentureShopNext.setText(next);
    }

    /**
     * 显示Fragment
     */
    private void showFragment() {
        // All existing fragments are hidden first, so only the one for tag ends up visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        acDentureShopBottom.setVisibility(View.VISIBLE);

        switch (tag) {
            case 0:
                if (customFragment == null) {
                    customFragment = new DProductCustomFragment();
                    transaction.add(R.id.ac_denture_shop_frame, customFragment);
                } else {
                    transaction.show(customFragment);
                }
                break;
            case 1:
                if (remarkFragment == null) {
                    remarkFragment = new DProductRemarkFragment();
                    transaction.add(R.id.ac_denture_shop_frame, remarkFragment);
                } else {
                    transaction.show(remarkFragment);
                }
                // The shared bean is handed over again on each visit, so the fragment sees changes
                // made since it was created.
                remarkFragment.setOrderDetailsBean(orderDetailsBean);
                break;
            case 2:
                if (orderFragment == null) {
                    orderFragment = new DProductOrderFragment();
                    transaction.add(R.id.ac_denture_shop_frame, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                orderFragment.setOrderDetailsBean(orderDetailsBean);

                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, where plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (customFragment != null) {
            transaction.hide(customFragment);
        }

        if (remarkFragment != null) {
            transaction.hide(remarkFragment);
        }

        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
    }

    /**
     * Creates the step-0 fragment at start-up. On the first call customFragment is null, so the
     * add branch runs; later steps are added lazily by showFragment.
     */
    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customFragment == null) {
            customFragment = new DProductCustomFragment();
            transaction.add(R.id.ac_denture_shop_frame, customFragment);
        } else {
            transaction.show(customFragment);
        }
        transaction.commit();
    }

    @Override
    public void onCheckedSpec(String specString, Double price, List<DentureOrderListSuitBean> suit) {
    }

    /**
     * 商品详情下一步需要判断是否选择规格
     */
    private void detailNext() {
        if (StringUtil.isStringNull(specString)) {
            ToastUtil.showShortCenter(DentureShopActivity.this, "请选择商品规格数量");
        } else {
            tag = 1;
            showFragment();
            titleTextSet();
        }
    }

    private void customNext() {
        // Checks clinic, then doctor, then count, and reports only the first item missing; the
        // count message depends on paper mode.
        if(StringUtil.isStringNull(clinicId)) {
            ToastUtil.showShortCenter(DentureShopActivity.this, "请选择诊所");
        }else if(StringUtil.isStringNull(doctorId)) {
            ToastUtil.showShortCenter(DentureShopActivity.this, "请选择医生");
        }else if(dentureNum == 0) {
            if(isPaperBill) {
                ToastUtil.showShortCenter(DentureShopActivity.this, "请输入要购买的义齿数量");
            }else {
                ToastUtil.showShortCenter(DentureShopActivity.this, "请先设置义齿位置");
            }
        } else {
            // Turns the map into DentureColorStyleBean entries and two brace strings, all built
            // from one key array so the two strings line up. For types shade and form with values
            // A2 and round, the result is "{shade,form}" and "{A2,round}", in HashMap iteration
            // order.
            if (colorStyleMap.size() > 0) {
                String[] typeArray = new String[0];
                typeArray = colorStyleMap.keySet().toArray(typeArray);
                StringBuffer typeStringBuffer = new StringBuffer();
                StringBuffer contextStringBuffer = new StringBuffer();
                typeStringBuffer.append("{");
                contextStringBuffer.append("{");
                // Cleared so that leaving step 0 a second time does not duplicate earlier entries.
                colorStylesBean.clear();
                for (int i = 0; i < typeArray.length; i++) {
                    DentureColorStyleBean bean = new DentureColorStyleBean();
                    bean.setType(typeArray[i]);
                    bean.setContext(colorStyleMap.get(typeArray[i]));
                    colorStylesBean.add(bean);

                    typeStringBuffer.append(typeArray[i]);
                    contextStringBuffer.append(colorStyleMap.get(typeArray[i]));
                    if (i != typeArray.length - 1) {
                        typeStringBuffer.append(",");
                        contextStringBuffer.append(",");
                    }
                }
                typeStringBuffer.append("}");
                contextStringBuffer.append("}");
                colorTypeString = typeStringBuffer.toString();
                colorContextString = contextStringBuffer.toString();

                orderDetailsBean.setColor(colorStylesBean);
            }

            tag = 1;
            showFragment();
            titleTextSet();
        }
    }

    private void remarkNext() {
        // Joins the remark values with two spaces, so "a" and "b" become "a  b", and stores the
        // result as the order addition before moving to step 2.
        if (additionMap.size() > 0) {
            String[] typeArray = new String[0];
            typeArray = additionMap.keySet().toArray(typeArray);
            StringBuffer contextStringBuffer = new StringBuffer();

            for (int i = 0; i < typeArray.length; i++) {
                contextStringBuffer.append(additionMap.get(typeArray[i]));
                if (i != typeArray.length - 1) {
                    contextStringBuffer.append("  ");
                }
            }

            orderDetailsBean.setAddition(contextStringBuffer.toString());
        }

        tag = 2;
        showFragment();
        titleTextSet();
    }

    private void payNext() {
        // Requires a scanned package id, then opens PayDialog with the order data, the colour
        // strings from customNext, the total, and the prescription flag derived from paper mode.
        if (StringUtil.isStringNull(packageId)) {
            ToastUtil.showShortCenter(DentureShopActivity.this, "请先扫描二维码");
        }else {
            String laboratoryPrescription = "1";
            if(isPaperBill) {
                laboratoryPrescription = "0";
            }

            payDialog = new PayDialog(DentureShopActivity.this, DentureShopActivity.this,
                    packageId, clinicId, doctorId, patientId,
                    dentureInfoBean.getDentureSpec_id(), String.valueOf(dentureNum),
                    laboratoryPrescription, orderDetailsBean,
                    colorTypeString, colorContextString, String.valueOf(totalPrice));
            payDialog.show();
        }
    }

    /**
     * 加入购物车
     */
    private void addDentureToCart() {
        // Requires a scanned package id. The map used for mdkey holds manager_id only for
        // non-doctors and customer_id only when a patient is set, while the service call itself
        // gets every value, nulls included.
        if (StringUtil.isStringNull(packageId)) {
            ToastUtil.showShortCenter(DentureShopActivity.this, "请先扫描二维码");
        }else {
            Map<String, Object> params = new HashMap<>();
            params.put("package_id", packageId);
            params.put("clinic_id", clinicId);
            if(!AppApplication.isDoctor()) {
                params.put("manager_id", managerId);
            }
            params.put("doctor_id", doctorId);
            params.put("dentureSpec", dentureInfoBean.getDentureSpec_id());
            if (patientId != null) {
                params.put("customer_id", patientId);
            }
            params.put("num", dentureNum);
            String mdkey = Encrypted.getMdKey(params);

            // The progress dialog opened here is closed in both callbacks, on success and on
            // failure.
            showHttpDialog();
            Call<BaseBean> call = RetrofitBase.retrofitService()
                    .postDentureCartAdd(packageId, doctorId, managerId, clinicId,
                            dentureInfoBean.getDentureSpec_id(), patientId, dentureNum, mdkey);

            BaseTask baseTask = new BaseTask(this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    dismissHttpDialog();
                    ToastUtil.showShortCenter(DentureShopActivity.this, "购物车添加成功");
                }

                @Override
                public void onFail(int errNo) {
                    dismissHttpDialog();
                }
            });
        }
    }

    /**
     * Delivered on the main thread, the same thread as the click handlers that read these maps in
     * customNext and remarkNext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCallBack(MessageEvent event) {
        switch (event.getMessage()) {
            case SAVE_COLOR_STYLE:
                if (event.getContext() == null) {
                    colorStyleMap.remove(event.getType());
                } else {
                    colorStyleMap.put(event.getType(), event.getContext());
                }
                break;
            case SAVE_ADDITION:
                if (event.getContext() == null) {
                    additionMap.remove(event.getType());
                } else {
                    additionMap.put(event.getType(), event.getContext());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void closeThis(MessageEvent event) {
        if (event.getMessage().equals("closeThis")) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and the activity is registered with EventBus here; onDestroy unregisters
        // it to match.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only scanner results are handled. Type 1 carries the decoded text, which is checked as a
        // package id; type 2 reports that decoding failed. Missing data or missing extras are
        // ignored.
        if (requestCode == ScanRequestCode) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {//返回字符串
                    final String result = bundle.getString("result_string");
                    getDentureOrderInfo(result);
                } else if (bundle.getInt("result_type") == 2) {//解析失败
                    ToastUtil.showShortCenter(DentureShopActivity.this, "解析二维码失败");
                }
            }
        }
    }

    /**
     * Checks a scanned package id with the server. The user's role decides whether doctor_id or
     * clinic_id is sent, and the other is passed as null. These locals and the parameter shadow
     * the fields, so the accepted id is written through DentureShopActivity.this.
     */
    private void getDentureOrderInfo(String packageId) {
        showHttpDialog();

        String clinicId = null;
        String doctorId = null;

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("package_id", packageId);
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            paramsMap.put("doctor_id", doctorId);

        } else {
            clinicId = AppApplication.getClinicId();
            paramsMap.put("clinic_id", clinicId);
        }
        String mdkey = Encrypted.getMdKey(paramsMap);

        Call<BaseBean<DentureScanGetBean>> call = RetrofitBase.retrofitService()
                .postDentureOrderScan(packageId, clinicId, doctorId, mdkey);

        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureScanGetBean>() {
            @Override
            public void onSuccess(DentureScanGetBean bean) {
                dismissHttpDialog();
                // A response without an order id means the code is unused, so it is accepted as
                // the package id for this order; otherwise the user is told to use a different
                // code.
                if(bean.getOrder_id() == null && bean.getOrder_id() == null) {
                    DentureShopActivity.this.packageId = packageId;
                    orderDetailsBean.setPackage_id(packageId);
                    ToastUtil.showShortCenter(DentureShopActivity.this, "扫描成功，二维码可正常使用");
                }else {
                    ToastUtil.showShortCenter(DentureShopActivity.this, "此二维码已被使用，请更换新的二维码");
                }

            }

            @Override
            public void onFail(int errNo) {
                // Failure code 10029 is accepted the same way as a response without an order id;
                // the progress dialog closes for every failure code.
                if(errNo == 10029) {
                    DentureShopActivity.this.packageId = packageId;
                    orderDetailsBean.setPackage_id(packageId);
                    ToastUtil.showShortCenter(DentureShopActivity.this, "可以正常使用");
                }

                dismissHttpDialog();
            }
        });
    }

    /**
     * Asks for coupon data for the clinic, the product and the given suit. Success replaces
     * totalPrice with the server's total_fee and shows the remaining coupon balance and this
     * order's deduction; failures leave everything unchanged.
     */
    private void getCouponInfo(int suit) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clinic_id", clinicId);
        paramsMap.put("denture_id", dentureInfoBean.getDenture_id());
        paramsMap.put("suit", suit);
        String mdkey = Encrypted.getMdKey(paramsMap);

        Call<BaseBean<CouponInfoBean>> call = RetrofitBase.retrofitService()
                .postCouponInfo(clinicId, dentureInfoBean.getDenture_id(), suit, mdkey);

        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<CouponInfoBean>() {
            @Override
            public void onSuccess(CouponInfoBean bean) {
                totalPrice = (double) bean.getTotal_fee();
                showCouponInfo(bean.getCoupe(), bean.getDeductionPrice());
            }

            @Override
            public void onFail(int errNo) {

            }
        });
    }

    /**
     * Shows the coupon row and redraws the price line, so the new total appears together with the
     * coupon figures.
     */
    private void showCouponInfo(int coupe, int deductionPrice) {
        acDentureShopCoupon.setVisibility(View.VISIBLE);
        acDentureShopCouponTotal.setText("优惠券剩余金额:￥" + coupe);
        acDentureShopCouponUsable.setText("此单优惠额度:￥" + deductionPrice);
        showPriceInfo();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key press is routed to backClick, so it steps back through the flow like the
        // title arrow. Only key-down is intercepted, and it never reaches super; other keys and
        // key-up go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backClick();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

}
