/*
 * ButterKnife binding for HousekeeperActivity. The constructor finds each view in source by id and
 * assigns it to the matching field of target. unbind sets those fields and the stored target back
 * to null. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and
 * names the field in its message. unbind works once: a second call finds target already null and
 * throws IllegalStateException.
 */
package com.talnono.doctor.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class HousekeeperActivity_ViewBinding<T extends HousekeeperActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Annotated for the UI thread because it reads views from the inflated hierarchy.
   */
  @UiThread
  public HousekeeperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acHousekeeperCall = Utils.findRequiredViewAsType(source, R.id.ac_housekeeper_call, "field 'acHousekeeperCall'", LinearLayout.class);
    target.acHousekeeperAvatar = Utils.findRequiredViewAsType(source, R.id.ac_housekeeper_avatar, "field 'acHousekeeperAvatar'", ImageView.class);
    target.acHousekeeperName = Utils.findRequiredViewAsType(source, R.id.ac_housekeeper_name, "field 'acHousekeeperName'", TextView.class);
    target.acHousekeeperMobile = Utils.findRequiredViewAsType(source, R.id.ac_housekeeper_mobile, "field 'acHousekeeperMobile'", TextView.class);
    target.acHousekeeperMain = Utils.findRequiredViewAsType(source, R.id.ac_housekeeper_main, "field 'acHousekeeperMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the activity's references to its views once the binding ends.
    target.titleBack = null;
    target.titleText = null;
    target.acHousekeeperCall = null;
    target.acHousekeeperAvatar = null;
    target.acHousekeeperName = null;
    target.acHousekeeperMobile = null;
    target.acHousekeeperMain = null;

    // Cleared last, so any later unbind call fails the check above.
    this.target = null;
  }
}
