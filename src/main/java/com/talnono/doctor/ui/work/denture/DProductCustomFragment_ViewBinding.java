/*
 * Connects a fragment to the views of its inflated layout: the constructor looks up each required
 * view by id, stores it (cast where needed) in a field of the target, and attaches a click
 * listener to 25 of them. Every listener forwards to the target's single onClick, so that method
 * has to tell the clicked view apart by the View it receives. The binding keeps its own untyped
 * reference to each clickable view so that unbind can detach exactly those listeners later. The
 * expected order is construct once after the layout exists, then call unbind once when the views
 * go away.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnono.doctor.R;
import com.talnono.doctor.view.LineEditText;

/**
 * Binds and later releases one target fragment; the type parameter lets a subclass of
 * DProductCustomFragment reuse the same binding while keeping its own type in target.
 */
public class DProductCustomFragment_ViewBinding<T extends DProductCustomFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this field becoming null to detect
   * and reject a second call.
   */
  protected T target;

  /**
   * Each viewNNN field holds one clickable view purely so unbind can clear its listener; the
   * target's own fields are nulled first and so cannot be used for that.
   */
  private View view2131755894;

  private View view2131755897;

  private View view2131755912;

  private View view2131755914;

  private View view2131755915;

  private View view2131755917;

  private View view2131755918;

  private View view2131755919;

  private View view2131755920;

  private View view2131755929;

  private View view2131755930;

  private View view2131755931;

  private View view2131755933;

  private View view2131755934;

  private View view2131755935;

  private View view2131755937;

  private View view2131755938;

  private View view2131755939;

  private View view2131755941;

  private View view2131755942;

  private View view2131755943;

  private View view2131755903;

  private View view2131755921;

  private View view2131755923;

  private View view2131755925;

  /**
   * Every lookup here is required: if an id is missing from source, or the view found is not of
   * the requested class, the library throws IllegalStateException naming the field from the
   * description string. The constructor then fails partway, fields already set stay set, and no
   * binding object reaches the caller, so unbind can never run for it.
   */
  @UiThread
  public DProductCustomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so each pair of lookup and listener must finish before the
    // next lookup overwrites it.
    View view;
    // The description text is used only to build the error message, so a field renamed in the
    // fragment would still bind correctly while its message kept the old name.
    view = Utils.findRequiredView(source, R.id.fg_d_custom_doctor_check, "field 'fgDCustomDoctorCheck' and method 'onClick'");
    // castView checks the class of the view already found rather than searching again, so the
    // typed field on the target and the untyped holder below refer to the same View.
    target.fgDCustomDoctorCheck = Utils.castView(view, R.id.fg_d_custom_doctor_check, "field 'fgDCustomDoctorCheck'", TextView.class);
    view2131755894 = view;
    // DebouncingOnClickListener suppresses a click that arrives before its queued re-enable runs
    // on the main thread. A quick double tap therefore reaches onClick once, and the same holds
    // across two different buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onClick in the target must switch on its id or compare
        // it with its fields to know which control fired.
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.fgDCustomDoctorLine = Utils.findRequiredView(source, R.id.fg_d_custom_doctor_line, "field 'fgDCustomDoctorLine'");
    // findRequiredViewAsType does lookup and cast in one call; views bound this way get no
    // listener and have no holder field.
    target.fgDCustomDoctorName = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_doctor_name, "field 'fgDCustomDoctorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_patient_check, "field 'fgDCustomPatientCheck' and method 'onClick'");
    target.fgDCustomPatientCheck = Utils.castView(view, R.id.fg_d_custom_patient_check, "field 'fgDCustomPatientCheck'", TextView.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomPatientLine = Utils.findRequiredView(source, R.id.fg_d_custom_patient_line, "field 'fgDCustomPatientLine'");
    target.fgDCustomPatientName = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_patient_name, "field 'fgDCustomPatientName'", TextView.class);
    target.fgDCustomPatientMobile = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_patient_mobile, "field 'fgDCustomPatientMobile'", TextView.class);
    target.fgDCustomImgShow = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_img_show, "field 'fgDCustomImgShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_img_edit, "field 'fgDCustomImgEdit' and method 'onClick'");
    target.fgDCustomImgEdit = Utils.castView(view, R.id.fg_d_custom_img_edit, "field 'fgDCustomImgEdit'", ImageView.class);
    view2131755912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For a CheckBox, Android toggles the checked state before it calls the click listener, so
    // onClick sees the state after the user's tap rather than before it.
    view = Utils.findRequiredView(source, R.id.fg_d_custom_single_crown, "field 'fgDCustomSingleCrown' and method 'onClick'");
    target.fgDCustomSingleCrown = Utils.castView(view, R.id.fg_d_custom_single_crown, "field 'fgDCustomSingleCrown'", CheckBox.class);
    view2131755914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_combined_crown, "field 'fgDCustomCombinedCrown' and method 'onClick'");
    target.fgDCustomCombinedCrown = Utils.castView(view, R.id.fg_d_custom_combined_crown, "field 'fgDCustomCombinedCrown'", CheckBox.class);
    view2131755915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each group of check boxes is followed by a LinearLayout container bound without a listener,
    // so the target can show, hide or style the group as a whole.
    target.fgDCustomCrown = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_crown, "field 'fgDCustomCrown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_pontic_one, "field 'fgDCustomPonticOne' and method 'onClick'");
    target.fgDCustomPonticOne = Utils.castView(view, R.id.fg_d_custom_pontic_one, "field 'fgDCustomPonticOne'", CheckBox.class);
    view2131755917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_pontic_two, "field 'fgDCustomPonticTwo' and method 'onClick'");
    target.fgDCustomPonticTwo = Utils.castView(view, R.id.fg_d_custom_pontic_two, "field 'fgDCustomPonticTwo'", CheckBox.class);
    view2131755918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_pontic_three, "field 'fgDCustomPonticThree' and method 'onClick'");
    target.fgDCustomPonticThree = Utils.castView(view, R.id.fg_d_custom_pontic_three, "field 'fgDCustomPonticThree'", CheckBox.class);
    view2131755919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_pontic_four, "field 'fgDCustomPonticFour' and method 'onClick'");
    target.fgDCustomPonticFour = Utils.castView(view, R.id.fg_d_custom_pontic_four, "field 'fgDCustomPonticFour'", CheckBox.class);
    view2131755920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomPontic = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_pontic, "field 'fgDCustomPontic'", LinearLayout.class);
    // LineEditText is a class of this project; the cast fails at bind time if the layout declares
    // a plain EditText under this id.
    target.fgDCustomToothColorEdit = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_tooth_color_edit, "field 'fgDCustomToothColorEdit'", LineEditText.class);
    // The three dye boxes, like the triangle, contact and bite groups below, are separate
    // CheckBoxes each routed to onClick; nothing here makes them exclusive, so any single-choice
    // behaviour has to come from the target.
    view = Utils.findRequiredView(source, R.id.fg_d_custom_dye_min, "field 'fgDCustomDyeMin' and method 'onClick'");
    target.fgDCustomDyeMin = Utils.castView(view, R.id.fg_d_custom_dye_min, "field 'fgDCustomDyeMin'", CheckBox.class);
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_dye_mid, "field 'fgDCustomDyeMid' and method 'onClick'");
    target.fgDCustomDyeMid = Utils.castView(view, R.id.fg_d_custom_dye_mid, "field 'fgDCustomDyeMid'", CheckBox.class);
    view2131755930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_dye_max, "field 'fgDCustomDyeMax' and method 'onClick'");
    target.fgDCustomDyeMax = Utils.castView(view, R.id.fg_d_custom_dye_max, "field 'fgDCustomDyeMax'", CheckBox.class);
    view2131755931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomDye = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_dye, "field 'fgDCustomDye'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_triangle_ordinary, "field 'fgDCustomTriangleOrdinary' and method 'onClick'");
    target.fgDCustomTriangleOrdinary = Utils.castView(view, R.id.fg_d_custom_triangle_ordinary, "field 'fgDCustomTriangleOrdinary'", CheckBox.class);
    view2131755933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_triangle_open, "field 'fgDCustomTriangleOpen' and method 'onClick'");
    target.fgDCustomTriangleOpen = Utils.castView(view, R.id.fg_d_custom_triangle_open, "field 'fgDCustomTriangleOpen'", CheckBox.class);
    view2131755934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_triangle_close, "field 'fgDCustomTriangleClose' and method 'onClick'");
    target.fgDCustomTriangleClose = Utils.castView(view, R.id.fg_d_custom_triangle_close, "field 'fgDCustomTriangleClose'", CheckBox.class);
    view2131755935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomTriangle = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_triangle, "field 'fgDCustomTriangle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_contact_empty, "field 'fgDCustomContactEmpty' and method 'onClick'");
    target.fgDCustomContactEmpty = Utils.castView(view, R.id.fg_d_custom_contact_empty, "field 'fgDCustomContactEmpty'", CheckBox.class);
    view2131755937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_contact_general, "field 'fgDCustomContactGeneral' and method 'onClick'");
    target.fgDCustomContactGeneral = Utils.castView(view, R.id.fg_d_custom_contact_general, "field 'fgDCustomContactGeneral'", CheckBox.class);
    view2131755938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_contact_tight, "field 'fgDCustomContactTight' and method 'onClick'");
    target.fgDCustomContactTight = Utils.castView(view, R.id.fg_d_custom_contact_tight, "field 'fgDCustomContactTight'", CheckBox.class);
    view2131755939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomContact = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_contact, "field 'fgDCustomContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_bite_empty, "field 'fgDCustomBiteEmpty' and method 'onClick'");
    target.fgDCustomBiteEmpty = Utils.castView(view, R.id.fg_d_custom_bite_empty, "field 'fgDCustomBiteEmpty'", CheckBox.class);
    view2131755941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_bite_general, "field 'fgDCustomBiteGeneral' and method 'onClick'");
    target.fgDCustomBiteGeneral = Utils.castView(view, R.id.fg_d_custom_bite_general, "field 'fgDCustomBiteGeneral'", CheckBox.class);
    view2131755942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_d_custom_bite_tight, "field 'fgDCustomBiteTight' and method 'onClick'");
    target.fgDCustomBiteTight = Utils.castView(view, R.id.fg_d_custom_bite_tight, "field 'fgDCustomBiteTight'", CheckBox.class);
    view2131755943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomBite = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_bite, "field 'fgDCustomBite'", LinearLayout.class);
    // fgDCustomTableCheck is bound after the bite group although its holder field is declared
    // later in the class; declaration order and binding order need not match, but unbind must
    // still clear every holder.
    view = Utils.findRequiredView(source, R.id.fg_d_custom_table_check, "field 'fgDCustomTableCheck' and method 'onClick'");
    target.fgDCustomTableCheck = Utils.castView(view, R.id.fg_d_custom_table_check, "field 'fgDCustomTableCheck'", CheckBox.class);
    view2131755903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four EditTexts get no listener, so their text is available only when the target reads
    // the fields itself.
    target.fgDCustomEditLt = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_edit_lt, "field 'fgDCustomEditLt'", EditText.class);
    target.fgDCustomEditRt = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_edit_rt, "field 'fgDCustomEditRt'", EditText.class);
    target.fgDCustomEditLb = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_edit_lb, "field 'fgDCustomEditLb'", EditText.class);
    target.fgDCustomEditRb = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_edit_rb, "field 'fgDCustomEditRb'", EditText.class);
    // The text view is bound before its clickable container; only the LinearLayout receives
    // clicks, so a tap on the text reaches onClick only if the text view passes the touch to its
    // parent.
    target.fgDCustomColorOneText = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_color_one_text, "field 'fgDCustomColorOneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_color_one, "field 'fgDCustomColorOne' and method 'onClick'");
    target.fgDCustomColorOne = Utils.castView(view, R.id.fg_d_custom_color_one, "field 'fgDCustomColorOne'", LinearLayout.class);
    view2131755921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomColorTwoText = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_color_two_text, "field 'fgDCustomColorTwoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_color_two, "field 'fgDCustomColorTwo' and method 'onClick'");
    target.fgDCustomColorTwo = Utils.castView(view, R.id.fg_d_custom_color_two, "field 'fgDCustomColorTwo'", LinearLayout.class);
    view2131755923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgDCustomColorThreeText = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_color_three_text, "field 'fgDCustomColorThreeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_d_custom_color_three, "field 'fgDCustomColorThree' and method 'onClick'");
    target.fgDCustomColorThree = Utils.castView(view, R.id.fg_d_custom_color_three, "field 'fgDCustomColorThree'", LinearLayout.class);
    view2131755925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three lookups bind containers and an edit field with no listener, so no holder
    // fields are needed for them.
    target.fgDCustomTableLay = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_table_lay, "field 'fgDCustomTableLay'", LinearLayout.class);
    target.fgDCustomToothNumEdit = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_tooth_num_edit, "field 'fgDCustomToothNumEdit'", LineEditText.class);
    target.fgDCustomTablePaperLay = Utils.findRequiredViewAsType(source, R.id.fg_d_custom_table_paper_lay, "field 'fgDCustomTablePaperLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than running setOnClickListener on
    // holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the old views be collected while the fragment object lives
    // on, for example after its view is destroyed but before it is reused.
    target.fgDCustomDoctorCheck = null;
    target.fgDCustomDoctorLine = null;
    target.fgDCustomDoctorName = null;
    target.fgDCustomPatientCheck = null;
    target.fgDCustomPatientLine = null;
    target.fgDCustomPatientName = null;
    target.fgDCustomPatientMobile = null;
    target.fgDCustomImgShow = null;
    target.fgDCustomImgEdit = null;
    target.fgDCustomSingleCrown = null;
    target.fgDCustomCombinedCrown = null;
    target.fgDCustomCrown = null;
    target.fgDCustomPonticOne = null;
    target.fgDCustomPonticTwo = null;
    target.fgDCustomPonticThree = null;
    target.fgDCustomPonticFour = null;
    target.fgDCustomPontic = null;
    target.fgDCustomToothColorEdit = null;
    target.fgDCustomDyeMin = null;
    target.fgDCustomDyeMid = null;
    target.fgDCustomDyeMax = null;
    target.fgDCustomDye = null;
    target.fgDCustomTriangleOrdinary = null;
    target.fgDCustomTriangleOpen = null;
    target.fgDCustomTriangleClose = null;
    target.fgDCustomTriangle = null;
    target.fgDCustomContactEmpty = null;
    target.fgDCustomContactGeneral = null;
    target.fgDCustomContactTight = null;
    target.fgDCustomContact = null;
    target.fgDCustomBiteEmpty = null;
    target.fgDCustomBiteGeneral = null;
    target.fgDCustomBiteTight = null;
    target.fgDCustomBite = null;
    target.fgDCustomTableCheck = null;
    target.fgDCustomEditLt = null;
    target.fgDCustomEditRt = null;
    target.fgDCustomEditLb = null;
    target.fgDCustomEditRb = null;
    target.fgDCustomColorOneText = null;
    target.fgDCustomColorOne = null;
    target.fgDCustomColorTwoText = null;
    target.fgDCustomColorTwo = null;
    target.fgDCustomColorThreeText = null;
    target.fgDCustomColorThree = null;
    target.fgDCustomTableLay = null;
    target.fgDCustomToothNumEdit = null;
    target.fgDCustomTablePaperLay = null;

    // Each anonymous listener captures target, so a view left with its listener would keep the
    // fragment reachable; every holder set in the constructor is non-null here, because a
    // constructor that threw never produced this object.
    view2131755894.setOnClickListener(null);
    view2131755894 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;
    view2131755912.setOnClickListener(null);
    view2131755912 = null;
    view2131755914.setOnClickListener(null);
    view2131755914 = null;
    view2131755915.setOnClickListener(null);
    view2131755915 = null;
    view2131755917.setOnClickListener(null);
    view2131755917 = null;
    view2131755918.setOnClickListener(null);
    view2131755918 = null;
    view2131755919.setOnClickListener(null);
    view2131755919 = null;
    view2131755920.setOnClickListener(null);
    view2131755920 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755930.setOnClickListener(null);
    view2131755930 = null;
    view2131755931.setOnClickListener(null);
    view2131755931 = null;
    view2131755933.setOnClickListener(null);
    view2131755933 = null;
    view2131755934.setOnClickListener(null);
    view2131755934 = null;
    view2131755935.setOnClickListener(null);
    view2131755935 = null;
    view2131755937.setOnClickListener(null);
    view2131755937 = null;
    view2131755938.setOnClickListener(null);
    view2131755938 = null;
    view2131755939.setOnClickListener(null);
    view2131755939 = null;
    view2131755941.setOnClickListener(null);
    view2131755941 = null;
    view2131755942.setOnClickListener(null);
    view2131755942 = null;
    view2131755943.setOnClickListener(null);
    view2131755943 = null;
    // This holder is cleared here, after the bite group, in the same order the constructor bound
    // it, not in the order the fields are declared.
    view2131755903.setOnClickListener(null);
    view2131755903 = null;
    view2131755921.setOnClickListener(null);
    view2131755921 = null;
    view2131755923.setOnClickListener(null);
    view2131755923 = null;
    view2131755925.setOnClickListener(null);
    view2131755925 = null;

    // Cleared last so that the check at the top makes any later unbind call fail fast.
    this.target = null;
  }
}
