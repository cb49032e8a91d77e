/*
 * Binds consultation records into item_advisory rows for a list built on ListBaseAdapter. Each row
 * shows a category label chosen from the record's tag id, the question text, the time, and an icon
 * that marks the record as handled or not.
 */
package com.talnono.doctor.ui.work;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.chat.AdvisoryItemBean;

public class AppointListAdapter extends ListBaseAdapter<AdvisoryItemBean> {
    public AppointListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_advisory;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The item comes from the base class's mDataList by adapter position, so the position must
        // be inside that list.
        AdvisoryItemBean bean = mDataList.get(position);

        ImageView ivIcon = holder.getView(R.id.iv_icon);  //头像
        TextView tvPhone = holder.getView(R.id.tv_phone);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivState = holder.getView(R.id.iv_state);
        // Tag ids "1" to "10" each pick one fixed category label, for example "3" gives the
        // prosthodontics label. Any other id leaves whatever text tvPhone already holds.
        switch (bean.getTag_id()) {
            case "1":
                tvPhone.setText("咨询分类：牙体治疗");
                break;
            case "2":
                tvPhone.setText("咨询分类：牙周治疗");
                break;
            case "3":
                tvPhone.setText("咨询分类：口腔修复");
                break;
            case "4":
                tvPhone.setText("咨询分类：口腔种植");
                break;
            case "5":
                tvPhone.setText("咨询分类：口腔外科");
                break;
            case "6":
                tvPhone.setText("咨询分类：口腔正畸");
                break;
            case "7":
                tvPhone.setText("咨询分类：儿童牙科");
                break;
            case "8":
                tvPhone.setText("咨询分类：口腔美容");
                break;
            case "9":
                tvPhone.setText("咨询分类：口腔预防");
                break;
            case "10":
                tvPhone.setText("咨询分类：综合治疗");
                break;
            default:
                break;
        }


        // Content and time are joined to their prefixes as they are, so a null value shows as the
        // text "null".
        tvContent.setText("疑问：" + bean.getContent());
        tvTime.setText("时间：" + bean.getTime());

        //状态标识
        if (bean.getState() != null && bean.getState().equals("已处理")) {
            ivState.setImageResource(R.drawable.fin);
        } else {
            if (bean.getState() != null && bean.getState().equals("1")) {
                ivState.setImageResource(R.drawable.fin);
            } else {
                ivState.setImageResource(R.drawable.unfin);
            }
        }
    }
}
