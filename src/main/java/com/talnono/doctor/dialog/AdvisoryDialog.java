/*
 * Opens a full-width dialog at the bottom of the screen for typing a reply. A counter under the
 * field tracks the typed length against 100. The confirm button hands the text and the four ids
 * given to the constructor back through AdvisoryDialogInterface.setAnswer, then closes the dialog.
 * Input that counts as empty shows a toast and keeps the dialog open. The ids are passed through
 * untouched, and the fourth constructor argument, tag_id, arrives in the callback's type
 * parameter.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.utils.StringUtil;

public class AdvisoryDialog extends BaseDialog {

    private EditText dgAnswerEdit;
    private TextView dgAnswerText;
    private TextView dgAnswerConfirm;
    private Context context;

    public interface AdvisoryDialogInterface{
        void setAnswer(String content,String advisory_id,String from_id,String to_id,String type);
    }
    private AdvisoryDialogInterface answer;
    private String advisory_id,from_id,to_id,tag_id;

    public AdvisoryDialog(Context context,AdvisoryDialogInterface answer,String advisory_id,String from_id,String to_id,String tag_id) {
        super(context,R.style.dialog);
        setContentView(R.layout.dg_answer);
        this.context = context;
        this.answer = answer;
        this.advisory_id = advisory_id;
        this.from_id =from_id;
        this.to_id = to_id;
        this.tag_id = tag_id;

        initWindow(Gravity.BOTTOM,1.0);
        initView();
    }

    private void initView(){
        dgAnswerEdit = findViewById(R.id.dg_answer_edit);
        dgAnswerText = findViewById(R.id.dg_answer_text);
        dgAnswerConfirm = findViewById(R.id.dg_answer_confirm);
        dgAnswerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After 37 characters this reads "37/100". The 100 is only displayed here; this
                // code does not cut the text.
                dgAnswerText.setText(s.length()+"/"+100);
            }
        });
        dgAnswerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // setAnswer and dismiss run only when this check passes, so the caller never
               // receives text that StringUtil.isStringNull treats as empty.
               if (StringUtil.isStringNull(dgAnswerEdit.getText().toString())){
                   ToastUtil.showShortCenter(context,"请填写回复内容");
               }else{
                   answer.setAnswer(dgAnswerEdit.getText().toString(),advisory_id,from_id,to_id,tag_id);
                   dismiss();
               }
            }
        });
    }
}
