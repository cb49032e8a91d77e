/*
 * Binds eight views of BalanceActivity and routes clicks on five of them (back arrow, title text,
 * recharge, withdrawals and password) to the activity's single onClick, which receives the clicked
 * view. Each clickable view is also kept in a field of this binding so unbind can remove its
 * listener. The money text and the SwipeRefreshLayout are bound as fields only. unbind clears the
 * activity's fields, detaches the five listeners and drops its own references; a second call then
 * throws.
 */
package com.talnono.doctor.ui.me.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the four view fields below follow the
   * same pattern.
   */
  private View acAccountBalanceRechargeView;

  private View acAccountBalanceWithdrawalsView;

  private View acAccountBalancePasswordView;

  private View titleBackView;

  private View baseTitleTextView;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. The description names both the field and the
    // onClick method bound to it, for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so a fast double tap
    // reaches onClick once. Every clickable view here funnels into the same target.onClick, which
    // gets the view to tell them apart.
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
    view = Utils.findRequiredView(source, R.id.ac_account_balance_recharge, "field 'acAccountBalanceRecharge' and method 'onClick'");
    target.acAccountBalanceRecharge = Utils.castView(view, R.id.ac_account_balance_recharge, "field 'acAccountBalanceRecharge'", TextView.class);
    acAccountBalanceRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; it only displays the balance.
    target.acAccountBalanceMoney = Utils.findRequiredViewAsType(source, R.id.ac_account_balance_money, "field 'acAccountBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_account_balance_withdrawals, "field 'acAccountBalanceWithdrawals' and method 'onClick'");
    target.acAccountBalanceWithdrawals = Utils.castView(view, R.id.ac_account_balance_withdrawals, "field 'acAccountBalanceWithdrawals'", TextView.class);
    acAccountBalanceWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_account_balance_password, "field 'acAccountBalancePassword' and method 'onClick'");
    target.acAccountBalancePassword = Utils.castView(view, R.id.ac_account_balance_password, "field 'acAccountBalancePassword'", TextView.class);
    acAccountBalancePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; its refresh listener is not set here.
    target.acAccountBalanceRefresh = Utils.findRequiredViewAsType(source, R.id.ac_account_balance_refresh, "field 'acAccountBalanceRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.baseTitleText = null;
    target.acAccountBalanceRecharge = null;
    target.acAccountBalanceMoney = null;
    target.acAccountBalanceWithdrawals = null;
    target.acAccountBalancePassword = null;
    target.acAccountBalanceRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    acAccountBalanceRechargeView.setOnClickListener(null);
    acAccountBalanceRechargeView = null;
    acAccountBalanceWithdrawalsView.setOnClickListener(null);
    acAccountBalanceWithdrawalsView = null;
    acAccountBalancePasswordView.setOnClickListener(null);
    acAccountBalancePasswordView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    baseTitleTextView.setOnClickListener(null);
    baseTitleTextView = null;

    this.target = null;
  }
}

