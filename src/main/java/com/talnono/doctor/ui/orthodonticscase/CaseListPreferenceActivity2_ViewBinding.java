/*
 * Connects the activity's annotated view fields to views in its layout and later releases them.
 * The constructor looks up each id in source, checks the view's type and stores it straight into
 * the target's field. unbind clears the same fields and then the target reference. Construction
 * must come before any use of the fields, and unbind may be called only once per instance.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class CaseListPreferenceActivity2_ViewBinding<T extends CaseListPreferenceActivity2> implements Unbinder {
  /**
   * The activity whose fields this instance fills; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public CaseListPreferenceActivity2_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the fields of this same object.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source, and it also fails when the found view is not of the given class. A layout change
    // that drops or retypes a view therefore shows up here, at bind time, rather than as a null
    // field later.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The twelve radio groups are bound in number order; the activity later picks a button by
    // child position within these groups, not by the button ids.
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
    // The layout view must be a TextView or a subclass of it for the type check to pass.
    target.et_preference_address = Utils.findRequiredViewAsType(source, R.id.et_preference_address, "field 'et_preference_address'", TextView.class);
    // The single radio buttons are bound as well, although the activity reaches buttons through
    // their groups' child positions; each one still has to exist in the layout or binding throws.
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
    // Every assignment is independent of the others, so the order of these lines has no effect on
    // behaviour.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the views and their context be released even while the
    // activity object itself is still referenced.
    target.titleBack = null;
    target.titleText = null;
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
    // The radio button fields are cleared in the same order as they were bound, one line per field
    // bound in the constructor.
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

    // Dropping the target last marks this binding as spent, which the null check at the top of
    // this method relies on.
    this.target = null;
  }
}
