/*
 * Binds MeInfoActivity's title views, the five profile TextViews and a back Button to its fields
 * when constructed, and unbind clears all eight. A lookup that finds no view for its id, or a view
 * of another type, throws with the field name in the message.
 */
package com.talnono.doctor.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class MeInfoActivity_ViewBinding<T extends MeInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MeInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIndroduce = Utils.findRequiredViewAsType(source, R.id.tv_indroduce, "field 'tvIndroduce'", TextView.class);
    // Bound as a Button, not a TextView, so the layout's btn_back must be a Button or a subclass
    // of it.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCard = null;
    target.tvPhone = null;
    target.tvIndroduce = null;
    target.btnBack = null;

    this.target = null;
  }
}
