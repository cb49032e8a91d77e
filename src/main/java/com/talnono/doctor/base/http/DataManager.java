/*
 * Builds form-encoded request bodies for every server call the app makes and hands them to a
 * single shared RetrofitService, returning its RxJava Observable unchanged. Most methods put their
 * named fields into an EncryptedUtil.Builder and pass its parts() list straight on.
 * postDentureLeave is the one exception: it builds the multipart form itself, because it may
 * attach a file, and it only asks the builder for an mdkey value. Only one DataManager exists,
 * created lazily through a holder class, and its service reference is fixed in the private
 * constructor. Callers need no setup; they take getInstance() and call any request method.
 */
package com.talnono.doctor.base.http;

import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.LoginBean;
import com.talnono.doctor.eBean.VersionBean;
import com.talnono.doctor.eBean.WxReqBean;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.eBean.caselist.CasesBean;
import com.talnono.doctor.eBean.chat.AdvisoryItemBean;
import com.talnono.doctor.eBean.mall.AddressAddBean;
import com.talnono.doctor.eBean.mall.AddressBookBean;
import com.talnono.doctor.eBean.mall.ProductsBean;
import com.talnono.doctor.eBean.mall.cart.CartCountBean;
import com.talnono.doctor.eBean.mall.cart.CartDataBean;
import com.talnono.doctor.eBean.mall.cx.CXProductsBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderBean;
import com.talnono.doctor.eBean.mall.order.OrderListBean;
import com.talnono.doctor.eBean.mall.order.details.DetailBean;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.eBean.me.SchedulingBean;
import com.talnono.doctor.eBean.vip.VipListBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 数据管理类。
 *
 * [P] 采用单例模式;
 *
 * @see RetrofitHelper
 */

public class DataManager {

    /**
     * Assigned once, in the private constructor, from RetrofitHelper's server. Every request
     * method below sends its parts through this one reference, so swapping the service here
     * changes the transport for the whole app.
     */
    @Http
    private RetrofitService mRetrofitService;

    /**
     * Holder idiom: the JVM initialises this nested class only when getInstance first touches it,
     * and only once. Every caller therefore shares one DataManager without explicit locking.
     */
    private static class DataManagerHolder {
        private final static DataManager instance = new DataManager();
    }

    /**
     * The first call triggers holder initialisation and so the constructor. Later calls return
     * that same object.
     */
    public static DataManager getInstance() {
        return DataManagerHolder.instance;
    }

    /**
     * Private, so the holder's field is the only instance.
     */
    private DataManager() {
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }

