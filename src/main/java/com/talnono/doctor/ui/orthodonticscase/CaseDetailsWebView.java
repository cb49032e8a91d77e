/*
 * Opens a web page in an embedded AgentWeb view below a fixed title bar. actionStart puts the URL
 * in the launch Bundle under the "url" key and initParams reads it back. initView binds the views
 * and wires the back arrow. initData builds the AgentWeb only when a URL is present and exposes a
 * DefaultJSInterface to the page. The activity's resume, pause and destroy events are forwarded to
 * AgentWeb's WebLifeCycle.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.DefaultJSInterface;
import com.talnono.doctor.utils.StringUtil;

public class CaseDetailsWebView extends BaseActivity {

    private static final String URL = "url";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.default_web_parent)
    RelativeLayout defaultWebParent;

    private String url;
    private AgentWeb agentWeb;

    /**
     * @param context
     * @param url     需要加载的url
     */
    public static void actionStart(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        StartActivityUtil.startActivity(context, CaseDetailsWebView.class, bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_default_web;
    }

    @Override
    protected void initParams(Bundle bundle) {
        // url stays null when the Bundle lacks the key; initData checks it before creating any web
        // view.
        url = bundle.getString(URL);
    }

    @Override
    protected void initView() {


        ButterKnife.bind(this);
        // Adds this activity to the app-wide AppApplication.lists collection.
        AppApplication.lists.add(this);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("设计方案");
    }

    @Override
    protected void initData() {
        if (!StringUtil.isNull(url)) {

            // The -1 width and height are MATCH_PARENT, so the page fills defaultWebParent. The
            // strict security type is handed to AgentWeb, and go(url) starts loading at once.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(defaultWebParent, new RelativeLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .defaultProgressBarColor()
                    .setReceivedTitleCallback(mCallback)
                    .setSecutityType(AgentWeb.SecurityType.strict)
                    .createAgentWeb()
                    .ready()
                    .go(url);
            if (agentWeb != null) {
                // Scripts in the loaded page reach this DefaultJSInterface object under the name
                // salesJS.
                agentWeb.getJsInterfaceHolder().addJavaObject("salesJS", new DefaultJSInterface(agentWeb, this));
            }
        }


    }



    /**
     * As a field initializer this runs at construction, so the callback exists before initData
     * hands it to AgentWeb. Each page title received is passed to initDefaultBaseToolbar.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            initDefaultBaseToolbar(title);
        }
    };




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb stays null when no URL was given, so each lifecycle forward here and below
        // checks it first.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }
}
