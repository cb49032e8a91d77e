package com.talnono.doctor.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talnono.doctor.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * @describe Activity栈管理
 * Registered with the application in AppApplication.onCreate, so every activity of the app is
 * pushed when it is created and removed when it is destroyed; the top is the newest one.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    private void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    private void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（栈中最后一个压入的），栈为空时为null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束除当前Activity与主界面以外的所有Activity
     */
    public void finishOthersActivity() {
        Activity current = currentActivity();
        // A copy, because a finished activity leaves the stack when it is destroyed.
        List<Activity> others = new ArrayList<>(activityStack);
        for (Activity activity : others) {
            if (activity != current && !(activity instanceof MainActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The stack changes only when an activity is created or destroyed.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The stack changes only when an activity is created or destroyed.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The stack changes only when an activity is created or destroyed.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The stack changes only when an activity is created or destroyed.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The stack changes only when an activity is created or destroyed.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
