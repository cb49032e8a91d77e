/*
 * Wires the views of a scheduling screen into the fields of a SchedulingActivity and later clears
 * them. The constructor looks up each view by id inside the given root view and stores it straight
 * into the activity's fields. These are a title bar, a flowing drawer with its menu container and
 * layout, and fourteen text slots, a morning and an afternoon one for each day from Monday to
 * Sunday. unbind() nulls the same fields and drops the target, so it may run once per binding.
 */
package com.talnono.doctor.ui.me.doctorManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mxn.soul.flowingdrawer_core.FlowingView;
import com.mxn.soul.flowingdrawer_core.LeftDrawerLayout;
import com.talnono.doctor.R;

/**
 * Generic in T so that a subclass of SchedulingActivity can be bound with the same lookups.
 */
public class SchedulingActivity_ViewBinding<T extends SchedulingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind(), and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the requested
   * class, so the layout must hold all twenty ids; the quoted text names the field in that error.
   */
  @UiThread
  public SchedulingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.flowingView = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_fv, "field 'flowingView'", FlowingView.class);
    target.idContainerMenu = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_fl, "field 'idContainerMenu'", FrameLayout.class);
    target.leftDrawerlayout = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_layout, "field 'leftDrawerlayout'", LeftDrawerLayout.class);
    target.baseTitleText = Utils.findRequiredViewAsType(source, R.id.base_title_text, "field 'baseTitleText'", TextView.class);
    // Day slots come in am/pm pairs in Monday-to-Sunday order, and unbind() clears them in the
    // same order.
    target.acSchedulingMonAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_mon_am, "field 'acSchedulingMonAm'", TextView.class);
    target.acSchedulingMonPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_mon_pm, "field 'acSchedulingMonPm'", TextView.class);
    target.acSchedulingTueAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_tue_am, "field 'acSchedulingTueAm'", TextView.class);
    target.acSchedulingTuePm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_tue_pm, "field 'acSchedulingTuePm'", TextView.class);
    target.acSchedulingWedAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_wed_am, "field 'acSchedulingWedAm'", TextView.class);
    target.acSchedulingWedPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_wed_pm, "field 'acSchedulingWedPm'", TextView.class);
    target.acSchedulingThuAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_thu_am, "field 'acSchedulingThuAm'", TextView.class);
    target.acSchedulingThuPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_thu_pm, "field 'acSchedulingThuPm'", TextView.class);
    target.acSchedulingFriAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_fri_am, "field 'acSchedulingFriAm'", TextView.class);
    target.acSchedulingFriPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_fri_pm, "field 'acSchedulingFriPm'", TextView.class);
    target.acSchedulingSatAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_sat_am, "field 'acSchedulingSatAm'", TextView.class);
    target.acSchedulingSatPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_sat_pm, "field 'acSchedulingSatPm'", TextView.class);
    target.acSchedulingSunAm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_sun_am, "field 'acSchedulingSunAm'", TextView.class);
    target.acSchedulingSunPm = Utils.findRequiredViewAsType(source, R.id.ac_scheduling_sun_pm, "field 'acSchedulingSunPm'", TextView.class);
  }

  /**
   * Subclasses that override this must call super; the target is read into a local so the null
   * check and the clearing act on one reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.flowingView = null;
    target.idContainerMenu = null;
    target.leftDrawerlayout = null;
    target.baseTitleText = null;
    target.acSchedulingMonAm = null;
    target.acSchedulingMonPm = null;
    target.acSchedulingTueAm = null;
    target.acSchedulingTuePm = null;
    target.acSchedulingWedAm = null;
    target.acSchedulingWedPm = null;
    target.acSchedulingThuAm = null;
    target.acSchedulingThuPm = null;
    target.acSchedulingFriAm = null;
    target.acSchedulingFriPm = null;
    target.acSchedulingSatAm = null;
    target.acSchedulingSatPm = null;
    target.acSchedulingSunAm = null;
    target.acSchedulingSunPm = null;

    // Dropping the target releases the activity reference and arms the check above for any later
    // call.
    this.target = null;
  }
}
