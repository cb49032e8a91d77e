/*
 * ButterKnife view binding for SecretSecurityActivity. The constructor resolves six annotated
 * views from the root view by id and type, including the LinearLayout that opens the question
 * picker, and stores them in the activity's fields. unbind clears those fields along with the
 * target. The ids and widget classes here must match the activity's @BindView declarations, or the
 * lookup fails at bind time.
 */
package com.talnono.doctor.ui.me.safety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class SecretSecurityActivity_ViewBinding<T extends SecretSecurityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecretSecurityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws with the quoted field name when the id is missing from the layout or the
    // found view is not of the given class.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.acSecretSecurityProblemText = Utils.findRequiredViewAsType(source, R.id.ac_secret_security_problem_text, "field 'acSecretSecurityProblemText'", TextView.class);
    // The question row is bound as a LinearLayout, so changing its type in the layout makes this
    // lookup throw.
    target.acSecretSecurityProblemLayout = Utils.findRequiredViewAsType(source, R.id.ac_secret_security_problem_layout, "field 'acSecretSecurityProblemLayout'", LinearLayout.class);
    target.acSecretSecurityAnswer = Utils.findRequiredViewAsType(source, R.id.ac_secret_security_answer, "field 'acSecretSecurityAnswer'", EditText.class);
    target.acSecretSecurityConfirm = Utils.findRequiredViewAsType(source, R.id.ac_secret_security_confirm, "field 'acSecretSecurityConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.acSecretSecurityProblemText = null;
    target.acSecretSecurityProblemLayout = null;
    target.acSecretSecurityAnswer = null;
    target.acSecretSecurityConfirm = null;

    this.target = null;
  }
}
