/*
 * Each method turns the parts built by EncryptedUtil.Builder into a multipart POST on
 * HttpUrls.BASE_URL through the Retrofit made in RetrofitHelper. Gson decodes the reply into the
 * BaseBean type declared here, and a RetrofitObserver then passes code 0 with its data to
 * onHandleSuccess, and any other code with its message to onHandleError. Two methods leave this
 * path: postAdvisoryAnswer gets its reply as raw bytes through RetrofitHelper's RequestBody
 * converter, and uploadMemberIcon returns a Call. The generic type declared for each method must
 * match the shape of the reply's data, or decoding fails and the observer gets NETWORK_ERROR.
 */
package com.talnono.doctor.base.http;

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
import com.talnono.doctor.http.HttpUrls;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The Observable-style service that DataManager calls, one method per DataManager call. Every
 * request is multipart: the parts come from EncryptedUtil (the fields plus their mdkey), and the
 * reply is decoded as BaseBean of the type the caller reads.
 *
 * @see RetrofitHelper
 */
public interface RetrofitService {

    /**
     * Same path as onLoginClinic; this one decodes the data as a single LoginBean object.
     */
    @Multipart
    @POST(HttpUrls.LOGIN)
    Observable<BaseBean<LoginBean>> onLoginDoctor(@Part List<MultipartBody.Part> parts);

    /**
     * Same path as onLoginDoctor, but the data is decoded as a list of LoginBean, so the two can't
     * share a declared type.
     */
    @Multipart
    @POST(HttpUrls.LOGIN)
    Observable<BaseBean<List<LoginBean>>> onLoginClinic(@Part List<MultipartBody.Part> parts);

    /**
     * The data is read as an Integer, not an object.
     */
    @Multipart
    @POST(HttpUrls.LOGOUT)
    Observable<BaseBean<Integer>> onLogout(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.VERSION_CONTROLL)
    Observable<BaseBean<VersionBean>> postVersionInfo(@Part List<MultipartBody.Part> parts);

    /**
     * The data is declared as a list of EmptyBean, so no field of it is read; the caller learns
     * the outcome from the code that RetrofitObserver checks. The same holds for every other
     * List<EmptyBean> and EmptyBean reply in this interface.
     */
    @Multipart
    @POST(HttpUrls.SAFETY_PASSWORD)
    Observable<BaseBean<List<EmptyBean>>> postSafetyPassword(@Part List<MultipartBody.Part> parts);

    /**
     * Data typed as a list of plain Object, so gson leaves each element as its generic map or
     * value.
     */
    @Multipart
    @POST(HttpUrls.DENTURE_LEAVE)
    Observable<BaseBean<List<Object>>> postDentureLeave(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.PRODUCTS)
    Observable<BaseBean<ProductsBean>> postProducts(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.PRODUCTS_DETASILS)
    Observable<BaseBean<PDataBean>> postProductsDetails(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADDRESS_BOOK)
    Observable<BaseBean<List<AddressBookBean>>> postAddressBook(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADD_NEW_ADDRESS)
    Observable<BaseBean<AddressAddBean>> postAddNewAddress(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.UPDATE_ADDRESS)
    Observable<BaseBean<List<EmptyBean>>> postUpdateAddress(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.DELETE_ADDRESS)
    Observable<BaseBean<List<EmptyBean>>> postDeleteAddress(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADD_SHOPPING_CART)
    Observable<BaseBean<EmptyBean>> postAddShoppingCart(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.SHOPPING_CART_LIST)
    Observable<BaseBean<CartDataBean>> postShoppingCartList(@Part List<MultipartBody.Part> parts);

