/*
 * Centered dialog for choosing a quantity and handing it back, with a spec code, to a listener;
 * the minus and plus buttons keep the count between 0 and 999. entrustNum is the one shared count:
 * setEntrust seeds it and the text, the buttons change it and rewrite the text, and
 * afterTextChanged re-reads the text after every edit, typed or set in code. setEntrust has to run
 * before confirm so the code and count are in place; confirm packs both into a PShuiBean and
 * dismisses.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;

public class NumberDialog extends BaseDialog implements TextWatcher, View.OnClickListener {

    private TextView entrustTextView, canfirmBtn, cancelBtn;
    private EditText editText;
    private ImageView cutBtn, addBtn;
    private OnSetNumListener onSetNumListener;

    private int entrustNum;
    private String entrustCode;

    public NumberDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_num);
        initWindow(Gravity.CENTER, 0.6);
        initView();
    }

    private void initView() {

        editText = findViewById(R.id.dg_num_edit);
        cutBtn = findViewById(R.id.dg_num_cut);
        addBtn = findViewById(R.id.dg_num_add);
        cancelBtn = findViewById(R.id.dg_num_cancel);
        canfirmBtn = findViewById(R.id.dg_num_confirm);

        editText.addTextChangedListener(this);
        cutBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        canfirmBtn.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // An empty or blank field counts as zero, so pressing minus on a cleared field shows the
        // lower-limit toast instead of going negative.
        if (s.toString().trim() != null && !s.toString().trim().equals("")) {
            entrustNum = Integer.parseInt(s.toString());
        } else {
            entrustNum = 0;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.dg_num_cut:

                // From 1 the count becomes 0 and the field shows 0; setText also fires
                // afterTextChanged, which parses the same value back, so the field and the count
                // stay in step.
                if (entrustNum > 0) {
                    entrustNum = entrustNum - 1;
                    editText.setText(String.valueOf(entrustNum));
                } else {

                    ToastUtil.showShortCenter(this.getContext(), "已经没啦，不能再减了哦！");

                }
                break;

            case R.id.dg_num_add:

                // The limit is checked before the increment, so 998 steps to 999, and a press at
                // 999 only shows the toast.
                if (entrustNum < 999) {
                    entrustNum = entrustNum + 1;
                    editText.setText(String.valueOf(entrustNum));
                } else {

                    ToastUtil.showShortCenter(this.getContext(), "已到上限，不能再买等多哦！");

                }
                break;

            case R.id.dg_num_cancel:

                dismiss();
                break;

            case R.id.dg_num_confirm:

                confirm();
                break;
        }

    }

    private void confirm() {

        PShuiBean pShuiBean = new PShuiBean();
        pShuiBean.setSpec(entrustCode);
        // The count is stored in the bean's price field as a decimal string, for example 3 becomes
        // "3", and the spec code goes into spec.
        pShuiBean.setPrice(String.valueOf(entrustNum));
        if (onSetNumListener != null) {
            onSetNumListener.setSpecNum(pShuiBean);
        }
        dismiss();
    }

    public void setEntrust(String code, String num) {

        entrustCode = code;
        // num goes through Integer.parseInt, so it has to be a plain integer string or a
        // NumberFormatException is thrown.
        entrustNum = Integer.parseInt(num);
        editText.setText(String.valueOf(entrustNum));
    }

    public void setOnSetNumListener(OnSetNumListener onSetNumListener) {
        this.onSetNumListener = onSetNumListener;
    }

    public interface OnSetNumListener {
        void setSpecNum(PShuiBean pShuiBean);
    }

}
