/*
 * Shows the product summary tab of a goods-detail screen: photo banner, name, annotation, price, a
 * bulk-discount note, the review count with the first review, and links to parameters, spec
 * selection, a public-code page and all reviews. onCreateView inflates and wires the views but
 * does not fill them. They are filled only when a productsDetails event carrying a PDataBean
 * arrives on the event bus. getData then sets the texts, builds the banner and adds a
 * DetailFragment into the frame layout. The parameter and spec links do nothing until that first
 * event.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.dialog.GoodsParameterDialog;
import com.talnono.doctor.dialog.SelectSpecDialog;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiBean;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiPriceBean;
import com.talnono.doctor.eBean.mall.productsDetails.PPhotoBean;
import com.talnono.doctor.eBean.mall.productsDetails.PRatesBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.mall.PublicCodeActivity;
import com.talnono.doctor.ui.mall.evaluate.EvaluateActivity;
import com.talnono.doctor.utils.GlideImageLoader;
import com.talnono.doctor.utils.MessageEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once per fragment
     * instance while initView's lookups rerun on it each time.
     */
    private View view;
    private Banner banner;
    private TextView fgGoodsName, fgGoodsInfo, fgGoodsDis,
            fgGoodsPrice, fgGoodsParameter, fgGoodsSelect,
            fgGoodsPublicCode, fgGoodsCommon, fgGoodsLookEvaluate;

    private TextView evluateUserName, evaluateTime, itemEvaluateContext, itemEvaluateContextSpec;
    private RatingBar itemEvaluateRat;
    private ImageView evaluateUserHead;

    private GoodsDetileActivity activity;
    private FrameLayout fgDetailsFrameLayout;
    private int tabIndex;
    private String productId;
    private ScrollView fgGoodsScrollview;
    public static final String INTENT_INT_INDEX = "index";
    public static final String PRODUCT_ID = "productId";
    /**
     * Product data from the last productsDetails event; it stays null until then, and the click
     * handler checks this before opening dialogs.
     */
    private PDataBean pDataBean;
    /**
     * The product's photo list, with the product logo appended by initSliderLayout; banner
     * positions index into it.
     */
    private List<PPhotoBean> photoBeanList;
    /**
     * Reviews of the product; null before the first event or when getRates() returns null, and
     * passed as is to the review screen.
     */
    private List<PRatesBean> commonBeanList;

    /**
     * The product id is the only argument stored; onCreateView reads it back for the spec dialog
     * and DetailFragment.
     */
    public static GoodsFragment newInstance(String productId) {

        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the window in which
        // onProductsDetails can run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_goods, container, false);
        }
        tabIndex = getArguments().getInt(INTENT_INT_INDEX);
        productId = getArguments().getString(PRODUCT_ID);
        // The cast ties this fragment to GoodsDetileActivity and throws ClassCastException under
        // any other host; initFragmentManager uses this activity's fragment manager.
        activity = (GoodsDetileActivity) getActivity();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        banner = view.findViewById(R.id.fg_goods_banner);
        fgGoodsName = view.findViewById(R.id.fg_goods_name);
        fgGoodsInfo = view.findViewById(R.id.fg_goods_info);
        fgGoodsDis = view.findViewById(R.id.fg_goods_dis);
        fgGoodsPrice = view.findViewById(R.id.fg_goods_price);
        fgGoodsParameter = view.findViewById(R.id.fg_goods_parameter);
        fgGoodsSelect = view.findViewById(R.id.fg_goods_select);
        fgGoodsPublicCode = view.findViewById(R.id.fg_goods_public_code);
        fgGoodsCommon = view.findViewById(R.id.fg_goods_common);
        evaluateUserHead = view.findViewById(R.id.evaluate_user_head);
        evluateUserName = view.findViewById(R.id.evaluate_user_name);
        evaluateTime = view.findViewById(R.id.evaluate_time);
        itemEvaluateRat = view.findViewById(R.id.item_evaluate_rat);
        itemEvaluateContext = view.findViewById(R.id.item_evaluate_context);
        itemEvaluateContextSpec = view.findViewById(R.id.item_evaluate_context_spec);
        fgGoodsLookEvaluate = view.findViewById(R.id.fg_goods_look_evaluate);
        fgDetailsFrameLayout = view.findViewById(R.id.fg_goods_frameLayout);

        // Only these four views get click handling, and all of them route to onClick by id.
        fgGoodsParameter.setOnClickListener(this);
        fgGoodsSelect.setOnClickListener(this);
        fgGoodsPublicCode.setOnClickListener(this);
        fgGoodsLookEvaluate.setOnClickListener(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsDetails(MessageEvent messageEvent) {
        // Other bus messages are ignored; for this one the event object must be a PDataBean, or
        // the cast throws.
        if (messageEvent.getMessage().equals("productsDetails")) {
            pDataBean = (PDataBean) messageEvent.getObject();
            getData();
        }
    }

    private void initSliderLayout() {
        PPhotoBean pPhotoBean = new PPhotoBean();
        // The product logo goes after the detail photos, so it becomes the last banner page; two
        // photos give three pages, with the logo at position 2.
        pPhotoBean.setProduct_path(pDataBean.getDetails().getProductscLogo());
        photoBeanList.add(pPhotoBean);

        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < photoBeanList.size(); i++) {
            // Each banner URL is the image base prefix followed by the relative product path.
            urlList.add(HttpUrls.PRODUCT_IMG_URL + photoBeanList.get(i).getProduct_path());
        }
        banner.setImages(urlList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes photoBeanList because urlList was built from it in the
                        // same order; a page whose path is null opens nothing.
                        if (photoBeanList.get(position).getProduct_path() != null) {
                            String url = HttpUrls.PRODUCT_IMG_URL + photoBeanList.get(position).getProduct_path();
                            AppApplication.intentToImageActivity(view.getContext(), url);

                        }
                    }
                })
                .start();
    }

    private void getData() {
        // Expects getDetails(), getPriceInfo().getSkulist() and the first spec's price list to be
        // non-null.
        fgGoodsName.setText(pDataBean.getDetails().getProduct_name());
        fgGoodsInfo.setText(pDataBean.getDetails().getAnnotation());
        fgGoodsPrice.setText("￥" + pDataBean.getDetails().getSale_price());
        int disNum = countDisNum(pDataBean.getPriceInfo().getSkulist().getGui());
        // The note is set only when the last tier quantity exceeds one; otherwise the view keeps
        // whatever text it already had.
        if (disNum > 1) {
            fgGoodsDis.setText("同规格满 " + disNum + " 件享优惠！");
        }
        // The review count is shown only when getRates() returns a list.
        commonBeanList = pDataBean.getRates();
        if (commonBeanList != null) {
            fgGoodsCommon.setText("评价(" + commonBeanList.size() + ")");
        }
        // Only the first review is previewed inline; the full list opens through the look-evaluate
        // link.
        if (commonBeanList != null && commonBeanList.size() > 0) {
            PRatesBean commonBean = commonBeanList.get(0);
            evluateUserName.setText(commonBean.getName());
            evaluateTime.setText(commonBean.getCom_time());
            // The score is converted with Float.valueOf for the rating bar.
            itemEvaluateRat.setRating(Float.valueOf(commonBean.getScore()));
            itemEvaluateContext.setText(commonBean.getCom_content());
        }

        // The parameter link is hidden when there are no specifications, so its dialog cannot be
        // opened with an empty list.
        if (pDataBean.getDetails().getSpecifications() == null || pDataBean.getDetails().getSpecifications().isEmpty()) {
            fgGoodsParameter.setVisibility(View.GONE);
        } else {
            fgGoodsParameter.setVisibility(View.VISIBLE);
        }
        // Must be assigned before initSliderLayout, which appends to this list and reads from it.
        photoBeanList = pDataBean.getDetails().getPhoto();
        initSliderLayout();
        // Runs on every productsDetails event, and each run commits a new transaction that adds
        // another DetailFragment to the frame layout.
        initFragmentManager();
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }).start();

    }

    /**
     * Reads the first spec's price tiers and returns the quantity of the last one; tiers with
     * quantities 1, 3 and 5 give 5. The spec list and its tiers must be non-empty, and the
     * quantity must be numeric.
     */
    private int countDisNum(List<PGuiBean> gui) {
        PGuiBean pGuiBean = gui.get(0);
        List<PGuiPriceBean> price0 = pGuiBean.getPrice0();
        return Integer.parseInt(price0.get(price0.size() - 1).getQuantity());
    }

    private void initFragmentManager() {
        // Uses the activity's manager rather than a child manager, so the DetailFragment belongs
        // to the activity while sitting in this fragment's layout.
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        DetailFragment detailFragment = DetailFragment.newInstance(productId);
        transaction.add(R.id.fg_goods_frameLayout, detailFragment);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(1);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_goods_public_code:
                startActivity(new Intent(view.getContext(), PublicCodeActivity.class));
                break;

            case R.id.fg_goods_select:
                // Until the first productsDetails event, pDataBean is null and the spec dialog does
                // not open.
                if (pDataBean == null) {
                    break;
                }
                SelectSpecDialog selectSpecDialog = new SelectSpecDialog(getContext(), pDataBean, productId);
                selectSpecDialog.show();
                break;
            case R.id.fg_goods_parameter:
                if (pDataBean == null) {
                    break;
                }
                // Opens with the current product's specification list, the same list whose
                // emptiness hides this link in getData.
                GoodsParameterDialog parameterDialog = new GoodsParameterDialog(getContext(), pDataBean.getDetails().getSpecifications());
                parameterDialog.show();
                break;
            case R.id.fg_goods_look_evaluate:
                // commonBeanList can still be null here if no event has arrived yet.
                EvaluateActivity.actionStart(getContext(), commonBeanList);
                break;
            default:
                break;
        }

    }
}
