/*
 * Binds the denture product list screen. A ListView, the back icon, the title, two title-bar
 * images and a RadioGroup with two RadioButtons are looked up by id under the given root and
 * stored in a DentureListActivity. Taps on back, the order image and the cart image all go to the
 * activity's onClick(View), which has to branch on the view passed in. unbind clears all eight
 * fields, detaches the three listeners and nulls the target; a second call throws
 * IllegalStateException.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DentureListActivity_ViewBinding<T extends DentureListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener, which captures the
   * activity.
   */
  private View titleBackView;

  private View cartBtnView;

  private View orderBtnView;

  @UiThread
  public DentureListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fgDProListView = Utils.findRequiredViewAsType(source, R.id.fg_d_pro_listView, "field 'fgDProListView'", ListView.class);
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
    // orderBtn is filled from id base_title_image and cartBtn from base_title_image2, so a layout
    // that swaps those ids swaps the buttons the activity sees.
    view = Utils.findRequiredView(source, R.id.base_title_image, "field 'orderBtn' and method 'onClick'");
    target.orderBtn = Utils.castView(view, R.id.base_title_image, "field 'orderBtn'", ImageView.class);
    orderBtnView = view;
    // The debouncing listener drops a tap that arrives while another debounced tap is still being
    // handled, so a quick double tap on these images reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_image2, "field 'cartBtn' and method 'onClick'");
    target.cartBtn = Utils.castView(view, R.id.base_title_image2, "field 'cartBtn'", ImageView.class);
    cartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its buttons are only stored; no listener is attached to them here.
    target.baseTitleRadioGroup = Utils.findRequiredViewAsType(source, R.id.base_title_radioGroup, "field 'baseTitleRadioGroup'", RadioGroup.class);
    target.baseTitleRadioOne = Utils.findRequiredViewAsType(source, R.id.base_title_radio_one, "field 'baseTitleRadioOne'", RadioButton.class);
    target.baseTitleRadioTwo = Utils.findRequiredViewAsType(source, R.id.base_title_radio_two, "field 'baseTitleRadioTwo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgDProListView = null;
    target.titleBack = null;
    target.titleText = null;
    target.orderBtn = null;
    target.cartBtn = null;
    target.baseTitleRadioGroup = null;
    target.baseTitleRadioOne = null;
    target.baseTitleRadioTwo = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cartBtnView.setOnClickListener(null);
    cartBtnView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;

    this.target = null;
  }
}
