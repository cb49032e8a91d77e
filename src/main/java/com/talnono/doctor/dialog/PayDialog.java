/*
 * Bottom-sheet payment dialog that shows an amount, lets the user choose Alipay, WeChat Pay or
 * account balance, and on confirm asks the server for a payment credential before handing it to
 * the matching payment SDK. Each constructor fills a different set of order fields and fixes the
 * isNew, isDenture and isDentureCart flags. checkPayType uses those flags to pick one of the
 * request methods. Balance payments first go through PayPwdDialog, which calls validate() back
 * after the password is accepted. Alipay results come back on a worker thread through
 * AliHandlerUtil's handler, while WeChat requests are sent to the installed app.
 */
package com.talnono.doctor.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.WxReqBean;
import com.talnono.doctor.eBean.denture.DentureOrderDetailsBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.payAli.AliHandlerUtil;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements ValidatePwdInterface so that PayPwdDialog can resume the balance payment once the
 * password is accepted.
 */
public class PayDialog extends BaseDialog implements View.OnClickListener, PayPwdDialog.ValidatePwdInterface {

    private ImageView closeBtn;
    private TextView priceText;
    private TextView payBtn;
    private RadioButton balanceBtn;
    private RadioGroup payTypeGroup;
    /**
     * "1" is Alipay, "2" is WeChat and "3" is balance. If the user never touches the radio group,
     * the Alipay path is used.
     */
    private String payType = "1";
    private String price;
    private String orderNo;     //订单号
    private boolean isNew;      //是否是新的支付流程
    /**
     * Together with isNew and isDentureCart, this flag decides which server request checkPayType
     * sends and whether the balance option is shown. Each constructor sets a fixed combination.
     */
    private boolean isDenture;

    private String addressId;
    private String cartId;
    private String remark;
    private String clinicId;
    private String invoiceTitle;

    /**
     * Created anew on each aliPay call and null until then, which is why dismiss checks it before
     * use.
     */
    private AliHandlerUtil aliHandlerUtil;
    private Context context;
    private Activity activity;

    private Thread aliPayThread;

    private String packageId;                       //套餐id
    private String doctorId;                        //医生id
    private String customId;                        //用户id
    private String dentureId;                       //义齿id
    private String dentureNum;                      //义齿数量
    private String laboratoryPrescription;          //是否手动输入
    private DentureOrderDetailsBean dentureInfoBean;//查看包含信息的订单详情

    /**
     * The shade type and content are sent on every denture-by-details request. The d* fields below
     * them are filled from dentureInfoBean only when laboratoryPrescription is "1".
     */
    private String dColorType;    //比色
    private String dColorContext; //内容
    private String dDye;          //染色体
    private String dBite;         //咬合体
    private String dCrown;        //冠龈线
    private String dTouch;        //接触线
    private String dPontic;       //龈线
    private String dLeftTop;      //左上牙基托
    private String dRightTop;     //右上牙基托
    private String dLeftBottom;   //左下牙基托
    private String dRightBottom;  //右下牙基托
    private String dTriangle;     //三角区
    private String dToothColor;   //牙色
    private String dAddition;     //其他
    private boolean isDentureCart = false; //是否是义齿购物车进行支付

    /**
     * Set only by the shopping-cart constructor and passed unchanged to postAliPayInfo and
     * postWxPay. In every other flow they stay null.
     */
    private String giftProductIds;
    private String giftNums;
    private String cxIdString;
    private String cxState;

    /**
     * Pays an existing ordinary order by its number. Because isDenture is false, the balance
     * option is hidden.
     */
    public PayDialog(Context context, Activity activity, String orderNo, String price) { //订单编号进入支付
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay);
        this.context = context;
        this.price = price;
        this.activity = activity;
        this.orderNo = orderNo;
        this.isNew = false;
        this.isDenture = false;

