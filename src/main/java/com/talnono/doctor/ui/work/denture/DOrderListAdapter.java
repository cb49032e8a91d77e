/*
 * Fills each row of the denture order list from a DentureOrderListBean. It picks a paper or
 * electronic order icon and loads the product image from PRODUCT_IMG_URL plus the icon name. It
 * also shows material and product name, who the denture is for, and the diagnosing doctor with the
 * creation time.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.denture.DentureOrderListBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.MyListView;

public class DOrderListAdapter extends ListBaseAdapter<DentureOrderListBean> {

    private ProItemOnClickListener onClickListener;

    public DOrderListAdapter(Context context, ProItemOnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_d_order_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final DentureOrderListBean bean = mDataList.get(position);
        ImageView itemDOrderListType = holder.getView(R.id.item_d_order_list_type);
        ImageView itemDOrderListImg = holder.getView(R.id.item_d_order_list_img);
        TextView itemDOrderListTag = holder.getView(R.id.item_d_order_list_tag);
        TextView itemDOrderListInfo = holder.getView(R.id.item_d_order_list_info);
        MyListView itemDOrderListPrice = holder.getView(R.id.item_d_order_list_price);
        TextView itemDOrderListPatient = holder.getView(R.id.item_d_order_list_patient);
        TextView itemDOrderListTime = holder.getView(R.id.item_d_order_list_time);

        // "0" selects the paper order icon; any other value selects the electronic one.
        if (bean.getLaboratoryPrescription().equals("0")){
            itemDOrderListType.setImageResource(R.drawable.denture_paper_order);
        } else {
            itemDOrderListType.setImageResource(R.drawable.denture_electronic_order);
        }

        GlideUtil.glideUrl(mContext, itemDOrderListImg, HttpUrls.PRODUCT_IMG_URL + bean.getDenture_icon());
        itemDOrderListInfo.setText(bean.getMaterial() + " " + bean.getDenture_name());
        // The patient's cname is preferred and shown in quotes. Otherwise the nickname is used,
        // and "**" is written into the bean when the nickname is empty, so later binds of that row
        // find the placeholder already set.
        if (!StringUtil.isStringNull(bean.getCname())){
            itemDOrderListPatient.setText("为 \"" + bean.getCname() + "\" 定制");
        } else {
            if (StringUtil.isStringNull(bean.getNickname())){
                bean.setNickname("**");
            }
            itemDOrderListPatient.setText("为" + bean.getNickname() + "定制");
        }

        // Shows the doctor name followed by "医生诊断", then the order's creation time.
        itemDOrderListTime.setText(bean.getDname() + "医生诊断 " + bean.getCreate_time());
    }

    /**
     * Callback that receives the position of a tapped row; the owner of the adapter supplies it
     * through the constructor.
     */
    public interface ProItemOnClickListener {
        void onItemClickListener(int position);
    }
}
