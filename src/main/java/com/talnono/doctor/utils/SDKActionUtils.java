/*
 * Starts the phone app for a number, placing the call directly or only filling in the dialer,
 * depending on the runtime permission.
 */
package com.talnono.doctor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Describe: 调用系统功能
 */
public class SDKActionUtils {

    /**
     * 拨打电话：有CALL_PHONE权限时直接拨出，否则打开拨号盘并填好号码
     */
    public static void callPhone(Context context, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent;
        // ACTION_CALL dials at once but needs CALL_PHONE; without it, ACTION_DIAL only opens the
        // dialer with the number filled in and needs no permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(Intent.ACTION_CALL, uri);
        } else {
            intent = new Intent(Intent.ACTION_DIAL, uri);
        }
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
