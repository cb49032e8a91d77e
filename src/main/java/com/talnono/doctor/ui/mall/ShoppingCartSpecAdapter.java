/*
 * Shows each cart spec's name and quantity in a list row, inflating item_shopping_cart_spec only
 * when no recycled row is given. The row's two TextViews are found once and kept in a Holder set
 * as its tag, and each later bind reads the holder back instead of searching the views again.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.eBean.mall.cart.SkuBean;

import java.util.List;

/**
 * The specs of one cart product in ShoppingCartSpecDialog: each spec's name and quantity. It shows
 * the dialog's own list, so a quantity the dialog changes shows after notifyDataSetChanged.
 */
public class ShoppingCartSpecAdapter extends BaseListAdapter<SkuBean> {

    public ShoppingCartSpecAdapter(Context context, List<SkuBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no row can be reused, so the row is inflated without attaching
        // it to parent; the ListView adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_spec, parent, false);
            holder = new Holder();
            holder.nameText = convertView.findViewById(R.id.item_shopping_cart_spec_name);
            holder.numText = convertView.findViewById(R.id.item_shopping_cart_spec_num);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The row is read by position at every bind, so a quantity changed in the list shows once
        // the adapter is notified.
        SkuBean bean = list.get(position);
        holder.nameText.setText(bean.getGuige());
        holder.numText.setText(bean.getGuiquantity());
        return convertView;
    }

    class Holder {
        private TextView nameText;
        private TextView numText;
    }
}
