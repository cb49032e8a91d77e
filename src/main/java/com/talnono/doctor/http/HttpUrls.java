/*
 * Holds the server base addresses and the relative endpoint paths for the app's HTTP calls.
 * BASE_URL picks the server once, when the class is initialised, from the system property
 * doctor.base.url, falling back to ZHENSHI, and PRODUCT_IMG_URL is built from it at that moment.
 * Every base address here ends with a slash and no endpoint path starts with one, so joining a
 * base and a path gives exactly one separator. Several constants share the same path string, such
 * as CASELIST with PRODUCTS, CASEDETAILPIC with CASELISTDETAIL and CASEEDITUPTOPIC with
 * UPTOONEPIC, so editing one does not change the other.
 */
package com.talnono.doctor.http;

/**
 * Only static constants plus the one mutable BASE_URL field; nothing here needs an instance, and
 * the path strings carry no host, so the same path works against any of the base addresses below.
 */
public class HttpUrls {
    /*
     * 测试服务器
     * */
    public static final String CESHI = "http://www.staging.example/";
    /**
     * Same host as CESHI but on port 8081, so paths appended here go to that port instead of the
     * default HTTP port 80.
     */
    public static final String CESHI2 = "http://www.staging.example:8081/";
    public static final String CESHI3 = "http://wx.staging.example/wx/";
    /**
     * Another staging host; the default for BASE_URL is ZHENSHI, so using any of the test bases
     * requires setting doctor.base.url to it.
     */
    public static final String CESHI4 = "http://yk.staging.example/";
    /*
     * 正式服务器
     * */
    public static final String ZHENSHI = "http://www.production.example/";
    /**
     * Second production address; the BASE_URL fallback below uses ZHENSHI, not this one, so
     * selecting it means passing it as doctor.base.url.
     */
    public static final String ZHENSHI2 = "http://backup.example/";

    /*
     * 设置服务器
     * */
    public static String BASE_URL = System.getProperty("doctor.base.url", ZHENSHI);
    public static final String PRODUCT_IMG_URL = BASE_URL + "uploads/product/";
    /********************************************************************************************************************/

    /**
     * 测试地址
     */
    public static final String TEST = "appDoctor/Login/test";

    /**
     * 版本控制
     */
    public static final String VERSION_CONTROLL = "appDoctor/login/versionControll";

    /**
     * 登陆接口
     */
    public static final String LOGIN = "appDoctor/login/loginIndex";
    /**
     * 退出登录接口
     */
    public static final String LOGOUT = "appDoctor/login/logout";
    /**
     * 忘记密码接口
     */
    public static final String MOBILE_VERIFICATION = "appDoctor/login/checkMobile";
    /**
     * 设置动态密码接口
     */
    public static final String CHANGE_PASSWORD = "appDoctor/login/changePassword";
    /**
     * 首页接口
     */
    public static final String INDEX = "appDoctor/index/index";
    /**
     * 再次登录接口
     */
    public static final String ACTIVATE = "appDoctor/login/LogActive";
    /**
     * 注册IM接口
     */
    public static final String IM_REGISTER = "appDoctor/advisory/hx_register";
    /**
     * 首页获取VIP列表
     */
    public static final String VIP_LIST = "appDoctor/index/vip";
    /**
     * 转换VIP
     */
    public static final String ADD_VIP = "appDoctor/vip/addNewVip";
    /**
     * 首页获取管家
     */
    public static final String HOUSEKEEPER = "appDoctor/index/myhousekeeper";
    /**
     * 首页获取视频教程列表
     */
    public static final String VIDEL_LIST = "appDoctor/index/scannerTutorial";

    /**
     * 获取消息管理列表
     */
    public static final String MESSAGE = "appDoctor/message/getManagerMsg";

    /**
     * 获取预约管理记录
     */
    public static final String APPOINTMENT_LIST = "appDoctor/appointment/index";
    /**
     * 获取预约管理记录(新接口)
     */
    public static final String APPOINTMENTNEW_LIST = "appointments/doctorapp";

