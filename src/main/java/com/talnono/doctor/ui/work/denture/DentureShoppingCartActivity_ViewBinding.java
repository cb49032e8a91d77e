/*
 * Binds the denture shopping cart screen to a DentureShoppingCartActivity. It looks up by id,
 * under the given root, the back icon, the title, a title-bar text, a clinic text, the cart
 * ListView, a select-all CheckBox with its surrounding layout, a settlement text and the bottom
 * bar. Five of these views send taps to the activity's single onClick(View), which must branch on
 * the view it gets. unbind clears the nine fields, detaches the five listeners and nulls the
 * target; a second call throws IllegalStateException.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DentureShoppingCartActivity_ViewBinding<T extends DentureShoppingCartActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so that unbind can detach their listeners,
   * since each anonymous listener keeps a reference to target.
   */
  private View acDentureShoppingCartClinicView;

  private View acDentureShoppingCartCheckAllLayoutView;

  private View acDentureShoppingCartSettlementView;

  private View titleBackView;

  private View baseTitleTextView;

  /**
   * target is final because the anonymous listeners capture it. They keep calling the activity
   * passed here until unbind removes them, even after this.target is cleared.
   */
  @UiThread
  public DentureShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field and
    // method, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The title-bar text is clickable, while titleText above it is only stored.
    view = Utils.findRequiredView(source, R.id.base_title_text, "field 'baseTitleText' and method 'onClick'");
    target.baseTitleText = Utils.castView(view, R.id.base_title_text, "field 'baseTitleText'", TextView.class);
    baseTitleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_denture_shopping_cart_clinic, "field 'acDentureShoppingCartClinic' and method 'onClick'");
    target.acDentureShoppingCartClinic = Utils.castView(view, R.id.ac_denture_shopping_cart_clinic, "field 'acDentureShoppingCartClinic'", TextView.class);
    acDentureShoppingCartClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acDentureShoppingCartList = Utils.findRequiredViewAsType(source, R.id.ac_denture_shopping_cart_list, "field 'acDentureShoppingCartList'", ListView.class);
    // The CheckBox itself gets no listener. Taps are bound to the surrounding check-all layout
    // instead, which reaches onClick with that layout as the view.
    target.acCartCheckAll = Utils.findRequiredViewAsType(source, R.id.ac_denture_shopping_cart_check_all, "field 'acCartCheckAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ac_denture_shopping_cart_settlement, "field 'acDentureShoppingCartSettlement' and method 'onClick'");
    target.acDentureShoppingCartSettlement = Utils.castView(view, R.id.ac_denture_shopping_cart_settlement, "field 'acDentureShoppingCartSettlement'", TextView.class);
    acDentureShoppingCartSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acDentureShoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.ac_denture_shopping_cart_bottom, "field 'acDentureShoppingCartBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_denture_shopping_cart_check_all_layout, "field 'acDentureShoppingCartCheckAllLayout' and method 'onClick'");
    target.acDentureShoppingCartCheckAllLayout = Utils.castView(view, R.id.ac_denture_shopping_cart_check_all_layout, "field 'acDentureShoppingCartCheckAllLayout'", LinearLayout.class);
    acDentureShoppingCartCheckAllLayoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.baseTitleText = null;
    target.acDentureShoppingCartClinic = null;
    target.acDentureShoppingCartList = null;
    target.acCartCheckAll = null;
    target.acDentureShoppingCartSettlement = null;
    target.acDentureShoppingCartBottom = null;
    target.acDentureShoppingCartCheckAllLayout = null;

    // Listeners are detached in an order unrelated to binding. Each stored view is non-null on the
    // first call, which the target check above guarantees.
    acDentureShoppingCartClinicView.setOnClickListener(null);
    acDentureShoppingCartClinicView = null;
    acDentureShoppingCartCheckAllLayoutView.setOnClickListener(null);
    acDentureShoppingCartCheckAllLayoutView = null;
    acDentureShoppingCartSettlementView.setOnClickListener(null);
    acDentureShoppingCartSettlementView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    baseTitleTextView.setOnClickListener(null);
    baseTitleTextView = null;

    // Clearing target last makes it the marker that the guard at the top tests, so unbind runs at
    // most once.
    this.target = null;
  }
}
