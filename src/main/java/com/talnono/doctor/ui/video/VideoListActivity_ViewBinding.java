/*
 * Attaches the views of a VideoListActivity layout to the activity's fields and sends taps on the
 * back view to the activity's no-argument onClick. The constructor looks up each view by id under
 * the given root, so it must run once, after that layout is in place. unbind then clears the
 * fields and the back view's listener so the views no longer reach the activity. It may be called
 * only once.
 */
package com.talnono.doctor.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which holds a reference to the activity.
   */
  private View titleBackView;

  @UiThread
  public VideoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no arguments;
        // only the back view is wired to it here.
        target.onClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acVideoListLr = Utils.findRequiredViewAsType(source, R.id.ac_video_list_lr, "field 'acVideoListLr'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoFullContainer = null;
    target.titleBack = null;
    target.titleText = null;
    target.acVideoListLr = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