    /**
     * 修改预约管理状态接口
     */
    public static final String APPOINTMENT_CHANGE_STATUS = "appDoctor/appointment/changeStatus";
    /**
     * 修改预约管理状态接口(新接口)
     */
    public static final String APPOINTMENTNEW_CHANGESTATUS_LIST = "appointments/modappointment";

    //咨询管理
    public static final String ADVISORY_LIST = "appDoctor/advisory/advisoryList";

    /**
     * 保存专家咨询的回复信息
     */
    public static final String ADVISORY_ANSWER = "appDoctor/Advisory/saveAdvisorymessage";

    /**
     * 根据不同的状态获取不同的咨询列表
     */
    public static final String ADVISORY_LIST2 = "appDoctor/advisory/dCheckSeek";
    /**
     * Doctor-side status lists; each of ADVISORY_LIST2 to ADVISORY_LIST6 has a manager counterpart
     * ADVISORY_MANAGER_LIST2 to 6 with the same suffix and an 'a'-prefixed path, for example
     * newSeek and aNewSeek.
     */
    public static final String ADVISORY_LIST3 = "appDoctor/advisory/newSeek";
    /**
     * historySeek pairs with aHistorySeek in ADVISORY_MANAGER_LIST4; keep the doctor and manager
     * pairs aligned when adding a status.
     */
    public static final String ADVISORY_LIST4 = "appDoctor/advisory/historySeek";
    /**
     * untreatedSeek pairs with aUntreatedSeek in ADVISORY_MANAGER_LIST5.
     */
    public static final String ADVISORY_LIST5 = "appDoctor/advisory/untreatedSeek";
    /**
     * processedSeek pairs with aProcessedSeek in ADVISORY_MANAGER_LIST6.
     */
    public static final String ADVISORY_LIST6 = "appDoctor/advisory/processedSeek";

    /**
     * 获取管理者咨询管理列表接口(状态 0：待审核1：进行中2：未解决我的份3：帮别人回复4：历史咨询 )

     */
    public static final String ADVISORY_MANAGER_LIST2 = "appDoctor/advisory/aCheckSeek";
    /**
     * The numeric suffixes 2 to 6 are a sequence, not the status codes 0 to 4 listed in the
     * comment above, and the constant order (check, new, history, untreated, processed) does not
     * follow that status order, so choose a path by its name rather than by arithmetic on the
     * suffix.
     */
    public static final String ADVISORY_MANAGER_LIST3 = "appDoctor/advisory/aNewSeek";
    public static final String ADVISORY_MANAGER_LIST4 = "appDoctor/advisory/aHistorySeek";
    public static final String ADVISORY_MANAGER_LIST5 = "appDoctor/advisory/aUntreatedSeek";
    public static final String ADVISORY_MANAGER_LIST6 = "appDoctor/advisory/aProcessedSeek";

    /**
     * 获取个人中心日程管理
     */
    public static final String DATE_MANAGER_LIST = "appDoctor/Personalcenter/DayManagement";

    /**
     * 修改密码接口
     */
    public static final String UPDATE_PASSWORD = "appDoctor/Personalcenter/changepass";
    /**
     * 绑定手机号
     */
    public static final String BIND_MOBILE = "appDoctor/personalcenter/bindMobile";
    /**
     * 变更账号信息
     */
    public static final String CHECK_MOBILE = "appDoctor/personalcenter/checkMobile";

    /**
     * 患者预约编辑接口
     */
    public static final String WORK_TIME = "appDoctor/Personalcenter/worktime";

    /**
     * 医生休息日
     */
    public static final String DOCTOR_REST = "appDoctor/appointment/DoctorRest";

    /**
     * 加入诊所
     */
    public static final String JOIN_CLINIC = "appDoctor/Personalcenter/joinClinic";
    /**
     * 上下班设置
     */
    public static final String WORK_CHANGE = "appDoctor/Personalcenter/workChange";

    /**
     * 读牙方案接口
     */
    public static final String UNDER_WRITING = "appDoctor/Insurance/underwriting";

    /**
     * 商城--地址簿
     */
    public static final String ADDRESS_BOOK = "appDoctor/mall/addressBook";

