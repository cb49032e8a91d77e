/*
 * Binds MallFragment's annotated view fields and clears them again. The constructor looks up each
 * view by its id in the inflated layout and casts it to the field's type. unbind sets the same
 * fields to null and drops the target.
 */
package com.talnono.doctor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;
import com.talnono.doctor.view.HorizontalListView;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view is of another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.baseTitleImage = Utils.findRequiredViewAsType(source, R.id.base_title_image, "field 'baseTitleImage'", ImageView.class);
    target.lRView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_gradView, "field 'lRView'", LRecyclerView.class);
    target.baseTitleTextLeft = Utils.findRequiredViewAsType(source, R.id.base_title_text_left, "field 'baseTitleTextLeft'", TextView.class);
    target.baseTitleEditLay = Utils.findRequiredViewAsType(source, R.id.base_title_edit_lay, "field 'baseTitleEditLay'", LinearLayout.class);
    target.baseTitleEdit = Utils.findRequiredViewAsType(source, R.id.base_title_edit, "field 'baseTitleEdit'", EditText.class);
    target.classListView2 = Utils.findRequiredViewAsType(source, R.id.fragment_shop_class_listView, "field 'classListView2'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.baseTitleImage = null;
    target.lRView = null;
    target.baseTitleTextLeft = null;
    target.baseTitleEditLay = null;
    target.baseTitleEdit = null;
    target.classListView2 = null;

    // After this the binding holds no reference to the fragment, and no later call can reach its
    // fields.
    this.target = null;
  }
}
