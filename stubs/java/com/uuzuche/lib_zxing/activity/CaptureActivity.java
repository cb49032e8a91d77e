/*
 * Stand-in for CaptureActivity of lib_zxing (com.uuzuche.lib_zxing.activity), which no registry
 * here serves. The camera is a device, so the code is typed instead of scanned: the confirm button
 * returns RESULT_OK with the extras result_type 1 and result_string (the text), or result_type 2
 * (nothing read) when the field is empty.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.talnono.doctor.R;

public class CaptureActivity extends AppCompatActivity {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_capture);
        codeEdit = findViewById(R.id.stub_capture_code);
        if (ZXingLibrary.screenWidth > 0) {
            // Like a scan frame: two thirds of the screen wide.
            codeEdit.setMinWidth(ZXingLibrary.screenWidth * 2 / 3);
        }
        findViewById(R.id.stub_capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnCode(codeEdit.getText().toString().trim());
            }
        });
    }

    private void returnCode(String code) {
        Bundle bundle = new Bundle();
        if (code.isEmpty()) {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
        } else {
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, code);
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
