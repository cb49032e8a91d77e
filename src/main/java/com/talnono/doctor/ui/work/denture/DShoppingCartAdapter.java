/*
 * Turns a list of denture cart packages into rows, each with a selection checkbox, material and
 * brand, the patient the work is for, a price-times-count line, a delete action and a nested list
 * of the package's suits drawn by DSCartProAdapter. The owner receives three callbacks through
 * DentureCartInterface: delete and check fire straight from row widgets, while update fires only
 * after a suit row is tapped, the shared NumberDialog opens and reports back through setSpecNum.
 * Edit mode reveals delete and enables the suit list; confirm mode hides the checkboxes.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.dialog.NumberDialog;
import com.talnono.doctor.eBean.denture.DentureCartBean;
import com.talnono.doctor.eBean.denture.DentureCartSuitBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.MyListView;

import java.util.List;

public class DShoppingCartAdapter extends BaseAdapter implements NumberDialog.OnSetNumListener{

    private List<DentureCartBean> list;
    private Context context;
    /**
     * Package ids currently selected; getView checks a row's box only when its package id is in
     * this list, and a null or empty list unchecks every row.
     */
    private List<String> packageIdList;
    private DentureCartInterface cartInterface;
    private boolean isSetStatus;//是否是编辑状态
    private boolean isConfirm;//是否是确认页面
    /**
     * One dialog shared by all rows; the two ids below record which package it was last opened
     * for.
     */
    private NumberDialog numberDialog;
    /**
     * Set when a suit row is tapped and read in setSpecNum; they keep the last tapped row's values
     * until the next tap.
     */
    private String checkedCartId;
    private String checkedPackageId;

    public DShoppingCartAdapter(Context context, List<DentureCartBean> list){
        this.context = context;
        this.list = list;
        numberDialog = new NumberDialog(context);
        isSetStatus = false;
        isConfirm = false;
    }

    public void setCartInterface(DentureCartInterface cartInterface) {
        this.cartInterface = cartInterface;
    }

    public void setIsSetStatus(boolean isSetStatus) {
        this.isSetStatus = isSetStatus;
        notifyDataSetChanged();
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
        notifyDataSetChanged();
    }

    public void setPackageIdList(List<String> packageIdList) {
        this.packageIdList = packageIdList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(null==convertView){
            convertView= LayoutInflater.from(context).inflate(
                    R.layout.item_denture_shopping_cart,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        if(isSetStatus){
            holder.itemDCartListDelete.setVisibility(View.VISIBLE);
            // In edit mode the suit list is clickable and enabled so taps reach the item listener
            // that opens the quantity dialog; outside it the taps are blocked.
            holder.proListView.setClickable(true);
            holder.proListView.setEnabled(true);
        }else{
            holder.itemDCartListDelete.setVisibility(View.GONE);
            holder.proListView.setClickable(false);
            holder.proListView.setEnabled(false);

        }
        if(isConfirm){
            holder.itemDCartListCheckBox.setVisibility(View.GONE);
        }else{
            holder.itemDCartListCheckBox.setVisibility(View.VISIBLE);
        }
        final DentureCartBean bean = (DentureCartBean) getItem(position);
        final List<DentureCartSuitBean> suitBean = bean.getCartsuit();
        // A fresh suit adapter is built on every bind and given the current edit state, so the
        // nested list follows edit mode on each redraw.
        DSCartProAdapter proAdapter = new DSCartProAdapter(context, suitBean);
        proAdapter.setSetStatus(isSetStatus);
        holder.proListView.setAdapter(proAdapter);
        holder.proListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                checkedPackageId = bean.getPackage_id();
                checkedCartId = bean.getCart_id();
                // Seeds the dialog with the tapped suit's id and current quantity; the listener is
                // set again on each tap, always to this adapter.
                numberDialog.setEntrust(suitBean.get(pos).getSuit_id(), suitBean.get(pos).getQuantity());
                numberDialog.setOnSetNumListener(DShoppingCartAdapter.this);
                numberDialog.show();
            }
        });
        // drop the recycled row's listener so restoring the state does not report it for the previous item
        holder.itemDCartListCheckBox.setOnCheckedChangeListener(null);
        if(packageIdList != null && packageIdList.size() > 0){
            holder.itemDCartListCheckBox.setChecked(packageIdList.contains(bean.getPackage_id()));
        }else{
            holder.itemDCartListCheckBox.setChecked(false);
        }
        holder.itemDCartListInfo.setText(bean.getMaterial() + " " + bean.getBrand());
        // A blank patient name is replaced with "**" on the bean itself, so the placeholder stays
        // in the list after this row is drawn.
        if(StringUtil.isStringNull(bean.getName())){
            bean.setName("**");
        }
        holder.itemDCartListPatient.setText("为 " + bean.getName() + " 定制");
        holder.itemDCartListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cartInterface != null){
                    // Delete reports only the package id; this adapter removes nothing from its
                    // own list.
                    cartInterface.delete(bean.getPackage_id());
                }
            }
        });
        // Price and count share one view: a price of 120 and a count of 2 render as "￥120  x2".
        holder.itemDCartListNum.setText("￥" + bean.getPrice() + "  x" + bean.getNum());
        // Attached only after setChecked above, so restoring this row's box state never fires a
        // check callback.
        holder.itemDCartListCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cartInterface != null){
                    cartInterface.check(bean.getPackage_id(), isChecked);
                }
            }
        });
        return convertView;
    }

    @Override
    public void setSpecNum(PShuiBean bean) {
        // Forwards only once a suit row has been tapped and both ids are set; the spec string goes
        // on as the new quantity, and the price must be an integer string, since Integer.parseInt
        // throws NumberFormatException on a value like "12.5".
        if(!StringUtil.isStringNull(checkedPackageId) && !StringUtil.isStringNull(checkedCartId)) {
            cartInterface.update(checkedPackageId, checkedCartId, bean.getSpec(), Integer.parseInt(bean.getPrice()));
        }
    }

    /**
     * Callbacks to the cart screen; each receives the affected row's package id, and update also
     * gets the cart id, the new quantity text and the integer price.
     */
    public interface DentureCartInterface{
        void delete(String packageId);
        void check(String packageId, boolean check);
        void update(String packageId, String cartId, String quantity, int price);
    }

    static class ViewHolder {
        @BindView(R.id.item_d_cart_list_checkBox)
        CheckBox itemDCartListCheckBox;
        @BindView(R.id.item_d_cart_list_tag)
        TextView itemDCartListTag;
        @BindView(R.id.item_d_cart_list_info)
        TextView itemDCartListInfo;
        @BindView(R.id.item_d_cart_list_pro)
        MyListView proListView;
        @BindView(R.id.item_d_cart_list_patient)
        TextView itemDCartListPatient;
        @BindView(R.id.item_d_order_list_time)
        TextView itemDCartListNum;
        @BindView(R.id.item_d_cart_list_delete)
        TextView itemDCartListDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
