/*
 * Connects the five row views of DateListAdapter.ViewHolder to their ids when constructed, and
 * sets them back to null in unbind. The holder's constructor calls ButterKnife.bind, which creates
 * this binding.
 */
package com.talnono.doctor.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class DateListAdapter$ViewHolder_ViewBinding<T extends DateListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DateListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or its view has another type. This
        // means item_date_manager must contain all five ids with these view types.
        target.itemDateManagerIcon = Utils.findRequiredViewAsType(source, R.id.item_date_manager_icon, "field 'itemDateManagerIcon'", ImageView.class);
        target.itemDateManagerTime = Utils.findRequiredViewAsType(source, R.id.item_date_manager_time, "field 'itemDateManagerTime'", TextView.class);
        target.itemDateManagerCustomName = Utils.findRequiredViewAsType(source, R.id.item_date_manager_custom_name, "field 'itemDateManagerCustomName'", TextView.class);
        target.itemDateManagerTimeslot = Utils.findRequiredViewAsType(source, R.id.item_date_manager_timeslot, "field 'itemDateManagerTimeslot'", TextView.class);
        target.itemDateManagerRemark = Utils.findRequiredViewAsType(source, R.id.item_date_manager_remark, "field 'itemDateManagerRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; target is set to null at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemDateManagerIcon = null;
        target.itemDateManagerTime = null;
        target.itemDateManagerCustomName = null;
        target.itemDateManagerTimeslot = null;
        target.itemDateManagerRemark = null;

        // Dropping the reference lets the holder be freed apart from this binding.
        this.target = null;
    }
}
