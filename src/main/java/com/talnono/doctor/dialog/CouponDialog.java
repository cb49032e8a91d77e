/*
 * A centred dialog that shows a coupon amount followed by 元, with a three-line styled caption
 * built by TextStyleSpannable below it. The close icon dismisses it. The amount is displayed as
 * given, without being parsed or checked.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;

public class CouponDialog extends BaseDialog {

    private ImageView closeImg;
    private TextView moneyText,toastText;
    private Context context;
    private String couponMoney;

    public CouponDialog(Context context,String couponMoney) {

        super(context, R.style.dialog);
        setContentView(R.layout.dg_coupon);
        initWindow(Gravity.CENTER, 0.6);

        this.context = context;
        this.couponMoney = couponMoney;

        initViews();
    }

    private void initViews() {
        moneyText = findViewById(R.id.dg_coupon_money);
        toastText = findViewById(R.id.dg_coupon_toast);
        closeImg = findViewById(R.id.dg_coupon_close);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        moneyText.setText(couponMoney+"元");
        // Each TextStyle adds one piece of text with an absolute size in sp, 15 for the first line
        // and 10 for the other two. The pieces are joined in the order they are added, and the
        // embedded \n breaks them into lines.
        toastText.setText(new TextStyleSpannable()
                .addTextAndStyle(new TextStyle().setText("义齿专享\n").setAbsoluteSizeSpSpan(context, 15))
                .addTextAndStyle(new TextStyle().setText("用于购买义齿\n").setAbsoluteSizeSpSpan(context,  10))
                .addTextAndStyle(new TextStyle().setText("每次抵消10元").setAbsoluteSizeSpSpan(context, 10))
                .toSpannableString());

    }
}
