/*
 * Lists a product's specs, showing for each its name, a price and a chosen count, all read from
 * the SelectSpecDialog that owns the adapter. Price and count are looked up through the dialog by
 * the bean's spec value, so the dialog must hold them before rows are drawn and the list must be
 * refreshed when they change.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.dialog.SelectSpecDialog;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiBean;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class SpecAdapter extends BaseAdapter {

    private SelectSpecDialog selectSpecDialog;
    private Context context;
    private List<PGuiBean> guiList;

    public SpecAdapter(Context context, List<PGuiBean> guiList, SelectSpecDialog selectSpecDialog) {
        this.context = context;
        this.guiList = guiList;
        this.selectSpecDialog = selectSpecDialog;
    }

    @Override
    public int getCount() {
        // guiList must be non-null; an empty list gives zero rows.
        return guiList.size() == 0 ? 0 : guiList.size();
    }

    @Override
    public Object getItem(int i) {
        return guiList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spec, null);
            // ButterKnife fills the holder fields once per inflated view; reused views bring the
            // holder back from the tag.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PGuiBean bean = guiList.get(position);

        holder.name.setText(bean.getName());
        holder.priceText.setText("￥" + selectSpecDialog.getNowPrice(bean.getSpec()));

        Map<String, String> specMap = selectSpecDialog.getSpecMap();

        // When isStringNull holds for the mapped count, including a spec with no entry, the row
        // shows 0.
        if (StringUtil.isStringNull(specMap.get(bean.getSpec()))) {
            holder.num.setText("0");
        } else {
            holder.num.setText(specMap.get(bean.getSpec()));
        }
        return view;
    }


    static class ViewHolder {
        @BindView(R.id.item_spec_name)
        TextView name;
        @BindView(R.id.item_spec_price)
        TextView priceText;
        @BindView(R.id.item_spec_num)
        TextView num;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
