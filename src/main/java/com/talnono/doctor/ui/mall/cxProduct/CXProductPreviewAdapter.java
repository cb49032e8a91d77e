/*
 * Turns each trial product into a row with a photo, name, spec and price, reusing recycled rows
 * through a Holder kept in each row's tag. Every bind sets a fresh delete listener that captures
 * the row's position. A delete passes that position to whatever OnDeleteListener was set last,
 * which must remove the item and notify the adapter. If no listener is set, delete taps do
 * nothing.
 */
package com.talnono.doctor.ui.mall.cxProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.eBean.mall.cx.CXProductsInfoBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;

import java.util.List;

/**
 * The trial products chosen for an order, on the order confirmation: photo, name, spec, price and
 * a delete button. It shows the caller's list; a delete only tells the OnDeleteListener the row's
 * position, and the caller removes it and notifies.
 */
public class CXProductPreviewAdapter extends BaseListAdapter<CXProductsInfoBean> {

    /**
     * Stays null until setOnDeleteListener is called; the click handler checks for null, so taps
     * before then are ignored.
     */
    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        /**
         * The position is an index into the adapter's list, valid only until that list changes.
         */
        void deleteItem(int position);
    }

    public CXProductPreviewAdapter(Context context, List<CXProductsInfoBean> list) {
        super(context, list);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cx_product_preview, parent, false);
            holder = new Holder();
            holder.photo = convertView.findViewById(R.id.item_cx_product_preview_photo);
            holder.name = convertView.findViewById(R.id.item_cx_product_preview_name);
            holder.spec = convertView.findViewById(R.id.item_cx_product_preview_spec);
            holder.price = convertView.findViewById(R.id.item_cx_product_preview_price);
            holder.delete = convertView.findViewById(R.id.item_cx_product_preview_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CXProductsInfoBean bean = list.get(position);
        // The image address is the PRODUCT_IMG_URL prefix with the product's logo appended, for
        // example the prefix followed by a logo value of a.png.
        GlideUtil.glideUrl(context, holder.photo, HttpUrls.PRODUCT_IMG_URL + bean.getProductscLogo());
        holder.name.setText(bean.getProduct_name());
        holder.spec.setText("规格：" + bean.getGuige());
        // The price is shown exactly as now_price gives it, after the yuan sign, with no
        // formatting or rounding here.
        holder.price.setText("￥" + bean.getNow_price());
        // Set on every bind, so a recycled row reports its current position.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // The callback gets the position that was bound last to this row, not a
                    // product id.
                    onDeleteListener.deleteItem(position);
                }
            }
        });
        return convertView;
    }

    class Holder {
        private ImageView photo;
        private TextView name;
        private TextView spec;
        private TextView price;
        private TextView delete;
    }
}
