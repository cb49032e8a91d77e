/*
 * Fills each item_evaluate row with the avatar, name, time, star score and text of the PRatesBean
 * at the same position in the inherited data list.
 */
package com.talnono.doctor.ui.mall.evaluate;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.mall.productsDetails.PRatesBean;
import com.talnono.doctor.utils.GlideUtil;

public class EvaluateAdapter extends ListBaseAdapter<PRatesBean> {


    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView headImg = holder.getView(R.id.evaluate_user_head);
        TextView nameText = holder.getView(R.id.evaluate_user_name);

        TextView timeText = holder.getView(R.id.evaluate_time);
        RatingBar ratingBar = holder.getView(R.id.item_evaluate_rat);
        TextView contentText = holder.getView(R.id.item_evaluate_context);

        // position indexes mDataList directly, so the list given to setDataList must still hold
        // that many entries when the row is bound.
        PRatesBean commonBean = mDataList.get(position);
        GlideUtil.glideCircleUrl(mContext, headImg, commonBean.getAvatar());
        nameText.setText(commonBean.getName());
        timeText.setText(commonBean.getCom_time());
        // The score goes through Float.valueOf because RatingBar.setRating takes a float.
        ratingBar.setRating(Float.valueOf(commonBean.getScore()));
        contentText.setText(commonBean.getCom_content());

    }
}
