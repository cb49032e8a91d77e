/*
 * Binds each VipListInfoBean into an item_vip row, showing the member's name and a circular photo
 * from GlideUtil. The phone icon dials the member's mobile through SDKActionUtils. In picker mode
 * (isMain false) the icon is hidden, since the hosting fragment uses row taps to choose a member.
 */
package com.talnono.doctor.ui.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.vip.VipListInfoBean;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.SDKActionUtils;

public class VipListAdapter extends ListBaseAdapter<VipListInfoBean> {

    private boolean isMain;

    public VipListAdapter(Context context, boolean isMain) {
        super(context);
        this.isMain = isMain;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView tvPhone = holder.getView(R.id.tv_phone);
        // Declared final so the click listener below dials this row's member even after the holder
        // is reused.
        final VipListInfoBean item = mDataList.get(position);
        tvName.setText(item.getName());
        GlideUtil.glideCircleUrl(mContext, ivIcon, item.getPhoto());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SDKActionUtils.callPhone(mContext, item.getMobile());
            }
        });
        // isMain is fixed for each adapter, so every row hides or keeps the icon the same way, and
        // a reused holder never needs it set back to visible.
        if (!isMain) {
            tvPhone.setVisibility(View.GONE);
        }
    }
}
