/*
 * Wires and releases the views of CaseListPreferenceActivity. The constructor looks up each view
 * by its resource id under the given source view and writes it straight into the matching field of
 * the target activity. unbind() later writes null back into those same fields. The fields are
 * assigned directly, so each one must be visible from this package and typed as the class named in
 * its lookup. The target reference is kept between the two calls. That reference lets unbind()
 * reach the fields again and also lets it detect a second call. The binding should be built once
 * the layout is in place, and unbind() called once when the views are no longer needed.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

/**
 * Typed by T, so an instance of a CaseListPreferenceActivity subclass can be passed and its
 * inherited fields are filled the same way.
 */
public class CaseListPreferenceActivity_ViewBinding<T extends CaseListPreferenceActivity> implements Unbinder {
  /**
   * Set in the constructor and held until unbind(), then null. That null is what unbind() checks
   * to reject a repeated call. It is protected, so a subclass of this binding can reach the same
   * target.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout holding every listed id sits under source.
   * Utils.findRequiredViewAsType throws IllegalStateException if an id is absent or the view is
   * not of the requested class, and the quoted field name shows up in that message. Lookups run in
   * order, so a failure leaves the fields before it already assigned.
   */
  @UiThread
  public CaseListPreferenceActivity_ViewBinding(T target, View source) {
    // Stored before any lookup, so unbind() can later reach the same object.
    this.target = target;

    // Every lookup searches under source only, so source must be a view that contains all of these
    // ids.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvWebEdit = Utils.findRequiredViewAsType(source, R.id.tv_web_edit, "field 'tvWebEdit'", TextView.class);
    // The twelve groups are bound by id as whole RadioGroup objects, separately from the
    // individual buttons further down.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup1'", RadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radiogroup2'", RadioGroup.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup3, "field 'radiogroup3'", RadioGroup.class);
    target.radiogroup4 = Utils.findRequiredViewAsType(source, R.id.radiogroup4, "field 'radiogroup4'", RadioGroup.class);
    target.radiogroup5 = Utils.findRequiredViewAsType(source, R.id.radiogroup5, "field 'radiogroup5'", RadioGroup.class);
    target.radiogroup6 = Utils.findRequiredViewAsType(source, R.id.radiogroup6, "field 'radiogroup6'", RadioGroup.class);
    target.radiogroup7 = Utils.findRequiredViewAsType(source, R.id.radiogroup7, "field 'radiogroup7'", RadioGroup.class);
    target.radiogroup8 = Utils.findRequiredViewAsType(source, R.id.radiogroup8, "field 'radiogroup8'", RadioGroup.class);
    target.radiogroup9 = Utils.findRequiredViewAsType(source, R.id.radiogroup9, "field 'radiogroup9'", RadioGroup.class);
    target.radiogroup10 = Utils.findRequiredViewAsType(source, R.id.radiogroup10, "field 'radiogroup10'", RadioGroup.class);
    target.radiogroup11 = Utils.findRequiredViewAsType(source, R.id.radiogroup11, "field 'radiogroup11'", RadioGroup.class);
    target.radiogroup12 = Utils.findRequiredViewAsType(source, R.id.radiogroup12, "field 'radiogroup12'", RadioGroup.class);
    // Cast to EditText rather than TextView, so a layout that puts a plain TextView under this id
    // fails the lookup.
    target.et_preference_address = Utils.findRequiredViewAsType(source, R.id.et_preference_address, "field 'et_preference_address'", EditText.class);
    // Each radio button is bound by its own id, independently of the groups above. Adding or
    // removing one in the layout needs a matching line here and a matching null in unbind().
    target.radiobuttonI11 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI11, "field 'radiobuttonI11'", RadioButton.class);
    target.radiobuttonI12 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI12, "field 'radiobuttonI12'", RadioButton.class);
    target.radiobuttonI13 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI13, "field 'radiobuttonI13'", RadioButton.class);
    target.radiobuttonI21 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI21, "field 'radiobuttonI21'", RadioButton.class);
    target.radiobuttonI22 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI22, "field 'radiobuttonI22'", RadioButton.class);
    target.radiobuttonI23 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI23, "field 'radiobuttonI23'", RadioButton.class);
    target.radiobuttonI31 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI31, "field 'radiobuttonI31'", RadioButton.class);
    target.radiobuttonI32 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI32, "field 'radiobuttonI32'", RadioButton.class);
    target.radiobuttonI41 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI41, "field 'radiobuttonI41'", RadioButton.class);
    target.radiobuttonI42 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI42, "field 'radiobuttonI42'", RadioButton.class);
    target.radiobuttonI51 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI51, "field 'radiobuttonI51'", RadioButton.class);
    target.radiobuttonI52 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI52, "field 'radiobuttonI52'", RadioButton.class);
    target.radiobuttonI53 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI53, "field 'radiobuttonI53'", RadioButton.class);
    target.radiobuttonI54 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI54, "field 'radiobuttonI54'", RadioButton.class);
    target.radiobuttonI61 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI61, "field 'radiobuttonI61'", RadioButton.class);
    target.radiobuttonI62 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI62, "field 'radiobuttonI62'", RadioButton.class);
    target.radiobuttonI71 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI71, "field 'radiobuttonI71'", RadioButton.class);
    target.radiobuttonI72 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI72, "field 'radiobuttonI72'", RadioButton.class);
    target.radiobuttonI73 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI73, "field 'radiobuttonI73'", RadioButton.class);
    target.radiobuttonI74 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI74, "field 'radiobuttonI74'", RadioButton.class);
    target.radiobuttonI81 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI81, "field 'radiobuttonI81'", RadioButton.class);
    target.radiobuttonI82 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI82, "field 'radiobuttonI82'", RadioButton.class);
    target.radiobuttonI91 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI91, "field 'radiobuttonI91'", RadioButton.class);
    target.radiobuttonI92 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI92, "field 'radiobuttonI92'", RadioButton.class);
    target.radiobuttonI93 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI93, "field 'radiobuttonI93'", RadioButton.class);
    target.radiobuttonI101 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI101, "field 'radiobuttonI101'", RadioButton.class);
    target.radiobuttonI102 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI102, "field 'radiobuttonI102'", RadioButton.class);
    target.radiobuttonI103 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI103, "field 'radiobuttonI103'", RadioButton.class);
    target.radiobuttonI111 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI111, "field 'radiobuttonI111'", RadioButton.class);
    target.radiobuttonI112 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI112, "field 'radiobuttonI112'", RadioButton.class);
    target.radiobuttonI121 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI121, "field 'radiobuttonI121'", RadioButton.class);
    target.radiobuttonI122 = Utils.findRequiredViewAsType(source, R.id.radiobuttonI122, "field 'radiobuttonI122'", RadioButton.class);
  }

  /**
   * A subclass binding that overrides this must call through, or the fields cleared here keep
   * referencing their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local, so the null check and all the clears act on one reference.
    T target = this.target;
    // A second call fails here instead of passing silently, because the first call left
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each view field lets the views be released even while the activity object is still
    // referenced. Any read of these fields after this point gives null.
    target.titleBack = null;
    target.titleText = null;
    target.tvWebEdit = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.radiogroup3 = null;
    target.radiogroup4 = null;
    target.radiogroup5 = null;
    target.radiogroup6 = null;
    target.radiogroup7 = null;
    target.radiogroup8 = null;
    target.radiogroup9 = null;
    target.radiogroup10 = null;
    target.radiogroup11 = null;
    target.radiogroup12 = null;
    target.et_preference_address = null;
    target.radiobuttonI11 = null;
    target.radiobuttonI12 = null;
    target.radiobuttonI13 = null;
    target.radiobuttonI21 = null;
    target.radiobuttonI22 = null;
    target.radiobuttonI23 = null;
    target.radiobuttonI31 = null;
    target.radiobuttonI32 = null;
    target.radiobuttonI41 = null;
    target.radiobuttonI42 = null;
    target.radiobuttonI51 = null;
    target.radiobuttonI52 = null;
    target.radiobuttonI53 = null;
    target.radiobuttonI54 = null;
    target.radiobuttonI61 = null;
    target.radiobuttonI62 = null;
    target.radiobuttonI71 = null;
    target.radiobuttonI72 = null;
    target.radiobuttonI73 = null;
    target.radiobuttonI74 = null;
    target.radiobuttonI81 = null;
    target.radiobuttonI82 = null;
    target.radiobuttonI91 = null;
    target.radiobuttonI92 = null;
    target.radiobuttonI93 = null;
    target.radiobuttonI101 = null;
    target.radiobuttonI102 = null;
    target.radiobuttonI103 = null;
    target.radiobuttonI111 = null;
    target.radiobuttonI112 = null;
    target.radiobuttonI121 = null;
    target.radiobuttonI122 = null;

    // Dropped last, so the target itself is no longer held and the check above rejects any later
    // unbind().
    this.target = null;
  }
}
