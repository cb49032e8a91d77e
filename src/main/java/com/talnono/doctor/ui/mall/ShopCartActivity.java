/*
 * Shows the mall shopping cart as an expandable list of cart groups, each holding products, and
 * lets the user select products, select all, delete in edit mode and go on to order confirmation.
 * getShopCartDate fetches the cart on first setup, on every resume, after each delete and on an
 * "update" event, and showCartList loads the result into cartBeanList and the adapter. Selection
 * lives in each product's is_select string, "1" or "0", and showCheckNum turns it into cartIdList
 * and the count on the settlement button. The adapter reports taps back through selectGoods and
 * deleteGoods. The title button's own text, "编辑" or "完成", is the edit-mode flag.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppManager;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.mall.cart.CartBean;
import com.talnono.doctor.eBean.mall.cart.CartDataBean;
import com.talnono.doctor.eBean.mall.cart.CartProductBean;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//购物车
public class ShopCartActivity extends BaseActivity implements View.OnClickListener, ShoppingCartAdapter.SetCartInterface {
// --------------------------布局-------------------------------------

    @BindView(R.id.title_back)
    ImageView titleBack;//返回按钮
    @BindView(R.id.title_text)
    TextView titleText;//标题
    @BindView(R.id.base_title_text)
    TextView baseTitleText;//编辑/完成按钮
    private ExpandableListView listView;//商品列表
    private LinearLayout bottomLayout;//全选 结算 的布局
    private LinearLayout checkAllLayout;//全选布局
    private CheckBox checkAll;//全选按钮
    private TextView acCartSettlement;//结算按钮
    private LinearLayout nullLayout;//无商品的布局
    private TextView goShoppingBtn;//去逛逛按钮

//----------------------------------------------------------------------

    private List<CartBean> cartBeanList;//购物车信息
    /**
     * Created only once, by createAdapter, on the first load that has products; later loads just
     * notify it.
     */
    private ShoppingCartAdapter adapter;
    /**
     * Rebuilt from the is_select flags by showCheckNum, on every load of the cart and every
     * selection change. It stays null until then, so check for null before reading it.
     */
    private List<String> cartIdList;//参与结算的购物车id列表

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void onActivityCreated(Activity self, Bundle savedInstanceState) {
        // Wires the views and starts the first cart fetch.
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText("购物车");
        baseTitleText.setVisibility(View.VISIBLE);
        baseTitleText.setText("编辑");
        baseTitleText.setOnClickListener(this);
        nullLayout = findViewById(R.id.ac_cart_null);
        goShoppingBtn = findViewById(R.id.ac_cart_go_shopping);
        bottomLayout = findViewById(R.id.ac_cart_bottom);
        checkAllLayout = findViewById(R.id.ac_cart_check_all_layout);
        checkAll = findViewById(R.id.ac_cart_check_all);
        acCartSettlement = findViewById(R.id.ac_cart_settlement);
        listView = findViewById(R.id.ac_cart_listView);
        goShoppingBtn.setOnClickListener(this);
        checkAllLayout.setOnClickListener(this);
        acCartSettlement.setOnClickListener(this);
        // Created before the first fetch so that showCartList can clear and refill it.
        cartBeanList = new ArrayList<>();

        // The first fetch here is followed by another from onResume.
        getShopCartDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_cart_go_shopping://去逛逛按钮
                // Finishes every other activity but the main screen, then closes this one as well,
                // so the main screen's mall shows again.
                AppManager.getAppManager().finishOthersActivity();
                finish();
                break;
            // The click lands on the surrounding layout, so the box is toggled by hand first, and
            // checkAll() then reads the new state.
            case R.id.ac_cart_check_all_layout:
                if (checkAll.isChecked()) {
                    checkAll.setChecked(false);
                } else {
                    checkAll.setChecked(true);
                }
                checkAll();
                break;
            case R.id.ac_cart_settlement://去结算
                if (cartIdList != null && cartIdList.size() > 0) {
                    settlement();
                } else {
                    ToastUtil.showShortCenter(ShopCartActivity.this, "请选择商品");
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // In edit mode ("完成" shown) settlement is disabled and grayed. Leaving edit mode turns
            // it green and enabled again.
            case R.id.base_title_text:
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    if ("编辑".equals(tv.getText())) {
                        adapter.setEdit(true);
                        notifyAdapter();
                        tv.setText("完成");
                        acCartSettlement.setEnabled(false);
                        acCartSettlement.setBackgroundColor(getResources().getColor(R.color.btn_gray));
                    } else {
                        adapter.setEdit(false);
                        notifyAdapter();
                        tv.setText("编辑");
                        acCartSettlement.setEnabled(true);
                        acCartSettlement.setBackgroundColor(getResources().getColor(R.color.bg_green));
                    }
                }
                break;
        }
    }

    //全选
    private void checkAll() {
        // isCheck is written to every product's is_select, then the list is redrawn and recounted.
        // For example, groups of 3 and 1 products give 4 updates and "结算(4)" when checking.
        String isCheck;
        if (checkAll.isChecked()) {
            adapter.setCheckAll(true);
            isCheck = "1";
        } else {
            adapter.setCheckAll(false);
            isCheck = "0";
        }
        for (int i = 0; i < cartBeanList.size(); i++) {
            for (int j = 0; j < cartBeanList.get(i).getProducts().size(); j++) {
                cartBeanList.get(i).getProducts().get(j).setIs_select(isCheck);
            }
        }
        notifyAdapter();
        showCheckNum();
    }

    //显示新选中数量
    private void showCheckNum() {
        // The list object is reused and cleared rather than replaced. Only products whose
        // is_select equals "1" are counted; any other value counts as unselected.
        if (cartIdList == null) {
            cartIdList = new ArrayList<>();
        } else {
            cartIdList.clear();
        }
        for (int i = 0; i < cartBeanList.size(); i++) {
            for (CartProductBean cartBean : cartBeanList.get(i).getProducts()) {
                if (cartBean.getIs_select().equals("1")) {
                    cartIdList.add(cartBean.getCart_id());
                }
            }
        }
        // Example: 2 of 5 products selected gives "结算(2)".
        acCartSettlement.setText("结算(" + cartIdList.size() + ")");
    }

    //去结算
    private void settlement() {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // The cast holds because cartIdList is always built as an ArrayList in showCheckNum. The
        // receiving screen must read it under this same "cratIdList" key.
        intent.putExtra("cratIdList", (Serializable) cartIdList);
        startActivity(intent);
    }

    /**
     * cartBeanList is cleared and refilled in place rather than replaced, since the adapter is
     * given this list object only once, here.
     */
    private void createAdapter() {
        if (cartBeanList == null) {
            cartBeanList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ShoppingCartAdapter(this, cartBeanList, this);
            listView.setAdapter(adapter);
        }
        notifyAdapter();
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
        // Every group is expanded again after each refresh, so products show without a tap on
        // their group.
        for (int i = 0; i < cartBeanList.size(); i++) {
            listView.expandGroup(i);// 默认展开
        }
    }

    //获取购物车信息
    private void getShopCartDate() {
        showHttpDialog();
        String clinic_id = P.getString(this, "clinic_id");
        // The request runs on an IO thread, and results come back on the main thread so the
        // callbacks can touch views. The loading dialog is dismissed on both success and error.
        DataManager.getInstance()
                .postShoppingCartList(clinic_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<CartDataBean>() {
                    @Override
                    protected void onHandleSuccess(CartDataBean cartDataBean) {
                        dismissHttpDialog();
                        showCartList(cartDataBean);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(ShopCartActivity.this, msg);
                        LogUtil.e("ShopCartActivity", code + ":" + msg);
                    }
                });
    }

    //显示购物车信息
    private void showCartList(CartDataBean cartDataBean) {
        // A null or empty cart takes the else branch. It disables settlement and shows the empty
        // layout, and cartBeanList keeps whatever it held before.
        if (cartDataBean.getCart() != null && cartDataBean.getCart().size() > 0) {
            if (cartBeanList.size() > 0) {
                cartBeanList.clear();
            }
            // After the list is refilled, the adapter is created or notified, then the count is
            // rebuilt from the new is_select flags, then the views are shown.
            cartBeanList.addAll(cartDataBean.getCart());
            createAdapter();
            showCheckNum();
            setupViewsShow(true);
        } else {
            setNoClick();
            setupViewsShow(false);
        }
    }

    //删除商品
    private void deleteProduct(String cart_id) {
        DataManager.getInstance()
                .postShoppingCartDelete(cart_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {

                    // Success refetches the cart, so the list removed locally in deleteGoods is
                    // replaced by the server's state.
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> emptyBean) {
                        getShopCartDate();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        ToastUtil.showShortCenter(ShopCartActivity.this, msg);
                        LogUtil.e("ShopCartActivity", code + ":" + msg);
                        getShopCartDate();
                    }
                });
    }

    //无数据时设置不可点击
    private void setNoClick() {
        baseTitleText.setVisibility(View.GONE);
        acCartSettlement.setEnabled(false);
        acCartSettlement.setBackgroundColor(getResources().getColor(R.color.btn_gray));
    }

    //界面的展示与隐藏
    private void setupViewsShow(boolean isHasGoods) {
        if (isHasGoods) {
            baseTitleText.setVisibility(View.VISIBLE);
            // Settlement is re-enabled only outside edit mode, so a reload during editing leaves
            // it disabled.
            if ("编辑".equals(baseTitleText.getText())) {
                acCartSettlement.setEnabled(true);
                acCartSettlement.setBackgroundColor(getResources().getColor(R.color.bg_green));
            }
            nullLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            baseTitleText.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void selectGoods(int groupPosition, int childPosition, boolean isChecked) {
        // On an empty cart, a tap is ignored before the indexing below could fail.
        if (cartBeanList.size() == 0) {
            return;
        }
        String isCheck;
        if (isChecked) {
            isCheck = "1";
        } else {
            isCheck = "0";
        }
        cartBeanList.get(groupPosition).getProducts().get(childPosition).setIs_select(isCheck);
        showCheckNum();

        // The select-all box is checked only if no product in any group has is_select "0". For
        // example, 3 products with flags "1", "1", "0" leave it unchecked.
        for (int x = 0; x < cartBeanList.size(); x++) {
            for (CartProductBean cartBean : cartBeanList.get(x).getProducts()) {
                if (cartBean.getIs_select().equals("0")) {
                    checkAll.setChecked(false);
                    return;
                }
            }
        }
        checkAll.setChecked(true);
    }

    @Override
    public void deleteGoods(int groupPosition, int childPosition) {
        // The id is read before anything is removed, since removal shifts the positions passed in.
        String cartId = cartBeanList.get(groupPosition).getProducts().get(childPosition).getCart_id();
        // Scans backwards and removes only the first product whose cart_id matches. The labeled
        // break ends both loops after that removal, and a group left with no products is dropped
        // as well.
        outer:
        for (int i = cartBeanList.size() - 1; i >= 0; i--) {
            for (int j = cartBeanList.get(i).getProducts().size() - 1; j >= 0; j--) {
                if (cartBeanList.get(i).getProducts().get(j).getCart_id().equals(cartId)) {
                    cartBeanList.get(i).getProducts().remove(j);
                    if (cartBeanList.get(i).getProducts() == null || cartBeanList.get(i).getProducts().size() == 0) {
                        cartBeanList.remove(i);
                    }
                    break outer;
                }
            }
        }

        //删除合计id
        if (cartIdList != null && cartIdList.size() > 0) {
            // The id is also taken out of the settlement list, so a later settlement doesn't send
            // it.
            for (int i = cartIdList.size() - 1; i >= 0; i--) {
                if (cartIdList.get(i).equals(cartId)) {
                    cartIdList.remove(i);
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
        // Other screens are told the cart changed. This activity also receives the event, and
        // updateCart ignores the "cartCount" message, so it doesn't trigger a refetch here.
        EventBus.getDefault().post(new MessageEvent("cartCount"));
        // Either way the cart is fetched again to resync with the server.
        deleteProduct(cartId);
        // An emptied cart disables settlement right away, before the refetch reports it empty.
        if (cartBeanList.size() == 0) {
            setNoClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields, while the other views are looked up in initView.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy so the bus drops this activity when
        // it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        // Refetches each time the screen returns to the foreground, for example back from order
        // confirmation.
        getShopCartDate();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCart(MessageEvent messageEvent) {
        String flag = messageEvent.getMessage();
        // Only the "update" message triggers a reload, and all others are ignored.
        if (flag.equals("update")) {
            getShopCartDate();
        }
    }


}
