/*
 * Binds each product in the list to an item_shop row that shows its logo, name and price.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.mall.ProductListBean;

/**
 * 商品列表Apdater
 */

public class ShopAdapter extends ListBaseAdapter<ProductListBean> {

    public ShopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView logo = holder.getView(R.id.item_shop_logo);
        TextView name = holder.getView(R.id.item_shop_name);
        TextView pic = holder.getView(R.id.item_shop_pic);
        // mDataList and mContext are inherited from ListBaseAdapter.
        ProductListBean bean = mDataList.get(position);
        // Glide shows a half-size thumbnail first and loads at half size, with disk and memory
        // caching both off, so each bind fetches the logo again.
        Glide.with(mContext).load(bean.getProductscLogo()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.NONE).sizeMultiplier(0.5f).skipMemoryCache(true).fitCenter().into(logo);
        name.setText(bean.getProduct_name());
        // The price is shown as returned, prefixed with the yuan sign and not formatted further.
        pic.setText("￥" + bean.getNormal_price());
    }
}
