/*
 * Bootstraps the app process and serves as a static access point for session state. onCreate
 * publishes this instance into static fields and then, in order, sets up activity tracking, the
 * LitePal database, chat, QR scanning, push, the image picker and the web view cache. The static
 * getters read the current user's ids, names and type from P's preferences file or from LitePal
 * tables through that instance, so they depend on onCreate having run. logout undoes a session by
 * logging out of chat, clearing the preferences file and deleting the database. Static helpers
 * also style list and refresh views and open a full-size image screen.
 */
package com.talnono.doctor.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.chat.ChatHelper;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.imageloader.GlideImageLoader;
import com.talnono.doctor.view.ImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import ren.yale.android.cachewebviewlib.CacheWebView;

public class AppApplication extends Application {

    /**
     * Both stay null until onCreate assigns them; code that runs before then cannot use them.
     */
    public static Context applicationContext;
    private static AppApplication instance;

    /**
     * 微信id
     */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * 极光推送id
     */
    public static String JPushInterface_id = "";
    /**
     * 从服务器返回的token
     */
    public static String mToken;
    public static String qiniuToken;
    /**
     * These static flags live only in memory and go back to false whenever the process restarts.
     */
    public static boolean flagClickPreference = false;
    /**
     * 是否点到处方页面
     */
    public static boolean flagClickPrescription = false;
    /**
     * aAPP前台显示BROADCAST
     */
    public static List<Activity> lists = new ArrayList<Activity>();
    /**
     * These static lists hold Activity references for the whole process life, so entries stay
     * reachable until whoever added them removes them.
     */
    public static List<Activity> listdetail = new ArrayList<Activity>();
    public static String currentUserNick = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        // Assigned before any library setup because ChatHelper, LitePal and JPush below receive
        // this instance, and every static getter passes it on as the Context.
        applicationContext = this;
        instance = this;
        // AppManager gets callbacks only for activities created after this registration.
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        // Has to precede any DataSupport query, such as those in getClinics and getDocotors.
        LitePal.initialize(instance);
        ChatHelper.getInstance().init(applicationContext);
        ZXingLibrary.initDisplayOpinion(this);

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(instance);

