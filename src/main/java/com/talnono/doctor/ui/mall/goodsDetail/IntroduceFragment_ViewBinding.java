/*
 * Binds the product introduction fragment, with source being the fragment's inflated view. Each of
 * the four logo images gets a debounced listener that passes the tapped view to the fragment's
 * onClick(View). The list, the three description texts and their three container layouts are
 * looked up without listeners. unbind nulls all twelve fields, detaches the four listeners and
 * finally clears the target, so it may run once.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.MyListView;

public class IntroduceFragment_ViewBinding<T extends IntroduceFragment> implements Unbinder {
  protected T target;

  /**
   * The four logo views are kept here, not read from the fragment, because unbind nulls the
   * fragment's fields before it removes these listeners.
   */
  private View fgIntroduceLogoView;

  private View fgIntroduceLogo2View;

  private View fgIntroduceLogo3View;

  private View fgIntroduceLogo4View;

  @UiThread
  public IntroduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id fg_introduce_logo1 fills the field fgIntroduceLogo, which has no number, while the
    // other three ids and fields share numbers 2 to 4.
    view = Utils.findRequiredView(source, R.id.fg_introduce_logo1, "field 'fgIntroduceLogo' and method 'onClick'");
    target.fgIntroduceLogo = Utils.castView(view, R.id.fg_introduce_logo1, "field 'fgIntroduceLogo'", ImageView.class);
    fgIntroduceLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four logos share this one onClick, so the fragment must tell them apart by the id of
        // the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_introduce_logo2, "field 'fgIntroduceLogo2' and method 'onClick'");
    target.fgIntroduceLogo2 = Utils.castView(view, R.id.fg_introduce_logo2, "field 'fgIntroduceLogo2'", ImageView.class);
    fgIntroduceLogo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_introduce_logo3, "field 'fgIntroduceLogo3' and method 'onClick'");
    target.fgIntroduceLogo3 = Utils.castView(view, R.id.fg_introduce_logo3, "field 'fgIntroduceLogo3'", ImageView.class);
    fgIntroduceLogo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_introduce_logo4, "field 'fgIntroduceLogo4' and method 'onClick'");
    target.fgIntroduceLogo4 = Utils.castView(view, R.id.fg_introduce_logo4, "field 'fgIntroduceLogo4'", ImageView.class);
    fgIntroduceLogo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is a MyListView, and the lookup throws if the view with this id is of another type.
    target.fgIntroduceList = Utils.findRequiredViewAsType(source, R.id.fg_introduce_list, "field 'fgIntroduceList'", MyListView.class);
    target.fgIntroduceIntro = Utils.findRequiredViewAsType(source, R.id.fg_introduce_intro, "field 'fgIntroduceIntro'", TextView.class);
    target.fgIntroduceSpec = Utils.findRequiredViewAsType(source, R.id.fg_introduce_spec, "field 'fgIntroduceSpec'", TextView.class);
    target.fgIntroduceCharacteristic = Utils.findRequiredViewAsType(source, R.id.fg_introduce_characteristic, "field 'fgIntroduceCharacteristic'", TextView.class);
    target.fgIntroduceCareful = Utils.findRequiredViewAsType(source, R.id.fg_introduce_careful, "field 'fgIntroduceCareful'", TextView.class);
    // Each text view has its own container layout, so the fragment can hide a whole section as
    // well as set its text.
    target.fgIntroduceSpecLay = Utils.findRequiredViewAsType(source, R.id.fg_introduce_spec_lay, "field 'fgIntroduceSpecLay'", LinearLayout.class);
    target.fgIntroduceCharacteristicLay = Utils.findRequiredViewAsType(source, R.id.fg_introduce_characteristic_lay, "field 'fgIntroduceCharacteristicLay'", LinearLayout.class);
    target.fgIntroduceCarefulLay = Utils.findRequiredViewAsType(source, R.id.fg_introduce_careful_lay, "field 'fgIntroduceCarefulLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared only at the very end, a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fgIntroduceLogo = null;
    target.fgIntroduceLogo2 = null;
    target.fgIntroduceLogo3 = null;
    target.fgIntroduceLogo4 = null;
    target.fgIntroduceList = null;
    target.fgIntroduceIntro = null;
    target.fgIntroduceSpec = null;
    target.fgIntroduceCharacteristic = null;
    target.fgIntroduceCareful = null;
    target.fgIntroduceSpecLay = null;
    target.fgIntroduceCharacteristicLay = null;
    target.fgIntroduceCarefulLay = null;

    // Listeners are removed only after the fields are nulled, which works because these private
    // copies still hold the views.
    fgIntroduceLogoView.setOnClickListener(null);
    fgIntroduceLogoView = null;
    fgIntroduceLogo2View.setOnClickListener(null);
    fgIntroduceLogo2View = null;
    fgIntroduceLogo3View.setOnClickListener(null);
    fgIntroduceLogo3View = null;
    fgIntroduceLogo4View.setOnClickListener(null);
    fgIntroduceLogo4View = null;

    this.target = null;
  }
}