    /**
     * 商城--获取顶栏广告信息
     */
    public static final String MALL_BANNER = "appDoctor/mall/banners";
    /**
     * 商城--获取分类信息
     */
    public static final String CATEGORIES = "appDoctor/mall/categories";

    /**
     * 商城--获取分类产品列表
     */
    public static final String PRODUCTS = "appDoctor/mall/products";

    /**
     * 商城--获取特殊区域产品列表
     */
    public static final String CX_PRODUCTS = "appDoctor/mall/cxproducts";
    /**
     * 购物车添加
     */
    public static final String ADD_SHOPPING_CART = "appDoctor/mall/cart1";
    /**
     * 购物车商品数量
     */
    public static final String CART_COUNT = "appDoctor/mall/CartCount";
    /**
     * 商城-产品详细信息接口
     */
    public static final String PRODUCTS_DETASILS = "appDoctor/mall/productDetails";


    /**
     * 个人中心--获取订单信息
     */
    public static final String MY_ORDER_LIST = "appDoctor/orders/getMyOrders";

    /**
     * 个人中心--订单详情
     */
    public static final String ORDER_DETAILS = "appDoctor/orders/orderDetails";

    /**
     * 个人中心--删除订单信息
     */
    public static final String DELETE_ORDER = "appDoctor/orders/delOrder";

    /**
     * 个人中心--取消订单信息
     */
    public static final String CANCEL_ORDER = "appDoctor/orders/closeTrade";

    /**
     * 个人中心--确认订单信息
     */
    public static final String CONFIRM_ORDER = "appDoctor/orders/goodsReceipt";

    /**
     * 商城--新增常用发票抬头
     */
    public static final String ADD_COMMON = "appDoctor/mall/addCommon";

    /**
     * 商城--新增发票抬头
     */
    public static final String ADD_NEW_INVOICE_TITLE = "appDoctor/mall/addNewTitle";

    /**
     * 商城--修改发票抬头
     */
    public static final String UPDATE_NEW_INVOICE_TITLE = "appDoctor/mall/updateNewTitle";

    //========================================================================================
    /**
     * 购物车商品列表
     */
    public static final String SHOPPING_CART_LIST = "appDoctor/mall/showCart1";
    /**
     * 购物车商品删除
     */
    public static final String DELETE_CART_GOODS = "appDoctor/mall/delCart";

    /**
     * 购物车商品增减
     */
    public static final String UPDATE_CART_SHULIANG = "appDoctor/mall/updateshuliang";
    /**
     * 支付宝支付
     */
    public static final String FROM_CONFIRM_PAY = "appDoctor/mall/alipay";

    /**
     * 新增地址
     */
    public static final String ADD_NEW_ADDRESS = "appDoctor/mall/addNewAddress";
    /**
     * Address edit path, alongside ADD_NEW_ADDRESS and DELETE_ADDRESS under the same
     * appDoctor/mall segment; all three address paths live there, not under personalcenter.
     */
    public static final String UPDATE_ADDRESS = "appDoctor/mall/updateAddress";
    /**
     * 地址删除
     */
    public static final String DELETE_ADDRESS = "appDoctor/mall/deleteAddress";
    /**
     * 创建商品订单
     */
    public static final String CREATE_ORDER = "appDoctor/mall/createOrder1";
    /**
     * 微信支付订单
     */
    public static final String WX_PAY_OF_PRODOCT = "appDoctor/mall/watchPayMent";

    /**
     * 支付宝直接支付
     */
    public static final String FROM_MANAGER_PAY = "appDoctor/mall/aliPaydirect";


    /************************** 诊所需求 **********************************/

    /**
     * 获取当前诊所中的所有的医生
     */
    public static final String GET_CLINIC_DOCTORS_INS = "appDoctor/personalcenter/getClinicDoctorsIns";

    /**
     * 登录界面获取医生所在诊所
     */
    public static final String GET_CLINIC_BY_DOCTOR = "appDoctor/index/getClinicsByDoctor";

