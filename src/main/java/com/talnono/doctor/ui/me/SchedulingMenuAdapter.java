/*
 * Shows each SchedulingClinicBean of the list as one row holding its clinic name, reusing a
 * recycled row when one is passed in.
 */
package com.talnono.doctor.ui.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.eBean.me.SchedulingClinicBean;

import java.util.List;

/**
 * The clinics of the scheduling drawer (SchedulingFragment), one name per row; the last entry is
 * the rest entry SchedulingActivity appends.
 */
public class SchedulingMenuAdapter extends BaseListAdapter<SchedulingClinicBean> {

    public SchedulingMenuAdapter(Context context, List<SchedulingClinicBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling skips only the inflation; with no holder, the name view is looked up on each
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scheduling_menu, parent, false);
        }
        TextView name = convertView.findViewById(R.id.item_scheduling_menu_name);
        // Every entry, including the appended last one, shows getClinic_name.
        name.setText(list.get(position).getClinic_name());
        return convertView;
    }
}
