/*
 * Shows a two-level shopping cart list: each CartBean is a group whose header tracks progress
 * toward a promotion's gift, and each CartProductBean under it is a child row with image, name,
 * price, tax tag, selection state and spec lines. Row views are reused through holder objects kept
 * in view tags, so every bind resets the text, check state and visibility it uses instead of
 * trusting what the reused view held. The isEdit flag, set by the owner, switches child rows
 * between a default layout and an edit layout, and rows drawn after the change pick it up.
 * Selection and deletion are not applied here but reported through SetCartInterface, while spec
 * editing opens one shared ShoppingCartSpecDialog.
 */
package com.talnono.doctor.ui.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.dialog.ShoppingCartSpecDialog;
import com.talnono.doctor.eBean.mall.cart.CartActiveContentBean;
import com.talnono.doctor.eBean.mall.cart.CartBean;
import com.talnono.doctor.eBean.mall.cart.CartProductBean;
import com.talnono.doctor.eBean.mall.cart.SkuBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.mall.goodsDetail.GoodsDetileActivity;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MyBaseEtAdapter";

    //父级组件数据
    private List<CartBean> cartBeanList;

    /**
     * Read on every child bind, so rows already on screen only switch layout once the owner
     * refreshes the list.
     */
    private boolean isEdit = false;
    private boolean isCheckAll = false;
    Context context;

    /**
     * Built once in the constructor and shared by every row; each tap loads that row's product
     * into it before showing it.
     */
    private ShoppingCartSpecDialog specDialog;
    private SetCartInterface setCartInterface;

    /**
     * Hands cart changes back to the owner, using the group and child positions the tapped row was
     * bound with.
     */
    public interface SetCartInterface {
        /**
         * Fired only after a row tap toggled the checkbox, with the new checked state, and only
         * when the product's total quantity is a whole multiple of its havenum.
         */
        void selectGoods(int groupPosition, int childPosition, boolean checked);

        /**
         * Fired by the delete text in edit mode; the adapter removes nothing itself, so the owner
         * must change cartBeanList and refresh the list.
         */
        void deleteGoods(int groupPosition, int childPosition);
    }


    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setCheckAll(boolean checkAll) {
        this.isCheckAll = checkAll;
    }

    /**
     * The list is kept by reference, so edits the owner makes to it appear once the list is
     * refreshed.
     */
    public ShoppingCartAdapter(Context context, List<CartBean> cartBeanList, SetCartInterface setCartInterface) {
        this.context = context;
        this.cartBeanList = cartBeanList;
        this.setCartInterface = setCartInterface;
        specDialog = new ShoppingCartSpecDialog(context);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so no other method runs against it.
        return cartBeanList == null || cartBeanList.size() == 0 ? 0 : cartBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only reached for positions below getGroupCount, so cartBeanList is non-null here; a null
        // product list gives zero children.
        List<CartProductBean> productBeen = cartBeanList.get(groupPosition).getProducts();
        return productBeen == null || productBeen.size() == 0 ? 0 : productBeen.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartBeanList.get(groupPosition).getProducts()
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the same child id repeats in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    /**
     * 获取父组件View
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A fresh view gets its holder filled once; a reused view brings its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_parent, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.layout = convertView.findViewById(R.id.item_shop_cart_parent);
            groupViewHolder.tagText = convertView.findViewById(R.id.item_shop_cart_parent_tag);
            groupViewHolder.contentText = convertView.findViewById(R.id.item_shop_cart_parent_content);
            groupViewHolder.logoImg = convertView.findViewById(R.id.item_shop_cart_parent_img);
            groupViewHolder.numText = convertView.findViewById(R.id.item_shop_cart_parent_num);
            groupViewHolder.moreText = convertView.findViewById(R.id.item_shop_cart_parent_more);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        CartBean cartBean = (CartBean) getGroup(groupPosition);
        final CartActiveContentBean activeContentBean = cartBean.getActiveContent();
        // Groups with no promotion, or a promotion without an id, hide the whole header block.
        if (activeContentBean == null || activeContentBean.getFavirable_id() == null) {
            groupViewHolder.layout.setVisibility(View.GONE);
        } else {
            groupViewHolder.layout.setVisibility(View.VISIBLE);

            groupViewHolder.tagText.setText(activeContentBean.getFavirable_name());
            final double totalPrice = Double.valueOf(activeContentBean.getTotalPrice());
            final double giveGift_price = Double.valueOf(activeContentBean.getGiveGift_price());
            final double giveGift_price2 = Double.valueOf(activeContentBean.getGiveGift_price2());

            // A reached tier gives one gift unless give_modality scales it below; the lowest
            // branch sets it to 0.
            double number = 1;
            String activeProductId = null;
            groupViewHolder.logoImg.setVisibility(View.VISIBLE);
            groupViewHolder.moreText.setVisibility(View.VISIBLE);
            // The second tier wins when reached, and a second threshold of 0 means it does not
            // exist. Example: thresholds 100 and 300 with total 650 take this branch, show the 300
            // line and the second gift image, and with modality "2" get 650 / 300 = 2.17, shown
            // later as x2.
            if (totalPrice >= giveGift_price2 && giveGift_price2 != 0) {
                groupViewHolder.contentText.setText("活动商品已购满" + (int) giveGift_price2 + ",赠送");
                GlideUtil.glideCircleProductUrl(context, groupViewHolder.logoImg, HttpUrls.PRODUCT_IMG_URL + activeContentBean.getGiveProduct_img2());
                // At the top tier there is nothing further to reach, so the link to more promotion
                // products is hidden.
                groupViewHolder.moreText.setVisibility(View.GONE);
                activeProductId = activeContentBean.getGiftProduct_id2();
                if (activeContentBean.getGive_modality().equals("2")) {
                    // Modality "2" gives one gift for each time the threshold fits into the total;
                    // the fraction is cut off when displayed.
                    number = totalPrice / giveGift_price2;
                }

            } else if (totalPrice >= giveGift_price) {
                // First tier reached: its gift image and id are used, and the count stays 1.
                groupViewHolder.contentText.setText("活动商品已购满" + (int) giveGift_price + ",赠送");
                GlideUtil.glideCircleProductUrl(context, groupViewHolder.logoImg, HttpUrls.PRODUCT_IMG_URL + activeContentBean.getGiveProduct_img());
                activeProductId = activeContentBean.getGiftProduct_id();
                // The more link stays only while a second, higher tier is still ahead.
                if (giveGift_price2 == 0) {
                    groupViewHolder.moreText.setVisibility(View.GONE);
                }
            } else {
                // Below every threshold the promotion's own text and the first gift image are
                // shown without a count.
                groupViewHolder.contentText.setText(activeContentBean.getActive_content());
                GlideUtil.glideCircleProductUrl(context, groupViewHolder.logoImg, HttpUrls.PRODUCT_IMG_URL + activeContentBean.getGiveProduct_img());
                groupViewHolder.numText.setText("");
                // A zero count keeps numText at the empty text just set, so no "x0" appears.
                number = 0;
            }

            // When a gift is earned, numText ends as "x" plus the count, which is "x1" unless
            // modality "2" scaled it; below every threshold it stays empty.
            if (number > 0) groupViewHolder.numText.setText("x" + (int) number);

            // Copied into a final local so the listener can read it; it is null below the first
            // threshold, so tapping the gift image then does nothing.
            final String finalActiveProductId = activeProductId;
            groupViewHolder.logoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalActiveProductId != null) {
                        GoodsDetileActivity.actionStart(context, finalActiveProductId);
                    }
                }
            });

            // Opens the promotion's product list, passing its id and table name as extras.
            groupViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActiveProductActivity.class);
                    intent.putExtra("active_id", activeContentBean.getFavirable_id());
                    intent.putExtra("active_table", activeContentBean.getTableName());
                    context.startActivity(intent);
                }
            });

        }

        // A click listener makes the header itself take the tap, and this one does nothing with
        // it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childViewHolder;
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

        // Both layouts are set on every bind because a reused row may still carry the other mode.
        if (isEdit) {
            childViewHolder.defaultLayout.setVisibility(View.GONE);
            childViewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.defaultLayout.setVisibility(View.VISIBLE);
            childViewHolder.editLayout.setVisibility(View.GONE);
        }

        final CartProductBean productBean =
                cartBeanList.get(groupPosition).getProducts().get(childPosition);
        List<SkuBean> skuBeanList = productBean.getSku();
        // Only the exact value "含税" shows the tax tag; INVISIBLE rather than GONE keeps its space
        // so rows line up.
        if (productBean.getShui() != null && productBean.getShui().equals("含税")) {
            childViewHolder.taxText.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.taxText.setVisibility(View.INVISIBLE);
        }

        // Only "1" counts as selected; null or any other value clears the box, which a reused row
        // needs.
        if (productBean.getIs_select() != null && productBean.getIs_select().equals("1")) {
            childViewHolder.checkBoxChild.setChecked(true);
        } else {
            childViewHolder.checkBoxChild.setChecked(false);
        }

        GlideUtil.glideUrl(context, childViewHolder.logoImage, HttpUrls.PRODUCT_IMG_URL + productBean.getProductscLogo());
        childViewHolder.nameText.setText(productBean.getProduct_name());

        childViewHolder.skuNameText.setText(productBean.getTao());

        childViewHolder.priceTextDefault.setText("￥" + productBean.getTotaGiprice());
        childViewHolder.priceTextEdit.setText("￥" + productBean.getTotaGiprice());

        String unit = productBean.getUnit();
        if (unit == null) unit = "";

        // Cleared first because the loop below appends, and a reused row would keep the previous
        // product's specs.
        childViewHolder.specTextDefualt.setText("");
        childViewHolder.specTextBtn.setText("");
        if (skuBeanList != null && skuBeanList.size() > 0) {
            for (int i = 0; i < skuBeanList.size(); i++) {

                // Adds a line break after every entry but the last. Example: specs A with quantity
                // 2 and B with 3, unit 盒, give " A:2盒\n B:3盒" in the default text and "A:2盒\nB:3盒"
                // on the edit button.
                String s = (i + 1) < skuBeanList.size() ? "\n" : "";

                SkuBean skuBean = skuBeanList.get(i);

                childViewHolder.specTextDefualt.append(" " + skuBean.getGuige() + ":" + skuBean.getGuiquantity() + unit + s);
                childViewHolder.specTextBtn.append(skuBean.getGuige() + ":" + skuBean.getGuiquantity() + unit + s);
            }
        }

        // Final copy of the holder so the row listener below can read and flip this row's
        // checkbox.
        final ChildViewHolder holder = childViewHolder;
        // The checkbox cannot take focus or clicks itself, so a tap reaches the row listener, the
        // only place that toggles it.
        childViewHolder.checkBoxChild.setFocusable(false);
        childViewHolder.checkBoxChild.setClickable(false);
        childViewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCartInterface.deleteGoods(groupPosition, childPosition);
            }
        });
        childViewHolder.specTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared dialog is pointed at this row's product right before it opens.
                specDialog.setProductBean(productBean);
                specDialog.show();
            }
        });
        childViewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetileActivity.actionStart(context, productBean.getProduct_id());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selection is allowed only in whole multiples of havenum. Example: total 12 with
                // havenum 6 leaves 0 and toggles the box; total 14 leaves 2 and shows the alert
                // instead. A havenum that is not an integer string makes parseInt throw.
                int remainder = productBean.getTotaquantity() % Integer.parseInt(productBean.getHavenum());
                if (remainder == 0) {           //正好是整数盒数
                    if (holder.checkBoxChild.isChecked()) {

                        holder.checkBoxChild.setChecked(false);
                    } else {

                        holder.checkBoxChild.setChecked(true);
                    }
                    // Reports the state after the toggle, so the owner gets the box's new value.
                    setCartInterface.selectGoods(groupPosition, childPosition, holder.checkBoxChild.isChecked());
                } else {

                    // Passes havenum as the quantity parameter and the product's quantity as
                    // boxNum.
                    showAlert(remainder, Integer.parseInt(productBean.getHavenum()), Integer.parseInt(productBean.getQuantity()), productBean.getUnit());
                }


            }
        });
        return convertView;
    }

    /**
     * Tells how many more units complete the next box. Example: quantity 6 and remainder 2 give
     * "6盒可拼一箱，还差4…可拼" followed by boxNum and 箱; a unit that StringUtil.isStringNull flags falls
     * back to 件.
     */
    private void showAlert(int remainder, int quantity, int boxNum, String unit) {
        String s = unit;
        if (StringUtil.isStringNull(unit)) s = "件";
        new AlertDialog.Builder(context).setMessage(quantity + "盒可拼一箱，还差" + (quantity - remainder) + s + "可拼" + boxNum + "箱")
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    //子组件是否能选中,返回ture  选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Every child row counts as selectable for the list view.
        return true;
    }


    //ExpandableListView的组件

    /**
     * 父级信息的组件
     */
    class GroupViewHolder {
        /**
         * Wraps the promotion header; hidden for groups without an active promotion.
         */
        LinearLayout layout;
        TextView tagText;
        TextView contentText;
        /**
         * Shows "x" plus the gift count when a tier is reached and stays empty below every
         * threshold.
         */
        TextView numText;
        ImageView logoImg;
        /**
         * Opens the promotion's product list; hidden at the top tier and when no second tier
         * exists.
         */
        TextView moreText;
    }

    /**
     * 子级详细信息 的组件
     */
    class ChildViewHolder {
        /**
         * Shown outside edit mode; editLayout takes its place in edit mode, and both are set on
         * every bind.
         */
        LinearLayout defaultLayout;
        CheckBox checkBoxChild;
        ImageView logoImage;
        TextView nameText;
        TextView skuNameText;
        TextView priceTextDefault;
        TextView specTextDefualt;
        TextView taxText;

        /**
         * Holds the spec button, price copy and delete text used only in edit mode.
         */
        LinearLayout editLayout;
        TextView specTextBtn;
        TextView priceTextEdit;
        TextView deleteText;
    }
}
