/*
 * A Fragment base class that lets subclasses show and hide one lazily created loading dialog
 * around requests.
 */
package com.talnono.doctor.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.duyangs.zbaselib.LoadDialog;

/**
 * @describe Fragment基类
 */

public class BaseFragment extends Fragment{


    //加载dialog
    private LoadDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showHttpDialog() {
        if (null == dialog) {
            // getContext returns null while the fragment is detached, so only call this while it
            // is attached.
            dialog = new LoadDialog(getContext(), "");
        }
        dialog.show();
    }

    public void dismissHttpDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

}
