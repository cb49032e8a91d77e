/*
 * A Dialog base class that sizes its window to a fraction of the screen width and places it by
 * gravity. Subclasses call initWindow to apply gravity, width and the outside-touch rule.
 * showHttpDialog and dismissHttpDialog drive one loading indicator per instance, created lazily.
 */
package com.talnono.doctor.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.duyangs.zbaselib.LoadDialog;

public class BaseDialog extends Dialog {

    protected Context mContext;
    //Gravity显示在中间
    private int gravity = Gravity.CENTER;
    //默认宽度百分比
    public static final double DEFAULT_WIDTH = 0.6;
    //match_parent
    public static final double MATCH_WIDTH = 1.0;

    /**
     * Starts at 0.6 of the screen width; MATCH_WIDTH, which is 1.0, gives full width.
     */
    private double percentWidth = DEFAULT_WIDTH;
    //点击dialog外部是否可取消
    private boolean cancel = false;

    //加载dialog
    private LoadDialog dialog;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public BaseDialog(Context context, int themeResId, boolean cancel) {
        super(context, themeResId);
        this.mContext = context;
        this.cancel = cancel;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    public void showHttpDialog() {
        if (null == dialog) {
            // Created once and reused; calling dismiss before any show does nothing.
            dialog = new LoadDialog(getContext(), "");
        }
        dialog.show();
    }

    public void dismissHttpDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }


    /**
     * @param gravity 居中方式
     * @param widthPercent 宽度的百分比
     *            设置 dialog 的居中方式 和 百分比
     */
    protected void initWindow(int gravity, double widthPercent) {
        //设置居中方式 取默认的居中方式，当不为-1 时传进来的是新的居中方式
        if (-1 != gravity)
            this.gravity = gravity;

        // Passing DEFAULT_WIDTH never resets an earlier width: after initWindow(-1, 1.0), a later
        // initWindow(-1, 0.6) keeps 1.0.
        if (DEFAULT_WIDTH != widthPercent) {
            this.percentWidth = widthPercent;
        }
        setCanceledOnTouchOutside(cancel);
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        //按屏幕宽度的百分比设置窗口宽度
        Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
        // For example, a 1080 px display at 0.6 gives 648 px; the int cast drops any fraction.
        lp.width = (int) (mDisplay.getWidth() * percentWidth); //设置宽度
        mDialogWindow.setAttributes(lp);
        mDialogWindow.setGravity(this.gravity);
    }

}
