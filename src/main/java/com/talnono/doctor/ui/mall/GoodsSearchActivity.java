/*
 * Searches products by keyword and lists them page by page in an LRecyclerView. The search button
 * and pull-to-refresh reset to page 1 and clear the list. Load-more increments the page, and each
 * request appends its results to ShopSearchAdapter. postData reads the current text box, calls
 * DataManager.postProducts on an IO thread and handles the reply on the main thread. On failure it
 * rolls the page back so the next load-more asks for the same page again.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.mall.ProductListBean;
import com.talnono.doctor.eBean.mall.ProductsBean;
import com.talnono.doctor.ui.mall.goodsDetail.GoodsDetileActivity;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Acts as the click handler for the back and search buttons and as the list's item-click handler.
 */
public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_edit)
    EditText baseTitleEdit;
    @BindView(R.id.base_title_edit_lay)
    LinearLayout baseTitleEditLay;
    @BindView(R.id.base_title_text)
    TextView baseTitleText;
    @BindView(R.id.ac_goods_search_listView)
    LRecyclerView acGoodsSearchListView;
    private ShopSearchAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private List<ProductListBean> list;

    /**
     * The 1-based page of the latest request; all three request paths change it before calling
     * postData.
     */
    private int page=1;
    /**
     * Passed only to refreshComplete as the page size; it is not sent with the request.
     */
    private int count=10;
    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_goods_search;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    /**
     * Hides the plain title, shows the search box and button, and focuses the box so typing can
     * begin at once.
     */
    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setVisibility(View.GONE);

        baseTitleEditLay.setVisibility(View.VISIBLE);
        baseTitleText.setVisibility(View.VISIBLE);
        baseTitleText.setText(R.string.search);
        baseTitleText.setOnClickListener(this);
        //设置焦点
        baseTitleEdit.setFocusable(true);
        baseTitleEdit.setFocusableInTouchMode(true);
        baseTitleEdit.requestFocus();
        initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.base_title_text:
                //搜索 按照指定条件进行搜索
                page=1;
                adapter.clear();
                postData();
                break;
        }
    }

    private void postData() {
        // Read on every request, so load-more uses whatever text is in the box at that moment.
        String key=baseTitleEdit.getText().toString();

        showHttpDialog();
        // When StringUtil.isStringNull(key) is true, null is sent in place of the key. Work runs
        // on an IO thread and callbacks run on the main thread, where the adapter and views can be
        // touched.
        DataManager.getInstance().postProducts(null,null,page,null,StringUtil.isStringNull(key)?null:key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ProductsBean>() {

                    @Override
                    protected void onHandleSuccess(ProductsBean productsBean) {
                        // getProductList() must be non-null. An empty page adds nothing but still
                        // ends the refresh or load-more indicator below.
                        if(productsBean.getProductList().size()>0){
                            adapter.addAll(productsBean.getProductList());
                        }
                        dismissHttpDialog();
                        acGoodsSearchListView.refreshComplete(count);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Undoes the increment made by onLoadMore, so a failed page 3 leaves page
                        // at 2 and the next load-more retries page 3. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        dismissHttpDialog();
                        acGoodsSearchListView.refreshComplete(count);
                        LogUtil.e("GoodsSearchActivity",code+":"+msg);
                        ToastUtil.showShortCenter(GoodsSearchActivity.this, msg);
                    }
                });
    }
    /**
     * Wraps ShopSearchAdapter in LRecyclerViewAdapter, which receives item clicks and is handed to
     * the list. Refresh and load-more both route to postData.
     */
    private void initAdapter() {
        acGoodsSearchListView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ShopSearchAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        acGoodsSearchListView.setAdapter(mLRecyclerViewAdapter);
        acGoodsSearchListView.setPullRefreshEnabled(true);
        acGoodsSearchListView.setLoadMoreEnabled(true);
        AppApplication.setLRecyclerViewDefault(this, acGoodsSearchListView, true);
        acGoodsSearchListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                adapter.clear();
                postData();
            }
        });

        acGoodsSearchListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before posting, so postData requests the next page; onHandleError
                // rolls this back on failure.
                page++;
                postData();
            }
        });
    }


    /**
     * Treats position as an index into the adapter's data list to find the product id to open.
     */
    @Override
    public void onItemClick(View view, int position) {
        GoodsDetileActivity.actionStart(this, adapter.getDataList().get(position).getProduct_id());
    }
}
