/*
 * Shows a list of colour labels as buttons and reports taps by position through
 * ToothColorInterface. Items past index 4 get a custom left margin that marks groups, while items
 * 0 to 4 keep the layout's own margins. Each holder remembers its original margins so that a
 * reused holder can be put back. The list is kept by reference, and its current size gives the
 * item count.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;

import java.util.List;

public class ToothColorAdapter extends RecyclerView.Adapter<ToothColorAdapter.ToothColorViewHolder> {
    private Context context;
    private List<String> list;
    private ToothColorInterface toothColorInterface;

    public ToothColorAdapter(Context context, List<String> list, ToothColorInterface toothColorInterface) {
        this.context = context;
        this.list = list;
        this.toothColorInterface = toothColorInterface;
    }

    @Override
    public ToothColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToothColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tooth_color, null));
    }

    @Override
    public void onBindViewHolder(ToothColorViewHolder holder, final int position) {
        holder.textView.setText(list.get(position));
        // Index 5, 9 and 13 get a left margin of 20 and every other index above 4 gets 5; for
        // example index 6 gets 5 and index 9 gets 20.
        if (position > 4) {
            // The original margins are copied once per holder, the first time it binds an index
            // above 4 and before any margin is changed.
            if (holder.layoutMargin == null) {
                holder.layoutMargin = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) holder.textView.getLayoutParams());
            }
            if (position == 5 || position == 9 || position == 13) {
                setMargin(holder.textView, 20);
            } else {
                setMargin(holder.textView, 5);
            }
        } else if (holder.layoutMargin != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();
            lp.setMargins(holder.layoutMargin.leftMargin, holder.layoutMargin.topMargin,
                    holder.layoutMargin.rightMargin, holder.layoutMargin.bottomMargin);
            holder.textView.setLayoutParams(lp);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the callback gets the index this holder
                // was last bound to.
                toothColorInterface.setColor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ToothColorViewHolder extends RecyclerView.ViewHolder {
        private Button textView;
        /**
         * Stays null until the holder first binds an index above 4.
         */
        private ViewGroup.MarginLayoutParams layoutMargin;

        public ToothColorViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_tooth_color_text);

        }
    }

    /**
     * Replaces all four margins, keeping only the left value and zeroing top, right and bottom;
     * the view's params must be LinearLayout.LayoutParams or the cast throws.
     */
    private void setMargin(TextView textView, int mLeft) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.setMargins(mLeft, 0, 0, 0);
        textView.setLayoutParams(lp);
    }

    public interface ToothColorInterface {
        void setColor(int position);
    }

}