    /**
     * 登录界面获取诊所所有医生
     */
    public static final String GET_DOCTORS_BY_CLINIC = "appDoctor/index/getDoctorsByClinic";
    /**
     * 验证码
     */
    public static final String GET_VERIFICATION_CODE = "appDoctor/index/getSmscode";

    /*************************************正式服务器**************************************************/
    /**
     * 微套系提交案例文字存档信息
     */
    public static final String UPTOTEXTANDFILE = "api/addoredit/case";

    /**
     * 保存案例 上传单张图片
     */
    public static final String UPTOONEPIC = "appDoctor/Bonalign/pictureUp";
    /**
     * 保存案例 编辑案例文字信息
     */
    public static final String CASEEDITUPTOTEXT = "appDoctor/Bonalign/EditCase";
    /**
     * 保存案例 编辑案例图片
     */
    public static final String CASEEDITUPTOPIC = "appDoctor/Bonalign/pictureUp";

    /**
     * 获取案例医生所在诊所
     */
    public static final String CASELISTCLINC = "appDoctor/Bonalign/getClinic";

    /**
     * 根据诊所ID和医生ID获取医生下所有的案例列表
     */
    public static final String CASELISTPAGE = "appDoctor/Bonalign/DoctorCaseList";

    /**
     * 案例详情
     */
    public static final String CASELISTDETAIL = "appDoctor/Bonalign/CaseDetails";

    /**
     * 上传案例
     */
    public static final String CASELISTUPTOKEEP = "Website/CaseManage/upBonsmile";
    /**
     * 获取病例分类
     */
    public static final String CASELIST = "appDoctor/mall/products";

    /**
     * 微套系修改案件状态
     */
    public static final String CASELISTSTATUS = "Website/CaseManage/changeStatus";

    /**
     * 微套系修改案件状态
     */
    public static final String CASELISTSTATUS2 = "Website/CaseManage/confirmF";

    /**
     * 案例详情图片
     */
    public static final String CASEDETAILPIC = "appDoctor/Bonalign/CaseDetails";


    /**
     * 取消存档
     */
    public static final String CASEDETAILVIDEO = "appDoctor/Bonalign/back";

    /************************** 诊所需求 **********************************/
    public static final String MAKE_APPOINTMENT = "appDoctor/Appointment/makeappointment";
    /**
     * Segment casing varies across this class ('Appointment' here, 'appointment' in
     * APPOINTMENT_LIST, 'Personalcenter' and 'personalcenter' elsewhere); copy each path verbatim
     * instead of normalising case, since URL paths are case-sensitive unless a server chooses
     * otherwise.
     */
    public static final String GET_HOLD_TIME_BY_DAY = "appDoctor/Appointment/getHoldtimeByDay";

    /************************** 隐形个人中心接口 **********************************/

    public static final String CLINIC_BALANCE = "appDoctor/personalcenter/clinicBalance";
    /**
     * Recharge sits under personalcenter like CLINIC_BALANCE above, while the coupon and
     * consultation paths that follow use the Denture segment even though they share this section.
     */
    public static final String RECHARGE = "appDoctor/personalcenter/recharge";
    /**
     * EXCHANGE_COUPON and GET_COUPON_INFO differ only in the last segment; both belong to the
     * Denture group despite this section's heading.
     */
    public static final String EXCHANGE_COUPON = "appDoctor/Denture/exchangeCoupon";
    public static final String GET_COUPON_INFO = "appDoctor/Denture/getCouponList";
    public static final String CONSULTATION_DITLIES = "appDoctor/Denture/showConsultation";
    public static final String BALANCE_DETAILED_LIST = "appDoctor/personalcenter/chargeList";
    /**
     * The balance password check lives under Denture, whereas the pay-password set and check paths
     * below are under personalcenter; these are different paths despite the similar names.
     */
    public static final String BALANCE_VALIDATE_PASSWORD = "appDoctor/Denture/BalanceValidatePassword";
    /**
     * Paired with CHECK_PAY_PASSWORD on the next line; both use the personalcenter segment.
     */
    public static final String SET_PAY_PASSWORD = "appDoctor/personalcenter/setPayPassword";
    public static final String CHECK_PAY_PASSWORD = "appDoctor/personalcenter/checkPayPassword";
    /**
     * SAFETY_PROBLEM and SAFETY_PASSWORD are under personalcenter, while the login-side security
     * paths GET_SECURITY_BY_ACCOUNT, CHECK_SECURITY_ANSWER and CHECK_SEVURITY_PASSWORD are under
     * appDoctor/login further down.
     */
    public static final String SAFETY_PROBLEM = "appDoctor/personalcenter/setSecurityQA";
    public static final String SAFETY_PASSWORD = "appDoctor/personalcenter/setSecurityPassword";

