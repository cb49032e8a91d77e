/*
 * Binds the pay password screen. The PayPwdEditText, the title text and two TextView buttons go
 * into PayPwdActivity fields. Taps on the forget button, the confirm button and the back arrow all
 * go to its single onClick. Each of the three clickable views is also kept privately, so unbind
 * can take off its listener after setting the target's fields to null.
 */
package com.talnono.doctor.ui.me.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.PayPwdEditText;

public class PayPwdActivity_ViewBinding<T extends PayPwdActivity> implements Unbinder {
  protected T target;

  private View acPayPwdBtnView;

  private View forgetBtnView;

  /**
   * viewTitleBack is the only reference to the back arrow, because the activity has no field for
   * it.
   */
  private View viewTitleBack;

  @UiThread
  public PayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // PayPwdEditText is a project view class. The type check in findRequiredViewAsType throws
    // IllegalStateException if ac_pay_pwd_edit is any other class.
    target.acPayPwdEdit = Utils.findRequiredViewAsType(source, R.id.ac_pay_pwd_edit, "field 'acPayPwdEdit'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.ac_pay_pwd_forget_btn, "field 'forgetBtn' and method 'onClick'");
    target.forgetBtn = Utils.castView(view, R.id.ac_pay_pwd_forget_btn, "field 'forgetBtn'", TextView.class);
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_pay_pwd_btn, "field 'acPayPwdBtn' and method 'onClick'");
    target.acPayPwdBtn = Utils.castView(view, R.id.ac_pay_pwd_btn, "field 'acPayPwdBtn'", TextView.class);
    acPayPwdBtnView = view;
    // This listener, like the other two, goes to the same onClick, so that method must branch on
    // p0's id to tell the forget button, the confirm button and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is bound only for its click, with no cast. This is why its View is held in
    // viewTitleBack and never set on the target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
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
    // A repeated unbind throws here rather than failing on the private views, which are null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acPayPwdEdit = null;
    target.forgetBtn = null;
    target.titleText = null;
    target.acPayPwdBtn = null;

    // Listeners are removed in an order different from binding. Each view is handled on its own,
    // so the order has no effect.
    acPayPwdBtnView.setOnClickListener(null);
    acPayPwdBtnView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    this.target = null;
  }
}
