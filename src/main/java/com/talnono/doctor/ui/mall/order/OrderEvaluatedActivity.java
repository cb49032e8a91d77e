/*
 * Builds one review row per product of the order passed in. Each row's RatingBar and EditText go
 * into lists indexed like productList. submit checks every row, disables the button and calls
 * postCommon starting from posted. postCommon sends one review; on success it advances posted and
 * calls itself with the next index. Past the last index it returns UPDATA to the caller and
 * finishes. An error re-enables the button and leaves posted at the failed product, so the next
 * submit resends from there.
 */
package com.talnono.doctor.ui.mall.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.mall.order.AaDataBean;
import com.talnono.doctor.eBean.mall.order.ProductsBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Review of an order (AA_DATA_BEAN, an AaDataBean): stars and a text for each of its products.
 * Submit sends one DataManager.postAddCommon per product, one after the other; when all are in, it
 * answers OrderManagerActivity.UPDATA (the list reloads) and closes. A failed one stops there and
 * says why; the next submit goes on from it.
 */
public class OrderEvaluatedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key. onActivityCreated casts the extra to AaDataBean and reads it at once, so the
     * extra must be present.
     */
    public static final String AA_DATA_BEAN = "aaDataBean";

    private AaDataBean aaDataBean;
    private List<ProductsBean> productList;
    /**
     * ratingBars.get(i) and contentEdits.get(i) belong to productList.get(i). All three are filled
     * in the same loop, so they stay aligned.
     */
    private final List<RatingBar> ratingBars = new ArrayList<>();
    private final List<EditText> contentEdits = new ArrayList<>();
    private TextView submitBtn;
    /**
     * Products whose review the server has taken; a submit after a failure goes on from here.
     */
    private int posted = 0;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_order_evaluated;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ImageView titleBack = findViewById(R.id.title_back);
        TextView titleText = findViewById(R.id.title_text);
        LinearLayout listLayout = findViewById(R.id.ac_order_evaluated_list);
        submitBtn = findViewById(R.id.ac_order_evaluated_submit);

        titleBack.setOnClickListener(this);
        titleText.setText(R.string.order_evaluated);
        submitBtn.setOnClickListener(this);

        aaDataBean = (AaDataBean) getIntent().getSerializableExtra(AA_DATA_BEAN);
        // A null product list becomes an empty one. Then no rows appear, and submit goes straight
        // to the success path without any request.
        productList = aaDataBean.getProducts() == null ? new ArrayList<ProductsBean>() : aaDataBean.getProducts();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ProductsBean bean : productList) {
            View row = inflater.inflate(R.layout.item_order_evaluated, listLayout, false);
            ImageView photo = row.findViewById(R.id.item_order_evaluated_photo);
            TextView name = row.findViewById(R.id.item_order_evaluated_name);
            GlideUtil.glideUrl(this, photo, HttpUrls.PRODUCT_IMG_URL + bean.getProductscLogo());
            name.setText(bean.getProduct_name());
            ratingBars.add((RatingBar) row.findViewById(R.id.item_order_evaluated_rat));
            contentEdits.add((EditText) row.findViewById(R.id.item_order_evaluated_content));
            listLayout.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_order_evaluated_submit:
                submit();
                break;
        }
    }

    /**
     * Every product needs at least one star and a text before anything is sent.
     */
    private void submit() {
        // The loop always starts at 0, so rows the server has already taken are checked again as
        // well.
        for (int i = 0; i < productList.size(); i++) {
            if (ratingBars.get(i).getRating() < 1) {
                ToastUtil.showShortCenter(this, "请为" + productList.get(i).getProduct_name() + "打分");
                return;
            }
            if (StringUtil.isNull(contentEdits.get(i).getText().toString())) {
                ToastUtil.showShortCenter(this, "请填写" + productList.get(i).getProduct_name() + "的评价内容");
                return;
            }
        }
        // Stays disabled until the chain ends, so a second tap cannot start a parallel chain from
        // the same index.
        submitBtn.setEnabled(false);
        showHttpDialog();
        // Starts from posted rather than 0, so products the server has already taken are not sent
        // twice. On the first submit, posted is 0.
        postCommon(posted);
    }

    /**
     * The recursion ends when index reaches productList.size(). With three products, successes run
     * through 0, 1 and 2, and the call with 3 finishes the activity.
     */
    private void postCommon(final int index) {
        if (index >= productList.size()) {
            dismissHttpDialog();
            ToastUtil.showShortCenter(this, "评价成功");
            setResult(OrderManagerActivity.UPDATA);
            finish();
            return;
        }
        ProductsBean bean = productList.get(index);
        // Only whole stars are sent: the cast drops any fraction, so 3.5 stars become "3".
        String score = String.valueOf((int) ratingBars.get(index).getRating());
        // The text is trimmed here before sending, while the check in submit reads it untrimmed.
        String content = contentEdits.get(index).getText().toString().trim();
        DataManager.getInstance().postAddCommon(content, AppApplication.getManagerId(), bean.getProduct_id(), aaDataBean.getOrder_no(), score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<EmptyBean>() {
                    @Override
                    protected void onHandleSuccess(EmptyBean emptyBean) {
                        // Saved before the next call, so a failure further on resumes after this
                        // product.
                        posted = index + 1;
                        postCommon(posted);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // posted stays unchanged and the activity stays open; the button comes
                        // back for a retry.
                        dismissHttpDialog();
                        submitBtn.setEnabled(true);
                        ToastUtil.showShortCenter(OrderEvaluatedActivity.this, msg);
                        LogUtil.e("OrderEvaluatedActivity", code + ":" + msg);
                    }
                });
    }
}
