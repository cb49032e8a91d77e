/*
 * Fills the back arrow, title and money fields of a BalanceWithdrawalsActivity from source, and
 * sends back-arrow taps to its onClick, which finishes the screen. unbind nulls the fields, takes
 * off the listener, and throws if it is called a second time.
 */
package com.talnono.doctor.ui.me.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class BalanceWithdrawalsActivity_ViewBinding<T extends BalanceWithdrawalsActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  @UiThread
  public BalanceWithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if title_back is missing. castView on the next line throws the
    // same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debounced listener drops a repeat tap until the main thread turns clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acBalanceWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.ac_balance_withdrawals_money, "field 'acBalanceWithdrawalsMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acBalanceWithdrawalsMoney = null;

    // The listener is removed through titleBackView, since target.titleBack was already set to
    // null above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
