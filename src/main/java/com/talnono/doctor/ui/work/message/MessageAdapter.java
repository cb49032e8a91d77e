/*
 * Binds each MessageBean to one row of item_message, putting its title, time and content into
 * three TextViews. ListBaseAdapter owns the list in mDataList and inflates the layout named by
 * getLayoutId.
 */
package com.talnono.doctor.ui.work.message;

import android.content.Context;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.message.MessageBean;

/**
 * Message rows: title, time and content.
 */
public class MessageAdapter extends ListBaseAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Position indexes mDataList directly, so the list must not change between the change
        // notice and the bind.
        MessageBean bean = mDataList.get(position);
        TextView tvTitle = holder.getView(R.id.item_message_title);
        TextView tvTime = holder.getView(R.id.item_message_time);
        TextView tvContent = holder.getView(R.id.item_message_content);
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getTime());
        tvContent.setText(bean.getContent());
    }
}
