/*
 * Screen where the user types an answer to one consultation question and posts it. onCreate reads
 * the question, ids and title from the launching Intent, shows them, and wires the back and send
 * buttons. The send button checks the input and calls setAnswer, which posts through DataManager
 * off the main thread and closes the screen on success.
 */
package com.talnono.doctor.ui.work.advisory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AdvisoryAnswerActivity extends AppCompatActivity {

    private ImageView titleBack;
    private TextView titleText;
    /**
     * The five extras below are read once in onCreate. A key missing from the Intent leaves its
     * field null, and a null content shows as the text null after the prefix.
     */
    private String tag_id;
    private String advisory_id;
    private String from_id;
    private String to_id;
    private String content;
    private TextInputEditText textInputEdit;
    private TextView tvQuestion;
    private TextView btnSent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_advisoryanswer);
        titleText = findViewById(R.id.title_text);
        titleBack = findViewById(R.id.title_back);
        textInputEdit = findViewById(R.id.text_input_edit);
        tvQuestion = findViewById(R.id.tv_question);
        btnSent = findViewById(R.id.btn_sent);
        tag_id = getIntent().getStringExtra("tag_id");
        advisory_id = getIntent().getStringExtra("advisory_id");
        from_id = getIntent().getStringExtra("from_id");
        to_id = getIntent().getStringExtra("to_id");
        content = getIntent().getStringExtra("content");
        tvQuestion.setText("咨询问题：" + content);
        titleText.setText(tag_id);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is stopped here with a toast, so no request is made;
                // StringUtil.isNull decides what counts as blank.
                if (StringUtil.isNull(textInputEdit.getText().toString())){
                    ToastUtil.showShortCenter(AdvisoryAnswerActivity.this, "请填写回答");
                }else {
                    // advisory_id, from_id and to_id go in as id, questioner and owner; role is
                    // always "0" from this button.
                    setAnswer(textInputEdit.getText().toString(), advisory_id, from_id, to_id, "0");
                }
            }
        });
    }

    /**
     * Parameter order differs from postAdvisoryAnswer, which takes id before input_text; the call
     * below reorders them.
     */
    public void setAnswer(String input_text, String id, String questioner, String owner, String role){
        // Work is subscribed on the io scheduler and observed on the main thread, so the toasts
        // and finish() in the callbacks run on the main thread.
        DataManager.getInstance().postAdvisoryAnswer(id, input_text, questioner, owner, role).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestBody>() {
                             @Override
                             public void onSubscribe(@NonNull Disposable d) {
                             }

                             @Override
                             public void onNext(@NonNull RequestBody requestBody) {
                                 requestBody.toString();
                                 ToastUtil.showShortCenter(AdvisoryAnswerActivity.this, "提交成功");
                                 finish();
                             }

                             @Override
                             public void onError(@NonNull Throwable e) {
                                 // On error the screen stays open with the typed answer kept, so
                                 // the user can press send again.
                                 ToastUtil.showShortCenter(AdvisoryAnswerActivity.this, "提交失败，请重试");
                             }

                             @Override
                             public void onComplete() {
                                 // finish() also runs on completion, so the screen closes even if
                                 // the stream completes without emitting a body.
                                 finish();
                             }
                         }
                );
    }
}
