/*
 * Binds the goods-detail activity's title bar, image pager, service and cart rows, message and
 * add-to-cart texts, and a two-button radio group to fields on the target, then clears them again.
 * The constructor must run with the inflated activity view as source before those fields are read.
 * unbind reverses the binding once, and a second call throws.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * Generic in T so that a binding for a subclass of the activity can extend this one and reuse
 * these lookups.
 */
public class GoodsDetileActivity_ViewBinding<T extends GoodsDetileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acGoodsDetailsViewPager = Utils.findRequiredViewAsType(source, R.id.ac_goods_details_viewpager, "field 'acGoodsDetailsViewPager'", ViewPager.class);
    target.acGoodsDetailService = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_service, "field 'acGoodsDetailService'", LinearLayout.class);
    target.tvGoodsDetailMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_msg, "field 'tvGoodsDetailMsg'", TextView.class);
    target.acGoodsDetailCart = Utils.findRequiredViewAsType(source, R.id.ac_goods_detail_cart, "field 'acGoodsDetailCart'", LinearLayout.class);
    target.tvAddYourShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_add_your_shopping_cart, "field 'tvAddYourShoppingCart'", TextView.class);
    target.baseTitleRadioOne = Utils.findRequiredViewAsType(source, R.id.base_title_radio_one, "field 'baseTitleRadioOne'", RadioButton.class);
    target.baseTitleRadioTwo = Utils.findRequiredViewAsType(source, R.id.base_title_radio_two, "field 'baseTitleRadioTwo'", RadioButton.class);
    target.baseTitleRadioGroup = Utils.findRequiredViewAsType(source, R.id.base_title_radioGroup, "field 'baseTitleRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acGoodsDetailsViewPager = null;
    target.acGoodsDetailService = null;
    target.tvGoodsDetailMsg = null;
    target.acGoodsDetailCart = null;
    target.tvAddYourShoppingCart = null;
    target.baseTitleRadioOne = null;
    target.baseTitleRadioTwo = null;
    target.baseTitleRadioGroup = null;

    // Clearing the reference last lets the null check above catch a second call, and the nulled
    // fields stop the activity from keeping these views after teardown.
    this.target = null;
  }
}
