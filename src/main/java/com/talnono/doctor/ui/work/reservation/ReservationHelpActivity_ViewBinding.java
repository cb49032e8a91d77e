/*
 * Connects ReservationHelpActivity's nine view fields to the views under a given root, and clears
 * them again. The constructor looks up each view by id through Utils.findRequiredViewAsType, which
 * also checks the view's type and names the field in its error. unbind() sets every field and the
 * stored target back to null. An instance holds the activity only between construction and
 * unbind(), and unbind() may be called just once.
 */
package com.talnono.doctor.ui.work.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class ReservationHelpActivity_ViewBinding<T extends ReservationHelpActivity> implements Unbinder {
  /**
   * The activity whose fields are written; it is set to null by unbind() so it is no longer
   * referenced.
   */
  protected T target;

  @UiThread
  public ReservationHelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acReservationHelpMobileEdt = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_mobile_edt, "field 'acReservationHelpMobileEdt'", EditText.class);
    target.acReservationHelpNameEdt = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_name_edt, "field 'acReservationHelpNameEdt'", EditText.class);
    // The id ending in "check" feeds acReservationHelpDoctor and the one ending in "sybmit" feeds
    // acReservationHelpSubmit, so ids and fields are matched here, not by name.
    target.acReservationHelpDoctor = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_check, "field 'acReservationHelpDoctor'", TextView.class);
    target.acReservationHelpTime = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_time, "field 'acReservationHelpTime'", TextView.class);
    target.acReservationHelpMessage = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_message, "field 'acReservationHelpMessage'", CheckBox.class);
    target.acReservationHelpSubmit = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_sybmit, "field 'acReservationHelpSubmit'", TextView.class);
    target.acReservationHelpText = Utils.findRequiredViewAsType(source, R.id.ac_reservation_help_text, "field 'acReservationHelpText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acReservationHelpMobileEdt = null;
    target.acReservationHelpNameEdt = null;
    target.acReservationHelpDoctor = null;
    target.acReservationHelpTime = null;
    target.acReservationHelpMessage = null;
    target.acReservationHelpSubmit = null;
    target.acReservationHelpText = null;

    // Cleared last so that the null check above catches any repeat call.
    this.target = null;
  }
}