        initView();
    }

    /**
     * Places and pays a denture order in one step. laboratoryPrescription must not be null, and
     * when it is "1", dentureInfoBean must not be null either, or the copying below throws.
     */
    public PayDialog(Context context, Activity activity, String packageId, String clinicId, String doctorId, String customId, String dentureId, String dentureNum, String laboratoryPrescription, DentureOrderDetailsBean dentureInfoBean, String dColorType, String dColorContext, String price) { //立即下单支付 有监制 无监制
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay);
        this.context = context;
        this.activity = activity;
        this.packageId = packageId;
        this.clinicId = clinicId;
        this.doctorId = doctorId;
        this.customId = customId;
        this.dentureId = dentureId;
        this.dentureNum = dentureNum;
        this.laboratoryPrescription = laboratoryPrescription;
        this.dentureInfoBean = dentureInfoBean;
        this.dColorType = dColorType;
        this.dColorContext = dColorContext;
        this.price = price;

        // The prescription details are snapshotted here. Later blank ones are replaced with null
        // in getPayRequestInfoByDentureInfo.
        if (laboratoryPrescription.equals("1")) {  //有监制
            dDye = dentureInfoBean.getDye();
            dBite = dentureInfoBean.getBite();
            dCrown = dentureInfoBean.getCrown();
            dTouch = dentureInfoBean.getTouch();
            dPontic = dentureInfoBean.getPontic();
            dLeftTop = dentureInfoBean.getLeftTop();
            dRightTop = dentureInfoBean.getRightTop();
            dLeftBottom = dentureInfoBean.getLeftBottom();
            dRightBottom = dentureInfoBean.getRightBottom();
            dTriangle = dentureInfoBean.getTriangle();
            dToothColor = dentureInfoBean.getToothColor();
            dAddition = dentureInfoBean.getAddition();
        }
        this.isNew = true;
        this.isDenture = true;
        initView();
    }

    //购物车下单支付
    public PayDialog(Context context, Activity activity, String addressId, String cartId,
                     String remark, String price, String invoiceTitle, String giftProductIds,
                     String giftNums, String cxIdString, String cxState) {
        // Places and pays a shopping-cart order. orderNo stays null, so getWxPayInfo receives only
        // the cart fields.
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay);
        this.context = context;
        this.price = price;
        this.activity = activity;
        this.isNew = true;
        this.isDenture = false;
        this.addressId = addressId;
        this.cartId = cartId;
        this.remark = remark;
        // The clinic comes from the application state, not from the caller.
        this.clinicId = AppApplication.getClinicId();
        this.invoiceTitle = invoiceTitle;
        this.giftProductIds = giftProductIds;
        this.giftNums = giftNums;
        this.cxIdString = cxIdString;
        this.cxState = cxState;
        initView();
    }

    /**
     * Pays an existing denture order by its id. It takes the getPayRequestInfoByDentureId route.
     */
    public PayDialog(Context context, Activity activity, String orderNo, String price, boolean isDenture) { //义齿订单编号进入支付
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay);
        this.context = context;
        this.price = price;
        this.activity = activity;
        this.orderNo = orderNo;
        this.isNew = false;
        this.isDenture = true;

        initView();
    }

    /**
     * Pays the denture cart identified by packageId. isDentureCart routes the request to
     * getDentureCartPayInfo.
     */
    public PayDialog(Context context, Activity activity, String packageId, String price, boolean isDenture, boolean isDentureCart) {  //义齿购物车进入支付
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pay);
        this.context = context;
        this.price = price;
        this.activity = activity;
        this.packageId = packageId;
        this.isNew = true;
        this.isDenture = true;
        this.isDentureCart = true;
        initView();
    }

    /**
     * Must run after setContentView, which every constructor calls first, so that findViewById can
     * resolve the views.
     */
    private void initView() {
        initWindow(Gravity.BOTTOM, 1.0);
        closeBtn = findViewById(R.id.dg_pay_close);
        priceText = findViewById(R.id.dg_pay_price);
        payBtn = findViewById(R.id.dg_pay_confirm);
        balanceBtn = findViewById(R.id.dg_pay_balance_btn);
        payTypeGroup = findViewById(R.id.dg_pay_rg);
        // Balance payment is offered only for denture payments made by a non-doctor user.
        if (!isDenture || AppApplication.isDoctor()) balanceBtn.setVisibility(View.GONE);
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType at its previous value.
                switch (checkedId) {
                    case R.id.dg_pay_ali_btn:
                        payType = "1";
                        break;
                    case R.id.dg_pay_wx_btn:
                        payType = "2";
                        break;
                    case R.id.dg_pay_balance_btn:
                        payType = "3";
                        break;
                }
            }
        });
        // price must be a numeric string. A null or non-numeric value makes parseDouble throw
        // while the dialog is still being built.
        priceText.setText(StringUtil.decimalFormatPrice(Double.parseDouble(price)) + "元");
        closeBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dg_pay_close:
                dismiss();
                break;
            case R.id.dg_pay_confirm:
                // Balance payments are not sent straight away. PayPwdDialog checks the password
                // first, then validate() leads back to checkPayType.
                if (payType.equals("3")) {
                    new PayPwdDialog(context, this).show();
                } else {
                    checkPayType();
                }
                break;
        }
    }

    /**
     * orderInfo is the signed order string returned by the server.
     */
    public void aliPay(final String orderInfo) {
        aliHandlerUtil = new AliHandlerUtil(this);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // Passing true lets the SDK show its loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map is not read here. It is posted with what = 1 so that
                // AliHandlerUtil's handler deals with it on the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                aliHandlerUtil.getmHandler().sendMessage(msg);
            }
        };

        // 必须异步调用
        aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

    /**
     * Builds the WeChat PayReq from the server's prepay data. The payment outcome is delivered to
     * the app by WeChat, not to this method.
     */
    public void wxPay(WxReqBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID"); //appid  这个appid换成你的微信appid
        api.registerApp("YOUR_WX_APP_ID"); //appid  这个appid换成你的微信appid
        PayReq payRequest = new PayReq();
        payRequest.appId = "YOUR_WX_APP_ID";
        payRequest.partnerId = bean.getPartnerid();
        payRequest.prepayId = bean.getPrepayid();
        payRequest.packageValue = bean.getPackageX();
        payRequest.nonceStr = bean.getNoncestr();
        // PayReq takes the timestamp as a string, so the numeric value from the bean is converted.
        // For example, 1700000000 becomes "1700000000".
        payRequest.timeStamp = String.valueOf(bean.getTimestamp());
        payRequest.sign = bean.getSign();
        // sendReq returns false when the request could not be handed to WeChat. The user is then
        // told that the order is unpaid, and the dialog stays open.
        if (!api.sendReq(payRequest)) {
            ToastUtil.showShortCenter(context, "未能发起微信支付，订单未支付");
        }
    }

    /**
     * Routes a payment request by the flags. Denture payments use one request per entry point and
     * carry payType inside it. For example, isDenture=true, isNew=true and isDentureCart=false
     * lead to getPayRequestInfoByDentureInfo. Non-denture payments choose by payType, for example
     * isNew=false with "1" leads to getAliPayInfoById.
     */
    private void checkPayType() {
        if (isDenture) {//    义齿： 立即下单 // 购物车
            if (isNew) {
                if (isDentureCart) {
                    getDentureCartPayInfo();
                } else {
                    getPayRequestInfoByDentureInfo();
                }
            } else {
                getPayRequestInfoByDentureId();
            }
        } else {
            if (isNew) {
                // No case handles "3" here, because the balance button is hidden when isDenture is
                // false.
                switch (payType) {
                    case "1":
                        getAliPayInfoByInfo();
                        break;
                    case "2":
                        getWxPayInfo();
                        break;
                }
            } else {
                switch (payType) {
                    case "1":
                        getAliPayInfoById();
                        break;
                    case "2":
                        // The WeChat request is the same for new and existing orders. The server
                        // receives orderNo together with the cart fields, and whichever set the
                        // constructor did not fill is null.
                        getWxPayInfo();
                        break;
                }
            }
        }
    }

    /**
     * 义齿 就购物车支付
     */
    private void getDentureCartPayInfo() {
        // The signature is computed over the same package_id and payType values that are posted,
        // so the two must stay in step.
        Map<String, Object> params = new HashMap<>();
        params.put("package_id", packageId);
        params.put("payType", payType);
        String mdkey = Encrypted.getMdKey(params);
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureCartOrderPay(packageId, payType, mdkey);
        getDenturePayInfo(call);
    }

    /**
     * 义齿通过ID生成支付凭据
     */
    private void getPayRequestInfoByDentureId() {
        // For this entry point orderNo holds the denture order id.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderNo);
        paramsMap.put("payType", payType);
        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureOrderPayId(orderNo, payType, mdkey);
        getDenturePayInfo(call);
    }


    /**
     * 义齿通过详细信息生成支付凭据
     */
    private void getPayRequestInfoByDentureInfo() {
        //加密参数
        String loginId;
        // The login id is the doctor id for doctors and the manager id for everyone else.
        Map<String, Object> paramsMap = new HashMap<>();
        if (AppApplication.isDoctor()) {
            loginId = AppApplication.getDoctorId();
        } else {
            loginId = AppApplication.getManagerId();
        }
        paramsMap.put("login_id", loginId);
        paramsMap.put("package_id", packageId);
        paramsMap.put("clinic_id", clinicId);
        paramsMap.put("doctor_id", doctorId);
        // A null customer id is left out of the signed map and still passed to the post call.
        if (customId != null) paramsMap.put("customer_id", customId);
        paramsMap.put("dentureSpec_id", dentureId);
        paramsMap.put("num", dentureNum);
        paramsMap.put("payType", payType);
        paramsMap.put("laboratoryPrescription", laboratoryPrescription);
        // Each blank field is both left out of the signature map and set to null. That way the
        // value posted below matches what was signed.
        if (laboratoryPrescription.equals("1")) {  //有监制
            if (!StringUtil.isStringNull(dDye)) paramsMap.put("dye", dDye);
            else dDye = null;

            if (!StringUtil.isStringNull(dBite)) paramsMap.put("bite", dBite);
            else dBite = null;

            if (!StringUtil.isStringNull(dBite)) paramsMap.put("bite", dBite);
            else dBite = null;

            if (!StringUtil.isStringNull(dCrown)) paramsMap.put("crown", dCrown);
            else dCrown = null;

            if (!StringUtil.isStringNull(dTouch)) paramsMap.put("touch", dTouch);
            else dTouch = null;

            if (!StringUtil.isStringNull(dPontic)) paramsMap.put("pontic", dPontic);
            else dPontic = null;

            if (!StringUtil.isStringNull(dLeftTop)) paramsMap.put("leftTop", dLeftTop);
            else dLeftTop = null;

            if (!StringUtil.isStringNull(dRightTop)) paramsMap.put("rightTop", dRightTop);
            else dRightTop = null;

            if (!StringUtil.isStringNull(dLeftBottom)) paramsMap.put("leftBottom", dLeftBottom);
            else dLeftBottom = null;

            if (!StringUtil.isStringNull(dRightBottom))
                paramsMap.put("rightBottom", dRightBottom);
            else dRightBottom = null;

            if (!StringUtil.isStringNull(dTriangle)) paramsMap.put("triangle", dTriangle);
            else dTriangle = null;

            if (!StringUtil.isStringNull(dToothColor)) paramsMap.put("toothColor", dToothColor);
            else dToothColor = null;

            if (!StringUtil.isStringNull(dAddition)) paramsMap.put("addition", dAddition);
            else dAddition = null;
        }
        // The color fields are posted in both cases, so they are signed in both.
        if (!StringUtil.isStringNull(dColorType)) paramsMap.put("type", dColorType);
        else dColorType = null;

        if (!StringUtil.isStringNull(dColorContext))
            paramsMap.put("context", dColorContext);
        else dColorContext = null;

        // The map is finished at this point. A key added after getMdKey would be posted but not
        // signed.
        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureOrderPayInfo(loginId, dentureNum, payType, packageId, clinicId, doctorId, customId, dentureId,
                dDye, dBite, dCrown, dTouch, dPontic, dLeftTop, dRightTop, dTriangle, dColorType, dColorContext, dLeftBottom, dRightBottom, dToothColor, dAddition, laboratoryPrescription, mdkey);
        getDenturePayInfo(call);
    }

    /**
     * Shared by the three denture requests. The result's shape depends on payType: a string for
     * Alipay, a WeChat prepay object, or nothing to read for balance.
     */
    private void getDenturePayInfo(Call<BaseBean> call) {
        showHttpDialog();
        BaseTask baseTask = new BaseTask(context, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object result) {
                switch (payType) {
                    case "1":
                        // For Alipay the server result is the order string itself.
                        String orderInfo = result.toString(); //阿里支付
                        aliPay(orderInfo);
                        break;
                    case "2":
                        // 微信支付
                        JSONObject jsonObject = JSON.parseObject(new Gson().toJson(result));
                        // The untyped result is serialized with Gson and re-parsed with fastjson
                        // so that the WeChat fields can be read by key.
                        WxReqBean wxReqBean = new WxReqBean();
                        wxReqBean.setAppid(jsonObject.getString("appid"));
                        wxReqBean.setPartnerid(jsonObject.getString("partnerid"));
                        wxReqBean.setPrepayid(jsonObject.getString("prepayid"));
                        wxReqBean.setPackageX(jsonObject.getString("package"));
                        wxReqBean.setNoncestr(jsonObject.getString("noncestr"));
                        // The timestamp is read as an Integer, so the server must send it as a
                        // number in int range.
                        wxReqBean.setTimestamp(jsonObject.getInteger("timestamp"));
                        wxReqBean.setSign(jsonObject.getString("sign"));

                        wxPay(wxReqBean);
                        break;
                    case "3":// 余额支付
                        // A balance payment is finished by the server call alone. The events ask
                        // listeners to refresh the order list and close the current screen.
                        ToastUtil.showShortCenter(mContext, "支付成功");
                        EventBus.getDefault().post(new MessageEvent("updateOrderList"));
                        EventBus.getDefault().post(new MessageEvent("closeThis"));
                        break;
                }
                // The loading dialog is hidden only after the SDK call has been started.
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                // On failure only the loading dialog is hidden, so the pay dialog stays open for
                // another try.
                dismissHttpDialog();
            }
        });
    }

    /**
     * 阿里加入订单生成支付凭据
     */
    private void getAliPayInfoByInfo() {
        // Creates the cart order and its Alipay credential in one request.
        showHttpDialog();
        DataManager.getInstance().postAliPayInfo(addressId, cartId, clinicId, remark, invoiceTitle,giftProductIds,giftNums,cxIdString,cxState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String orderInfo) {
                        // "update" is posted as soon as the server accepts the request, before the
                        // Alipay flow has even started.
                        EventBus.getDefault().post(new MessageEvent("update"));
                        aliPay(orderInfo);
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // On a server error the whole pay dialog is closed and the server's
                        // message is shown.
                        PayDialog.this.dismiss();
                        ToastUtil.showShortCenter(context, msg);
                        LogUtil.e("PayDialog", code + ":" + msg);
                    }
                });
    }

    /**
     * 阿里订单ID生成支付凭据
     */
    private void getAliPayInfoById() {
        showHttpDialog();
        DataManager.getInstance().postAliPayOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String orderInfo) {
                        EventBus.getDefault().post(new MessageEvent("update"));
                        aliPay(orderInfo);
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        PayDialog.this.dismiss();
                        ToastUtil.showShortCenter(context, msg);
                        LogUtil.e("PayDialog", code + ":" + msg);
                    }
                });
    }

    /**
     * 微信生成支付凭据
     */
    private void getWxPayInfo() {
        // Used for both new cart orders and existing orders.
        showHttpDialog();
        DataManager.getInstance().postWxPay(orderNo, cartId, clinicId, addressId, remark, invoiceTitle,giftProductIds,giftNums,cxIdString,cxState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<WxReqBean>() {
                    @Override
                    protected void onHandleSuccess(WxReqBean wxReqBean) {
                        // With a null bean neither the event nor the payment is sent, but the
                        // loading dialog is still hidden.
                        if (wxReqBean != null) {
                            EventBus.getDefault().post(new MessageEvent("update"));
                            wxPay(wxReqBean);
                        }
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        PayDialog.this.dismiss();
                        ToastUtil.showShortCenter(context, msg);
                        LogUtil.e("PayDialog", code + ":" + msg);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // removeCallbacks is given the last Alipay thread object. It is skipped when no Alipay
        // payment was started.
        if (aliHandlerUtil != null)
            aliHandlerUtil.getmHandler().removeCallbacks(aliPayThread);
    }

    @Override
    public void validate() {
        // Called by PayPwdDialog after the password check succeeds. payType is still "3" at that
        // point, so the denture balance request is sent.
        checkPayType();
    }
}
