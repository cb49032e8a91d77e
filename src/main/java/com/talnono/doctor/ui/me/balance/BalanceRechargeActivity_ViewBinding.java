/*
 * Binds the recharge screen's views into a BalanceRechargeActivity and sends taps on three of them
 * to its onClick. The constructor looks up each view by id in source, casts it to the field's
 * class and stores it in the target. It also keeps every clickable view in a private field of its
 * own. unbind clears the target's fields and then those listeners. It can run only once: a second
 * call finds target null and throws.
 */
package com.talnono.doctor.ui.me.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * T lets a subclass of BalanceRechargeActivity use these bindings. target stays non-null from the
 * constructor until the end of unbind.
 */
public class BalanceRechargeActivity_ViewBinding<T extends BalanceRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * These private View fields exist only so unbind can take off the listener each view was given,
   * after the matching target field has already been set to null.
   */
  private View titleBackView;

  private View baseTitleTextView;

  private View acBalanceRechargeConfirmView;

  @UiThread
  public BalanceRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, if
    // source has no title_back. A layout without the view fails when the screen is bound, not on
    // first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and sets it again
    // only through a post to the main thread. A quick double tap therefore calls onClick once. All
    // three listeners reach the same onClick, so it has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_title_text, "field 'baseTitleText' and method 'onClick'");
    target.baseTitleText = Utils.castView(view, R.id.base_title_text, "field 'baseTitleText'", TextView.class);
    baseTitleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text and the RadioGroup on the next line get no listener. The activity reads them
    // itself.
    target.acBalanceRechargeEdit = Utils.findRequiredViewAsType(source, R.id.ac_balance_recharge_edit, "field 'acBalanceRechargeEdit'", EditText.class);
    target.acBalanceRechargeRb = Utils.findRequiredViewAsType(source, R.id.ac_balance_recharge_rb, "field 'acBalanceRechargeRb'", RadioGroup.class);
    // The confirm TextView is the third and last view that forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.ac_balance_recharge_confirm, "field 'acBalanceRechargeConfirm' and method 'onClick'");
    target.acBalanceRechargeConfirm = Utils.castView(view, R.id.ac_balance_recharge_confirm, "field 'acBalanceRechargeConfirm'", TextView.class);
    acBalanceRechargeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind throw, because target is set to null only on the last line
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.baseTitleText = null;
    target.acBalanceRechargeEdit = null;
    target.acBalanceRechargeRb = null;
    target.acBalanceRechargeConfirm = null;

    // Each anonymous listener holds target. Removing it stops the view from keeping the activity
    // reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    baseTitleTextView.setOnClickListener(null);
    baseTitleTextView = null;
    acBalanceRechargeConfirmView.setOnClickListener(null);
    acBalanceRechargeConfirmView = null;

    this.target = null;
  }
}
