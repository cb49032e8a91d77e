/*
 * Fills one item_spec row for each DentureDetailListBean with its suit name, its suit price after
 * a yuan sign, and a count. The count is looked up by the bean's id in the owning fragment's spec
 * map. The map is fetched again on every bind, so rebinding a row shows the fragment's latest
 * count.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.denture.DentureDetailListBean;
import com.talnono.doctor.utils.StringUtil;

import java.util.Map;

public class DDetailAdapter extends ListBaseAdapter<DentureDetailListBean> {
    private DentureDetailFragment fragment;

    public DDetailAdapter(Context context, DentureDetailFragment fragment) {
        super(context);

        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spec;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name = holder.getView(R.id.item_spec_name);
        TextView priceText = holder.getView(R.id.item_spec_price);
        TextView num = holder.getView(R.id.item_spec_num);

        DentureDetailListBean bean = getDataList().get(position);
        name.setText(bean.getSuit());
        priceText.setText("￥" + bean.getSuitprice());

        Map<String, String> specMap = fragment.getSpecMap();
        // An id with no entry, or with a value that StringUtil.isStringNull rejects, shows "0";
        // otherwise the stored string is shown unchanged.
        if (StringUtil.isStringNull(specMap.get(bean.getId())))
            num.setText("0");
        else
            num.setText(specMap.get(bean.getId()));
    }
}
