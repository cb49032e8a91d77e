/*
 * Runs the sixty-second countdown on a verification-code button. start() disables the button,
 * recolors it and restarts the timer. Each tick writes the seconds left into the button text.
 * onFinish restores the text and colors saved at the first start and enables the button. The
 * counting flag is the state that both paths share.
 */
package com.talnono.doctor.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talnono.doctor.R;

/**
 * “获取验证码”按钮的倒计时：start()后按钮不可点，以给定颜色显示剩余秒数；
 * 倒计时结束后恢复原来的文字和颜色，可以再次获取。
 */
public class SendSmsTimerUtil {
    //倒计时总时长和间隔（毫秒）
    private static final long TOTAL_MILLIS = 60 * 1000;
    /**
     * One tick per second, so onTick runs about once a second across the countdown.
     */
    private static final long INTERVAL_MILLIS = 1000;

    private final TextView button;
    private final int countingColor;
    /**
     * The text and colors the button had before the countdown, restored by onFinish.
     */
    private CharSequence idleText;
    private ColorStateList idleColors;
    /**
     * True from start() until onFinish. It keeps a restart from saving the countdown text as the
     * idle text.
     */
    private boolean counting = false;
    private final CountDownTimer timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            //四舍五入到整秒，第一次显示60
            long seconds = (millisUntilFinished + INTERVAL_MILLIS / 2) / INTERVAL_MILLIS;
            button.setText(button.getContext().getString(R.string.sms_timer_counting, seconds));
        }

        @Override
        public void onFinish() {
            counting = false;
            button.setText(idleText);
            button.setTextColor(idleColors);
            button.setEnabled(true);
        }
    };

    /**
     * @param button        获取验证码按钮
     * @param countingColor 倒计时期间的文字颜色，如"#dddddd"
     */
    public SendSmsTimerUtil(TextView button, String countingColor) {
        this.button = button;
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so a bad color
        // fails here, in the constructor.
        this.countingColor = Color.parseColor(countingColor);
    }

    /**
     * 开始倒计时（倒计时中再调用则从头计时）
     */
    public void start() {
        // Only the first start saves the idle look. A restart mid-count would otherwise save "N秒"
        // as the text to restore.
        if (!counting) {
            idleText = button.getText();
            idleColors = button.getTextColors();
            counting = true;
        }
        button.setEnabled(false);
        button.setTextColor(countingColor);
        // Cancelling before start makes a repeated call begin again at sixty instead of running a
        // second timer.
        timer.cancel();
        timer.start();
    }
}
