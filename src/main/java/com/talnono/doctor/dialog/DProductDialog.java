/*
 * A dialog where the user picks how many units of a denture product to buy before moving on to
 * DentureShopActivity. setBean supplies the product: it parses the price into unitPrice, fills the
 * views and recomputes the total. The plus and minus icons keep num between 0 and 999 and redraw
 * the count and total on every press. The next button starts the shop activity with the bean and
 * count only when num is above zero. Every call to dismiss, including the one from the close icon,
 * posts a showList MessageEvent on the default EventBus.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.work.denture.DentureShopActivity;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class DProductDialog extends BaseDialog implements View.OnClickListener {

    private ImageView dgDProductImg,dgDProductClose,dgDProductAdd,dgDProductCut;
    private TextView dgDProductTag,dgDProductName,dgDProductMode,dgDProductUnitPrice,dgDProductTotalPrice,
            dgDProductNum,dgDProductNext;
    private Context context;
    /**
     * Selected quantity, kept within 0 to 999 by onClick; it starts at 0, so next is refused until
     * plus is pressed at least once.
     */
    private int num = 0;
    private double unitPrice = 0,totalPrice = 0;
    private DentureListBean bean;

    public DProductDialog(Context context) {
        super(context,R.style.dialog);
        setContentView(R.layout.dg_d_product);
        initWindow(Gravity.CENTER,1.0);

        this.context = context;

        initView();

    }

    @Override
    public void dismiss() {
        // Putting the post inside the overridden dismiss means every path that calls dismiss
        // notifies subscribers, not only the close icon.
        EventBus.getDefault().post(new MessageEvent("showList"));
        super.dismiss();
    }

    /**
     * Can be called again with another bean. num is not reset here, so the count carries over
     * and the total is recomputed for the new unit price.
     */
    public void setBean(DentureListBean bean){
        this.bean = bean;
        initData();
        countTotal();
    }


    private void initView() {
        dgDProductImg = findViewById(R.id.dg_d_product_img);
        dgDProductTag = findViewById(R.id.dg_d_product_tag);
        dgDProductName = findViewById(R.id.dg_d_product_name);
        dgDProductMode = findViewById(R.id.dg_d_product_mode);
        dgDProductClose = findViewById(R.id.dg_d_product_close);
        dgDProductUnitPrice = findViewById(R.id.dg_d_product_unit_price);
        dgDProductTotalPrice = findViewById(R.id.dg_d_product_total_price);
        dgDProductAdd = findViewById(R.id.dg_d_product_add);
        dgDProductCut = findViewById(R.id.dg_d_product_cut);
        dgDProductNum = findViewById(R.id.dg_d_product_num);
        dgDProductNext = findViewById(R.id.dg_d_product_next);

        dgDProductClose.setOnClickListener(this);
        dgDProductCut.setOnClickListener(this);
        dgDProductAdd.setOnClickListener(this);
        dgDProductNext.setOnClickListener(this);
    }

    private void initData() {
        // Double.parseDouble throws for a null or non-numeric price, and it runs before any view
        // is filled, so such a bean leaves the views unchanged.
        unitPrice = Double.parseDouble(bean.getPrice());
        // The image address is the product image base URL with the bean's icon name appended.
        GlideUtil.glideUrl(context, dgDProductImg, HttpUrls.PRODUCT_IMG_URL + bean.getDenture_icon());
        dgDProductTag.setText("牙医通");
        dgDProductName.setText(bean.getMaterial() + " " + bean.getDenture_name());
        dgDProductMode.setText("品牌："+bean.getBrand()+"("+bean.getState()+")");
        dgDProductUnitPrice.setText( "￥" + bean.getPrice());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dg_d_product_close:
                dismiss();
                break;
            case R.id.dg_d_product_cut:
                if(num > 0){
                    num--;
                }
                // countTotal also runs at the bounds, so pressing minus at 0 just redraws "0" and
                // "￥0.00".
                countTotal();
                break;
            case R.id.dg_d_product_add:
                if(num < 999){
                    num++;
                }
                countTotal();
                break;
            case R.id.dg_d_product_next:
                // The shop activity receives the bean under dentureInfo and the count under
                // dentureNum. This dialog is not dismissed, so it is still open when that activity
                // starts.
                if(num > 0){
                    Intent intent = new Intent(context, DentureShopActivity.class);
                    intent.putExtra("dentureInfo",bean);
                    intent.putExtra("dentureNum",num);
                    context.startActivity(intent);
                }else{
                    ToastUtil.showShortCenter(context,"请选择牙齿数量");
                }
                break;
        }
    }

    private void countTotal() {
        if(num != 0){
            // For example, 3 × 120.5 gives 361.5. The label shows two decimal places, so zero
            // shows as "￥0.00".
            totalPrice = num * unitPrice;
        }else{
            totalPrice = 0;
        }
        dgDProductNum.setText(String.valueOf(num));
        // Locale.US keeps the decimal separator a dot whatever the device locale, so 2 × 99.9
        // shows "￥199.80".
        dgDProductTotalPrice.setText("￥"+String.format(Locale.US, "%.2f", totalPrice));

    }
}
