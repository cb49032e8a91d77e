package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.interf.SelectSpecInterface;

import java.util.List;

/**
 * Single-choice grid of a product's options in SelectSpecDialog (ShuiAdapter, TaoAdapter): each
 * option shows its text; a tap marks it as the only chosen one and hands it to choose. Nothing is
 * chosen until the first tap.
 */
public abstract class SpecOptionAdapter<T> extends BaseListAdapter<T> {

    protected SelectSpecInterface selectSpecInterface;
    private int checkPosition = -1;

    public SpecOptionAdapter(Context context, List<T> list, SelectSpecInterface selectSpecInterface) {
        super(context, list);
        this.selectSpecInterface = selectSpecInterface;
    }

    /**
     * The words shown for the option.
     */
    protected abstract String text(T bean);

    /**
     * Tells SelectSpecInterface that the option was chosen.
     */
    protected abstract void choose(T bean);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spec_option, parent, false);
        }
        TextView textView = (TextView) convertView;

        final T bean = list.get(position);
        textView.setText(text(bean));
        textView.setActivated(position == checkPosition);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                notifyDataSetChanged();
                choose(bean);
            }
        });
        return convertView;
    }
}
