/*
 * Shows the products of one activity, named by the ACTIVE_ID and ACTIVE_TABLE intent extras, in a
 * two-column LRecyclerView that pages through the server's product list. onActivityCreated sets up
 * the grid, adapters and listeners, then calls initData for the first page. Refresh and load-more
 * change page and call initData again. initData posts the request on an io thread and, back on the
 * main thread, appends the returned items to both productList and shopAdapter. Item clicks read
 * productList by position, so the two lists must grow and clear together.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged two-column grid of the products for one activity. Pull-to-refresh starts again from page
 * 1, and load-more asks for the next page.
 */
public class ActiveProductActivity extends BaseActivity implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Intent extra keys read in onActivityCreated; callers put the activity id and table under
     * these keys before starting this screen.
     */
    public static final String ACTIVE_ID = "active_id";
    public static final String ACTIVE_TABLE = "active_table";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    private LRecyclerView acActiveProductLRView;
    private ShopAdapter shopAdapter;
    /**
     * The wrapper that LRecyclerView takes as its adapter; the item click listener is set on this
     * wrapper, not on shopAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private String activeId;
    private String activeTable;
    /**
     * page is the one-based page number sent to the server. count is passed to refreshComplete
     * after every request, whether it succeeded or failed.
     */
    private int page = 1, count = 10;
    private List<ProductListBean> productList;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_active_product;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        titleText.setText(R.string.active_product);
        // Either extra is null if the caller left it out; both values go unchanged into every
        // postProducts call.
        activeId = getIntent().getStringExtra(ACTIVE_ID);
        activeTable = getIntent().getStringExtra(ACTIVE_TABLE);
        acActiveProductLRView = findViewById(R.id.ac_active_product_gradView);
        acActiveProductLRView.setLayoutManager(new GridLayoutManager(ActiveProductActivity.this, 2));
        shopAdapter = new ShopAdapter(ActiveProductActivity.this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        acActiveProductLRView.setAdapter(mLRecyclerViewAdapter);
        // Shared defaults come first, so the refresh, load-more and listener settings that follow
        // replace whatever it set for them.
        AppApplication.setLRecyclerViewDefault(ActiveProductActivity.this, acActiveProductLRView, false);
        acActiveProductLRView.setPullRefreshEnabled(true);
        acActiveProductLRView.setLoadMoreEnabled(true);
        acActiveProductLRView.setOnRefreshListener(this);
        acActiveProductLRView.setOnLoadMoreListener(this);
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontal(R.dimen.padding_little)
                .setVertical(R.dimen.padding_little)
                .setColorResource(R.color.white)
                .build();
        acActiveProductLRView.addItemDecoration(divider);
        // 保存所有已加载页的商品，与列表位置一一对应
        productList = new ArrayList<>();
        initData();
    }

    /**
     * Requests the current value of page; the last two arguments are always null here. Callers set
     * page before calling, and onRefresh also empties the lists before calling.
     */
    private void initData() {
        showHttpDialog();
        DataManager.getInstance().postProducts(activeId, activeTable, page, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ProductsBean>() {
                    @Override
                    protected void onHandleSuccess(ProductsBean productsBean) {
                        List<ProductListBean> pageList = productsBean.getProductList();
                        // An empty page adds nothing to either list, but the dialog and the
                        // refresh indicator are still closed below.
                        if (pageList.size()>0) {
                            productList.addAll(pageList);
                            shopAdapter.addAll(pageList);
                            shopAdapter.notifyDataSetChanged();
                        }
                        dismissHttpDialog();
                        acActiveProductLRView.refreshComplete(count);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // failed page again. Example: loading page 3 fails, page drops back to 2,
                        // and the next load-more requests 3. A failed page 1 leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        dismissHttpDialog();
                        acActiveProductLRView.refreshComplete(count);
                        LogUtil.e("ActiveProductActivity", code+":"+msg);
                        ToastUtil.showShortCenter(ActiveProductActivity.this, msg);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes productList, which lines up with shopAdapter because both get the same
        // pageList in the same order and are cleared together in onRefresh.
        GoodsDetileActivity.actionStart(this, productList.get(position).getProduct_id());
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request is sent; onHandleError steps it back if the request fails.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Reset the page and clear both lists before reloading, so page 1 is not appended after
        // the old items.
        page = 1;
        shopAdapter.clear();
        productList.clear();
        initData();
    }
}
