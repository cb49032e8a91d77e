/*
 * Adapts a list of product categories into rows, showing each category name and highlighting one
 * selected row. That row gets green text and a visible line, and every other row gets black text
 * and a hidden line. checkPosition starts at 0, so the first row is highlighted until
 * setCheckPosition picks another and redraws the list.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.categories.CategoriesInfoBean;

import java.util.List;

public class ShopClassAdapter extends BaseAdapter {
    private List<CategoriesInfoBean> list;
    private Context context;
    /**
     * The index of the highlighted row, compared with each position in getView.
     */
    private int checkPosition = 0;

    public ShopClassAdapter(List<CategoriesInfoBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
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
        // Rows are inflated once and their subviews kept in a ViewHolder tag, and recycled rows
        // reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_head_class, null);
            vh = new ViewHolder();
            vh.nameText = convertView.findViewById(R.id.item_shop_head_class_name);
            vh.lineView = convertView.findViewById(R.id.item_shop_head_class_line);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        CategoriesInfoBean bean = (CategoriesInfoBean) getItem(position);
        vh.nameText.setText(bean.getProductCategoryName());
        // Both branches set colour and line visibility, because a recycled row may still carry the
        // highlight of another position.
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
