/*
 * Binds MainActivity's content container, four radio buttons and their radio group from an
 * inflated layout, and clears them on unbind. Each lookup by id fails with the field name in the
 * message when the view is missing or is not of the expected type. unbind throws
 * IllegalStateException if it is called again.
 */
package com.talnono.doctor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field is layMainContainer but the id is lay_main_contain; a rename on either side must
    // keep this pairing.
    target.layMainContainer = Utils.findRequiredViewAsType(source, R.id.lay_main_contain, "field 'layMainContainer'", FrameLayout.class);
    target.mMainWorkRb = Utils.findRequiredViewAsType(source, R.id.mMainWorkRb, "field 'mMainWorkRb'", RadioButton.class);
    target.mMainVipRb = Utils.findRequiredViewAsType(source, R.id.mMainVipRb, "field 'mMainVipRb'", RadioButton.class);
    target.mMainShopRb = Utils.findRequiredViewAsType(source, R.id.mMainShopRb, "field 'mMainShopRb'", RadioButton.class);
    target.mMainInfoRb = Utils.findRequiredViewAsType(source, R.id.mMainInfoRb, "field 'mMainInfoRb'", RadioButton.class);
    target.mMainRadioGroup = Utils.findRequiredViewAsType(source, R.id.mMainRadioGroup, "field 'mMainRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layMainContainer = null;
    target.mMainWorkRb = null;
    target.mMainVipRb = null;
    target.mMainShopRb = null;
    target.mMainInfoRb = null;
    target.mMainRadioGroup = null;

    // Because the target reference is dropped last, the null check above rejects repeat calls.
    this.target = null;
  }
}
