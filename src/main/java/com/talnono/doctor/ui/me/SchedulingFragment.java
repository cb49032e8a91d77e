/*
 * Implements the clinic list inside a flowing left drawer menu, reporting the chosen clinic to a
 * caller-supplied callback. setData hands over the clinic list, the callback and the drawer
 * layout, and it must run after onCreateView has created the ListView. A row tap forwards the
 * clinic only if setClick was called since the last close. Every tap then closes the menu, which
 * toggles the drawer and clears the flag, so each setClick permits one selection.
 */
package com.talnono.doctor.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mxn.soul.flowingdrawer_core.LeftDrawerLayout;
import com.mxn.soul.flowingdrawer_core.MenuFragment;
import com.talnono.doctor.R;
import com.talnono.doctor.eBean.me.SchedulingClinicBean;

import java.util.List;

public class SchedulingFragment extends MenuFragment {

    private ListView clinicListView;
    private SchedulingMenuAdapter adapter;
    private List<SchedulingClinicBean> list;
    private SchedulingMenuInterface schedulingMenuInterface;
    /**
     * This is the drawer that onCloseMenu toggles. While it is null, closing the menu does not
     * move the drawer.
     */
    private LeftDrawerLayout layout;

    private TextView textView;

    private String timeType;
    /**
     * This flag decides whether a row tap reports a clinic or only closes the menu. It is set by
     * setClick and cleared on every close.
     */
    private boolean isClick = false;

    public void setData(List<SchedulingClinicBean> list, SchedulingMenuInterface schedulingMenuInterface, LeftDrawerLayout layout) {
        this.list = list;
        this.schedulingMenuInterface = schedulingMenuInterface;
        this.layout = layout;

        // A null or empty list leaves the ListView without an adapter, so no rows appear. Any
        // adapter from an earlier call stays in place.
        if (this.list != null && this.list.size() > 0) {
            adapter = new SchedulingMenuAdapter(getContext(), this.list);
            clinicListView.setAdapter(adapter);
        }
    }

    public void setClick(){
        isClick = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fg_scheduling_menu, container, false);
        initView(view);
        // setupReveal, from the drawer library's MenuFragment, wraps the inflated layout, and the
        // wrapped view is what gets shown.
        return setupReveal(view);
    }

    private void initView(View view) {
        clinicListView = view.findViewById(R.id.fg_scheduling_menu_lv);
        clinicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list given to setData, so it relies on the adapter
                // showing that list in order. Both the clinic id and the clinic name are taken
                // from that entry.
                if (isClick){
                    schedulingMenuInterface.checkClinic(list.get(position).getClinic_id(), list.get(position).getClinic_name());
                }
                onCloseMenu();
            }
        });
    }

    @Override
    public void onCloseMenu() {
        super.onCloseMenu();
        if (layout != null) {
            layout.toggle();
        }

        isClick = false;

    }



    public interface SchedulingMenuInterface{
        void checkClinic(String clinicId, String clinicName);
    }

}
