/*
 * Shows the shop tab: a title bar with search and cart buttons, a banner header, a horizontal
 * category strip and a two-column product grid with pull-to-refresh and load-more. onCreateView
 * binds the views and builds the header, then starts three requests: categories, banner, and page
 * 1 of the products. postData is the only product request; it reads the shared page and
 * productCategoryKey fields, which refresh, load-more and category taps change before calling it.
 * Page 1 results replace the grid and later pages are appended.
 */
package com.talnono.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.mall.ProductListBean;
import com.talnono.doctor.eBean.mall.ProductsBean;
import com.talnono.doctor.eBean.mall.banner.BannerBean;
import com.talnono.doctor.eBean.mall.banner.BannerInfoBean;
import com.talnono.doctor.eBean.mall.categories.CategoriesBean;
import com.talnono.doctor.eBean.mall.categories.CategoriesInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.mall.GoodsSearchActivity;
import com.talnono.doctor.ui.mall.ShopAdapter;
import com.talnono.doctor.ui.mall.ShopCartActivity;
import com.talnono.doctor.ui.mall.ShopClassAdapter;
import com.talnono.doctor.ui.mall.ShopTypeAdapter;
import com.talnono.doctor.ui.mall.goodsDetail.GoodsDetileActivity;
import com.talnono.doctor.utils.GlideImageLoader;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.HorizontalListView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Is its own listener both for product-grid item taps (OnItemClickListener) and for clicks on the
 * title-bar search box and cart icon (View.OnClickListener).
 */
