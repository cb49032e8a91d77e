package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnono.doctor.R;

import java.util.List;

/**
 * Product type strip of the mall (the names in MallFragment's typeList), drawn like the category
 * strip: exactly one position shows as chosen, in green with its underline.
 */
public class ShopTypeAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * Starts at 0, so the first type is chosen before any tap.
     */
    private int checkPosition = 0;

    public ShopTypeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Redraws every row so the previously chosen one loses its mark.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_head_class, null);
            vh = new ViewHolder();
            vh.nameText = convertView.findViewById(R.id.item_shop_head_class_name);
            vh.lineView = convertView.findViewById(R.id.item_shop_head_class_line);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.nameText.setText(list.get(position));
        // A recycled row keeps the last row's state, so both branches set colour and line.
        if (position == checkPosition) {
            vh.nameText.setTextColor(context.getResources().getColor(R.color.bg_green));
            vh.lineView.setVisibility(View.VISIBLE);
        } else {
            vh.nameText.setTextColor(context.getResources().getColor(R.color.black));
            vh.lineView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView nameText;
        private View lineView;
    }
}
