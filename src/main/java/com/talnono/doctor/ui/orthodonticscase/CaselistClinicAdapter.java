/*
 * Adapter that fills the item_caselistclinic row for each CaseListClinicBean with a photo, a name
 * and a mobile number, loading the photo through GlideUtil.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.caselist.CaseListClinicBean;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

public class CaselistClinicAdapter extends ListBaseAdapter<CaseListClinicBean> {
    public CaselistClinicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_caselistclinic;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CaseListClinicBean caseListClinicBean = mDataList.get(position);
        ImageView iv_caselistclinic_docpic = holder.getView(R.id.iv_caselistclinic_docpic);
        TextView tv_caselistclinic_name = holder.getView(R.id.tv_caselistclinic_name);
        TextView tv_caselistclinic_tele = holder.getView(R.id.tv_caselistclinic_tele);
        // The image load is skipped when StringUtil.isStringNull flags the photo value, and the
        // application context, not the row's context, is passed to GlideUtil.
        if (!StringUtil.isStringNull(caseListClinicBean.getPhoto()))
            GlideUtil.glideUrl(AppApplication.applicationContext,iv_caselistclinic_docpic,caseListClinicBean.getPhoto());
        // Appending an empty string turns the value into text, so a null name or mobile number
        // shows as the word null.
        tv_caselistclinic_name.setText(caseListClinicBean.getName() + "");
        tv_caselistclinic_tele.setText(caseListClinicBean.getMobile() + "");
    }
}
