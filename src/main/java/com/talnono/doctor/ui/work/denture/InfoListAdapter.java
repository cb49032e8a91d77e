/*
 * Fills each item_d_info row from a ConsultationListBean: the first photo's URL goes to the image
 * through GlideUtil, and the name and description fill the two text views. The row data and the
 * context come from the ListBaseAdapter base as mDataList and mContext.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.denture.ConsultationListBean;
import com.talnono.doctor.utils.GlideUtil;

public class InfoListAdapter extends ListBaseAdapter<ConsultationListBean> {
    public InfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_d_info;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView imageView=holder.getView(R.id.item_d_info_img);
        TextView titleText=holder.getView(R.id.item_d_info_title);
        TextView contextText=holder.getView(R.id.item_d_info_context);
        ConsultationListBean consultationListBean=mDataList.get(position);
        // Only the first entry of the photo list is shown, so each item needs a non-null photo
        // list with at least one photo.
        String url=consultationListBean.getPhotoList().get(0).getPhoto();
        GlideUtil.glideUrl(mContext,imageView,url);
        titleText.setText(consultationListBean.getConsultation_name());
        contextText.setText(consultationListBean.getConsultation_despair());
    }
}
