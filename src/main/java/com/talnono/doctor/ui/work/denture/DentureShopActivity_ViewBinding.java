/*
 * Connects the views of the denture shop screen to the fields of a DentureShopActivity and later
 * releases them. The constructor looks up each view by id in the given root and assigns it to the
 * matching field of the target. unbind then sets those same twelve fields to null and forgets the
 * target, so the two methods must be changed together whenever a field is added or removed.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * The type parameter lets a subclass of the activity be bound by the same code; target holds the
 * bound instance until unbind clears it.
 */
public class DentureShopActivity_ViewBinding<T extends DentureShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DentureShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acDentureShopFrame = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_frame, "field 'acDentureShopFrame'", FrameLayout.class);
    target.acDentureShopPrice = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_price, "field 'acDentureShopPrice'", TextView.class);
    target.acDentureShopAddCart = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_add_cart, "field 'acDentureShopAddCart'", TextView.class);
    target.acDentureShopNext = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_next, "field 'acDentureShopNext'", TextView.class);
    target.acDentureShopBottom = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_bottom, "field 'acDentureShopBottom'", LinearLayout.class);
    target.baseTitleImage = Utils.findRequiredViewAsType(source, R.id.base_title_image, "field 'baseTitleImage'", ImageView.class);
    target.bastTitleImage2 = Utils.findRequiredViewAsType(source, R.id.base_title_image2, "field 'bastTitleImage2'", ImageView.class);
    target.acDentureShopCouponTotal = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_coupon_total, "field 'acDentureShopCouponTotal'", TextView.class);
    target.acDentureShopCouponUsable = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_coupon_usable, "field 'acDentureShopCouponUsable'", TextView.class);
    target.acDentureShopCoupon = Utils.findRequiredViewAsType(source, R.id.ac_denture_shop_coupon, "field 'acDentureShopCoupon'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call already set target to null;
   * an override in a subclass must call super.unbind().
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acDentureShopFrame = null;
    target.acDentureShopPrice = null;
    target.acDentureShopAddCart = null;
    target.acDentureShopNext = null;
    target.acDentureShopBottom = null;
    target.baseTitleImage = null;
    target.bastTitleImage2 = null;
    target.acDentureShopCouponTotal = null;
    target.acDentureShopCouponUsable = null;
    target.acDentureShopCoupon = null;

    this.target = null;
  }
}
