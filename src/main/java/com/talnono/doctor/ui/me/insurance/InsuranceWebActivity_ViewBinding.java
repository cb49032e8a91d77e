/*
 * Finds the back arrow, title text and WebView of InsuranceWebActivity and stores them in its
 * fields. That activity sets its own back listener and loads the url extra into webView. unbind
 * sets the three fields and target to null, and throws on a second call.
 */
package com.talnono.doctor.ui.me.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class InsuranceWebActivity_ViewBinding<T extends InsuranceWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The activity uses webView in onActivityCreated, onBackPressed and onDestroy, so each of them
    // relies on this lookup having filled it. unbind only drops the field. Destroying the WebView
    // is left to the activity's onDestroy.
    target.webView = Utils.findRequiredViewAsType(source, R.id.ac_insurance_web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.webView = null;

    this.target = null;
  }
}
