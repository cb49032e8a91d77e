/*
 * Binds the product activity's title bar. titleBack gets a debounced click that calls the
 * activity's no-argument onClick, and titleText is looked up with no listener. Only the back
 * view's listener needs removing in unbind, which is why it alone is kept in a field.
 */
package com.talnono.doctor.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class ActiveProductActivity_ViewBinding<T extends ActiveProductActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  @UiThread
  public ActiveProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onClick receives no view, so this handler can serve only the one back
        // button.
        target.onClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;

    // Detaching the listener drops the anonymous class's hold on target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
