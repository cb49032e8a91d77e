/*
 * Binds VipFragment's six annotated view fields from the inflated source view by id, the same way
 * the ButterKnife.bind call in onCreateView uses them. The constructor fills the fields and keeps
 * the fragment as target. unbind sets them back to null and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.talnono.doctor.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class VipFragment_ViewBinding<T extends VipFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VipFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view is not of the given type.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.fragmentVipEdit = Utils.findRequiredViewAsType(source, R.id.fragment_vip_edit, "field 'fragmentVipEdit'", EditText.class);
        target.fragmentVipSearch = Utils.findRequiredViewAsType(source, R.id.fragment_vip_search, "field 'fragmentVipSearch'", TextView.class);
        target.fragmentVipAdd = Utils.findRequiredViewAsType(source, R.id.fragment_vip_add, "field 'fragmentVipAdd'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBack = null;
        target.titleText = null;
        target.fragmentVipEdit = null;
        target.fragmentVipSearch = null;
        target.fragmentVipAdd = null;
        target.lv = null;

        this.target = null;
    }
}
