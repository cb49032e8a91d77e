/*
 * Connects DateManagerActivity's view fields to the views of an inflated layout, and releases them
 * again. The constructor looks up each id in source, checking both presence and type, and writes
 * the view to the matching field of target. unbind nulls the same fields and then drops target, so
 * a second unbind throws.
 */
package com.talnono.doctor.ui.work.dateManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnono.doctor.R;

public class DateManagerActivity_ViewBinding<T extends DateManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DateManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails with the quoted field
    // name in its message, so layout ids and field types must stay in step.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.baseTitleDay = Utils.findRequiredViewAsType(source, R.id.base_title_day, "field 'baseTitleDay'", TextView.class);
    target.baseTitleDate = Utils.findRequiredViewAsType(source, R.id.base_title_date, "field 'baseTitleDate'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.baseTitleTextName = Utils.findRequiredViewAsType(source, R.id.base_title_text1, "field 'baseTitleTextName'", TextView.class);
    target.baseTitleTextRest = Utils.findRequiredViewAsType(source, R.id.base_title_text2, "field 'baseTitleTextRest'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so any later use of them sees null rather
    // than a stale view.
    target.calendarView = null;
    target.tvRemind = null;
    target.lv = null;
    target.baseTitleDay = null;
    target.baseTitleDate = null;
    target.titleBack = null;
    target.titleText = null;
    target.baseTitleTextName = null;
    target.baseTitleTextRest = null;

    this.target = null;
  }
}
