/*
 * Binds each trial product bean to one list row: image, name, labelled spec, description, packing
 * and price, with a checkbox ticked when the bean's id is in the selection list the owning
 * fragment hands over through setGuiList. Tapping the description opens a dialog with the full
 * text, and tapping the photo opens the image viewer on the same URL the thumbnail loads.
 */
package com.talnono.doctor.ui.mall.cxProduct;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.mall.cx.CXProductsInfoBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;

import java.util.List;

public class CXProductAdapter extends ListBaseAdapter<CXProductsInfoBean> {
    private List<CXProductsInfoBean> list;

    public CXProductAdapter(Context context, List<CXProductsInfoBean> list) {
        super(context);
        this.list = list;
    }



    /**
     * Stores the caller's list reference, so later edits to it show on the next bind; the fragment
     * calls notifyItemChanged after each change to force that rebind.
     */
    public void setGuiList(List<String> guiList) {
        this.guiList = guiList;
    }

    private List<String> guiList;

    @Override
    public int getLayoutId() {
        return R.layout.item_cx_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CheckBox checkBox=holder.getView(R.id.item_cx_product_checkBox);
        ImageView photo=holder.getView(R.id.item_cx_product_photo);
        TextView  name=holder.getView(R.id.item_cx_product_name);
        TextView  specification=holder.getView(R.id.item_cx_product_spec);
        TextView  description=holder.getView(R.id.item_cx_product_despair);
        TextView  packing=holder.getView(R.id.item_cx_product_baozhuang);
        TextView  price=holder.getView(R.id.item_cx_product_price);


        final CXProductsInfoBean bean=mDataList.get(position);

        // The image URL is the fixed product image prefix plus the bean's logo path, and the photo
        // click below reuses the same URL.
        GlideUtil.glideUrl(mContext,photo, HttpUrls.PRODUCT_IMG_URL+bean.getProductscLogo());

        name.setText(bean.getProduct_name());
        specification.setText("规格："+bean.getGuige());
        description.setText("简介："+bean.getDespair());
        packing.setText("包装："+bean.getBaozhuang());
        price.setText("价格："+bean.getNow_price());

        // Both branches set the state because recycled row views keep the previous row's check; a
        // null list leaves every box unticked.
        if (guiList!=null&&(guiList.contains(bean.getCx_id()))){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setTitle("简介").setMessage(bean.getDespair()).create().show();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.intentToImageActivity(mContext, HttpUrls.PRODUCT_IMG_URL + bean.getProductscLogo());
            }
        });

    }
}
