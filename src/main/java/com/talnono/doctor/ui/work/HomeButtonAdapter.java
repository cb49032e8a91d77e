/*
 * Provides the home screen's shortcut buttons. The constructor builds seven HomeButtonBean
 * entries, each with an icon, a label and a target activity, and passes them to setDataList. Each
 * bound row starts its entry's activity when tapped. The seventh entry depends on
 * AppApplication.isDoctor(): doctors get CaseListActivity and everyone else gets
 * CaseListClinicActivity.
 */
package com.talnono.doctor.ui.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.HomeButtonBean;
import com.talnono.doctor.ui.orthodonticscase.CaseListActivity;
import com.talnono.doctor.ui.orthodonticscase.CaseListClinicActivity;
import com.talnono.doctor.ui.video.VideoListActivity;
import com.talnono.doctor.ui.work.advisory.AdvisoryActivity;
import com.talnono.doctor.ui.work.appointment.AppointmentActivity;
import com.talnono.doctor.ui.work.dateManager.DateManagerActivity;
import com.talnono.doctor.ui.work.denture.DentureListActivity;
import com.talnono.doctor.ui.work.reservation.ReservationHelpActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeButtonAdapter extends ListBaseAdapter<HomeButtonBean> {
    private Context context;
    /**
     * The doctor id or the clinic id, chosen by the same role check as the seventh button.
     */
    private String id;

    public HomeButtonAdapter(Context context) {
        super(context);
        this.context = context;
        List<HomeButtonBean> list = new ArrayList<>();
        /*第一个icon*/
        list.add(new HomeButtonBean(R.drawable.rev_2x, "预约记录", AppointmentActivity.class));
        /*第二个icon*/
        list.add(new HomeButtonBean(R.drawable.adv_2x, "咨询记录", AdvisoryActivity.class));
        /*第三个icon*/
        list.add(new HomeButtonBean(R.drawable.sch_2x, "日程管理", DateManagerActivity.class));
        /*第四个icon*/
        list.add(new HomeButtonBean(R.drawable.cli, "帮助预约", ReservationHelpActivity.class));
        /*第五个icon*/
        list.add(new HomeButtonBean(R.drawable.icon_denture, "义齿/种植", DentureListActivity.class));
        /*第六个icon*/
        list.add(new HomeButtonBean(R.drawable.icon_video, "小视频", VideoListActivity.class));
        /*第七个icon*/
        if(AppApplication.isDoctor()){
            id=AppApplication.getDoctorId();
            list.add(new HomeButtonBean(R.drawable.caseliset, "正畸列表", CaseListActivity.class));
        } else {
            id=AppApplication.getClinicId();
            list.add(new HomeButtonBean(R.drawable.caseliset, "正畸列表", CaseListClinicActivity.class));
        }
        setDataList(list);
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list set in the constructor.
        return mDataList.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_button;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // final so the click listener can read the entry after this method returns.
        final HomeButtonBean bean = mDataList.get(position);
        LinearLayout buttonView = holder.getView(R.id.item_home_button);
        ImageView iconImage = holder.getView(R.id.image_icon);
        TextView nameText = holder.getView(R.id.tv_name);
        iconImage.setImageResource(bean.getDrawableId());
        nameText.setText(bean.getName());
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the entry's target activity from the base class's mContext.
                mContext.startActivity(new Intent(mContext, bean.getToClass()));
            }
        });
    }
}
