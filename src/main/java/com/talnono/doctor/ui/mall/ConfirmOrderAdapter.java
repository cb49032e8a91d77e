/*
 * Shows a cart order for confirmation as an expandable list: one group per CartBean and one child
 * per product inside it. Group headers show the promotion gift tier a group has reached. Children
 * show the product name, its specs, the summed SKU price and a tax marker. Both row kinds inflate
 * their layout once, cache the looked-up views in a holder stored as the view's tag, and rebind
 * every field on each call because Android reuses rows. Tapping the gift image or a product row
 * opens GoodsDetileActivity with that product's id.
 */
package com.talnono.doctor.ui.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.mall.cart.CartActiveContentBean;
import com.talnono.doctor.eBean.mall.cart.CartBean;
import com.talnono.doctor.eBean.mall.cart.CartProductBean;
import com.talnono.doctor.eBean.mall.cart.SkuBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.mall.goodsDetail.GoodsDetileActivity;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

/**
 * Read-only adapter: rows have no edit, delete or selection handlers, and the child checkbox is
 * always hidden.
 */
public class ConfirmOrderAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MyBaseEtAdapter";
    Context context;
    /**
     * Held as the caller's list object; the adapter only reads it through these getters.
     */
    private List<CartBean> cartBeanList;
    private boolean isEdit=false;
    private boolean isCheckAll=false;
    public ConfirmOrderAdapter(Context context, List<CartBean>  cartBeanList) {
        this.context = context;
        this.cartBeanList = cartBeanList;
    }


    @Override
    public int getGroupCount() {
        // A null list and an empty list both give zero groups, so a fresh screen with no data
        // shows nothing instead of failing.
        if (cartBeanList!=null&&cartBeanList.size() != 0) {
            return cartBeanList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards only the products list; cartBeanList itself must be non-null whenever the list
        // asks for a valid group position.
        List<CartProductBean> productBeen=cartBeanList.get(groupPosition).getProducts();
        if(productBeen!=null&&productBeen.size()!=0){
            return productBeen.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null checks here, so this relies on the list asking only for positions below
        // getChildrenCount.
        return cartBeanList.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups and identify a child only
        // together with its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // Inflated with a null parent and used as-is, so the holder is built only on first
        // creation and reused from the tag afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_parent, null);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.layout= convertView.findViewById(R.id.item_shop_cart_parent);

            groupViewHolder.tagText = convertView.findViewById(R.id.item_shop_cart_parent_tag);
            groupViewHolder.contentText = convertView.findViewById(R.id.item_shop_cart_parent_content);
            groupViewHolder.logoImg = convertView.findViewById(R.id.item_shop_cart_parent_img);
            groupViewHolder.numText = convertView.findViewById(R.id.item_shop_cart_parent_num);
            groupViewHolder.moreText = convertView.findViewById(R.id.item_shop_cart_parent_more);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CartBean cartBean= (CartBean) getGroup(groupPosition);
        final CartActiveContentBean activeContentBean=cartBean.getActiveContent();
        // The header block appears only when a promotion with a favirable_id is attached;
        // otherwise it is hidden, so recycled rows don't keep a previous group's promotion.
        if(activeContentBean!=null&&activeContentBean.getFavirable_id()!=null){
            groupViewHolder.layout.setVisibility(View.VISIBLE);
            groupViewHolder.tagText.setText(activeContentBean.getFavirable_name());
            //处理活动商品显示
            final double totalPrice=Double.valueOf(activeContentBean.getTotalPrice());
            final double giveGift_price=Double.valueOf(activeContentBean.getGiveGift_price());
            final double giveGift_price2=Double.valueOf(activeContentBean.getGiveGift_price2());
            String activeProductId=null;
            double number=1;

            groupViewHolder.logoImg.setVisibility(View.VISIBLE);
            groupViewHolder.moreText.setVisibility(View.GONE);
            // With tier amounts 100 and 300, a total of 650 takes this branch. Under give_modality
            // "2", number = 650 / 300 ≈ 2.17, shown as "x2". A total of 150 takes the first tier
            // with "x1", and 80 falls through with no count. A giveGift_price2 of 0 turns the
            // second tier off. getGive_modality() must be non-null when this branch runs.
            if(totalPrice>=giveGift_price2&&giveGift_price2!=0){
                groupViewHolder.contentText.setText("活动商品已购满"+(int)giveGift_price2+",赠送");
                GlideUtil.glideCircleProductUrl(context,groupViewHolder.logoImg,HttpUrls.PRODUCT_IMG_URL+activeContentBean.getGiveProduct_img2());
                groupViewHolder.moreText.setVisibility(View.GONE);
                activeProductId=activeContentBean.getGiftProduct_id2();
                //判断赠送方式
                if(activeContentBean.getGive_modality().equals("2")){
                    //数量递增
                    number=totalPrice/giveGift_price2;
                }
            }else if(totalPrice>=giveGift_price){
                groupViewHolder.contentText.setText("活动商品已购满"+(int)giveGift_price+",赠送");
                GlideUtil.glideCircleProductUrl(context,groupViewHolder.logoImg,HttpUrls.PRODUCT_IMG_URL+activeContentBean.getGiveProduct_img());
                activeProductId=activeContentBean.getGiftProduct_id();

            }else{
                groupViewHolder.contentText.setText(activeContentBean.getActive_content());
                GlideUtil.glideCircleProductUrl(context,groupViewHolder.logoImg,HttpUrls.PRODUCT_IMG_URL+activeContentBean.getGiveProduct_img());

                number=0;
            }

            // number is 0 below every tier and then shows no count; otherwise it stays 1 unless
            // the tier-two "2" modality applies, and the cast drops the fraction.
            groupViewHolder.numText.setText(number>0?"x"+(int)number:"");
            // Copied to a final local so the anonymous listener can capture it. It stays null
            // below every tier, so in that case a tap on the image does nothing.
            final String finalActiveProductId = activeProductId;
            groupViewHolder.logoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(finalActiveProductId!=null){
                        GoodsDetileActivity.actionStart(context, finalActiveProductId);
                    }
                }
            });

        }else{
            groupViewHolder.layout.setVisibility(View.GONE);
        }



        // The no-op listener makes the header row clickable, so taps on it stop at this view and
        // don't reach the list's own group-click handling.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.checkBoxChild = convertView.findViewById(R.id.id_cb_select_child);
            childViewHolder.logoImage = convertView.findViewById(R.id.id_iv_logo);
            childViewHolder.defaultLayout = convertView.findViewById(R.id.item_shop_cart_default);
            childViewHolder.nameText = convertView.findViewById(R.id.item_shop_cart_name);
            childViewHolder.skuNameText = convertView.findViewById(R.id.item_shop_cart_sku);
            childViewHolder.priceTextDefault = convertView.findViewById(R.id.item_shop_cart_price_default);
            childViewHolder.taxText = convertView.findViewById(R.id.item_shop_cart_tax);
            childViewHolder.specTextDefualt = convertView.findViewById(R.id.item_shop_cart_spec);
            childViewHolder.editLayout = convertView.findViewById(R.id.item_shop_cart_edit);
            childViewHolder.specTextBtn = convertView.findViewById(R.id.item_shop_cart_select);
            childViewHolder.priceTextEdit = convertView.findViewById(R.id.item_shop_cart_edit_price);
            childViewHolder.deleteText = convertView.findViewById(R.id.item_shop_cart_edit_delete);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        //设置默认
        childViewHolder.defaultLayout.setVisibility(View.VISIBLE);
        childViewHolder.editLayout.setVisibility(View.GONE);
        childViewHolder.checkBoxChild.setVisibility(View.GONE);
        final CartProductBean productBean = cartBeanList.get(groupPosition).getProducts().get(childPosition);
        List<SkuBean> skuBeanList = productBean.getSku();
        //判断是含税还是免税
        if (productBean.getShui()!=null&&productBean.getShui().equals("含税")) {
            childViewHolder.taxText.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.taxText.setVisibility(View.INVISIBLE);
        }
        //判断是否选中
        if (productBean.getIs_select()!=null&&productBean.getIs_select().equals("1")) {
            childViewHolder.checkBoxChild.setChecked(true);
        }else{
            childViewHolder.checkBoxChild.setChecked(false);
        }

        GlideUtil.glideUrl(context, childViewHolder.logoImage, HttpUrls.PRODUCT_IMG_URL + productBean.getProductscLogo());
        childViewHolder.nameText.setText(productBean.getProduct_name());
        childViewHolder.skuNameText.setText(productBean.getTao());
        // Without this, string concatenation would print the text "null" after each quantity.
        String unit=productBean.getUnit();
        if(unit==null){
            unit="";
        }
        // The shown price is the sum of every SKU's giprice. For example, "12.5" and "30" give
        // 42.5, which is then passed to decimalFormatPrice. parseDouble throws if any giprice is
        // null or not numeric.
        double priceDouble=0.0;
        if(skuBeanList!=null&&skuBeanList.size()>0){
            for (int i=0;i<skuBeanList.size();i++){
                SkuBean sb=skuBeanList.get(i);
                priceDouble+=Double.parseDouble(sb.getGiprice());
                // The first SKU uses setText to replace any text left by a recycled row, and later
                // SKUs append. For SKUs A qty 2 and B qty 1 with unit "box", the default text
                // reads "A:2box B:1box", and the button text reads "A:2boxB:1box" with no
                // separator.
                if(i==0){
                    childViewHolder.specTextDefualt.setText(sb.getSkuName()+":"+sb.getGuiquantity()+unit);
                    childViewHolder.specTextBtn.setText(sb.getSkuName()+":"+sb.getGuiquantity()+unit);
                }else{
                    childViewHolder.specTextDefualt.append(" "+sb.getSkuName()+":"+sb.getGuiquantity()+unit);
                    childViewHolder.specTextBtn.append(sb.getSkuName()+":"+sb.getGuiquantity()+unit);
                }
            }
        }else{
            // Clears both spec texts so a recycled row doesn't keep another product's specs.
            childViewHolder.specTextDefualt.setText("");
            childViewHolder.specTextBtn.setText("");
        }
        childViewHolder.priceTextDefault.setText("￥"+StringUtil.decimalFormatPrice(priceDouble));

        // Captures this product bean, so a tap opens the details of the product bound most
        // recently to this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetileActivity.actionStart(context,productBean.getProduct_id());
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header's sub-views so findViewById runs only when a header is first inflated.
     */
    class GroupViewHolder {
        LinearLayout layout;

        TextView tagText;

        TextView contentText;

        ImageView logoImg;

        TextView numText;

        TextView moreText;
    }

    /**
     * Holds both the default and the edit layouts of the shared cart row; this adapter only ever
     * shows the default one.
     */
    class ChildViewHolder {
        CheckBox checkBoxChild;

        ImageView logoImage;
        //defualt
        LinearLayout defaultLayout;
        TextView nameText;

        TextView skuNameText;

        TextView priceTextDefault;

        TextView taxText;



        TextView specTextDefualt;

        //edit
        LinearLayout editLayout;

        TextView specTextBtn;

        TextView priceTextEdit;

        TextView deleteText;
    }
}
