/*
 * Declares the HTTP endpoints a doctor and clinic client uses for login and account security,
 * appointments, case records with photo uploads, insurance, balances and payments, and denture
 * orders, carts and coupons. Retrofit turns each method into one request whose arguments become
 * form fields, multipart parts or query parameters. The reply is decoded into a BaseBean-wrapped
 * bean, a bare bean, or a raw ResponseBody. Most form-encoded methods also send an mdkey field.
 * Several paths are shared by more than one method, and the method chosen decides which fields are
 * sent and which type the reply is parsed into.
 */
package com.talnono.doctor.http;

import com.talnono.doctor.eBean.AdvisoryBean;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorBean;
import com.talnono.doctor.eBean.DoctorsByClinicBean;
import com.talnono.doctor.eBean.UnderWritingBean;
import com.talnono.doctor.eBean.appointment.ApolistNewBean2;
import com.talnono.doctor.eBean.appointment.AppointmentBean;
import com.talnono.doctor.eBean.balance.BalanceBean;
import com.talnono.doctor.eBean.balance.BalanceDetailedBean;
import com.talnono.doctor.eBean.caselist.CaseListBean;
import com.talnono.doctor.eBean.caselist.CaseListClinicBean;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.eBean.clinic.IndexClinicBean;
import com.talnono.doctor.eBean.dateManager.DateManagerBean;
import com.talnono.doctor.eBean.denture.ConsultationsBean;
import com.talnono.doctor.eBean.denture.DentureCartBean;
import com.talnono.doctor.eBean.denture.DentureConfirmOrderBean;
import com.talnono.doctor.eBean.denture.DentureConsultationInfoBean;
import com.talnono.doctor.eBean.denture.DentureDetailBean;
import com.talnono.doctor.eBean.denture.DentureLeaveMessageBean;
import com.talnono.doctor.eBean.denture.DentureOrderBean;
import com.talnono.doctor.eBean.denture.DentureOrdersBean;
import com.talnono.doctor.eBean.denture.DentureScanGetBean;
import com.talnono.doctor.eBean.denture.DenturesBean;
import com.talnono.doctor.eBean.doctor.CaseDetailsVideo;
import com.talnono.doctor.eBean.doctor.IndexDoctorBean;
import com.talnono.doctor.eBean.forget.SecurityByAccountBean;
import com.talnono.doctor.eBean.housekeeper.HousekeeperBean;
import com.talnono.doctor.eBean.ins.InsInfoBean;
import com.talnono.doctor.eBean.ins.InsInfosBean;
import com.talnono.doctor.eBean.mall.banner.BannerBean;
import com.talnono.doctor.eBean.mall.categories.CategoriesBean;
import com.talnono.doctor.eBean.mall.order.AddInvoiceBean;
import com.talnono.doctor.eBean.me.CouponInfoBean;
import com.talnono.doctor.eBean.video.VideoListBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface at runtime, so it holds no state of its
 * own. No path starts with a slash, so each path is resolved against the base URL given when
 * Retrofit is built. Nothing is sent until execute or enqueue is called on the returned Call. A
 * Call runs only once, and running it again throws IllegalStateException, so a retry needs
 * clone().
 */
public interface RetrofitService {

    /**
     * The content string goes through the configured part converter to become its own part. Each
     * map entry becomes one part named by its key. A null map, or a null key or value inside it,
     * makes Retrofit throw when the request is built. The reply is returned undecoded, so the
     * caller must read and close the ResponseBody.
     */
    @Multipart
    @POST("api/addoredit/case")
    Call<ResponseBody> uploadMultipleTypeFile(@Part("content") String content,
                                              @PartMap Map<String, RequestBody> files);

    /**
     * The description part is named by the annotation, while the unnamed file part must already
     * carry its own Content-Disposition header, as MultipartBody.Part.createFormData sets. Null
     * parts are skipped. If both are null, the multipart body has no parts and building it throws
     * IllegalStateException.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(@Part("description") RequestBody description,
                              @Part MultipartBody.Part file);

    /**
     * This is the first of three methods posting to the same picture path. This one sends a single
     * self-named part and hands back the raw body for the caller to parse and close. A null file
     * leaves the multipart body empty, so building the request then fails with
     * IllegalStateException.
     */
    @Multipart
    @POST("appDoctor/Bonalign/pictureUp")
    Call<ResponseBody> uploadCasePicture(
            @Part MultipartBody.Part file
    );

