/*
 * Looks up the title bar views and the layout that holds the web view in a source view and assigns
 * them to the target's fields. Nothing here handles clicks, so unbind only nulls those fields and
 * rejects a second call.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class CaseDetailsWebView_ViewBinding<T extends CaseDetailsWebView> implements Unbinder {
  protected T target;

  @UiThread
  public CaseDetailsWebView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the requested class.
    // Construction therefore fails outright rather than leaving a field null.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.defaultWebParent = Utils.findRequiredViewAsType(source, R.id.default_web_parent, "field 'defaultWebParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.defaultWebParent = null;

    this.target = null;
  }
}
