/*
 * Binds video items into item_videoview rows, showing each video's name and loading its screenshot
 * into the image view through GlideUtil with center-crop scaling.
 */
package com.talnono.doctor.ui.work;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.video.VideoBean;
import com.talnono.doctor.utils.GlideUtil;

public class VideoListAdapter extends ListBaseAdapter<VideoBean> {

    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_videoview;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView vImage = holder.getView(R.id.video_img);
        TextView vTitle = holder.getView(R.id.video_title);
        VideoBean bean = mDataList.get(position);
        vTitle.setText(bean.getName());
        // The screenshot value is passed to GlideUtil as it is.
        GlideUtil.glideCenterCrop(mContext, vImage, bean.getScreenshot());
    }
}