    /************************** 隐形保险接口 **********************************/

    public static final String GET_INS_INFO = "appDoctor/insurance/getInsInfo";

    /************************** 隐形三个阶段描述 *******************************/

    public static final String D_INFO_LIST = "appDoctor/Denture/consultationList";

    /**
     * 获取临时密码
     */
    public static final String CHECK_SEVURITY_PASSWORD = "appDoctor/login/checkSecurityPassword";

    /**
     * 根据账号获取密保问题
     */
    public static final String GET_SECURITY_BY_ACCOUNT = "appDoctor/login/getSecurityByaccount";

    /**
     * 校验密保答案
     */
    public static final String CHECK_SECURITY_ANSWER = "appDoctor/login/checkSecurityAnswer";

    /**************************** 无牙颌数字化 ********************************/

    /**
     * 无牙颌数字化页订单列表接口
     */
    public static final String DENTURE_ORDER_LIST = "appDoctor/denture/orderList";
    /**
     * 无牙颌数字化页扫描仪和技工材质列表接口
     */
    public static final String DENTURE_LIST = "appDoctor/denture/getDentureList";
    /**
     * 新建无牙颌数字化订单接口
     */
    public static final String DENTURE_CREATE_ORDER = "appDoctor/denture/createOrder";
    /**
     * 无牙颌数字化页订单详情接口
     */
    public static final String DENTURE_ORDER_INFO = "appDoctor/denture/orderdetails";
    /**
     * 获取订单留言列表
     */
    public static final String DENTURE_LEAVE_LIST = "appDoctor/denture/getOrderMessage";
    /**
     * 订单添加留言接口
     */
    public static final String DENTURE_LEAVE = "appDoctor/denture/leaveAMsg";
    /**
     * 检查物流码并获取订单ID接口
     */
    public static final String DENTURE_ORDER_ID_BY_CODE = "appDoctor/denture/getdentrueorder";
    /**
     * 无牙颌数字化标准价格表详情接口
     */
    public static final String DENTURE_DETAIL = "appDoctor/Denture/getDentureDetails";
    /**
     * 无牙颌数字化订单取消(未支付)详情接口
     */
    public static final String DENTURE_ORDER_CANCEL = "appDoctor/denture/delorder";
    /**
     * 无牙颌数字化订单完成确认详情接口
     */
    public static final String DENTURE_ORDER_CONFIRM = "appDoctor/denture/confirmGoods";

    /**
     * 获取无牙颌数字化购物车列表
     */
    public static final String DENTURE_CART_LIST = "appDoctor/denture/getDentureCartList";
    /**
     * 无牙颌数字化购物车添加
     */
    public static final String DENTURE_CART_ADD = "appDoctor/denture/addDentureToCart";
    /**
     * 删除指定无牙颌数字化购物车项
     */
    public static final String DENTURE_CART_DELETE = "appDoctor/denture/deleteDentureFromCart";
    /**
     * 购物车直接下单页添加&更新
     */
    public static final String DENTURE_CART_UPDATE = "appDoctor/denture/updateDentureInCart";

    /**
     * 购物车转订单提交
     */
    public static final String DENTURE_CART_ORDER_DETAIL = "appDoctor/denture/orderDetailFromCart";
    /**
     * 下单前检查无牙颌下单状态
     */
    public static final String DENTURE_CART_READY = "appDoctor/denture/readyToCheckOut";

    /**************************** 无牙颌数字化 ********************************/

}
