/*
 * Binds GoodsSearchActivity's six annotated view fields by id from a root view and clears them
 * again on unbind. Each lookup also checks the view's type by class.
 */
package com.talnono.doctor.ui.mall;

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

public class GoodsSearchActivity_ViewBinding<T extends GoodsSearchActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has another view type, so
   * the layout must contain all six views.
   */
  @UiThread
  public GoodsSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.baseTitleEdit = Utils.findRequiredViewAsType(source, R.id.base_title_edit, "field 'baseTitleEdit'", EditText.class);
    target.baseTitleEditLay = Utils.findRequiredViewAsType(source, R.id.base_title_edit_lay, "field 'baseTitleEditLay'", LinearLayout.class);
    target.baseTitleText = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'baseTitleText'", TextView.class);
    target.acGoodsSearchListView = Utils.findRequiredViewAsType(source, R.id.ac_goods_search_listView, "field 'acGoodsSearchListView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.baseTitleEdit = null;
    target.baseTitleEditLay = null;
    target.baseTitleText = null;
    target.acGoodsSearchListView = null;

    // Dropping the target last releases the activity once its fields are cleared.
    this.target = null;
  }
}
