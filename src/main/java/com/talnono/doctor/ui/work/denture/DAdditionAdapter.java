/*
 * Shows each string of list as one checkbox row in a RecyclerView. Tick state lives in
 * checkedPositions, keyed by adapter position, and is put back on every bind. Each click reaches
 * subscribers on the default EventBus with the row position as a string and either the row label
 * or null. Subscribers can therefore keep the current choice as a map from position to label.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talnono.doctor.R;
import com.talnono.doctor.utils.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkbox list of addition options; each click is sent as a "saveAddition" event, and the adapter
 * keeps only the ticked rows so recycled checkboxes show the right state.
 */
public class DAdditionAdapter extends RecyclerView.Adapter<DAdditionAdapter.DAdditionViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Positions never touched read as false, so every row starts unticked.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public DAdditionAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DAdditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DAdditionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_d_addition, null));
    }

    @Override
    public void onBindViewHolder(DAdditionViewHolder holder, final int position) {
        holder.checkBox.setText(list.get(position));
        // Held views are reused for other rows, so the stored state must be put back here, or a
        // recycled checkbox would show another row's tick.
        holder.checkBox.setChecked(checkedPositions.get(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled by the time onClick runs, so isChecked gives
                // the new state; position is the one captured at bind time.
                checkedPositions.put(position, holder.checkBox.isChecked());
                if (holder.checkBox.isChecked())
                    EventBus.getDefault().post(new MessageEvent("saveAddition", String.valueOf(position), list.get(position)));
                else
                    EventBus.getDefault().post(new MessageEvent("saveAddition", String.valueOf(position), null));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class DAdditionViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public DAdditionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_d_addition_checkBox);
        }
    }

}
