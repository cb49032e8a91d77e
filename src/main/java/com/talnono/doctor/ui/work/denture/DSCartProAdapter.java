/*
 * Supplies the rows of a ListView listing the suits inside one denture package, each showing the
 * name, the price prefixed with "￥" and the quantity as "x" plus the number. The constructor used
 * decides the source: the two-argument form reads cart suit beans, the three-argument form with
 * isOrder true reads order suit beans, and count, item and row binding all branch on isOrder to
 * use the matching list. Edit status hides the price.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.denture.DentureCartSuitBean;
import com.talnono.doctor.eBean.denture.DentureOrderListSuitBean;

import java.util.List;

public class DSCartProAdapter  extends BaseAdapter {

    private Context context;
    private List<DentureCartSuitBean> cartsuit;
    private List<DentureOrderListSuitBean> ordersuit;
    private boolean isSetStatus;//是否是编辑状态
    /**
     * Only the three-argument constructor can set this; it picks which of the two lists backs
     * every count, item and row.
     */
    private boolean isOrder = false;

    public DSCartProAdapter(Context context, List<DentureCartSuitBean> list) {
        this.context = context;
        this.cartsuit = list;
        isSetStatus = false;
    }

    /**
     * Passing false here leaves cartsuit null, so getCount then reports zero rows.
     */
    public DSCartProAdapter(Context context, List<DentureOrderListSuitBean> list,boolean isOrder) {
        this.context = context;
        this.ordersuit = list;
        isSetStatus = false;
        this.isOrder =isOrder;
    }

    /**
     * Redraws all rows at once so the price visibility follows the new edit state.
     */
    public void setSetStatus(boolean setStatus) {
        isSetStatus = setStatus;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null backing list counts as zero rows instead of failing.
        int size = 0;
        if (isOrder) {
            if(ordersuit != null){
                size = ordersuit.size();
            }
        } else {
            if(cartsuit != null){
                size = cartsuit.size();
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return isOrder ? ordersuit.get(position) : cartsuit.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view stores its holder as the tag, a reused one reads it back,
        // so every field below must be set on both paths.
        if(null==convertView){
            convertView= LayoutInflater.from(context).inflate(
                    R.layout.item_d_shopping_pro,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        if (isOrder) {
            DentureOrderListSuitBean bean = (DentureOrderListSuitBean) getItem(position);
            holder.itemDCartProName.setText(bean.getSuit());
            holder.itemDCartProPrice.setText("￥"+bean.getSuitprice());
            holder.itemDCartListNum.setText("x" + bean.getQuantity());
        } else {
            // Cart beans supply the name through getSuitName, order beans through getSuit; a
            // quantity of 2 renders as "x2".
            DentureCartSuitBean bean = (DentureCartSuitBean) getItem(position);
            holder.itemDCartProName.setText(bean.getSuitName());
            holder.itemDCartProPrice.setText("￥"+bean.getSuitprice());
            holder.itemDCartListNum.setText("x" + bean.getQuantity());
        }

        // Both visibility states are set explicitly because a recycled row may still carry the
        // previous one.
        if(isSetStatus){
            holder.itemDCartProPrice.setVisibility(View.GONE);
        }else{
            holder.itemDCartProPrice.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_d_cart_pro_name)
        TextView itemDCartProName;
        @BindView(R.id.item_d_cart_pro_price)
        TextView itemDCartProPrice;
        @BindView(R.id.item_d_cart_list_num)
        TextView itemDCartListNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
