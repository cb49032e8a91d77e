/*
 * Adapter that shows one row per CaseListBean using the item_caselist layout; the base class
 * inflates the layout returned by getLayoutId and calls onBindItemHolder with each row's holder
 * and position.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.content.Context;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.caselist.CaseListBean;

public class CaselistAdapter extends ListBaseAdapter<CaseListBean> {
    public CaselistAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_caselist;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList comes from the base class, and position must be a valid index into it.
        CaseListBean caseListBean = mDataList.get(position);
        TextView caselist_patientname = holder.getView(R.id.tv_caselist_patientname);
        TextView caselist_treat = holder.getView(R.id.tv_caselist_treat);
        TextView caselist_starttime = holder.getView(R.id.tv_caselist_starttime);
        TextView caselist_patientnumber = holder.getView(R.id.tv_caselist_patientnumber);
        caselist_patientname.setText(caseListBean.getPatient_name());
        caselist_treat.setText(caseListBean.getStatus());
        caselist_starttime.setText(caseListBean.getCreate_time());
        // The archive id is shown after a fixed label, while the other three texts are shown
        // exactly as the bean returns them.
        caselist_patientnumber.setText("编号:" + caseListBean.getArchive_id());
    }
}
