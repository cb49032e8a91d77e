package com.talnono.doctor.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.duyangs.zbaselib.LoadDialog;

/**
 * @describe Activity基类
 * onCreate sets the layout of getMainContentViewId(); a subclass binds its views in its own
 * onCreate (ButterKnife.bind(this) after super.onCreate), and onActivityCreated runs after that,
 * once the whole onCreate chain has returned.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //加载dialog
    private LoadDialog dialog;

    /**
     * 页面布局
     */
    protected abstract int getMainContentViewId();

    /**
     * 页面初始化，在子类onCreate（绑定控件）之后执行
     */
    protected abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainContentViewId());
        AppApplication.lists.add(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes once per instance, after the subclass's onCreate has bound the views.
        onActivityCreated(this, savedInstanceState);
    }

    public void showHttpDialog() {
        if (null == dialog) {
            // Created on first use and reused afterwards.
            dialog = new LoadDialog(this, "");
        }
        dialog.show();
    }

    public void dismissHttpDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissHttpDialog();
        AppApplication.lists.remove(this);
        super.onDestroy();
    }
}