    /**
     * Doctor login. The device is fixed to "Android" and the type to "doctor", so callers supply
     * only the credentials and push token.
     */
    public Observable<BaseBean<LoginBean>> onLoginDoctor(String mobile, String password, String deviceToken) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("mobile", mobile)
                .setParams("password", password)
                .setParams("deviceToken", deviceToken)
                .setParams("device", "Android")
                .setParams("type", "doctor").parts();
        return mRetrofitService.onLoginDoctor(parts);
    }

    /**
     * Clinic login sends the same fields as the doctor login but no type field. The response body
     * is a list of LoginBean rather than a single one.
     */
    public Observable<BaseBean<List<LoginBean>>> onLoginClinic(String mobile, String password, String deviceToken) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("mobile", mobile)
                .setParams("password", password)
                .setParams("deviceToken", deviceToken)
                .setParams("device", "Android").parts();
        return mRetrofitService.onLoginClinic(parts);
    }

    /**
     * The caller passes no id. The id and role are read from AppApplication when this runs, so
     * whatever it holds at that moment is what gets logged out.
     */
    public Observable<BaseBean<Integer>> onLogout() {
        String loginId, type;
        // Doctor sessions send the doctor id with type "doctor". Every other session is treated as
        // a manager and sends the manager id with type "manager".
        if (AppApplication.isDoctor()) {
            loginId = AppApplication.getDoctorId();
            type = "doctor";
        } else {
            loginId = AppApplication.getManagerId();
            type = "manager";
        }
        // The wire key is login_id for both roles; only the type value tells them apart.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("login_id", loginId)
                .setParams("type", type).parts();
        return mRetrofitService.onLogout(parts);
    }

    /**
     * All three values, type included, come from the caller; nothing is fixed here, unlike the
     * login calls.
     */
    public Observable<BaseBean<VersionBean>> postVersionInfo(String version, String appName, String type) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("version", version)
                .setParams("appName", appName)
                .setParams("type", type).parts();
        return mRetrofitService.postVersionInfo(parts);
    }

    /**
     * Sends the security password together with the manager and clinic ids, in the order set.
     */
    public Observable<BaseBean<List<EmptyBean>>> postSafetyPassword(String security_password, String manager_id, String clinic_id) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("security_password", security_password)
                .setParams("manager_id", manager_id)
                .setParams("clinic_id", clinic_id).parts();
        return mRetrofitService.postSafetyPassword(parts);
    }

    /**
     * Sends one message whose payload depends on type: "1" sends text, "2" sends a length, "3"
     * uploads a file. The four common fields go both into the form and into a separate
     * EncryptedUtil builder. That builder never supplies parts here; it only produces the mdkey
     * value appended at the end.
     */
    public Observable<BaseBean<List<Object>>> postDentureLeave(String create_time, String fromId, String package_id, float redioLength, String type, String message, File content) {
        // Mirrors the fields chosen for the form so that mdkey() can be derived from them. Fields
        // added to the form but not here are not covered by that value.
        EncryptedUtil.Builder mdkeyBuild = new EncryptedUtil.Builder();
        mdkeyBuild.setParams("create_time", create_time)
                .setParams("fromId", fromId)
                .setParams("package_id", package_id)
                .setParams("type", type);
        RequestBody requestBody;
        // The FORM type makes the body multipart/form-data, which is what allows the file part in
        // case "3" to sit alongside plain text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("create_time", create_time)
                .addFormDataPart("fromId", fromId)
                .addFormDataPart("package_id", package_id)
                .addFormDataPart("type", type);
        // Switching on a null type throws a NullPointerException. Any value other than "1", "2" or
        // "3" matches no case and sends only the common fields plus mdkey.
        switch (type) {
            case "1":
                builder.addFormDataPart("content", message);
                mdkeyBuild.setParams("content", message);
                break;
            case "2":
                // The mdkey builder receives the raw float, while the form receives its
                // String.valueOf text. For example, 3.5f goes into the form as "3.5".
                mdkeyBuild.setParams("radioLength", redioLength);
                builder.addFormDataPart("radioLength", String.valueOf(redioLength));
                break;
            case "3":
                // The file is wrapped as a body with the form-data media type and sent under the
                // file's own name. It is never given to mdkeyBuild, so the mdkey value does not
                // depend on the file. A null content ends in a NullPointerException here.
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
                builder.addFormDataPart("content", content.getName(), requestBody);
                break;
        }
        // Added after the switch, so mdKey already includes the text content from case "1" or the
        // length from case "2".
        builder.addFormDataPart("mdkey", mdkeyBuild.mdkey());
        // Only the built body's parts are passed on; the service receives the list rather than the
        // body object.
        List<MultipartBody.Part> parts = builder.build().parts();
        return mRetrofitService.postDentureLeave(parts);
    }

    //商品
    public Observable<BaseBean<ProductsBean>> postProducts(String active_id, String active_table, int page, String productCategoryKey, String keywords) {
        // Product search page request. The same shape appears in postCaseList further down.
        EncryptedUtil.Builder builder = new EncryptedUtil.Builder();
        // The page size is fixed at 10, and the caller chooses only the page number.
        builder.setParams("count", 10).setParams("page", page);
        // active_table is sent only together with active_id and never on its own. A non-null
        // active_table is dropped whenever active_id is null.
        if (active_id != null) {
            builder.setParams("active_id", active_id).setParams("active_table", active_table);
        }
        // Each filter is added only when non-null. For example, page 2 with keywords "abc" and
        // both other filters null sends count=10, page=2 and keywords=abc.
        if (keywords != null) {
            builder.setParams("keywords", keywords);
        }
        if (productCategoryKey != null) {
            builder.setParams("productCategoryKey", productCategoryKey);
        }
        return mRetrofitService.postProducts(builder.parts());
    }

    //商品详情
    public Observable<BaseBean<PDataBean>> postProductsDetails(String product_id) {
        // Looks up a single product by its id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("product_id", product_id).parts();
        return mRetrofitService.postProductsDetails(parts);
    }

    //地址
    public Observable<BaseBean<List<AddressBookBean>>> postAddressBook(String manager_id) {
        // Fetches every saved address for the given manager as a list.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAddressBook(parts);
    }

    //新增收货地址
    public Observable<BaseBean<AddressAddBean>> postAddNewAddress(String manager_id, String recipients, String recipientPhone, String postalcode, String province, String city, String town, String addressDetail, int status) {
        // The status int is passed straight to setParams along with the eight address strings.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id)
                .setParams("recipients", recipients)
                .setParams("recipientPhone", recipientPhone)
                .setParams("postalcode", postalcode)
                .setParams("province", province)
                .setParams("city", city)
                .setParams("town", town)
                .setParams("addressDetail", addressDetail)
                .setParams("status", status).parts();
        return mRetrofitService.postAddNewAddress(parts);
    }

    //编辑收货地址
    public Observable<BaseBean<List<EmptyBean>>> postUpdateAddress(String id, String manager_id, String recipients, String recipientPhone, String postalcode, String province, String city, String town, String addressDetail, int status) {
        // Sends the same fields as postAddNewAddress with the record id first. The reply is an
        // empty list rather than an AddressAddBean.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("id", id)
                .setParams("manager_id", manager_id)
                .setParams("recipients", recipients)
                .setParams("recipientPhone", recipientPhone)
                .setParams("postalcode", postalcode)
                .setParams("province", province)
                .setParams("city", city)
                .setParams("town", town)
                .setParams("addressDetail", addressDetail)
                .setParams("status", status).parts();
        return mRetrofitService.postUpdateAddress(parts);
    }

    //删除收货地址
    public Observable<BaseBean<List<EmptyBean>>> postDeleteAddress(String address_id) {
        // Only the address id is sent; the manager is not included.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("address_id", address_id).parts();
        return mRetrofitService.postDeleteAddress(parts);
    }

    //添加购物车
    public Observable<BaseBean<EmptyBean>> postAddShoppingCart(String manufacturer_price, String product_id, String quantity, String sale_price, String tao, String shui, String guis, String clinic_id) {
        // All eight values are sent as strings, prices and quantity included, in the order set.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manufacturer_price", manufacturer_price)
                .setParams("product_id", product_id)
                .setParams("quantity", quantity)
                .setParams("sale_price", sale_price)
                .setParams("tao", tao)
                .setParams("shui", shui)
                .setParams("guis", guis)
                .setParams("clinic_id", clinic_id).parts();
        return mRetrofitService.postAddShoppingCart(parts);
    }

    //购物车列表
    public Observable<BaseBean<CartDataBean>> postShoppingCartList(String clinic_id) {
        // The cart is keyed by clinic, not by manager or doctor.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("clinic_id", clinic_id).parts();
        return mRetrofitService.postShoppingCartList(parts);
    }

    //修改购物车数量
    public Observable<BaseBean<Integer>> postUpdateCartNum(String cartId, String guige, int quantity, String shuliang) {
        // Sends both the int quantity and the string shuliang as separate fields. The reply body
        // is an Integer.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("cart_id", cartId)
                .setParams("guige", guige)
                .setParams("quantity", quantity)
                .setParams("shuliang", shuliang).parts();
        return mRetrofitService.postUpdateCartNum(parts);
    }

    //删除购物车
    public Observable<BaseBean<List<EmptyBean>>> postShoppingCartDelete(String cart_id) {
        // Removes the cart entry or entries named by cart_id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("cart_id", cart_id).parts();
        return mRetrofitService.postShoppingCartDelete(parts);
    }

    //创建订单
    public Observable<BaseBean<ConfirmOrderBean>> postCreateOrder(String cart_id, String manager_id, String clinicId) {
        // The clinicId argument is sent under the key clinic_id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("cart_id", cart_id)
                .setParams("manager_id", manager_id)
                .setParams("clinic_id", clinicId).parts();
        return mRetrofitService.postCreateOrder(parts);
    }

    //促销商品赠品信息
    public Observable<BaseBean<CXProductsBean>> postCXProducts(String cart_id, String manager_id, String clinicId) {
        // Sends exactly the same three fields as postCreateOrder but calls a different endpoint,
        // returning CXProductsBean.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("cart_id", cart_id)
                .setParams("manager_id", manager_id)
                .setParams("clinic_id", clinicId).parts();
        return mRetrofitService.postCXProducts(parts);
    }

    //我的订单
    public Observable<BaseBean<OrderListBean>> postOrderList(String clinic_id) {
        // Lists orders for the given clinic id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("clinic_id", clinic_id).parts();
        return mRetrofitService.postOrderList(parts);
    }

    //支付宝支付
    public Observable<BaseBean<String>> postAliPayInfo(String address_id, String cart_id, String clinic_id, String orderRemark, String cTitle, String giftProduct_id, String give_num, String cxProduct_id, String cx_state) {
        // The first four fields are always set, even if null.
        EncryptedUtil.Builder builder = new EncryptedUtil.Builder();
        builder.setParams("address_id", address_id)
                .setParams("cart_id", cart_id)
                .setParams("clinic_id", clinic_id)
                .setParams("orderRemark", orderRemark);
        // Each of the five promotion and gift fields is added only when non-null. An absent gift
        // therefore sends no key at all rather than a null value.
        if (cTitle != null)
            builder.setParams("cTitle", cTitle);
        if (giftProduct_id != null)
            builder.setParams("giftProduct_id", giftProduct_id);
        if (give_num != null)
            builder.setParams("give_num", give_num);
        if (cxProduct_id != null)
            builder.setParams("cxProduct_id", cxProduct_id);
        if (cx_state != null)
            builder.setParams("cx_state", cx_state);
        return mRetrofitService.postAliPayInfo(builder.parts());
    }

    //第二次支付宝支付
    public Observable<BaseBean<String>> postAliPayOrder(String out_trade_no) {
        // Works from out_trade_no alone, without cart or address fields.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("out_trade_no", out_trade_no).parts();
        return mRetrofitService.postAliPayOrder(parts);
    }

    //微信支付
    public Observable<BaseBean<WxReqBean>> postWxPay(String order_no, String cart_id, String clinic_id, String address_id, String orderRemark, String cTitle, String giftProduct_id, String give_num, String cxProduct_id, String cx_state) {
        // Has two request shapes chosen by order_no.
        EncryptedUtil.Builder builder = new EncryptedUtil.Builder();
        // When order_no is present it is the only field sent, and the other nine arguments are
        // ignored. For example, order_no "A1" with a non-null cart_id sends just order_no=A1.
        if (order_no != null)
            builder.setParams("order_no", order_no);
        else
            builder.setParams("address_id", address_id)
                    .setParams("cart_id", cart_id)
                    .setParams("clinic_id", clinic_id)
                    .setParams("orderRemark", orderRemark)
                    .setParams("cTitle", cTitle)
                    .setParams("giftProduct_id", giftProduct_id)
                    .setParams("give_num", give_num)
                    .setParams("cxProduct_id", cxProduct_id)
                    .setParams("cx_state", cx_state);
        return mRetrofitService.postWxPay(builder.parts());
    }

    //取消订单
    public Observable<BaseBean<List<EmptyBean>>> postCancelOrder(String order_no) {
        // The cancel, delete, confirm and detail calls below all send the single order_no field
        // and differ only in endpoint and reply type.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("order_no", order_no).parts();
        return mRetrofitService.postCancelOrder(parts);
    }

    //删除订单
    public Observable<BaseBean<List<EmptyBean>>> postDeleteOrder(String order_no) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("order_no", order_no).parts();
        return mRetrofitService.postDeleteOrder(parts);
    }

    //确认订单
    public Observable<BaseBean<List<EmptyBean>>> postConfirmOrder(String order_no) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("order_no", order_no).parts();
        return mRetrofitService.postConfirmOrder(parts);
    }

    //订单详情
    public Observable<BaseBean<DetailBean>> postOrderDetail(String order_no) {
        // Unlike the three calls above, the reply carries a DetailBean instead of an empty list.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("order_no", order_no).parts();
        return mRetrofitService.postOrderDetail(parts);
    }

    //购物车数量
    public Observable<BaseBean<CartCountBean>> postCartCount(String clinic_id) {
        // Returns the cart count for the given clinic id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("clinic_id", clinic_id).parts();
        return mRetrofitService.postCartCount(parts);
    }

    //添加商品评价
    public Observable<BaseBean<EmptyBean>> postAddCommon(String com_content, String manager_id, String product_id, String order_no, String score) {
        // The score is sent as a string, alongside the comment text and the manager, product and
        // order ids.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("com_content", com_content)
                .setParams("manager_id", manager_id)
                .setParams("product_id", product_id)
                .setParams("order_no", order_no)
                .setParams("score", score).parts();
        return mRetrofitService.postAddCommon(parts);
    }

    //VIP列表
    public Observable<BaseBean<VipListBean>> postVipList(String doctor_id, String clinic_id, int start, String keyword) {
        // Paged by start rather than page, with count fixed at 10. keyword is set even when null.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id)
                .setParams("clinic_id", clinic_id)
                .setParams("count", 10)
                .setParams("start", start)
                .setParams("keyword", keyword).parts();
        return mRetrofitService.postVipList(parts);
    }

    //获取患者问诊列表
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList(String manager_id, String doctor_id, int start, String orderByTime, String orderByStatus) {
        // Uses the same count and start pairing as postVipList. Both sort arguments are passed
        // through as given.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id)
                .setParams("doctor_id", doctor_id)
                .setParams("count", 10)
                .setParams("start", start)
                .setParams("orderByTime", orderByTime)
                .setParams("orderByStatus", orderByStatus).parts();
        return mRetrofitService.postAdvisoryList(parts);
    }


    //不区分status
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList2(String manager_id) {
        // This and the four manager list calls after it each send only manager_id. They differ
        // only in which service method they call.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAdvisoryManagerList2(parts);
    }

    //获取指定管家全部问诊
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList3(String manager_id) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAdvisoryManagerList3(parts);
    }

    //获取指定管家全部问诊2
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList4(String manager_id) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAdvisoryManagerList4(parts);
    }

    //全部问诊
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList5(String manager_id) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAdvisoryManagerList5(parts);
    }

    //全部问诊2
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList6(String manager_id) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("manager_id", manager_id).parts();
        return mRetrofitService.postAdvisoryManagerList6(parts);
    }

    //会话列表
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList2(String doctor_id, String status) {
        // Sends the doctor id together with the status filter.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id)
                .setParams("status", status).parts();
        return mRetrofitService.postAdvisoryList2(parts);
    }

    //不区分status
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList3(String doctor_id) {
        // Sends only doctor_id, with no status.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id).parts();
        return mRetrofitService.postAdvisoryList3(parts);
    }

    //会话全部
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList4(String doctor_id) {
        // Identical in its fields to postAdvisoryList3 apart from the service method called.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id).parts();
        return mRetrofitService.postAdvisoryList4(parts);
    }

    //会话全部
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList5(String doctor_id, String status) {
        // postAdvisoryList5 and postAdvisoryList6 send the same doctor_id and status pair as
        // postAdvisoryList2, each to its own endpoint.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id)
                .setParams("status", status).parts();
        return mRetrofitService.postAdvisoryList5(parts);
    }

    //会话全部
    public Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList6(String doctor_id, String status) {
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id)
                .setParams("status", status).parts();
        return mRetrofitService.postAdvisoryList6(parts);
    }

    //会话回复
    public Observable<RequestBody> postAdvisoryAnswer(String advisory_id, String message, String from_id, String to_id, String type) {
        // Unlike every other method here, the Observable emits a raw RequestBody rather than a
        // BaseBean wrapper.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("advisory_id", advisory_id)
                .setParams("message", message)
                .setParams("from_id", from_id)
                .setParams("to_id", to_id)
                .setParams("type", type).parts();
        return mRetrofitService.postAdvisoryAnswer(parts);
    }

    //获取医生排班
    public Observable<BaseBean<SchedulingBean>> postWorkTime(String doctor_id) {
        // Fetches the schedule for a single doctor.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("doctor_id", doctor_id).parts();
        return mRetrofitService.postWorkTime(parts);
    }


    //修改医生排班
    public Observable<BaseBean<Integer>> postWorkChange(String Mon_morning, String Mon_afternoon, String Tue_morning, String Tue_afternoon, String Wed_morning, String Wed_afternoon, String Thu_morning, String Thu_afternoon, String Fri_morning, String Fri_afternoon, String Sat_morning, String Sat_afternoon, String Sun_morning, String Sun_afternoon, String doctor_id) {
        // Sends all fourteen half-day slots plus doctor_id on every call, so a partial update must
        // still pass a value for every slot.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("Mon_morning", Mon_morning)
                .setParams("Mon_afternoon", Mon_afternoon)
                .setParams("Tue_morning", Tue_morning)
                .setParams("Tue_afternoon", Tue_afternoon)
                .setParams("Wed_morning", Wed_morning)
                .setParams("Wed_afternoon", Wed_afternoon)
                .setParams("Thu_morning", Thu_morning)
                .setParams("Thu_afternoon", Thu_afternoon)
                .setParams("Fri_morning", Fri_morning)
                .setParams("Fri_afternoon", Fri_afternoon)
                .setParams("Sat_morning", Sat_morning)
                .setParams("Sat_afternoon", Sat_afternoon)
                .setParams("Sun_morning", Sun_morning)
                .setParams("Sun_afternoon", Sun_afternoon)
                .setParams("doctor_id", doctor_id).parts();
        return mRetrofitService.postWorkChange(parts);
    }

    //加入/切换诊所
    public Observable<BaseBean<EmptyBean>> postJoinClinic(String inviteCode, String doctorId){
        // The doctorId argument goes out under the key doctor_id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("inviteCode", inviteCode)
                .setParams("doctor_id", doctorId).parts();
        return mRetrofitService.postJoinClinic(parts);
    }

    //案例列表
    public Observable<BaseBean<CasesBean>> postCaseList(String active_id, String active_table, int page, String productCategoryKey, String keywords) {
        // Follows the same logic as postProducts: page size fixed at 10, active_table tied to
        // active_id, and other filters sent only when non-null.
        EncryptedUtil.Builder builder = new EncryptedUtil.Builder();
        builder.setParams("count", 10).setParams("page", page);
        if (active_id != null) {
            builder.setParams("active_id", active_id).setParams("active_table", active_table);
        }
        if (keywords != null) {
            builder.setParams("keywords", keywords);
        }
        if (productCategoryKey != null) {
            builder.setParams("productCategoryKey", productCategoryKey);
        }
        return mRetrofitService.postCaseList(builder.parts());
    }

    //案例详情
    public Observable<BaseBean<CaseListDetailsBean>> postCaseListDetails(String product_id) {
        // The case id is sent under the key product_id.
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("product_id", product_id).parts();
        return mRetrofitService.postCaseListDetails(parts);
    }

}
