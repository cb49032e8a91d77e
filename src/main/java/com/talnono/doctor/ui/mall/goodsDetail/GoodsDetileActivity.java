/*
 * Runs the product detail screen for one product id. It fetches the product details and the cart
 * count in the background, shows the results on the main thread, and lets the user open the cart
 * or the spec dialog for adding to it. Loaded details are stored in the static pDataBean, which
 * FirmFragment reads, and in loadedBean for the dialog. They are also posted as a PRODUCTS_DETAILS
 * MessageEvent on EventBus for DetailFragment. The cart badge reloads in initView, in onResume and
 * on each CART_COUNT event, while the radio group, set to GONE, and the ViewPager keep each
 * other's selection in step.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.dialog.SelectSpecDialog;
import com.talnono.doctor.eBean.mall.cart.CartCountBean;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.ui.mall.ShopCartActivity;
import com.talnono.doctor.utils.LogUtil;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetileActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCTS_DETAILS = "productsDetails";
    public static final String CART_COUNT = "cartCount";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_add_your_shopping_cart)
    TextView tvAddYourShoppingCart;
    @BindView(R.id.base_title_radio_one)
    RadioButton baseTitleRadioOne;
    @BindView(R.id.base_title_radio_two)
    RadioButton baseTitleRadioTwo;
    @BindView(R.id.base_title_radioGroup)
    RadioGroup baseTitleRadioGroup;
    @BindView(R.id.tv_goods_detail_msg)
    TextView tvGoodsDetailMsg;
    @BindView(R.id.ac_goods_detail_service)
    LinearLayout acGoodsDetailService;
    @BindView(R.id.ac_goods_detail_cart)
    LinearLayout acGoodsDetailCart;
    @BindView(R.id.ac_goods_details_viewpager)
    ViewPager acGoodsDetailsViewPager;

    /**
     * Static so that other classes such as FirmFragment can read the loaded details. It holds
     * whichever product any instance of this screen loaded last.
     */
    public static PDataBean pDataBean;
    private FragmentManager mFragmentManager;
    private DetailFragment detailFragment;
    private GoodsFragment goodsFragment;
    private String productId;
    /**
     * Set in the same success callback as pDataBean but kept per instance. It stays null until the
     * details request succeeds.
     */
    private PDataBean loadedBean;
    private List<Fragment> fragmentList;

    public static void actionStart(Context context, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        StartActivityUtil.startActivity(context, GoodsDetileActivity.class, bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initParams(Bundle params) {
        productId = params.getString(PRODUCT_ID);
    }

    @Override
    protected void initView() {

        // Binding must come first because every following line touches a @BindView field.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CART_COUNT events reach this screen
        // for its whole life.
        EventBus.getDefault().register(this);
        AppApplication.lists.add(this);
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.goods_detile);
        titleText.setVisibility(View.VISIBLE);
        postData();
        postCartCount();

        acGoodsDetailService.setOnClickListener(this);
        acGoodsDetailCart.setOnClickListener(this);
        tvAddYourShoppingCart.setOnClickListener(this);


        // The radio group is hidden, but its listener is still set so it stays paired with the
        // pager through onCheckedChanged and onPageSelected.
        baseTitleRadioGroup.setVisibility(View.GONE);
        baseTitleRadioGroup.setOnCheckedChangeListener(this);


        // The adapter builds its GoodsFragment from productId when it is constructed, so productId
        // has to be set before this line.
        MinePagerAdapter minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
        acGoodsDetailsViewPager.setOffscreenPageLimit(3);

        acGoodsDetailsViewPager.setAdapter(minePagerAdapter);

        acGoodsDetailsViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    public DetailFragment getDetailFragment() {
        // Created on the first request and reused afterwards, with the productId current at that
        // moment.
        if (detailFragment == null) {
            detailFragment = DetailFragment.newInstance(productId);
        }
        return detailFragment;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Both buttons go back to 15 before the chosen one grows to 20, so at most one tab appears
        // enlarged. Example: checking the second button makes it 20, leaves the first at 15 and
        // moves the pager to page 1.
        baseTitleRadioOne.setTextSize(15);
        baseTitleRadioTwo.setTextSize(15);

        switch (checkedId) {
            case R.id.base_title_radio_one:
                baseTitleRadioOne.setTextSize(20);

                acGoodsDetailsViewPager.setCurrentItem(0);
                break;
            case R.id.base_title_radio_two:
                baseTitleRadioTwo.setTextSize(20);

                acGoodsDetailsViewPager.setCurrentItem(1);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_goods_detail_service:
                ToastUtil.showShortCenter(this, "联系客服");
                break;
            case R.id.ac_goods_detail_cart://购物车

                startActivity(new Intent(this, ShopCartActivity.class));
                break;
            case R.id.tv_add_your_shopping_cart:
                // The dialog gets this screen's loaded bean; before the details have loaded it
                // does not open.
                if (loadedBean == null) {
                    break;
                }
                SelectSpecDialog selectSpecDialog = new SelectSpecDialog(this, loadedBean, productId);

                selectSpecDialog.setType(false);
                selectSpecDialog.show();
                break;
            case R.id.title_back:
                finish();
                break;
        }

    }

    /**
     * The loading dialog shown here is dismissed in onHandleSuccess or onHandleError.
     */
    private void postData() {
        showHttpDialog();
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // observer can touch views and post events directly.
        DataManager.getInstance().postProductsDetails(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<PDataBean>() {
                    @Override
                    protected void onHandleSuccess(PDataBean bean) {
                        // Both fields are set before the event is posted, so any subscriber that
                        // reads the static pDataBean in response sees the new bean.
                        pDataBean = bean;
                        loadedBean = bean;
                        EventBus.getDefault().post(new MessageEvent(PRODUCTS_DETAILS, pDataBean));
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // On failure the code and message are logged and the message is shown as a
                        // toast. loadedBean stays null, so the add-to-cart button does nothing.
                        LogUtil.e("GoodsDetileActivity", code + " : " + msg);
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(GoodsDetileActivity.this, msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartCount(MessageEvent messageEvent) {
        // This screen also receives its own PRODUCTS_DETAILS post, because every registered
        // MessageEvent subscriber gets each event. The message check lets only CART_COUNT trigger
        // a reload.
        if (messageEvent.getMessage().equals(CART_COUNT)) {
            postCartCount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge whenever the screen comes back to the front, for example after
        // returning from ShopCartActivity.
        postCartCount();
    }

    private void postCartCount() {
        // The value P.getString returns for the "clinic_id" key is sent as-is with the cart count
        // request.
        String clinic_id = P.getString(this, "clinic_id");
        DataManager.getInstance().postCartCount(clinic_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<CartCountBean>() {

                    @Override
                    protected void onHandleSuccess(CartCountBean cartCountBean) {
                        tvGoodsDetailMsg.setText(cartCountBean.getCartCount().getTotal());
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // A failed count leaves the badge text unchanged and shows the server
                        // message.
                        ToastUtil.showShortCenter(GoodsDetileActivity.this, msg);
                        LogUtil.e("GoodsDetileActivity", code + ":" + msg);
                    }
                });


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        baseTitleRadioOne.setTextSize(15);
        baseTitleRadioTwo.setTextSize(15);

        switch (position) {
            case 0:
                baseTitleRadioOne.setTextSize(20);
                // setChecked fires onCheckedChanged, which sets the pager to the page it is
                // already on and applies the same text sizes as here.
                baseTitleRadioOne.setChecked(true);


                break;
            case 1:
                baseTitleRadioTwo.setTextSize(20);
                baseTitleRadioTwo.setChecked(true);

                break;

            default:
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * This is a non-static inner class so its field initializer can read the outer productId.
     * titles and fragments must stay the same length, because getCount follows fragments while
     * getPageTitle indexes titles at the same positions.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"商品"};
        Fragment[] fragments = new Fragment[]{
                GoodsFragment.newInstance(productId)
        };

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built together with the adapter rather than a new fragment on
            // each call.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
