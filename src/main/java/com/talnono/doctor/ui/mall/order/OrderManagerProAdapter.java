/*
 * ListView adapter for the products inside one order, used in two modes chosen by the constructor.
 * Manager mode holds ProductsBean entries, sums their prices and reports taps through IntentClick.
 * Confirm mode holds ConfirmOrderDataBean entries and shows their sale price. Every method picks
 * the mode by checking whether fromManagerList is null. Each row loads its image from
 * HttpUrls.PRODUCT_IMG_URL plus the product logo, and shows the tax label only when shui equals
 * "含税".
 */
package com.talnono.doctor.ui.mall.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderDataBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderSkuBean;
import com.talnono.doctor.eBean.mall.order.ProductsBean;
import com.talnono.doctor.eBean.mall.order.SkuInfoBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

public class OrderManagerProAdapter extends BaseAdapter {
    private Context context;
    private List<ProductsBean> fromManagerList;
    private List<ConfirmOrderDataBean> fromConfirmList;
    private IntentClick intentClick;
    /**
     * Position of the parent order row, passed back unchanged through goToDetail.
     */
    private int index;


    /**
     * 订单管理的适配器
     *
     * @param context
     * @param datas
     */
    public OrderManagerProAdapter(Context context, List<ProductsBean> datas, IntentClick intentClick, int index) {
        this.context = context;
        this.fromManagerList = datas;
        this.intentClick = intentClick;
        this.index = index;
    }

    /**
     * 订单确认的适配器
     *
     * @param context
     * @param datas
     * @param isConfirm
     */
    public OrderManagerProAdapter(Context context, List<ConfirmOrderDataBean> datas, boolean isConfirm) {
        this.context = context;
        this.fromConfirmList = datas;
    }

    @Override
    public int getCount() {
        int goodsNum = 0;
        if (fromManagerList != null) {
            if (fromManagerList.size() != 0) {
                goodsNum = fromManagerList.size();
            }
        } else {
            if (fromConfirmList.size() != 0) {
                goodsNum = fromConfirmList.size();
            }
        }
        return goodsNum;
    }

    @Override
    public Object getItem(int position) {
        if (fromManagerList != null) {
            return fromManagerList.get(position);
        } else {
            return fromConfirmList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_child, null);
            holder.checkBox = view.findViewById(R.id.id_cb_select_child);
            holder.logoImage = view.findViewById(R.id.id_iv_logo);
            holder.nameText = view.findViewById(R.id.item_shop_cart_name);
            holder.priceText = view.findViewById(R.id.item_shop_cart_price_default);
            holder.taxText = view.findViewById(R.id.item_shop_cart_tax);
            holder.specText = view.findViewById(R.id.item_shop_cart_spec);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // The shared row layout contains a selection checkbox, which this list always hides.
        holder.checkBox.setVisibility(View.GONE);
        //设置每条子类数据
        //判断是否为购买页面过来
        if (fromManagerList != null) {
            //订单管理
            ProductsBean pBean = fromManagerList.get(position);
            //设置图片
            GlideUtil.glideUrl(context, holder.logoImage, HttpUrls.PRODUCT_IMG_URL + pBean.getProductscLogo());
            //设置名称
            holder.nameText.setText(pBean.getProduct_name());
            //设置税务
            if (pBean.getShui().equals("含税")) {
                holder.taxText.setVisibility(View.VISIBLE);
            } else {
                holder.taxText.setVisibility(View.GONE);
            }
            //设置规格
            List<SkuInfoBean> skuList = pBean.getSkuInfo();
            // The total is the sum of price × quantity over the SKUs, skipping any SKU whose price
            // or quantity is null. For example, SKUs ("12.5", "2") and ("3", "1") give 25.0 + 3.0
            // = 28.0, which StringUtil.decimalFormatPrice then formats. A value that does not
            // parse throws NumberFormatException.
            double defaultPrice = 0;
            // A reused view still holds the previous row's appended text, so it has to be cleared
            // before appending.
            holder.specText.setText("");
            for (int j = 0; j < skuList.size(); j++) {
                SkuInfoBean bean = skuList.get(j);
                //设置价格
                if (bean.getPrice() != null && bean.getQuantity() != null) {
                    defaultPrice = defaultPrice + (Double.parseDouble(bean.getPrice()) * Integer.parseInt(bean.getQuantity()));
                }
                //设置内容
                holder.specText.append(" " + bean.getSkuName() + ":" + bean.getQuantity() + (j + 1 < skuList.size() ? "\n" : ""));
            }
            //规格化数值
            holder.priceText.setText("￥" + StringUtil.decimalFormatPrice(defaultPrice));//设置总价

            // In manager mode the listener is always set again, so a reused view never keeps a
            // stale index from another row.
            if (intentClick != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentClick.goToDetail(index);
                    }
                });
            }


        } else {
            //订单确认
            ConfirmOrderDataBean pBean = fromConfirmList.get(position);
            //设置图片
            GlideUtil.glideUrl(context, holder.logoImage, HttpUrls.PRODUCT_IMG_URL + pBean.getProductscLogo());
            //设置名称
            holder.nameText.setText(pBean.getProduct_name());
            //设置单价
            holder.priceText.setText("￥" + pBean.getSale_price());
            //设置税务
            if (pBean.getShui().equals("含税")) {
                holder.taxText.setVisibility(View.VISIBLE);
            } else {
                holder.taxText.setVisibility(View.GONE);
            }
            //设置规格
            List<ConfirmOrderSkuBean> skuList = pBean.getSku();
            // Cleared for the same reason as in manager mode: reused views keep their old text.
            holder.specText.setText("");
            for (int j = 0; j < skuList.size(); j++) {
                ConfirmOrderSkuBean bean = skuList.get(j);
                //设置内容
                holder.specText.append(" " + bean.getSkuName() + ":" + bean.getGuiquantity() + (j + 1 < skuList.size() ? "\n" : ""));
            }

        }

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a view is first inflated.
     */
    class Holder {
        private CheckBox checkBox;
        private ImageView logoImage;
        private TextView taxText, nameText, priceText, specText;
    }

    /**
     * Implemented by OrderManagerAdapter to open the detail screen for the order at the given row
     * index.
     */
    public interface IntentClick {
        void goToDetail(int index);
    }
}
