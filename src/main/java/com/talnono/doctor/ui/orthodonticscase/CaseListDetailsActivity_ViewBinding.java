/*
 * Connects the views of the case details layout to fields of a CaseListDetailsActivity and sends
 * taps on nine of those views to the activity's onClick handlers. The constructor looks up every
 * view by id in the given root, casts it and stores it on the target. For each clickable view it
 * also keeps its own reference and installs a debouncing listener. unbind reverses this: it clears
 * the target's fields, detaches each listener and drops the target, so it must run exactly once
 * after construction.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.MyJZVideoPlayerStandard;

/**
 * The type parameter lets the same binding fill a subclass of CaseListDetailsActivity, because
 * every field and handler is reached through T.
 */
public class CaseListDetailsActivity_ViewBinding<T extends CaseListDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value is how unbind detects
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Only views that receive a click listener get a private reference like this one. unbind needs
   * it to remove the listener after the target's own fields have been nulled.
   */
  private View ivShowPicupView;

  private View rlShowClinicPreferenceView;

  private View rlShowbtnIntoprescriptionView;

  private View rlShowbtnUpprofileView;

  private View llShowClinicPreferenceView;

  private View llShowbtnIntoprescriptionView;

  private View imageViewPic1View;

  private View imageViewPic2View;

  private View defaultWebParentView;

  @UiThread
  public CaseListDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the descriptive string when the id is
    // missing from the layout or the view has an incompatible class. A layout change therefore
    // breaks at bind time, not later with a null field.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvWebEdit = Utils.findRequiredViewAsType(source, R.id.tv_web_edit, "field 'tvWebEdit'", TextView.class);
    target.tvShowClinicname = Utils.findRequiredViewAsType(source, R.id.tv_show_clinicname, "field 'tvShowClinicname'", TextView.class);
    target.tvShowDoctorname = Utils.findRequiredViewAsType(source, R.id.tv_show_doctorname, "field 'tvShowDoctorname'", TextView.class);
    target.etShowPatientname = Utils.findRequiredViewAsType(source, R.id.et_show_patientname, "field 'etShowPatientname'", TextView.class);
    target.etShowPatientphone = Utils.findRequiredViewAsType(source, R.id.et_show_patientphone, "field 'etShowPatientphone'", TextView.class);
    target.tvShowSexresult = Utils.findRequiredViewAsType(source, R.id.tv_show_sexresult, "field 'tvShowSexresult'", TextView.class);
    target.tvShowDataresult = Utils.findRequiredViewAsType(source, R.id.tv_show_dataresult, "field 'tvShowDataresult'", TextView.class);
    // The description names onClick twice because this view is bound to both the no-argument and
    // the View-taking overload. The plain lookup is followed by castView so the uncast view can
    // also be kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.iv_show_picup, "field 'ivShowPicup', method 'onClick', and method 'onClick'");
    target.ivShowPicup = Utils.castView(view, R.id.iv_show_picup, "field 'ivShowPicup'", RelativeLayout.class);
    ivShowPicupView = view;
    // The listener is an anonymous class that captures the final target. That is why unbind must
    // detach it: otherwise the view would still reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on one tap, the no-argument one first. Code in onClick(View) can rely
        // on onClick() having already run for this view.
        target.onClick();
        target.onClick(p0);
      }
    });
    target.ivShowcasePicbtn = Utils.findRequiredViewAsType(source, R.id.iv_showcase_picbtn, "field 'ivShowcasePicbtn'", ImageView.class);
    target.llPic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'llPic2'", LinearLayout.class);
    target.llPic1 = Utils.findRequiredViewAsType(source, R.id.ll_pic1, "field 'llPic1'", LinearLayout.class);
    // The relative-layout and linear-layout versions of the clinic preference and prescription
    // rows both call the same onClick(View). The activity must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.rl_show_clinic_preference, "field 'rlShowClinicPreference' and method 'onClick'");
    target.rlShowClinicPreference = Utils.castView(view, R.id.rl_show_clinic_preference, "field 'rlShowClinicPreference'", RelativeLayout.class);
    rlShowClinicPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above: find the view, cast it to RelativeLayout for the field, keep the raw
    // view for unbind, then forward taps to onClick(View).
    view = Utils.findRequiredView(source, R.id.rl_showbtn_intoprescription, "field 'rlShowbtnIntoprescription' and method 'onClick'");
    target.rlShowbtnIntoprescription = Utils.castView(view, R.id.rl_showbtn_intoprescription, "field 'rlShowbtnIntoprescription'", RelativeLayout.class);
    rlShowbtnIntoprescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_showbtn_upprofile, "field 'rlShowbtnUpprofile' and method 'onClick'");
    target.rlShowbtnUpprofile = Utils.castView(view, R.id.rl_showbtn_upprofile, "field 'rlShowbtnUpprofile'", RelativeLayout.class);
    rlShowbtnUpprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The face image fields from ivFace1 to ivFace1010 are bound without listeners. The matching
    // unbind lines only null them and have no listener to remove.
    target.ivUptodownProfile = Utils.findRequiredViewAsType(source, R.id.iv_uptodown_profile, "field 'ivUptodownProfile'", ImageView.class);
    target.llSwitchProfile = Utils.findRequiredViewAsType(source, R.id.ll_switch_profile, "field 'llSwitchProfile'", LinearLayout.class);
    target.tvShowUsername = Utils.findRequiredViewAsType(source, R.id.tv_show_username, "field 'tvShowUsername'", TextView.class);
    target.tvProfileProtime = Utils.findRequiredViewAsType(source, R.id.tv_profile_protime, "field 'tvProfileProtime'", TextView.class);
    target.tvFlagactive = Utils.findRequiredViewAsType(source, R.id.tv_flagactive, "field 'tvFlagactive'", TextView.class);
    target.tvFlagbolton = Utils.findRequiredViewAsType(source, R.id.tv_flagbolton, "field 'tvFlagbolton'", TextView.class);
    target.ivFace1 = Utils.findRequiredViewAsType(source, R.id.iv_face1, "field 'ivFace1'", ImageView.class);
    target.ivFace2 = Utils.findRequiredViewAsType(source, R.id.iv_face2, "field 'ivFace2'", ImageView.class);
    target.ivFace3 = Utils.findRequiredViewAsType(source, R.id.iv_face3, "field 'ivFace3'", ImageView.class);
    target.ivFace4 = Utils.findRequiredViewAsType(source, R.id.iv_face4, "field 'ivFace4'", ImageView.class);
    target.ivFace5 = Utils.findRequiredViewAsType(source, R.id.iv_face5, "field 'ivFace5'", ImageView.class);
    target.ivFace6 = Utils.findRequiredViewAsType(source, R.id.iv_face6, "field 'ivFace6'", ImageView.class);
    target.ivFace7 = Utils.findRequiredViewAsType(source, R.id.iv_face7, "field 'ivFace7'", ImageView.class);
    target.ivFace8 = Utils.findRequiredViewAsType(source, R.id.iv_face8, "field 'ivFace8'", ImageView.class);
    target.ivFace9 = Utils.findRequiredViewAsType(source, R.id.iv_face9, "field 'ivFace9'", ImageView.class);
    target.ivFace10 = Utils.findRequiredViewAsType(source, R.id.iv_face10, "field 'ivFace10'", ImageView.class);
    target.ivFace11 = Utils.findRequiredViewAsType(source, R.id.iv_face11, "field 'ivFace11'", ImageView.class);
    target.ivFace22 = Utils.findRequiredViewAsType(source, R.id.iv_face22, "field 'ivFace22'", ImageView.class);
    target.ivFace33 = Utils.findRequiredViewAsType(source, R.id.iv_face33, "field 'ivFace33'", ImageView.class);
    target.ivFace44 = Utils.findRequiredViewAsType(source, R.id.iv_face44, "field 'ivFace44'", ImageView.class);
    target.ivFace55 = Utils.findRequiredViewAsType(source, R.id.iv_face55, "field 'ivFace55'", ImageView.class);
    target.ivFace66 = Utils.findRequiredViewAsType(source, R.id.iv_face66, "field 'ivFace66'", ImageView.class);
    target.ivFace77 = Utils.findRequiredViewAsType(source, R.id.iv_face77, "field 'ivFace77'", ImageView.class);
    target.ivFace88 = Utils.findRequiredViewAsType(source, R.id.iv_face88, "field 'ivFace88'", ImageView.class);
    target.ivFace99 = Utils.findRequiredViewAsType(source, R.id.iv_face99, "field 'ivFace99'", ImageView.class);
    target.ivFace1010 = Utils.findRequiredViewAsType(source, R.id.iv_face1010, "field 'ivFace1010'", ImageView.class);
    // This field keeps its underscore name, and the description string quotes it as written, so
    // renaming it requires the same change in both places here and in unbind.
    view = Utils.findRequiredView(source, R.id.ll_show_clinic_preference, "field 'll_show_clinic_preference' and method 'onClick'");
    target.ll_show_clinic_preference = Utils.castView(view, R.id.ll_show_clinic_preference, "field 'll_show_clinic_preference'", LinearLayout.class);
    llShowClinicPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_showbtn_intoprescription, "field 'll_showbtn_intoprescription' and method 'onClick'");
    target.ll_showbtn_intoprescription = Utils.castView(view, R.id.ll_showbtn_intoprescription, "field 'll_showbtn_intoprescription'", LinearLayout.class);
    llShowbtnIntoprescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id jz_video must be a MyJZVideoPlayerStandard or a subclass of it. Otherwise
    // the required lookup throws while binding.
    target.myJZVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJZVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    // Both picture views forward to the shared onClick(View). The activity separates them by id,
    // in the same way as the layout rows.
    view = Utils.findRequiredView(source, R.id.imageViewPic1, "field 'imageViewPic1' and method 'onClick'");
    target.imageViewPic1 = Utils.castView(view, R.id.imageViewPic1, "field 'imageViewPic1'", ImageView.class);
    imageViewPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewPic2, "field 'imageViewPic2' and method 'onClick'");
    target.imageViewPic2 = Utils.castView(view, R.id.imageViewPic2, "field 'imageViewPic2'", ImageView.class);
    imageViewPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailMakeSure = Utils.findRequiredViewAsType(source, R.id.tv_detailmakesure, "field 'tvDetailMakeSure'", TextView.class);
    // The default web parent is both stored and made clickable. Taps on it reach the same
    // onClick(View) as the other views.
    view = Utils.findRequiredView(source, R.id.default_web_parent, "field 'defaultWebParent' and method 'onClick'");
    target.defaultWebParent = Utils.castView(view, R.id.default_web_parent, "field 'defaultWebParent'", RelativeLayout.class);
    defaultWebParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently doing
    // nothing. Callers must therefore unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding its views after unbinding. Any
    // access to these fields after this point gets null.
    target.titleBack = null;
    target.titleText = null;
    target.tvWebEdit = null;
    target.tvShowClinicname = null;
    target.tvShowDoctorname = null;
    target.etShowPatientname = null;
    target.etShowPatientphone = null;
    target.tvShowSexresult = null;
    target.tvShowDataresult = null;
    target.ivShowPicup = null;
    target.ivShowcasePicbtn = null;
    target.llPic2 = null;
    target.llPic1 = null;
    target.rlShowClinicPreference = null;
    target.rlShowbtnIntoprescription = null;
    target.rlShowbtnUpprofile = null;
    target.ivUptodownProfile = null;
    target.llSwitchProfile = null;
    target.tvShowUsername = null;
    target.tvProfileProtime = null;
    target.tvFlagactive = null;
    target.tvFlagbolton = null;
    target.ivFace1 = null;
    target.ivFace2 = null;
    target.ivFace3 = null;
    target.ivFace4 = null;
    target.ivFace5 = null;
    target.ivFace6 = null;
    target.ivFace7 = null;
    target.ivFace8 = null;
    target.ivFace9 = null;
    target.ivFace10 = null;
    target.ivFace11 = null;
    target.ivFace22 = null;
    target.ivFace33 = null;
    target.ivFace44 = null;
    target.ivFace55 = null;
    target.ivFace66 = null;
    target.ivFace77 = null;
    target.ivFace88 = null;
    target.ivFace99 = null;
    target.ivFace1010 = null;
    target.ll_show_clinic_preference = null;
    target.ll_showbtn_intoprescription = null;
    target.myJZVideoPlayerStandard = null;
    target.imageViewPic1 = null;
    target.imageViewPic2 = null;
    target.tvDetailMakeSure = null;
    target.defaultWebParent = null;

    // Listeners are removed through the privately kept views because the target's fields were
    // nulled above. Each private reference is then dropped so this binding no longer retains the
    // view tree.
    ivShowPicupView.setOnClickListener(null);
    ivShowPicupView = null;
    rlShowClinicPreferenceView.setOnClickListener(null);
    rlShowClinicPreferenceView = null;
    rlShowbtnIntoprescriptionView.setOnClickListener(null);
    rlShowbtnIntoprescriptionView = null;
    rlShowbtnUpprofileView.setOnClickListener(null);
    rlShowbtnUpprofileView = null;
    llShowClinicPreferenceView.setOnClickListener(null);
    llShowClinicPreferenceView = null;
    llShowbtnIntoprescriptionView.setOnClickListener(null);
    llShowbtnIntoprescriptionView = null;
    imageViewPic1View.setOnClickListener(null);
    imageViewPic1View = null;
    imageViewPic2View.setOnClickListener(null);
    imageViewPic2View = null;
    defaultWebParentView.setOnClickListener(null);
    defaultWebParentView = null;

    // Clearing the target comes last, so an exception earlier in unbind leaves it set. This
    // assignment is also what makes a repeated unbind call fail at the null check.
    this.target = null;
  }
}
