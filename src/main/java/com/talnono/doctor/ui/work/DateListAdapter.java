/*
 * A ListView adapter that shows schedule entries in item_date_manager rows: avatar, hold time,
 * customer name, booked duration and remark. Rows are reused through a ViewHolder kept in the
 * view's tag, so the views are found only once for each inflated row. The list is stored by
 * reference, so the caller's later changes appear after notifyDataSetChanged.
 */
package com.talnono.doctor.ui.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.dateManager.DateManagerBean;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

public class DateListAdapter extends BaseAdapter {
    private Context context;
    private List<DateManagerBean> list;

    public DateListAdapter(Context context, List<DateManagerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Both branches give list.size(), so an empty list yields 0 rows.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow row order, not the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateManagerBean bean = list.get(position);
        ViewHolder holder;
        // A view is inflated only when no reusable one is passed in. Its holder is stored in the
        // tag so that later reuse can read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_date_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (StringUtil.isStringNull(bean.getCphoto())) {
            GlideUtil.glideCircleDrawable(context, holder.itemDateManagerIcon, R.mipmap.app_logo);
        } else {
            GlideUtil.glideCircleUrl(context, holder.itemDateManagerIcon, bean.getCphoto());
        }
        holder.itemDateManagerTime.setText(bean.getHold_time());
        holder.itemDateManagerCustomName.setText(bean.getCname());
        // The duration text comes from the timeslot count through countTimesLot.
        holder.itemDateManagerTimeslot.setText("预约时长：" + countTimesLot(bean.getTimeslot()));
        holder.itemDateManagerRemark.setText("备注描述：" + bean.getMessage());
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and then read directly by getView.
     */
    static class ViewHolder {
        @BindView(R.id.item_date_manager_icon)
        ImageView itemDateManagerIcon;
        @BindView(R.id.item_date_manager_time)
        TextView itemDateManagerTime;
        @BindView(R.id.item_date_manager_custom_name)
        TextView itemDateManagerCustomName;
        @BindView(R.id.item_date_manager_timeslot)
        TextView itemDateManagerTimeslot;
        @BindView(R.id.item_date_manager_remark)
        TextView itemDateManagerRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 预约时长（每个时段30分钟）
     */
    private String countTimesLot(String timeslot) {
        // Each slot is 30 minutes. Hours and leftover minutes are appended only when non-zero: "3"
        // gives 90 minutes, shown as "1小时30分钟", while "2" gives "1小时" and "0" gives an empty
        // string. A timeslot that is not a number makes parseInt throw.
        StringBuffer toast = new StringBuffer();
        int min = Integer.parseInt(timeslot) * 30;
        if (min / 60 != 0) {
            String h = min / 60 + "小时";
            toast.append(h);
        }
        if (min % 60 != 0) {
            String m = min % 60 + "分钟";
            toast.append(m);
        }
        return toast.toString();
    }
}