    /**
     * Returns an Integer as its data, unlike the other cart changes.
     */
    @Multipart
    @POST(HttpUrls.UPDATE_CART_SHULIANG)
    Observable<BaseBean<Integer>> postUpdateCartNum(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.DELETE_CART_GOODS)
    Observable<BaseBean<List<EmptyBean>>> postShoppingCartDelete(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CREATE_ORDER)
    Observable<BaseBean<ConfirmOrderBean>> postCreateOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CX_PRODUCTS)
    Observable<BaseBean<CXProductsBean>> postCXProducts(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.MY_ORDER_LIST)
    Observable<BaseBean<OrderListBean>> postOrderList(@Part List<MultipartBody.Part> parts);

    /**
     * This call and postAliPayOrder both hand over their data as a plain String.
     */
    @Multipart
    @POST(HttpUrls.FROM_CONFIRM_PAY)
    Observable<BaseBean<String>> postAliPayInfo(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.FROM_MANAGER_PAY)
    Observable<BaseBean<String>> postAliPayOrder(@Part List<MultipartBody.Part> parts);

    /**
     * Decoded into WxReqBean rather than a String.
     */
    @Multipart
    @POST(HttpUrls.WX_PAY_OF_PRODOCT)
    Observable<BaseBean<WxReqBean>> postWxPay(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CANCEL_ORDER)
    Observable<BaseBean<List<EmptyBean>>> postCancelOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.DELETE_ORDER)
    Observable<BaseBean<List<EmptyBean>>> postDeleteOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CONFIRM_ORDER)
    Observable<BaseBean<List<EmptyBean>>> postConfirmOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ORDER_DETAILS)
    Observable<BaseBean<DetailBean>> postOrderDetail(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CART_COUNT)
    Observable<BaseBean<CartCountBean>> postCartCount(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADD_COMMON)
    Observable<BaseBean<EmptyBean>> postAddCommon(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.VIP_LIST)
    Observable<BaseBean<VipListBean>> postVipList(@Part List<MultipartBody.Part> parts);

    /**
     * The ADVISORY_LIST and ADVISORY_MANAGER_LIST methods below differ only in the path constant;
     * all of them take the same parts and decode a list of AdvisoryItemBean.
     */
    @Multipart
    @POST(HttpUrls.ADVISORY_LIST)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_MANAGER_LIST2)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList2(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_MANAGER_LIST3)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList3(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_MANAGER_LIST4)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList4(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_MANAGER_LIST5)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList5(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_MANAGER_LIST6)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryManagerList6(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_LIST2)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList2(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_LIST3)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList3(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_LIST4)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList4(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_LIST5)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList5(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.ADVISORY_LIST6)
    Observable<BaseBean<List<AdvisoryItemBean>>> postAdvisoryList6(@Part List<MultipartBody.Part> parts);

    /**
     * The one Observable without a BaseBean: RetrofitHelper's RequestBodyConverterFactory wraps
     * the reply's media type and bytes, and gson does not touch it. Because the reply has no code,
     * a RetrofitObserver, which observes a BaseBean, can't receive it.
     */
    @Multipart
    @POST(HttpUrls.ADVISORY_ANSWER)
    Observable<RequestBody> postAdvisoryAnswer(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.WORK_TIME)
    Observable<BaseBean<SchedulingBean>> postWorkTime(@Part List<MultipartBody.Part> parts);

    /**
     * Data read as an Integer.
     */
    @Multipart
    @POST(HttpUrls.WORK_CHANGE)
    Observable<BaseBean<Integer>> postWorkChange(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.JOIN_CLINIC)
    Observable<BaseBean<EmptyBean>> postJoinClinic(@Part List<MultipartBody.Part> parts);

    /**
     * Case list and case details each decode a single object, not a list.
     */
    @Multipart
    @POST(HttpUrls.CASELIST)
    Observable<BaseBean<CasesBean>> postCaseList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(HttpUrls.CASELISTDETAIL)
    Observable<BaseBean<CaseListDetailsBean>> postCaseListDetails(@Part List<MultipartBody.Part> parts);

    /**
     * Called through ApiUtil: a Call rather than an Observable, on the picture upload path.
     */
    @Multipart
    @POST(HttpUrls.UPTOONEPIC)
    Call<BaseBean<String>> uploadMemberIcon(@Part List<MultipartBody.Part> parts);

}