public class MallFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_image)
    ImageView baseTitleImage;
    @BindView(R.id.fragment_shop_gradView)
    LRecyclerView lRView;
    @BindView(R.id.base_title_text_left)
    TextView baseTitleTextLeft;
    @BindView(R.id.base_title_edit_lay)
    LinearLayout baseTitleEditLay;
    @BindView(R.id.base_title_edit)
    EditText baseTitleEdit;
    @BindView(R.id.fragment_shop_class_listView)
    HorizontalListView classListView2;

    private View view;

    private ShopAdapter shopAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 1-based page number sent with each product request. Refresh and category selection set it
     * back to 1, and load-more advances it.
     */
    private int page = 1;
    /**
     * Passed only to refreshComplete when a request finishes. It is never sent to the server.
     */
    private int count = 10;
    /**
     * Category filter for postData. A null value requests products from all categories.
     */
    private String productCategoryKey = null;

    private ShopClassAdapter shopClassAdapter;
    private ShopTypeAdapter shopTypeAdapter;

    private HorizontalListView typeListView;
    private HorizontalListView classListView;

    private List<String> typeList;
    /**
     * Backs the category strip, so strip positions index straight into it. Element 0 is the local
     * entry with a null key, followed by the server's categories.
     */
    private List<CategoriesInfoBean> classList;

    private LinearLayout sliderLayout;
    private int headerHight = 0;

    private Banner banner;
    private List<BannerInfoBean> bannerInfoBeen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBack.setVisibility(View.GONE);
        titleText.setText("直购");
        titleText.setVisibility(View.GONE);
        baseTitleTextLeft.setText("直购");
        baseTitleTextLeft.setVisibility(View.VISIBLE);
        baseTitleEditLay.setVisibility(View.VISIBLE);
        baseTitleEditLay.setOnClickListener(this);
        baseTitleEdit.setOnClickListener(this);
        // With focus and the cursor turned off, the search box cannot take typing, so a tap
        // reaches onClick and opens the search screen.
        baseTitleEdit.setFocusable(false);
        baseTitleEdit.setFocusableInTouchMode(false);
        baseTitleEdit.setCursorVisible(false);
        baseTitleImage.setVisibility(View.VISIBLE);
        baseTitleImage.setOnClickListener(this);

        // The header is inflated on its own because initAdapter adds it to the grid as a header
        // view. It must therefore exist before initAdapter runs, and banner must be found before
        // getBanner's callback uses it.
        sliderLayout = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.item_shop_head, null);
        banner = sliderLayout.findViewById(R.id.slider);

        sliderLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHight = sliderLayout.getHeight();
                // The listener removes itself, so the header height is recorded from the first
                // layout pass only.
                sliderLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The adapter is built before the requests start, because their callbacks write into
        // shopAdapter and the strip.
        initTypeList();
        initAdapter();
        getClassList();
        getBanner();
        postData();
    }

    private void initAdapter() {
        // Two vertical columns; items of different heights are stacked per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        // With no gap handling, the layout manager does not move items between columns to fill
        // gaps left after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        lRView.setLayoutManager(layoutManager);

        shopAdapter = new ShopAdapter(view.getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopAdapter);
        mLRecyclerViewAdapter.addHeaderView(sliderLayout);
        mLRecyclerViewAdapter.setOnItemClickListener(MallFragment.this);
        lRView.setAdapter(mLRecyclerViewAdapter);

        lRView.setPullRefreshEnabled(true);
        lRView.setLoadMoreEnabled(true);

        AppApplication.setLRecyclerViewDefault(view.getContext(), lRView, false);

        lRView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The grid is cleared before the request, so it stays empty until the new page 1
                // arrives.
                page = 1;
                shopAdapter.clear();
                postData();
            }
        });

        lRView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. It is rolled back when the request
                // fails, but not when it returns nothing.
                page = page + 1;
                postData();
            }
        });

        lRView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
                classListView2.setVisibility(View.GONE);
            }

            @Override
            public void onScrollDown() {
                classListView2.setVisibility(View.VISIBLE);
            }

            // This runs on every scroll step. A downward movement of more than 1 pixel shows the
            // category strip, and any other movement hides it.
            @Override
            public void onScrolled(int distanceX, int distanceY) {
                if (distanceY > 1) {
                    classListView2.setVisibility(View.VISIBLE);
                } else {
                    classListView2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

    }

    private void postData() {
        showHttpDialog();
        // Sends the current page and category filter. A key that StringUtil.isStringNull reports
        // as null is sent as null. The work runs on the io scheduler and the result is delivered
        // on the main thread, so both callbacks can touch views directly.
        DataManager.getInstance().postProducts(null, null, page, StringUtil.isStringNull(productCategoryKey) ? null : productCategoryKey, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<ProductsBean>() {
            @Override
            protected void onHandleSuccess(ProductsBean productsBean) {
                // An empty first page empties the grid (a category without products shows none).
                // An empty later page is treated as the end of the list: the grid is left
                // unchanged and the category strip is forced visible.
                if (productsBean.getProductList().size() > 0 || page == 1) {
                    updateAdapter(productsBean.getProductList());
                } else {
                    Toast.makeText(view.getContext(), "没有更多商品了", Toast.LENGTH_SHORT).show();
                    classListView2.setVisibility(View.VISIBLE);
                }
                dismissHttpDialog();
                // Called on success and on error alike, so the list's refresh or load-more
                // indicator always finishes.
                lRView.refreshComplete(count);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
                dismissHttpDialog();
                lRView.refreshComplete(count);
                LogUtil.e("GoodsSearchActivity", code + ":" + msg);
                ToastUtil.showShortCenter(getContext(), msg);
            }
        });
    }

    /**
     * Page 1 replaces the list and any other page appends to it. For example, after a category tap
     * page is 1, so 10 new items replace the old grid. After load-more page is 3, so those 10
     * items follow the 20 already shown.
     */
    private void updateAdapter(List<ProductListBean> bean) {
        if (page == 1) {
            shopAdapter.setDataList(bean);
        } else {
            shopAdapter.addAll(bean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_title_edit_lay:
            case R.id.base_title_edit:
                startActivity(new Intent(getActivity(), GoodsSearchActivity.class));
                break;
            case R.id.base_title_image:
                startActivity(new Intent(getActivity(), ShopCartActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the product at the tapped position of shopAdapter's data
        // list.
        GoodsDetileActivity.actionStart(getContext(), shopAdapter.getDataList().get(position).getProduct_id());
    }

    /**
     * The URL list keeps the server's banner order, so the click position given by the banner also
     * indexes bannerInfoBeen.
     */
    private void initSliderLayout(BannerBean bean) {
        bannerInfoBeen = bean.getBanner();
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < bannerInfoBeen.size(); i++) {
            urlList.add(bannerInfoBeen.get(i).getAdvpic());
            //设置图片集合
            this.banner.setImages(urlList).setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A banner without a product id does nothing when tapped.
                            if (bannerInfoBeen.get(position).getProduct_id() != null) {
                                GoodsDetileActivity.actionStart(getActivity(), bannerInfoBeen.get(position).getProduct_id());
                            }
                        }
                    })
                    .start();
        }
    }

    private void getBanner() {
        Call<BaseBean<BannerBean>> call = RetrofitBase.retrofitService().postMallBanner();
        BaseTask bt = new BaseTask(view.getContext(), call);
        // onFail is empty. When the request fails, the banner is never given images.
        bt.handleResponse(new BaseTask.BaseResponseListener<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bean) {
                initSliderLayout(bean);
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void getClassList() {
        // A fresh list is created before the request, so the success callback appends to an empty
        // list.
        classList = new ArrayList<>();
        Call<BaseBean<CategoriesBean>> call = RetrofitBase.retrofitService().postCategories();
        BaseTask bt = new BaseTask(view.getContext(), call);
        bt.handleResponse(new BaseTask.BaseResponseListener<CategoriesBean>() {
            @Override
            public void onSuccess(CategoriesBean bean) {
                // A local "全部商品" entry with a null key is put first. Selecting it clears the
                // filter, because postData then sends a null category.
                CategoriesInfoBean infoBean = new CategoriesInfoBean();
                infoBean.setProductCategoryKey(null);
                infoBean.setProductCategoryName("全部商品");
                classList.add(infoBean);
                classList.addAll(bean.getCategories());
                initClassList();
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void initClassList() {
        shopClassAdapter = new ShopClassAdapter(classList, view.getContext());
        classListView2.setAdapter(shopClassAdapter);
        classListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped category, then resets page to 1 so the response replaces
                // the grid rather than being appended.
                shopClassAdapter.setCheckPosition(i);
                page = 1;
                productCategoryKey = classList.get(i).getProductCategoryKey();
                postData();
            }
        });

    }

    private void initTypeList() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts here and stops in onStop. banner is always set by then, because
        // onCreateView runs before onResume.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
