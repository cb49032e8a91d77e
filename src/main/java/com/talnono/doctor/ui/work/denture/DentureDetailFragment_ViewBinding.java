/*
 * Connects DentureDetailFragment's recycler view field to the view with that id under the given
 * root view, and clears it in unbind. A missing or mistyped view makes the constructor fail, and a
 * second unbind throws.
 */
package com.talnono.doctor.ui.work.denture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.talnono.doctor.R;

public class DentureDetailFragment_ViewBinding<T extends DentureDetailFragment> implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, so a repeated unbind is caught.
     */
    protected T target;

    @UiThread
    public DentureDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.fgDentureDetailLrv = Utils.findRequiredViewAsType(source, R.id.fg_denture_detail_lrv, "field 'fgDentureDetailLrv'", LRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fgDentureDetailLrv = null;

        this.target = null;
    }
}
