/*
 * Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo.pickerview), which no registry
 * here serves. A dialog lists the options of one level as rows (in R.id.stub_picker_list, in list
 * order); a tap on a row selects it, R.id.stub_picker_confirm hands the selected index back through
 * OnOptionsSelectListener (options2 and options3 are 0: the callers give one level) and closes the
 * dialog. An empty list hands nothing back.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private boolean cyclic1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * A cyclic level wraps an index past its end round to the start (setSelectOptions);
         * otherwise the index is clamped to the last option. Only the first level is shown.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean cyclic;
    private final Dialog dialog;
    private final LinearLayout rows;
    private final List<Object> items = new ArrayList<>();
    private int requested;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        cyclic = builder.cyclic1;
        dialog = PickerDialog.create(context, R.layout.stub_picker_options);
        rows = dialog.findViewById(R.id.stub_picker_list);
        dialog.findViewById(R.id.stub_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!items.isEmpty() && listener != null) {
                    listener.onOptionsSelect(selected(), 0, 0, v);
                }
            }
        });
    }

    /** The options of the first level; each row shows String.valueOf(item). */
    public void setPicker(List<?> options1Items) {
        items.clear();
        if (options1Items != null) {
            items.addAll(options1Items);
        }
        fillRows();
    }

    /** Selects the option at this index (clamped, or wrapped when cyclic). */
    public void setSelectOptions(int option1) {
        requested = option1;
        fillRows();
    }

    public void show() {
        fillRows();
        dialog.show();
    }

    private int selected() {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        if (cyclic) {
            return ((requested % size) + size) % size;
        }
        return Math.max(0, Math.min(requested, size - 1));
    }

    private void fillRows() {
        rows.removeAllViews();
        int selected = selected();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setText(String.valueOf(items.get(i)));
            row.setPadding(pad, pad, pad, pad);
            boolean on = i == selected;
            row.setSelected(on);
            row.setBackgroundColor(context.getResources().getColor(on ? R.color.colorPrimary : R.color.white));
            row.setTextColor(context.getResources().getColor(on ? R.color.white : R.color.dark));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectOptions(index);
                }
            });
            rows.addView(row);
        }
    }
}
