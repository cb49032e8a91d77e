/*
 * Adapts a product's specification list into key/value rows for a list view, showing each
 * parameter name with a full-width colon beside its value. Rows are recycled through a holder
 * stored as the row's tag.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.productsDetails.PSpecificationsBean;

import java.util.List;

public class IntroDuceAdapter extends BaseAdapter {

    private Context context;
    private List<PSpecificationsBean> parameterList;

    public IntroDuceAdapter(Context context, List<PSpecificationsBean> parameterList) {
        this.context = context;
        this.parameterList = parameterList;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so the list must not be null.
        return parameterList.size() == 0 ? 0 : parameterList.size();
    }

    @Override
    public Object getItem(int position) {
        return parameterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's XML layout params are not applied; a
            // holder is built once per new row and stored as its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_introduce, null);
            holder = new Holder();
            holder.keyText = convertView.findViewById(R.id.item_introduce_key);
            holder.valueText = convertView.findViewById(R.id.item_introduce_value);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse their holder, so only the two texts are reset below.
            holder = (Holder) convertView.getTag();
        }
        PSpecificationsBean parameterBean = parameterList.get(position);
        // For example, parameter "Weight" with value "2kg" displays as "Weight： " next to "2kg".
        holder.keyText.setText(parameterBean.getParameter() + "： ");
        holder.valueText.setText(parameterBean.getParameternum());
        return convertView;
    }

    class Holder {
        private TextView keyText;
        private TextView valueText;
    }
}
