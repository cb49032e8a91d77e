/*
 * Binds each ChatMessageBean of the list it was given to one leave_item row. The row's gravity and
 * bubble colour follow isMine, and the time passes through formatTime. Then exactly one of the
 * image view and the text view is made visible. The list is kept by reference, so LeaveFragment's
 * own messages list is what is read; its add, clear and notifyDataSetChanged calls are what change
 * the rows.
 */
package com.example.leavelibrary.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.leavelibrary.ChatMessageBean;
import com.talnono.doctor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the leave pane: the time, then the message in a bubble, on the right for this user's
 * messages and on the left for the other side's. Text shows as is, an image by its address, a voice
 * message by its length.
 */
public class LeaveMessageAdapter extends RecyclerView.Adapter<LeaveMessageAdapter.MessageHolder> {

    private Context context;
    /**
     * The caller's list itself, not a copy: rows reflect it only after the caller notifies.
     */
    private List<ChatMessageBean> list;

    public LeaveMessageAdapter(Context context, List<ChatMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.leave_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatMessageBean bean = list.get(position);
        holder.time.setText(formatTime(bean.getTime()));
        // Odd types (TEXT_ME, IMAGE_ME, VOICE_ME) align to END with the "me" colour; even ones
        // align to START.
        holder.row.setGravity(bean.isMine() ? Gravity.END : Gravity.START);
        holder.bubble.setBackgroundResource(bean.isMine() ? R.color.leave_bubble_me : R.color.leave_bubble_other);

        // An image row needs a non-empty address; an image message without one, as showImgMessage
        // adds it, falls through to the "[图片]" text.
        if (bean.isImage() && !TextUtils.isEmpty(bean.getImageLocal())) {
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getImageLocal()).fitCenter().into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            if (bean.isImage()) {
                holder.text.setText("[图片]");
            } else if (bean.isVoice()) {
                // The length is rounded to whole seconds, e.g. 3.6 gives "[语音] 4″"; an unset
                // length of 0 shows the tag alone.
                holder.text.setText(bean.getUserVoiceTime() > 0
                        ? "[语音] " + Math.round(bean.getUserVoiceTime()) + "″" : "[语音]");
            } else {
                // Every other type, TEXT_ME or any value that is neither image nor voice, shows
                // its text content.
                holder.text.setText(bean.getUserContent());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Times in whole seconds since 1970 (what the app sends) are shown as a date; any other text as
     * it came.
     */
    private static String formatTime(String time) {
        // At most 12 digits, so the ×1000 below stays within a long; signs, decimals or formatted
        // text are returned untouched.
        if (time == null || !time.matches("\\d{1,12}")) {
            return time;
        }
        // Seconds to milliseconds, e.g. "1500000000" becomes 1500000000000 ms, printed in the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        TextView time;
        LinearLayout row;
        LinearLayout bubble;
        TextView text;
        ImageView image;

        MessageHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.leave_item_time);
            row = itemView.findViewById(R.id.leave_item_row);
            bubble = itemView.findViewById(R.id.leave_item_bubble);
            text = itemView.findViewById(R.id.leave_item_text);
            image = itemView.findViewById(R.id.leave_item_img);
        }
    }
}
