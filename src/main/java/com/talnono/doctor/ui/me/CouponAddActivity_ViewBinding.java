/*
 * Binds CouponAddActivity's title views, coupon EditText and the TextView beside it to its fields
 * when constructed, and unbind clears them. A missing id or a wrong view type makes the
 * constructor throw, with the quoted field name in the message.
 */
package com.talnono.doctor.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class CouponAddActivity_ViewBinding<T extends CouponAddActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acCouponEditText = Utils.findRequiredViewAsType(source, R.id.ac_coupon_editText, "field 'acCouponEditText'", EditText.class);
    // Bound as a field only; no listener is attached here, so taps on it are handled, if at all,
    // by the activity itself.
    target.acCouponTextView = Utils.findRequiredViewAsType(source, R.id.ac_coupon_TextView, "field 'acCouponTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acCouponEditText = null;
    target.acCouponTextView = null;

    this.target = null;
  }
}
