/*
 * Shows a read-only list of product reviews that arrives through the launching Bundle. actionStart
 * packs the list, initParams unpacks it, and initData wraps an EvaluateAdapter in an
 * LRecyclerViewAdapter and gives it to the LRecyclerView. The title shows the review count, and
 * the back button finishes the screen.
 */
package com.talnono.doctor.ui.mall.evaluate;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.mall.productsDetails.PRatesBean;

import java.io.Serializable;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    public static final String COMMON_LIST = "commonList";
    @BindView(R.id.ac_evaluate_listView)
    LRecyclerView acEvaluateLRView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    private EvaluateAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null; // 头部,底部
    private List<PRatesBean> commonBeanList;

    /**
     * The list must be a Serializable implementation such as ArrayList, or the cast throws
     * ClassCastException before the activity starts.
     */
    public static void actionStart(Context context, List<PRatesBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMMON_LIST, (Serializable) list);
        StartActivityUtil.startActivity(context, EvaluateActivity.class, bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_evaluate;
    }

    @Override
    protected void initParams(Bundle params) {

        // This is an unchecked cast back out of the Bundle. The value stays null when the caller
        // put nothing under COMMON_LIST, and initData tolerates that.
        commonBeanList = (List<PRatesBean>) params.getSerializable(COMMON_LIST);

    }

    @Override
    protected void initView() {
        AppApplication.lists.add(this);

        titleBack.setOnClickListener(this);

        titleText.setText(getString(R.string.evaluate) + "(0)");

    }

    @Override
    protected void initData() {
        // With a null or empty list nothing below runs, so the title keeps the zero count set in
        // initView and the list view gets no adapter. With three reviews the title ends in "(3)".
        if (commonBeanList != null && commonBeanList.size() > 0) {
            titleText.setText(getString(R.string.evaluate) + "(" + commonBeanList.size() + ")");
            adapter = new EvaluateAdapter(this);
            adapter.setDataList(commonBeanList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

            acEvaluateLRView.setAdapter(mLRecyclerViewAdapter);
            acEvaluateLRView.setLayoutManager(new LinearLayoutManager(this));
            // Pull-to-refresh and load-more are both off because the whole list arrives up front
            // and there is nothing more to fetch.
            acEvaluateLRView.setPullRefreshEnabled(false);
            acEvaluateLRView.setLoadMoreEnabled(false); //设置不能加载更多
            AppApplication.setLRecyclerViewDefault(this, acEvaluateLRView, false);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }

    }
}
