/*
 * Connects the case editing screen's layout to the activity. The constructor looks up 43 views by
 * id and stores each one in a target field. It attaches a click listener to 26 of them, and every
 * listener forwards to the activity's single onClick method. Views with listeners are also kept in
 * private fields, because unbind must detach those listeners after the target's fields are already
 * nulled. The constructor runs once per inflated layout on the UI thread, unbind runs once at the
 * end, and a second unbind throws.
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

public class CaseListEditActivity3_ViewBinding<T extends CaseListEditActivity3> implements Unbinder {
  /**
   * The bound screen. It becomes null at the end of unbind, and that null is the only record that
   * unbinding has happened.
   */
  protected T target;

  /**
   * This field and the 25 private fields after it each hold one view that received a listener.
   * unbind can reach those views without going through the target.
   */
  private View titleBackView;

  private View ll_btn_intoprescriptionView;

  private View rlBtnIntoprescriptionView;

  private View rlClinicPreferenceView;

  private View ll_clinic_preferenceView;

  private View ivFace1View;

  private View ivFace2View;

  private View ivFace3View;

  private View ivFace4View;

  private View ivFace5View;

  private View ivFace11View;

  private View ivFace22View;

  private View ivFace33View;

  private View ivFace44View;

  private View ivFace55View;

  private View ivFace6View;

  private View ivFace7View;

  private View ivFace8View;

  private View ivFace9View;

  private View ivFace10View;

  private View ivFace66View;

  private View ivFace77View;

  private View ivFace88View;

  private View ivFace99View;

  private View ivFace1010View;

  private View ivEditPicupView;

  /**
   * Every lookup below searches source, so source must contain the whole layout. On the first
   * failed lookup the constructor throws, and the target keeps whatever fields and listeners were
   * already set.
   */
  @UiThread
  public CaseListEditActivity3_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the lookup result through castView, the store
    // into the private field and setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Debounced listeners in this library share one enabled flag. A tap on any of the 26 views
    // blocks taps on all of them until the main thread re-enables clicks after this one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onClick with the tapped view. The
        // activity must therefore tell the views apart itself, for example by id.
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call, and a missing id or a view of
    // another class throws here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvWebEdit = Utils.findRequiredViewAsType(source, R.id.tv_web_edit, "field 'tvWebEdit'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_edit_clinicname, "field 'tvClinicName'", TextView.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'etPatientName'", TextView.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'etPatientPhone'", TextView.class);
    target.ivIntoselectsex = Utils.findRequiredViewAsType(source, R.id.iv_intoselectsex, "field 'ivIntoselectsex'", ImageView.class);
    target.tvSexResult = Utils.findRequiredViewAsType(source, R.id.tv_sex_result, "field 'tvSexResult'", TextView.class);
    target.ivIntoselectdata = Utils.findRequiredViewAsType(source, R.id.iv_intoselectdata, "field 'ivIntoselectdata'", ImageView.class);
    target.tvDataResult = Utils.findRequiredViewAsType(source, R.id.tv_data_result, "field 'tvDataResult'", TextView.class);
    // ll_pic1 and ll_pic2 are plain containers with no listener. Each is bound just before the
    // picture views that follow it in this sequence.
    target.ll_pic1 = Utils.findRequiredViewAsType(source, R.id.ll_pic1, "field 'll_pic1'", LinearLayout.class);
    // Lookups run in the written order, with ivFace4 before ivFace1 here. The order changes
    // nothing except which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_face4, "field 'ivFace4' and method 'onClick'");
    // castView checks the already-found view against ImageView, so the same View object ends up
    // both in target.ivFace4 and in ivFace4View.
    target.ivFace4 = Utils.castView(view, R.id.iv_face4, "field 'ivFace4'", ImageView.class);
    ivFace4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face1, "field 'ivFace1' and method 'onClick'");
    target.ivFace1 = Utils.castView(view, R.id.iv_face1, "field 'ivFace1'", ImageView.class);
    ivFace1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face2, "field 'ivFace2' and method 'onClick'");
    target.ivFace2 = Utils.castView(view, R.id.iv_face2, "field 'ivFace2'", ImageView.class);
    ivFace2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face3, "field 'ivFace3' and method 'onClick'");
    target.ivFace3 = Utils.castView(view, R.id.iv_face3, "field 'ivFace3'", ImageView.class);
    ivFace3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face5, "field 'ivFace5' and method 'onClick'");
    target.ivFace5 = Utils.castView(view, R.id.iv_face5, "field 'ivFace5'", ImageView.class);
    ivFace5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face6, "field 'ivFace6' and method 'onClick'");
    target.ivFace6 = Utils.castView(view, R.id.iv_face6, "field 'ivFace6'", ImageView.class);
    ivFace6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face7, "field 'ivFace7' and method 'onClick'");
    target.ivFace7 = Utils.castView(view, R.id.iv_face7, "field 'ivFace7'", ImageView.class);
    ivFace7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'll_pic2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_face8, "field 'ivFace8' and method 'onClick'");
    target.ivFace8 = Utils.castView(view, R.id.iv_face8, "field 'ivFace8'", ImageView.class);
    ivFace8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face9, "field 'ivFace9' and method 'onClick'");
    target.ivFace9 = Utils.castView(view, R.id.iv_face9, "field 'ivFace9'", ImageView.class);
    ivFace9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face10, "field 'ivFace10' and method 'onClick'");
    target.ivFace10 = Utils.castView(view, R.id.iv_face10, "field 'ivFace10'", ImageView.class);
    ivFace10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This clickable view is cast to RelativeLayout, not ImageView. The target field must
    // therefore be declared as RelativeLayout or a supertype for the assignment to compile.
    view = Utils.findRequiredView(source, R.id.iv_edit_picup, "field 'ivEditPicup' and method 'onClick'");
    target.ivEditPicup = Utils.castView(view, R.id.iv_edit_picup, "field 'ivEditPicup'", RelativeLayout.class);
    ivEditPicupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEditcasePicbtn = Utils.findRequiredViewAsType(source, R.id.iv_editcase_picbtn, "field 'ivEditcasePicbtn'", ImageView.class);
    // These two are checked against TextView, so their target fields receive TextViews whatever
    // their names suggest.
    target.ivIntoselectsex2 = Utils.findRequiredViewAsType(source, R.id.iv_intoselectsex2, "field 'ivIntoselectsex2'", TextView.class);
    target.ivIntoselectdata2 = Utils.findRequiredViewAsType(source, R.id.iv_intoselectdata2, "field 'ivIntoselectdata2'", TextView.class);
    // The clinic preference and prescription entries are each bound through two ids, one as a
    // LinearLayout and one as a RelativeLayout. All four forward to onClick, which receives
    // whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.ll_clinic_preference, "field 'll_clinic_preference' and method 'onClick'");
    target.ll_clinic_preference = Utils.castView(view, R.id.ll_clinic_preference, "field 'll_clinic_preference'", LinearLayout.class);
    ll_clinic_preferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clinic_preference, "field 'rlClinicPreference' and method 'onClick'");
    target.rlClinicPreference = Utils.castView(view, R.id.rl_clinic_preference, "field 'rlClinicPreference'", RelativeLayout.class);
    rlClinicPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_intoprescription, "field 'll_btn_intoprescription' and method 'onClick'");
    target.ll_btn_intoprescription = Utils.castView(view, R.id.ll_btn_intoprescription, "field 'll_btn_intoprescription'", LinearLayout.class);
    ll_btn_intoprescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_intoprescription, "field 'rlBtnIntoprescription' and method 'onClick'");
    target.rlBtnIntoprescription = Utils.castView(view, R.id.rl_btn_intoprescription, "field 'rlBtnIntoprescription'", RelativeLayout.class);
    rlBtnIntoprescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second set of picture views, iv_face11 through iv_face1010, follows the same pattern:
    // find, cast, remember the view and forward its clicks.
    view = Utils.findRequiredView(source, R.id.iv_face11, "field 'ivFace11' and method 'onClick'");
    target.ivFace11 = Utils.castView(view, R.id.iv_face11, "field 'ivFace11'", ImageView.class);
    ivFace11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face22, "field 'ivFace22' and method 'onClick'");
    target.ivFace22 = Utils.castView(view, R.id.iv_face22, "field 'ivFace22'", ImageView.class);
    ivFace22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face33, "field 'ivFace33' and method 'onClick'");
    target.ivFace33 = Utils.castView(view, R.id.iv_face33, "field 'ivFace33'", ImageView.class);
    ivFace33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face44, "field 'ivFace44' and method 'onClick'");
    target.ivFace44 = Utils.castView(view, R.id.iv_face44, "field 'ivFace44'", ImageView.class);
    ivFace44View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face55, "field 'ivFace55' and method 'onClick'");
    target.ivFace55 = Utils.castView(view, R.id.iv_face55, "field 'ivFace55'", ImageView.class);
    ivFace55View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face66, "field 'ivFace66' and method 'onClick'");
    target.ivFace66 = Utils.castView(view, R.id.iv_face66, "field 'ivFace66'", ImageView.class);
    ivFace66View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face77, "field 'ivFace77' and method 'onClick'");
    target.ivFace77 = Utils.castView(view, R.id.iv_face77, "field 'ivFace77'", ImageView.class);
    ivFace77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face88, "field 'ivFace88' and method 'onClick'");
    target.ivFace88 = Utils.castView(view, R.id.iv_face88, "field 'ivFace88'", ImageView.class);
    ivFace88View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face99, "field 'ivFace99' and method 'onClick'");
    target.ivFace99 = Utils.castView(view, R.id.iv_face99, "field 'ivFace99'", ImageView.class);
    ivFace99View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face1010, "field 'ivFace1010' and method 'onClick'");
    target.ivFace1010 = Utils.castView(view, R.id.iv_face1010, "field 'ivFace1010'", ImageView.class);
    ivFace1010View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two views get no listener, so they have no private counterpart and unbind only
    // nulls their target fields.
    target.ivClinicPreference = Utils.findRequiredViewAsType(source, R.id.iv_clinic_preference, "field 'ivClinicPreference'", ImageView.class);
    target.ivPrescription = Utils.findRequiredViewAsType(source, R.id.iv_prescription, "field 'ivPrescription'", ImageView.class);
  }

  /**
   * A subclass overriding this must call super, or these 43 fields and 26 listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, since the first one set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 43 target fields drops the activity's references to the layout's views, so any
    // later use of these fields in the activity sees null.
    target.titleBack = null;
    target.titleText = null;
    target.tvWebEdit = null;
    target.tvDoctorName = null;
    target.tvClinicName = null;
    target.etPatientName = null;
    target.etPatientPhone = null;
    target.ivIntoselectsex = null;
    target.tvSexResult = null;
    target.ivIntoselectdata = null;
    target.tvDataResult = null;
    target.ll_pic1 = null;
    target.ivFace4 = null;
    target.ivFace1 = null;
    target.ivFace2 = null;
    target.ivFace3 = null;
    target.ivFace5 = null;
    target.ivFace6 = null;
    target.ivFace7 = null;
    target.ll_pic2 = null;
    target.ivFace8 = null;
    target.ivFace9 = null;
    target.ivFace10 = null;
    target.ivEditPicup = null;
    target.ivEditcasePicbtn = null;
    target.ivIntoselectsex2 = null;
    target.ivIntoselectdata2 = null;
    target.ll_clinic_preference = null;
    target.rlClinicPreference = null;
    target.ll_btn_intoprescription = null;
    target.rlBtnIntoprescription = null;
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
    target.ivClinicPreference = null;
    target.ivPrescription = null;

    // Listeners are detached after the fields are nulled. This works because the private fields
    // still hold the views, and it removes the route from each view back to target through the
    // captured parameter.
    titleBackView.setOnClickListener(null);
    // Each private field is cleared right after its listener, so this binding object no longer
    // holds any of the views.
    titleBackView = null;
    ll_btn_intoprescriptionView.setOnClickListener(null);
    ll_btn_intoprescriptionView = null;
    rlBtnIntoprescriptionView.setOnClickListener(null);
    rlBtnIntoprescriptionView = null;
    rlClinicPreferenceView.setOnClickListener(null);
    rlClinicPreferenceView = null;
    ll_clinic_preferenceView.setOnClickListener(null);
    ll_clinic_preferenceView = null;
    ivFace1View.setOnClickListener(null);
    ivFace1View = null;
    ivFace2View.setOnClickListener(null);
    ivFace2View = null;
    ivFace3View.setOnClickListener(null);
    ivFace3View = null;
    ivFace4View.setOnClickListener(null);
    ivFace4View = null;
    ivFace5View.setOnClickListener(null);
    ivFace5View = null;
    ivFace11View.setOnClickListener(null);
    ivFace11View = null;
    ivFace22View.setOnClickListener(null);
    ivFace22View = null;
    ivFace33View.setOnClickListener(null);
    ivFace33View = null;
    ivFace44View.setOnClickListener(null);
    ivFace44View = null;
    ivFace55View.setOnClickListener(null);
    ivFace55View = null;
    ivFace6View.setOnClickListener(null);
    ivFace6View = null;
    ivFace7View.setOnClickListener(null);
    ivFace7View = null;
    ivFace8View.setOnClickListener(null);
    ivFace8View = null;
    ivFace9View.setOnClickListener(null);
    ivFace9View = null;
    ivFace10View.setOnClickListener(null);
    ivFace10View = null;
    ivFace66View.setOnClickListener(null);
    ivFace66View = null;
    ivFace77View.setOnClickListener(null);
    ivFace77View = null;
    ivFace88View.setOnClickListener(null);
    ivFace88View = null;
    ivFace99View.setOnClickListener(null);
    ivFace99View = null;
    ivFace1010View.setOnClickListener(null);
    ivFace1010View = null;
    // ivEditPicup is the RelativeLayout bound above; clearing the listener works the same for any
    // View subclass.
    ivEditPicupView.setOnClickListener(null);
    ivEditPicupView = null;

    // Set last, so every earlier step can still read the state it needs, and only a fully finished
    // unbind marks the binding as cleared.
    this.target = null;
  }
}
