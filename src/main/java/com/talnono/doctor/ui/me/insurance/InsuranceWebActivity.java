package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;

/**
 * 投保支付
 * The payment page of an application: a WebView on the "url" extra (InsuredInfoActivity passes
 * the payUrl of underwriting). Links open in the same view; back goes back a page first.
 */
public class InsuranceWebActivity extends BaseActivity implements View.OnClickListener {

    public static final String URL = "url";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_insurance_web_view)
    WebView webView;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insurance_web;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.me_ins_pay);
        // Payment pages run scripts and keep their state in DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
