/*
 * Builds the password row at run time: the constructor stacks an empty cell row under a
 * transparent number field, and initStyle, which must run before any dot can show, fills that row
 * with cells and divider lines and caps the field's length. Every text change goes through the
 * field's watcher, which redraws the dots from the current length and hands the text to the
 * listener when it reaches the set length. Until initStyle runs, cells is empty and pwdLength is
 * 0, so typing shows nothing and the listener is never called.
 */
package com.talnono.doctor.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Password box of a fixed number of digits: a row of cells, each showing a dot once its digit is
 * typed, over a transparent EditText that takes the input. When the last digit is typed the
 * listener gets the whole password.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText editText;
    private LinearLayout cellLayout;
    /**
     * Empty rather than null, so showDots can loop over it before initStyle has run.
     */
    private TextView[] cells = new TextView[0];
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellLayout = new LinearLayout(context);
        cellLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(cellLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        // The field is transparent in background, text and cursor, so only the dots in the cells
        // underneath show what was typed.
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Added after the cell row, so RelativeLayout draws it on top, and it takes the touches
        // that open the number keyboard.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the text after a change matters.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Handled once the change is complete, in afterTextChanged.
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDots(s.length());
                // Fires each time the length reaches pwdLength, so deleting one digit and typing
                // it again calls the listener again; the pwdLength check keeps it silent before
                // initStyle.
                if (pwdLength > 0 && s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * 设置样式
     *
     * @param bgDrawable     背景（整个输入框）
     * @param pwdLength      密码位数
     * @param splitLineWidth 分隔线宽度（dp）
     * @param splitLineColor 分隔线颜色（颜色资源）
     * @param pwdColor       圆点颜色（颜色资源）
     * @param pwdSize        圆点字号（px）
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        this.pwdLength = pwdLength;
        setBackgroundResource(bgDrawable);
        // With the filter, typing can never make the text longer than the cell count.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});

        cellLayout.removeAllViews();
        cells = new TextView[pwdLength];
        // Never narrower than 1 px: 0.4 dp at density 2 gives 0.8, which the cast cuts to 0 and
        // max raises to 1.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                splitLineWidth, getResources().getDisplayMetrics()));
        int lineColor = ContextCompat.getColor(getContext(), splitLineColor);
        int dotColor = ContextCompat.getColor(getContext(), pwdColor);
        for (int i = 0; i < pwdLength; i++) {
            // A divider goes before every cell but the first, so 6 cells get 5 lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(lineColor);
                cellLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(dotColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, pwdSize);
            // Zero width with weight 1 shares the row's width equally among the cells.
            cellLayout.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        // Redraws the dots for digits typed before the style was set or changed.
        showDots(editText.length());
    }

    /**
     * 清空已输入的密码
     */
    public void clearText() {
        // Runs the watcher as well, which empties every cell; the listener is not called, because
        // an empty text never equals a length above 0.
        editText.setText("");
    }

    /**
     * 当前已输入的密码
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    private void showDots(int count) {
        for (int i = 0; i < cells.length; i++) {
            // The first count cells get a dot and the rest are cleared, so deleting a digit
            // removes the last dot.
            cells[i].setText(i < count ? "●" : "");
        }
    }

    /**
     * 输入满位数时回调
     */
    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
