/*
 * Stand-in for BaseActivity of zbaselib (com.duyangs.zbaselib), which no registry here serves:
 * an AppCompatActivity that builds its screen from bindLayout, hands the start extras to
 * initParams, then (once the subclass's onCreate has run) calls initView and initData, and offers a
 * toolbar builder.
 */
package com.duyangs.zbaselib;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.duyangs.zbaselib.toolbar.BaseToolbar;
import com.duyangs.zbaselib.util.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /** Log tag of the screen, its class name (subclasses log with it). */
    protected final String TAG = getClass().getSimpleName();

    /** Builds the screen's toolbar; ready before initParams runs. */
    protected BaseToolbar.Builder toolBarBuilder;

    /** The loading dialog shown while a request runs; made on first use. */
    private LoadDialog httpDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBarBuilder = new BaseToolbar.Builder(this);
        setContentView(bindLayout());
        Bundle extras = getIntent().getExtras();
        // An Intent started without extras gives an empty Bundle, so subclasses can read keys.
        initParams(extras != null ? extras : new Bundle());
    }

    /**
     * Views and data come once the subclass's own onCreate has run (some subclasses bind their
     * views there, after super.onCreate).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData();
    }

    /** The layout resource of the screen. */
    protected abstract int bindLayout();

    /** Receives the extras the screen was started with. */
    protected abstract void initParams(Bundle params);

    protected abstract void initView();

    protected abstract void initData();

    /** A short centred message. */
    public void toast(String message) {
        ToastUtil.showShortCenter(this, message);
    }

    /** A short centred message from a string resource. */
    public void toast(@StringRes int messageId) {
        toast(getString(messageId));
    }

    /** Shows the loading dialog while a request runs. */
    public void showHttpDialog() {
        if (httpDialog == null) {
            httpDialog = new LoadDialog(this, "");
        }
        httpDialog.show();
    }

    /** Hides the loading dialog. */
    public void dismissHttpDialog() {
        if (httpDialog != null) {
            httpDialog.dismiss();
        }
    }

    /** A toolbar with the given title whose back arrow finishes the screen. */
    protected void initDefaultBaseToolbar(@StringRes int titleId) {
        initDefaultBaseToolbar(getString(titleId));
    }

    /** A toolbar with the given title whose back arrow finishes the screen. */
    protected void initDefaultBaseToolbar(String title) {
        new BaseToolbar.Builder(this).setTitle(title).build();
    }
}
