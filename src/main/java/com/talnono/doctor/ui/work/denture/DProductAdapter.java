/*
 * Turns each DentureListBean in the adapter's list into a row view, reusing the row views that the
 * list hands back. A ViewHolder kept in each row's tag caches the four child views. getView
 * therefore looks them up only when a row is first inflated; otherwise it just refills the texts
 * and starts an image load.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;

import java.util.List;

/**
 * Rows of the denture list: picture, material and name, brand and unit price. It reads the list it
 * was given on every call, so the activity only adds to that list and notifies.
 */
public class DProductAdapter extends BaseListAdapter<DentureListBean> {

    public DProductAdapter(Context context, List<DentureListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only for a new row; a recycled row already carries a holder set by
        // this method, so the cast from getTag is valid.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_d_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is read live, so a position past its current end throws
        // IndexOutOfBoundsException.
        DentureListBean bean = list.get(position);
        GlideUtil.glideUrl(context, holder.img, HttpUrls.PRODUCT_IMG_URL + bean.getDenture_icon());
        // String concatenation: material "Zirconia" and name "Crown" give "Zirconia Crown", and a
        // null from either getter prints as "null".
        holder.name.setText(bean.getMaterial() + " " + bean.getDenture_name());
        holder.brand.setText("品牌：" + bean.getBrand());
        holder.price.setText("￥" + bean.getPrice());
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView name;
        TextView brand;
        TextView price;

        ViewHolder(View view) {
            img = view.findViewById(R.id.item_d_product_img);
            name = view.findViewById(R.id.item_d_product_name);
            brand = view.findViewById(R.id.item_d_product_brand);
            price = view.findViewById(R.id.item_d_product_price);
        }
    }
}