    /**
     * Every part in the list is added to the request as given. Each part carries its own name and
     * filename, which is why the annotation has no name. The reply is decoded as BaseBean<String>.
     */
    @Multipart
    @POST("appDoctor/Bonalign/pictureUp")
    Call<BaseBean<String>> uploadMemberIcon(
            @Part List<MultipartBody.Part> list
    );

    /**
     * Same path as uploadCasePicture and uploadMemberIcon. This variant adds a named description
     * part before the file part, and parts are written in parameter order. The reply is decoded as
     * BaseBean<String> instead of being returned raw.
     */
    @Multipart
    @POST("appDoctor/Bonalign/pictureUp")
    Call<BaseBean<String>> uploadFileheihei(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    // 账户激活
    @FormUrlEncoded
    @POST("appDoctor/login/LogActive")
    Call<BaseBean> postActivate(@Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("doctor_id") String doctor_id,
                                @Field("mdkey") String mdkey);

    //修改密码
    @Multipart
    @POST("appDoctor/Personalcenter/changepass")
    Call<BaseBean> postUpdatePassword(@Part List<MultipartBody.Part> list);
    //验证审核手机
    @Multipart
    @POST("appDoctor/login/checkMobile")
    Call<BaseBean> postMobileVerification(@Part List<MultipartBody.Part> list);

    // 添加会员信息
    @FormUrlEncoded
    @POST("appDoctor/vip/addNewVip")
    Call<BaseBean> postAddVip(@Field("sex") String sex,
                              @Field("mobile") String mobile,
                              @Field("name") String name,
                              @Field("clinic_id") String clinic_id,
                              @Field("doctor_id") String doctor_id,
                              @Field("mdkey") String mdkey);
    // 绑定手机接口
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/bindMobile")
    Call<BaseBean> postBindMobile(@Field("mobile") String mobile,
                                  @Field("manager_id") String manager_id,
                                  @Field("clinic_id") String clinic_id,
                                  @Field("code") String code,
                                  @Field("type") String type,
                                  @Field("mdkey") String mdkey);
    // 我的账户设置财务密码
     @FormUrlEncoded
      @POST("appDoctor/personalcenter/setPayPassword")
      Call<BaseBean> postSetPayPassword(@Field("clinic_id") String clinic_id,
                                        @Field("paymentPassword") String paymentPassword,
                                        @Field("mdkey") String mdkey);

    //获取短信验证码接口
    @FormUrlEncoded
    @POST("appDoctor/index/getSmscode")
    Call<BaseBean> postVerificationCode(@Field("mobile") String mobile,
                                        @Field("type") String type,
                                        @Field("case") String role,
                                        @Field("mdkey") String mdkey);
    @FormUrlEncoded
    @POST("appDoctor/message/getManagerMsg")
    Call<BaseBean> postMessage(@Field("manager_id") String manager_id,
                               @Field("type") String type,
                               @Field("mdkey") String mdkey);

    // 修改预约状态
    @FormUrlEncoded
    @POST("appDoctor/appointment/changeStatus")
    Call<BaseBean> postAppointmentChangeStatus(@Field("operation") int operation,
                                               @Field("order_id") String order_id,
                                               @Field("targetDate") String targetDate,
                                               @Field("hold_time") String hold_time,
                                               @Field("clinic_id") String clinic_id,
                                               @Field("timeslot") String timeslot,
                                               @Field("doctor_id") String doctor_id,
                                               @Field("customer_id") String customer_id,
                                               @Field("refuseReason") String refuseReason,
                                               @Field("refuseReasonDetail") String refuseReasonDetail,
                                               @Field("mdkey") String mdkey);

    /**
     * Paths are sent exactly as written, so the capital A in Appointment here and the lowercase
     * appointment in changeStatus must both be kept. hold_date is passed as a caller-formatted
     * string, and no date conversion happens on this side.
     */
    @FormUrlEncoded
    @POST("appDoctor/Appointment/getHoldtimeByDay")
    Call<BaseBean> postTimeByDay(@Field("doctor_id") String doctor_id,
                                 @Field("clinic_id") String clinic_id,
                                 @Field("hold_date") String hold_date,
                                 @Field("mdkey") String mdkey);

    //余额详细信息接口
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/chargeList")
    Call<BaseBean<List<BalanceDetailedBean>>> postBalanceDetailedList(@Field("clinic_id") String clinic_id,
                                                                      @Field("page") int page,
                                                                      @Field("pagesize") int pagesize,
                                                                      @Field("type") String type,
                                                                      @Field("mdkey") String mdkey);

    //修改密码
    @Multipart
    @POST("appDoctor/login/changePassword")
    Call<BaseBean> postChangePassword(@Part List<MultipartBody.Part> list);
    /**
     * postCaseList1 posts the same path with the same three fields but decodes into
     * BaseBean<CaseListBean>. Which method is called alone decides the target type. The int page
     * is sent as its decimal text, so page 2 goes out as "2".
     */
    @FormUrlEncoded
    @POST("appDoctor/index/scannerTutorial")
    Call<BaseBean<VideoListBean>> postVideoList(@Field("id") String id,
                                                @Field("page") int page,
                                                @Field("mdkey") String mdkey);

    //==============病例管理========begin=====================
    //医生获取病例列表
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/DoctorCaseList")
    Call<BaseBean<List<CaseListBean>>> postCaseListPage(@Field("doctor_id") String doctor_id,
                                                        @Field("pagesize") int pagesize,
                                                        @Field("page") int page);

    //根据病例id获取病例图片信息
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/CaseDetails")
    Call<BaseBean<List<CaseListDetailsBean>>> postCaseListDetails(@Field("archive_id") String archive_id);

    //根据病例id获取病例图片信息（原始响应）
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/CaseDetails")
    Call<ResponseBody> postCaseDetailsPic(@Field("archive_id") String archive_id);

    //更新-提交板块
    @Multipart
    @POST("appDoctor/Bonalign/EditCase")
    Call<ResponseBody> postCaseListUpToSubmit(@PartMap Map<String, RequestBody> params);

    //    更新-保留板块
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/EditCase")
    Call<BaseBean> postCaseListUpToText(
            @Field("archive_id") String archive_id,
            @Field("patient_name") String patient_name,
            @Field("patient_mobile") String patient_mobile,
            @Field("patient_sex") int patient_sex,
            @Field("patient_birthday") String patient_birthday,
            @Field("full_face") String full_face,
            @Field("side") String side,
            @Field("positive_smile") String positive_smile,
            @Field("upper_dental_arch") String upper_dental_arch,
            @Field("lower_dental_arch") String lower_dental_arch,
            @Field("left_occlusion") String left_occlusion,
            @Field("right_occlusion") String right_occlusion,
            @Field("positive_occlusion") String positive_occlusion,
            @Field("panorama") String panorama,
            @Field("side_X_light") String side_X_light,
            @Field("tooth_numbering_system") int tooth_numbering_system,
            @Field("dual_arch_treatment") int dual_arch_treatment,
            @Field("passive_aligners") int passive_aligners,
            @Field("first_ipr") int first_ipr,
            @Field("ipr") int ipr,
            @Field("pontics_for_open_spaces") int pontics_for_open_spaces,
            @Field("arch_expansion") int arch_expansion,
            @Field("expansion") int expansion,
            @Field("tooth_size_discrepancy") int tooth_size_discrepancy,
            @Field("upper_arch_tooth_leveling") int upper_arch_tooth_leveling,
            @Field("aligner_trimming") int aligner_trimming,
            @Field("over_correction") int over_correction,
            @Field("address") String address,
            @Field("correction_of_dental_arch") int correction_of_dental_arch,
            @Field("move_restrictions") int move_restrictions,
            @Field("move_restrictions_remarks") String move_restrictions_remarks,
            @Field("attachments") int attachments,
            @Field("attachments_remarks") String attachments_remarks,
            @Field("anterior_posterior_relationship") int anterior_posterior_relationship,
            @Field("overjet") int overjet,
            @Field("overbite") int overbite,
            @Field("midline") int midline,
            @Field("posterior_crossbite") int posterior_crossbite,
            @Field("spacing") int spacing,
            @Field("spacing_remarks") String spacing_remarks,
            @Field("up_expand_bow") int up_expand_bow,
            @Field("up_lip_lean") int up_lip_lean,
            @Field("up_anterior_teeth") int up_anterior_teeth,
            @Field("up_right_posterior_teeth") int up_right_posterior_teeth,
            @Field("up_left_posterior_teeth") int up_left_posterior_teeth,
            @Field("under_expand_bow") int under_expand_bow,
            @Field("under_lip_lean") int under_lip_lean,
            @Field("under_anterior_teeth") int under_anterior_teeth,
            @Field("under_right_posterior_teeth") int under_right_posterior_teeth,
            @Field("under_left_posterior_teeth") int under_left_posterior_teeth,
            @Field("extractions") int extractions,
            @Field("extractions_remarks") String extractions_remarks,
            @Field("maxillary_anterior_teeth_adjustment") int maxillary_anterior_teeth_adjustment,
            @Field("move_or_retract") String move_or_retract,
            @Field("attention") String attention
    );

    //根据病例id获取病例视频信息
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/back")
    Call<BaseBean<CaseDetailsVideo>> postCaseDetailsVideo(@Field("archive_id") String archive_id);

    //    更新-上传到保有
    @Multipart
    @POST("Website/CaseManage/upBonsmile")
    Call<ResponseBody> postCaseListUpToKeep(@PartMap Map<String, RequestBody> params);

    //    修改病例状态
    @Multipart
    @POST("Website/CaseManage/changeStatus")
    Call<ResponseBody> postCaseListStatus(@PartMap Map<String, RequestBody> params);

    /**
     * This shares the Website/CaseManage prefix with postCaseListStatus but posts to confirmF.
     * Each map entry becomes a part named by its key, and a null map, key or value throws while
     * the request is built. Like the other Website calls, it returns the raw body for the caller
     * to parse and close.
     */
    @Multipart
    @POST("Website/CaseManage/confirmF")
    Call<ResponseBody> postCaseListStatus2(@PartMap Map<String, RequestBody> params);

    /**
     * None of the case-management methods in this block sends an mdkey field. Here only manager_id
     * is sent, and a null manager_id is omitted, which leaves the form body empty. The reply
     * decodes into a list of clinic beans.
     */
    @FormUrlEncoded
    @POST("appDoctor/Bonalign/getClinic")
    Call<BaseBean<List<CaseListClinicBean>>> postCaseListClinc(@Field("manager_id") String manager_id);

    //==============病例管理========end=====================
    @FormUrlEncoded
    @POST("appDoctor/insurance/getInsInfo")
    Call<BaseBean<InsInfoBean>> postInsInfo(@Field("doctor_id")
                                                    String doctor_id, @Field("mdkey") String mdkey);

    //==========保险核保接口 ==============================
    @FormUrlEncoded
    @POST("appDoctor/Insurance/underwriting")
    Call<BaseBean<UnderWritingBean>> postUnderWriting(@Field("doctor_id") String doctor_id,
                                                      @Field("holderName") String holderName,
                                                      @Field("holderCertiType") String holderCertiType,
                                                      @Field("holderCertiNo") String holderCertiNo,
                                                      @Field("holderGender") String holderGender,
                                                      @Field("holderBirthday") String holderBirthday,
                                                      @Field("holderPhone") String holderPhone,
                                                      @Field("holderEmail") String holderEmail,
                                                      @Field("insurantName") String insurantName,
                                                      @Field("insurantCertiType") String insurantCertiType,
                                                      @Field("insurantCertiNo") String insurantCertiNo,
                                                      @Field("insurantBirthday") String insurantBirthday,
                                                      @Field("insurantGender") String insurantGender,
                                                      @Field("insuredRelaToHolder") String insuredRelaToHolder,
                                                      @Field("insurantPhone") String insurantPhone,
                                                      @Field("mdkey") String mdkey
    );

    /**
     * Sends only login_id and mdkey. The reply is read through a raw BaseBean, so callers learn
     * the outcome from the bean's own fields and get no typed payload.
     */
    @FormUrlEncoded
    @POST("appDoctor/advisory/hx_register")
    Call<BaseBean> postIMRegister(@Field("login_id") String login_id, @Field("mdkey") String mdkey);


    // =============获取累计余额===================
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/clinicBalance")
    Call<BaseBean<BalanceBean>> postClinicBalance(@Field("clinic_id") String clinic_id, @Field("mdkey") String mdkey);

    // =========重置安全问题======================
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/setSecurityQA")
    Call<BaseBean> postSafetyProblem(@Field("security_question") String security_question,
                                     @Field("security_answer") String security_answer,
                                     @Field("manager_id") String manager_id,
                                     @Field("clinic_id") String clinic_id,
                                     @Field("mdkey") String mdkey);

    // =========根据账号获取安全问题====================
    @FormUrlEncoded
    @POST("appDoctor/login/getSecurityByaccount")
    Call<BaseBean<SecurityByAccountBean>> postSecurityByAccount(@Field("account") String account, @Field("mdkey") String mdkey);

    //==========================视频module病例展示==================================================
    @FormUrlEncoded
    @POST("appDoctor/index/scannerTutorial")
    Call<BaseBean<CaseListBean>> postCaseList1(@Field("id") String id,
                                               @Field("page") int page,
                                               @Field("mdkey") String mdkey);

    /**
     * Sends the account with a password string exactly as given. Any hashing or trimming must
     * happen before the call, since Retrofit only form-encodes the value. The outcome comes back
     * in a raw BaseBean.
     */
    @FormUrlEncoded
    @POST("appDoctor/login/checkSecurityPassword")
    Call<BaseBean> postCheckSecurityPassword(@Field("account") String account,
                                             @Field("securityPassword") String securityPassword,
                                             @Field("mdkey") String mdkey);

    /**
     * Uses the same account field as postSecurityByAccount and postCheckSecurityPassword, but
     * sends a securityAnswer instead. The answer text is form-encoded as given, so spaces and
     * non-ASCII characters are percent-encoded on the wire.
     */
    @FormUrlEncoded
    @POST("appDoctor/login/checkSecurityAnswer")
    Call<BaseBean> postCheckSecurityAnswer(@Field("account") String account,
                                           @Field("securityAnswer") String securityAnswer,
                                           @Field("mdkey") String mdkey);

    /**
     * Takes just the clinic_id and mdkey pair, and decodes the reply into a single HousekeeperBean
     * wrapped in BaseBean.
     */
    @FormUrlEncoded
    @POST("appDoctor/index/myhousekeeper")
    Call<BaseBean<HousekeeperBean>> postHousekeeper(@Field("clinic_id") String clinic_id,
                                                    @Field("mdkey") String mdkey);


    /**
     * Returns a list of clinics for one doctor. Its counterpart postDoctorsByClinic returns a
     * single DoctorsByClinicBean and not a list, so the two replies must be read differently.
     */
    @FormUrlEncoded
    @POST("appDoctor/index/getClinicsByDoctor")
    Call<BaseBean<List<ClinicsByDoctorBean>>> postClinicsByDoctor(@Field("doctor_id") String doctor_id,
                                                                  @Field("mdkey") String mdkey);

    /**
     * Decoded as one DoctorsByClinicBean, not a List. Any collection of doctors lives inside that
     * bean.
     */
    @FormUrlEncoded
    @POST("appDoctor/index/getDoctorsByClinic")
    Call<BaseBean<DoctorsByClinicBean>> postDoctorsByClinic(@Field("clinic_id") String clinic_id,
                                                            @Field("mdkey") String mdkey);

//    预约列表，带时间所有状态
    @FormUrlEncoded
    @POST("appDoctor/appointment/index")
    Call<BaseBean<AppointmentBean>> postAppointmentList(@Field("clinic_name") String clinic_name,
                                                        @Field("orderStatus") int orderStatus,
                                                        @Field("count") int count,
                                                        @Field("doctor_id") String doctor_id,
                                                        @Field("start") int start,
                                                        @Field("mdkey") String mdkey);

    //    预约列表，不带状态
    @FormUrlEncoded
    @POST("appDoctor/appointment/index")
    Call<BaseBean<AppointmentBean>> postAppointmentList(@Field("clinic_name") String clinic_name,
                                                        @Field("count") int count,
                                                        @Field("doctor_id") String doctor_id,
                                                        @Field("start") int start,
                                                        @Field("mdkey") String mdkey);

    //医生请假
    @FormUrlEncoded
    @POST("appDoctor/appointment/DoctorRest")
    Call<BaseBean> postDoctorRest(@Field("doctor_id") String doctor_id,
                                  @Field("targetDate") String targetDate,
                                  @Field("mdkey") String mdkey);

    //----------商城轮播图
    @POST("appDoctor/mall/banners")
    Call<BaseBean<BannerBean>> postMallBanner();

    //    分类接口
    @POST("appDoctor/mall/categories")
    Call<BaseBean<CategoriesBean>> postCategories();

    // 添加新发票抬头====
    @FormUrlEncoded
    @POST("appDoctor/mall/addNewTitle")
    Call<BaseBean<AddInvoiceBean>> postAddNewInvoiceTitle(@Field("clinic_id") String clinic_id, @Field("cTitle") String cTitle, @Field("mdkey") String mdkey);

    // 修改发票抬头====
    @FormUrlEncoded
    @POST("appDoctor/mall/updateNewTitle")
    Call<BaseBean> postUpdateInvoiceTitle(@Field("clinic_id") String clinic_id, @Field("item") String item, @Field("item_val") String item_val,
                                          @Field("cTitle") String cTitle, @Field("title_id") String title_id, @Field("mdkey") String mdkey);

    // 检测手机号
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/checkMobile")
    Call<BaseBean> postCheckMobile(@Field("manager_id") String manager_id, @Field("mdkey") String mdkey);

    /**
     * Unlike postInsInfo, which is keyed by doctor_id and returns one InsInfoBean, this is keyed
     * by clinic_id and returns a list of InsInfosBean.
     */
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/getClinicDoctorsIns")
    Call<BaseBean<List<InsInfosBean>>> postClinicDoctorsIns(@Field("clinic_id") String clinic_id, @Field("mdkey") String mdkey);

    /**
     * Retrofit formats the double with Double.toString. An amount of 100 is therefore sent as
     * "100.0", and values of ten million or more are sent in exponent form, such as "1.0E7".
     * payType is sent as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/recharge")
    Call<BaseBean> postRecharge(@Field("clinic_id") String clinic_id, @Field("amount") double amount, @Field("payType") int payType, @Field("mdkey") String mdkey);

    // 验证密码
    @FormUrlEncoded
    @POST("appDoctor/personalcenter/checkPayPassword")
    Call<BaseBean> postCheckPayPassword(@Field("clinic_id") String clinic_id, @Field("paymentPassword") String paymentPassword, @Field("mdkey") String mdkey);

    // 余额支付验证密码
    @FormUrlEncoded
    @POST("appDoctor/Denture/BalanceValidatePassword")
    Call<BaseBean> postValidatePwd(@Field("clinic_id") String clinic_id, @Field("paymentPassword") String paymentPassword, @Field("mdkey") String mdkey);

    //=============================下面是义齿的接口==================================================================
    //创建订单====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/createOrder")
    Call<BaseBean> postDentureOrderPayInfo(@Field("login_id") String login_id, @Field("num") String num,
                                           @Field("payType") String payType, @Field("package_id") String package_id,
                                           @Field("clinic_id") String clinic_id, @Field("doctor_id") String doctor_id,
                                           @Field("customer_id") String customer_id, @Field("dentureSpec_id") String dentureSpec_id,
                                           @Field("dye") String dye, @Field("bite") String bite,
                                           @Field("crown") String crown, @Field("touch") String touch,
                                           @Field("pontic") String pontic, @Field("leftTop") String leftTop,
                                           @Field("rightTop") String rightTop, @Field("triangle") String triangle,
                                           @Field("type") String type, @Field("context") String context,
                                           @Field("leftBottom") String leftBottom, @Field("rightBottom") String rightBottom,
                                           @Field("toothColor") String toothColor, @Field("addition") String addition,
                                           @Field("laboratoryPrescription") String laboratoryPrescription, @Field("mdkey") String mdkey);

    //    获取购物车数据====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/getDentureCartList")
    Call<BaseBean<List<DentureCartBean>>> postDentureCartList(@Field("clinic_id") String clinic_id, @Field("manager_id") String manager_id,
                                                              @Field("doctor_id") String doctor_id, @Field("mdkey") String mdkey);

    //    购物车选中商品的确认订单信息====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/orderDetailFromCart")
    Call<BaseBean<DentureConfirmOrderBean>> postDentureConfirmOrderInfo(@Field("package_id") String package_id, @Field("mdkey") String mdkey);

    //    从购物车删除数据====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/deleteDentureFromCart")
    Call<BaseBean> postDentureCartDelete(@Field("package_id") String package_id, @Field("mdkey") String mdkey);

    //    从购物车选中  支付数据====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/readyToCheckOut")
    Call<BaseBean> postDentureCartOrderPay(@Field("package_id") String package_id, @Field("payType") String payType, @Field("mdkey") String mdkey);

    //!   义齿订单列表
    @FormUrlEncoded
    @POST("appDoctor/denture/orderList")
    Call<BaseBean<DentureOrdersBean>> postDentureOrderList(@Field("clinic_id") String clinic_id, @Field("doctor_id") String doctor_id, @Field("mdkey") String mdkey);

    //!   义齿订单确认收货与取消订单, 参数为订单ID
    @FormUrlEncoded
    @POST("appDoctor/denture/confirmGoods")
    Call<BaseBean> postDentureOrderConfirm(@Field("order_id") String order_id, @Field("mdkey") String mdkey);

    /**
     * Takes the same single order_id and mdkey as postDentureOrderConfirm but posts to the
     * delorder path. Passing the same id to the wrong method performs the other action.
     */
    @FormUrlEncoded
    @POST("appDoctor/denture/delorder")
    Call<BaseBean> postDentureOrderCancel(@Field("order_id") String order_id, @Field("mdkey") String mdkey);

    //!   义齿订单详情
    @FormUrlEncoded
    @POST("appDoctor/denture/orderdetails")
    Call<BaseBean<DentureOrderBean>> postDentureOrderInfo(@Field("order_id") String order_id, @Field("mdkey") String mdkey);

    /**
     * The Java parameter is named order_id, but the annotation sends its value under the form key
     * package_id, and that key is what the server receives. The reply decodes into
     * DentureScanGetBean. A few lines below, postDentureOrderPayId reuses the createOrder path
     * with only order_id and payType.
     */
    @FormUrlEncoded
    @POST("appDoctor/denture/getdentrueorder")
    Call<BaseBean<DentureScanGetBean>> postDentureOrderScan(@Field("package_id") String order_id,
                                                            @Field("clinic_id") String clinic_id,
                                                            @Field("doctor_id") String doctor_id,
                                                            @Field("mdkey") String mdkey);

    //!   按订单ID支付====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/createOrder")
    Call<BaseBean> postDentureOrderPayId(@Field("order_id") String order_id, @Field("payType") String payType, @Field("mdkey") String mdkey);


    //!   优惠券列表===义齿
    @FormUrlEncoded
    @POST("appDoctor/Denture/getCouponList")
    Call<BaseBean<CouponInfoBean>> postCouponInfo(@Field("clinic_id") String clinic_id, @Field("denture_id") String denture_id,
                                                  @Field("suit") int suit, @Field("mdkey") String mdkey);

    //    义齿商品种类
    @FormUrlEncoded
    @POST("appDoctor/denture/getDentureList")
    Call<BaseBean<DenturesBean>> postDentureList(@Field("type") String type, @Field("mdkey") String mdkey);

    //义齿留言
    @FormUrlEncoded
    @POST("appDoctor/denture/getOrderMessage")
    Call<BaseBean<DentureLeaveMessageBean>> postDentureLeaveList(@Field("order_id") String order_id, @Field("mdkey") String mdkey);

    //添加到购物车====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/addDentureToCart")
    Call<BaseBean> postDentureCartAdd(@Field("package_id") String package_id, @Field("doctor_id") String doctor_id,
                                      @Field("manager_id") String manager_id, @Field("clinic_id") String clinic_id,
                                      @Field("dentureSpec") String dentureSpec, @Field("customer_id") String customer_id,
                                      @Field("num") int num, @Field("mdkey") String mdkey);

    //修改数量====义齿
    @FormUrlEncoded
    @POST("appDoctor/denture/updateDentureInCart")
    Call<BaseBean> postDentureCartUpdate(@Field("package_id") String package_id, @Field("cart_id") String cart_id,
                                         @Field("suit_id") String suit_id, @Field("quantity") int quantity, @Field("mdkey") String mdkey);

    //    兑换优惠券====义齿
    @FormUrlEncoded
    @POST("appDoctor/Denture/exchangeCoupon")
    Call<BaseBean> postExchangeCoupon(@Field("clinic_id") String clinic_id, @Field("voucher") String voucher, @Field("mdkey") String mdkey);

    /**
     * Fetches one consultation by id, decoded as DentureConsultationInfoBean. The list that feeds
     * these ids comes from postDInfoList.
     */
    @FormUrlEncoded
    @POST("appDoctor/Denture/showConsultation")
    Call<BaseBean<DentureConsultationInfoBean>> postDInfoDetails(@Field("id") String id, @Field("mdkey") String mdkey);

    /**
     * Paged by start and length instead of the page and pagesize used elsewhere. Both are ints
     * sent as decimal text, and the result arrives as one ConsultationsBean.
     */
    @FormUrlEncoded
    @POST("appDoctor/Denture/consultationList")
    Call<BaseBean<ConsultationsBean>> postDInfoList(@Field("start") int start, @Field("length") int length, @Field("mdkey") String mdkey);

    /**
     * Takes a denture_id and decodes into DentureDetailBean. The same id is what postCouponInfo
     * sends as denture_id.
     */
    @FormUrlEncoded
    @POST("appDoctor/Denture/getDentureDetails")
    Call<BaseBean<DentureDetailBean>> postDDetails(@Field("denture_id") String denture_id, @Field("mdkey") String mdkey);

    /**
     * targetDate is a caller-formatted string. The reply is a list of DateManagerBean for the
     * given clinic and doctor.
     */
    @FormUrlEncoded
    @POST("appDoctor/Personalcenter/DayManagement")
    Call<BaseBean<List<DateManagerBean>>> postDateManagerList(@Field("clinic_id") String clinic_id,
                                                              @Field("doctor_id") String doctor_id, @Field("targetDate") String targetDate,
                                                              @Field("mdkey") String mdkey);

    /**
     * hold_time and isSendMessage are plain strings, so flags and times must already be in the
     * form the server expects. A null for any of them drops that field from the body without any
     * error.
     */
    @FormUrlEncoded
    @POST("appDoctor/Appointment/makeappointment")
    Call<BaseBean> postMakeAppointment(@Field("clinic_id") String clinic_id,
                                       @Field("mobile") String mobile,
                                       @Field("name") String name,
                                       @Field("doctor_id") String doctor_id,
                                       @Field("targetDate") String targetDate,
                                       @Field("hold_time") String hold_time,
                                       @Field("isSendMessage") String isSendMessage,
                                       @Field("mdkey") String mdkey);

    /**
     * Each map value is converted with toString, so an Integer 1 is sent as "1". A null map, or a
     * null key or value inside it, throws IllegalArgumentException while the request is built.
     * This is one of the few replies decoded straight into a bean without the BaseBean wrapper.
     */
    @FormUrlEncoded
    @POST("appDoctor/advisory/dCheckSeek")
    Call<AdvisoryBean> postAdvisoryList(@FieldMap Map<String, Object> map);

    /**
     * Shares the appDoctor/index/index path with postIndexDoctor. This variant sends manager_id
     * and decodes into IndexClinicBean, so the id field chosen and the bean type must match.
     */
    @FormUrlEncoded
    @POST("appDoctor/index/index")
    Call<BaseBean<IndexClinicBean>> postIndexClinic(@Field("manager_id") String manager_id,
                                                    @Field("mdkey") String mdkey);

    /**
     * Same path as postIndexClinic, but it sends doctor_id and parses the reply as
     * IndexDoctorBean.
     */
    @FormUrlEncoded
    @POST("appDoctor/index/index")
    Call<BaseBean<IndexDoctorBean>> postIndexDoctor(@Field("doctor_id") String doctor_id,
                                                    @Field("mdkey") String mdkey);

    /**
     * Despite its name, this sends a GET request. Every map entry becomes a query parameter with
     * its value converted by toString. A null map, key or value throws when the request is built.
     * Like the other appointments paths, it carries no separate mdkey argument.
     */
    @GET("appointments/modappointment?")
    Call<BaseBean> postAppointmentChangestatusListNew3(@QueryMap Map<String, Object> maps2);

    //    医生预约列表===新
    @FormUrlEncoded
    @POST("appointments/doctorapp")
    Call<BaseBean<AppointmentBean>> postAppointmentListNew1(@Field("clinic_name") String clinic_name,
                                                            @Field("count") String count,
                                                            @Field("doctor_id") String doctor_id,
                                                            @Field("start") String start);

    //    医生预约列表===新
    @GET("appointments/doctorapp?")
    Call<BaseBean<List<ApolistNewBean2>>> postAppointmentListNew3(@QueryMap Map<String, String> map);

}
