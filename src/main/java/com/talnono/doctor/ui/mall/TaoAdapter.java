package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.productsDetails.PTaoBean;
import com.talnono.doctor.interf.SelectSpecInterface;

import java.util.List;

/**
 * Single-choice grid of a product's suits (SelectSpecDialog). Each choice shows the suit's code
 * and how many pieces make its box; a tap marks it as the only chosen one and hands its code to
 * SelectSpecInterface.selectTao. Nothing is chosen until the first tap.
 */
public class TaoAdapter extends BaseAdapter {

    private Context context;
    private List<PTaoBean> list;
    private SelectSpecInterface selectSpecInterface;
    private int checkPosition = -1;

    public TaoAdapter(Context context, List<PTaoBean> list, SelectSpecInterface selectSpecInterface) {
        this.context = context;
        this.list = list;
        this.selectSpecInterface = selectSpecInterface;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spec_option, parent, false);
        }
        textView = (TextView) convertView;

        final PTaoBean bean = list.get(position);
        textView.setText(bean.getSpec() + "（" + (int) bean.getNum() + "盒/箱）");
        textView.setActivated(position == checkPosition);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                notifyDataSetChanged();
                selectSpecInterface.selectTao(bean.getSpec());
            }
        });
        return convertView;
    }
}