        /**
         * 上传图片配置
         */
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // A limit of 1 keeps the picker in single-select mode, the only mode in which the crop
        // enabled above applies.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        //限制新宽度
        imagePicker.setFocusWidth(800);
        //限制新高度
        imagePicker.setFocusHeight(800);
        // The focus size bounds the 800x800 crop frame, while the output size sets the saved image
        // to 1000x1000.
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);

        /**
         * 缓存配置初始化
         */
        File cacheFile = new File(getCacheDir(), CACHE_NAME);
        // The two limits are byte counts: 1024*1024*100 is 104,857,600 (100 MB) and 1024*1024*10
        // is 10,485,760 (10 MB); the directory sits under the app cache dir, named by CACHE_NAME.
        CacheWebView.getCacheConfig().init(this, cacheFile.getAbsolutePath(), 1024 * 1024 * 100, 1024 * 1024 * 10)//设置缓存目录，目录需要程序自己建立，否则不缓存
                .enableDebug(true);//不设置，默认false，是否调试，true打印一些运行log,false不打印. 线上建议关闭
    }

    public static AppApplication getInstance() {
        return instance;
    }



    /**
     * 获取用户极光推送的Id
     */
    public static final String getJPushId() {
        // Queries JPush on each call instead of reading the static JPushInterface_id field.
        return JPushInterface.getRegistrationID(getInstance());
    }

    /**
     * 当前用户是否为医生
     */
    public static final boolean isDoctor() {
        // Returns false after logout, because P.clear has removed the key.
        return P.getBool(getInstance(), P.USER_TYPE);
    }

    /**
     * 当前用户的经理id
     */
    public static final String getManagerId() {
        // Like the other string getters here, this returns null when the key is unset or after
        // logout.
        return P.getString(getInstance(), P.MANAGER_ID);
    }

    /**
     * 当前用户的诊所id
     */
    public static final String getClinicId() {
        return P.getString(getInstance(), P.CLINIC_ID);
    }


    /**
     * 经理医生切换的诊所id
     */
    public static final String getClinicIdToDoctor() {
        // Read from a separate key than getClinicId, so the two clinic ids can differ.
        return P.getString(getInstance(), P.CLINIC_TODOCTOR);
    }

    /**
     * 当前用户的医生id
     */
    public static final String getDoctorId() {
        return P.getString(getInstance(), P.DOCTOR_ID);
    }

    /**
     * 当前用户的诊所名称
     */
    public static final String getClinicName() {
        return P.getString(getInstance(), P.CLINIC_NAME);
    }

    /**
     * 当前用户的医生姓名
     */
    public static final String getDoctorName() {
        return P.getString(getInstance(), P.DoctorName);
    }

    /**
     * 获取医生下所有的诊所
     */
    public static final List<ClinicsByDoctorDataBean> getClinics() {
        // Loads every stored row without any filter, so the result is whatever clinic rows are
        // saved locally.
        return DataSupport.findAll(ClinicsByDoctorDataBean.class);
    }

    /**
     * 获取所有医生
     */
    public static final List<DoctorsByClinicDataBean> getDocotors() {
        return DataSupport.findAll(DoctorsByClinicDataBean.class);
    }


    /***************************logout*****************************/
    /**
     * 是否被动退出，true同一账号在别处登录
     */
    private boolean isPassive = false;

    /**
     * 保存是否被动退出值
     */
    public void setIsPassive(boolean isPassive) {
        // The flag is held only in memory on the instance and is lost when the process restarts.
        this.isPassive = isPassive;
    }

    /**
     * 获取是否被动退出值
     */
    public boolean isPassive() {
        return isPassive;
    }

    /**
     * 退出登录
     */
    public void logout(Activity act, boolean isPassive) {

        //清除sp数据
        ChatHelper.getInstance().appLogout(act);
        // The chat logout runs first while act is still available; once the preferences are wiped,
        // the getters above return null or false.
        P.clear(instance);
        // Deletes the LitePal database by name, taking with it the tables that getClinics and
        // getDocotors read.
        LitePal.deleteDatabase("yyaai");
        // Set last, so code that checks isPassive after logout can tell a sign-in elsewhere (true)
        // from a voluntary logout.
        this.isPassive = isPassive;
    }

    /***************************logout*****************************/


    public final String PREF_USERNAME = "username";

    /**
     * 放大图片
     *
     * @param url
     */
    public static void intentToImageActivity(Context activity, String url) {
        // The image address travels under the extra key "url", and the receiving screen must read
        // that same key.
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("url", url);
        // Pass an Activity here; starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK makes Android throw.
        activity.startActivity(intent);
    }

    /**
     * 判断一个Activity是否存在前台！
     *
     * @param context   上下文
     * @param className 要判断的Activity类名
     * @return 是否
     */
    public static boolean isForeground(Context context, String className) {
        // A null context, or a null or empty class name, returns false before any system service
        // is touched.
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent, so only that task's top activity is
        // compared.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);

        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // getClassName returns the package-qualified name, so className must be fully
            // qualified for a match.
            if (className.equals(cpn.getClassName()))
                return true;
        }

        return false;
    }


    /**
     * 缓存路径
     */
    private static final String CACHE_NAME = "cache_path";


    /**
     * 设置LRecyclerView默认属性
     */
    public static void setLRecyclerViewDefault(Context context, LRecyclerView lRecyclerView, boolean hasItemDecoration) {

        // The same style value is passed for refresh and for load-more, so both progress
        // indicators look alike.
        lRecyclerView.setRefreshProgressStyle(22);
        lRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lRecyclerView.setLoadingMoreProgressStyle(22);
        lRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // The three hints are, in order: loading, everything loaded, and a network error that asks
        // the user to tap to retry.
        lRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        if (hasItemDecoration) {
            // The divider is built only on request, with its height, padding and color taken from
            // resources.
            DividerDecoration defaultDivider = new DividerDecoration.Builder(context)
                    .setHeight(R.dimen.default_divider_height)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.split)
                    .build();
            // addItemDecoration adds without removing, so calling this again with true on the same
            // view stacks a second divider.
            lRecyclerView.addItemDecoration(defaultDivider);
        }
    }


    /**
     * 设置SwipeRefreshLayout默认属性
     */
    public static void setSwipeRefreshLayoutStyle(SwipeRefreshLayout swipe_container) {

        // true lets the spinner scale while it moves from 50 px to 200 px below the top.
        swipe_container.setProgressViewOffset(true, 50, 200);
        swipe_container.setSize(SwipeRefreshLayout.LARGE);

        // Set up the color schemes for the SwipeRefreshLayout progress spinner
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Enabled explicitly, so the pull gesture works even if the layout had disabled it.
        swipe_container.setEnabled(true);
        swipe_container.setBackgroundResource(R.color.white);
    }

}
