/*
 * Fills product search result rows, loading each product's logo image through GlideUtil and
 * showing its name and its normal price prefixed with "￥". The sales and activity labels are
 * hidden on every row.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.mall.ProductListBean;
import com.talnono.doctor.utils.GlideUtil;

public class ShopSearchAdapter extends ListBaseAdapter<ProductListBean> {

    public ShopSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.item_shop_search_img);
        TextView nameText = holder.getView(R.id.item_shop_search_name);
        TextView priceText = holder.getView(R.id.item_shop_search_price);
        TextView salesText = holder.getView(R.id.item_shop_search_sales);
        TextView activeText = holder.getView(R.id.item_shop_search_active);

        // mDataList and mContext are provided by the ListBaseAdapter superclass.
        ProductListBean bean = mDataList.get(position);
        GlideUtil.glideUrl(mContext, imageView, bean.getProductscLogo());
        nameText.setText(bean.getProduct_name());
        priceText.setText("￥" + bean.getNormal_price());
        // Both labels are set to GONE on every bind, so recycled rows never show them either.
        salesText.setVisibility(View.GONE);
        activeText.setVisibility(View.GONE);
    }
}
