/*
 * Connects DentureConfirmOrderActivity's six @BindView fields to the views with matching ids under
 * the given root view, and clears them again. Utils.findRequiredViewAsType makes the constructor
 * fail if a required view is missing or of the wrong type. unbind nulls every field and then the
 * target, so a second call throws.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DentureConfirmOrderActivity_ViewBinding<T extends DentureConfirmOrderActivity> implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public DentureConfirmOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.acDConfirmOrderListView = Utils.findRequiredViewAsType(source, R.id.ac_d_confirm_order_listView, "field 'acDConfirmOrderListView'", ListView.class);
        target.acDConfirmOrderTotal = Utils.findRequiredViewAsType(source, R.id.ac_d_confirm_order_total, "field 'acDConfirmOrderTotal'", TextView.class);
        target.acDConfirmOrderPay = Utils.findRequiredViewAsType(source, R.id.ac_d_confirm_order_pay, "field 'acDConfirmOrderPay'", TextView.class);
        target.acDConfirmOrderBottom = Utils.findRequiredViewAsType(source, R.id.ac_d_confirm_order_bottom, "field 'acDConfirmOrderBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently, because the first one already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleBack = null;
        target.titleText = null;
        target.acDConfirmOrderListView = null;
        target.acDConfirmOrderTotal = null;
        target.acDConfirmOrderPay = null;
        target.acDConfirmOrderBottom = null;

        this.target = null;
    }
}
