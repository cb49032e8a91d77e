/*
 * Shows the app-wide update prompt. The dialog offers only its two buttons, and the update button
 * hands the download address to whatever app handles a view intent.
 */
package com.talnono.doctor.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.talnono.doctor.R;

/**
 * Describe: 公共弹窗
 */
public class DialogUtil {

    /**
     * 版本更新弹窗：显示更新内容，"立即更新"用浏览器打开下载地址，"以后再说"关闭
     *
     * @param context 需为Activity
     * @param content 更新内容
     * @param url     新版本下载地址
     */
    public static void showUpdateVersionDialog(final Context context, String content, final String url) {
        // The AlertDialog needs an Activity window to show in, which is why the context must be an
        // Activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.update_version_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.update_version_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_VIEW on the download address lets the system choose a browser or
                        // another handler.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, R.string.update_version_no_browser, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(R.string.update_version_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
