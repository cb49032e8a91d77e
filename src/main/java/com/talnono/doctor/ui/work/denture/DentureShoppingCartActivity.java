/*
 * Shows the denture shopping cart for one clinic, lets the user tick packages, change or delete
 * them, and passes the ticked package ids on to order confirmation. The cart rows live in list,
 * which the DShoppingCartAdapter was built with, and the ticked ids live in packageIdList. After
 * any change to either, updateItemCheckStatus gives the selection to the adapter, redraws the rows
 * and rewrites the settlement count. Each request is signed with Encrypted.getMdKey over its
 * parameters, and every successful change reloads the whole cart. A doctor picks the clinic from a
 * picker, while any other user works with the clinic stored in AppApplication.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ClinicsByDoctorDataBean;
import com.talnono.doctor.eBean.denture.DentureCartBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Receives the delete, update and check callbacks from the adapter's rows through
 * DentureCartInterface.
 */
public class DentureShoppingCartActivity extends BaseActivity implements DShoppingCartAdapter.DentureCartInterface {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_text)
    TextView baseTitleText;
    @BindView(R.id.ac_denture_shopping_cart_clinic)
    TextView acDentureShoppingCartClinic;
    @BindView(R.id.ac_denture_shopping_cart_list)
    ListView acDentureShoppingCartList;
    @BindView(R.id.ac_denture_shopping_cart_check_all)
    CheckBox acCartCheckAll;
    @BindView(R.id.ac_denture_shopping_cart_settlement)
    TextView acDentureShoppingCartSettlement;
    @BindView(R.id.ac_denture_shopping_cart_bottom)
    LinearLayout acDentureShoppingCartBottom;
    @BindView(R.id.ac_denture_shopping_cart_check_all_layout)
    LinearLayout acDentureShoppingCartCheckAllLayout;

    private List<ClinicsByDoctorDataBean> clinics;
    private String doctorId;
    /**
     * Stays null for a doctor until a clinic is picked; onResume skips loading while it is null.
     */
    private String clinicId;
    private String managerId;

    /**
     * True while the cart is in edit mode; the title button toggles it and passes it to the
     * adapter.
     */
    private boolean isSetStatus;
    private List<DentureCartBean> list;
    private OptionsPickerView clinicPickerView;
    private DShoppingCartAdapter adapter;
    /**
     * Package ids that are currently ticked; check keeps duplicates out, and the settlement button
     * shows its size.
     */
    private List<String> packageIdList;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_denture_shopping_cart;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // initData creates list, packageIdList and the adapter, which onResume and the click
        // handlers use without null checks.
        initViews();
        initData();
    }

    private void initViews() {

        isSetStatus = false;
        titleText.setText(R.string.denture_shopping_cart);

        baseTitleText.setText(R.string.edit);
        baseTitleText.setVisibility(View.VISIBLE);
    }

    private void initData() {
        packageIdList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new DShoppingCartAdapter(DentureShoppingCartActivity.this, list);
        adapter.setCartInterface(this);
        acDentureShoppingCartList.setAdapter(adapter);

        // The role decides which ids exist: a doctor gets a doctor id and the clinic picker, while
        // any other user gets a clinic id and a manager id and no picker, with the clinic row
        // hidden.
        if (AppApplication.isDoctor()) {

            initDoctorPickerView();
            doctorId = AppApplication.getDoctorId();
            acDentureShoppingCartClinic.setVisibility(View.VISIBLE);
        } else {
            clinicId = AppApplication.getClinicId();
            managerId = AppApplication.getManagerId();
            acDentureShoppingCartClinic.setVisibility(View.GONE);
        }
    }


    /**
     * 更新购物车列表数据
     */
    private void updateListData(List<DentureCartBean> listBean) {
        // Replaces the rows inside the same list object that was handed to the adapter's
        // constructor. A null or empty result shows a toast and hides the bottom bar. In both
        // cases the ticks and the settlement count are then refreshed.
        if (list.size() > 0) {
            list.clear();
        }
        if (listBean != null && listBean.size() > 0) {
            list.addAll(listBean);
            acDentureShoppingCartBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showShortCenter(DentureShoppingCartActivity.this, "您的购物车是空的");
            acDentureShoppingCartBottom.setVisibility(View.GONE);
        }
        updateItemCheckStatus();
    }

    private void getCartListInfo() {


        // The signature covers clinic_id plus only the current role's id, while the request passes
        // all three ids, so the other role's id is sent as null.
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", clinicId);
        if (AppApplication.isDoctor()) {
            params.put("doctor_id", doctorId);
        } else {
            params.put("manager_id", managerId);
        }
        String mdkey = Encrypted.getMdKey(params);

        showHttpDialog();
        Call<BaseBean<List<DentureCartBean>>> call = RetrofitBase.retrofitService().postDentureCartList(clinicId, managerId, doctorId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<List<DentureCartBean>>() {


            @Override
            public void onSuccess(List<DentureCartBean> listBean) {
                dismissHttpDialog();
                updateListData(listBean);
            }

            // On failure the dialog closes and the rows already shown stay as they were.
            @Override
            public void onFail(int code) {
                dismissHttpDialog();

            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to this screen starts with nothing ticked and reloads the cart; the count
        // label is rewritten when the reload's response arrives.
        if (packageIdList.size() > 0) {
            packageIdList.clear();
        }
        acCartCheckAll.setChecked(false);

        if (clinicId != null) {
            getCartListInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ac_denture_shopping_cart_clinic, R.id.ac_denture_shopping_cart_check_all_layout, R.id.ac_denture_shopping_cart_settlement,
            R.id.title_back, R.id.base_title_text})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.title_back://返回
                finish();
                break;

            case R.id.ac_denture_shopping_cart_clinic:

                clinicPickerView.show();
                break;

            // Select all is decided from the checkbox state before it is toggled: unchecked means
            // tick every row, and checked means tick none. With three rows and the box unchecked,
            // packageIdList gets the three ids, the box becomes checked and the button reads
            // 结算(3); a second tap empties the list and shows 结算(0).
            case R.id.ac_denture_shopping_cart_check_all_layout:
                //全选

                packageIdList.clear();

                if (!acCartCheckAll.isChecked()) {
                    packageIdList.addAll(getCartPackageIdList());
                }
                acCartCheckAll.setChecked(!acCartCheckAll.isChecked());

                updateItemCheckStatus();
                break;

            // With an empty selection only a toast is shown and the confirmation screen is not
            // opened.
            case R.id.ac_denture_shopping_cart_settlement:

                if (packageIdList.size() > 0) { //以字符串形式传递选中的 packageIds
                    Intent intent = new Intent(this, DentureConfirmOrderActivity.class);
                    intent.putExtra("packageIds", StringUtil.formatArray3(packageIdList));
                    startActivity(intent);

                } else {
                    toast("请选择要结算的订单");
                }

                break;

            case R.id.base_title_text: //切换编辑状态

                // In edit mode the title shows the finish label and the settlement button turns
                // gray; leaving edit mode restores the edit label and green. The adapter is given
                // the new flag either way.
                if (isSetStatus) {
                    isSetStatus = false;
                    baseTitleText.setText(R.string.edit);
                    acDentureShoppingCartSettlement.setBackgroundResource(R.color.bg_green);

                } else {
                    isSetStatus = true;
                    baseTitleText.setText(R.string.accomplish);
                    acDentureShoppingCartSettlement.setBackgroundResource(R.color.btn_gray);
                }

                adapter.setIsSetStatus(isSetStatus);
                break;


        }

    }

    /**
     * 删除购物车
     */
    @Override
    public void delete(final String packageId) {

        // The package is removed on the server first; the cart is reloaded and the id is dropped
        // from the selection only on success, so a failed delete leaves the selection unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("package_id", packageId);
        String mdkey = Encrypted.getMdKey(params);

        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureCartDelete(packageId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);

        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                dismissHttpDialog();
                toast("删除成功");
                // getCartListInfo is asynchronous, so the id below is removed before the new rows
                // arrive, and the reload's updateItemCheckStatus then shows the smaller count.
                getCartListInfo();

                //把删除的对象移除
                if (packageIdList.contains(packageId)) {
                    packageIdList.remove(packageId);
                }
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });


    }

    @Override
    public void update(final String packageId, String cartId, String suitId, int quantity) {
        // Signs the package, cart and suit ids and the new quantity; on success the cart is
        // reloaded but the selection is left as it was.
        Map<String, Object> params = new HashMap<>();
        params.put("package_id", packageId);
        params.put("cart_id", cartId);
        params.put("suit_id", suitId);
        params.put("quantity", quantity);
        String mdkey = Encrypted.getMdKey(params);

        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureCartUpdate(packageId, cartId, suitId, quantity,  mdkey);
        BaseTask baseTask = new BaseTask(this, call);

        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                dismissHttpDialog();
                toast("修改成功");
                getCartListInfo();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    @Override
    public void check(String packageId, boolean addOrDelete) {

        // A true addOrDelete ticks the package and a false one unticks it. The adapter is
        // refreshed only when the selection actually changed, but the select-all box is
        // re-evaluated on every call.
        if (addOrDelete) {
            if (!packageIdList.contains(packageId)) {
                packageIdList.add(packageId);
                updateItemCheckStatus();
            }
        } else {
            if (packageIdList.contains(packageId)) {
                packageIdList.remove(packageId);
                updateItemCheckStatus();
            }
        }

        acCartCheckAll.setChecked(isCheckAll());

    }

    private void updateItemCheckStatus() {

        adapter.setPackageIdList(packageIdList);
        adapter.notifyDataSetChanged();
        acDentureShoppingCartSettlement.setText("结算(" + packageIdList.size() + ")");
    }

    /**
     * An empty selection never counts as all selected, so an empty cart leaves the box unchecked
     * even though containsAll of an empty list would return true.
     */
    private boolean isCheckAll() {
        return packageIdList.size() == 0 ? false : packageIdList.containsAll(getCartPackageIdList());
    }

    /**
     * 获取购物车的商品
     */
    private List<String> getCartPackageIdList() {
        List<String> cartPackageIdList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DentureCartBean bean = list.get(i);
            cartPackageIdList.add(bean.getPackage_id());

        }
        return cartPackageIdList;
    }


    /**
     * Called on the main thread for each posted MessageEvent; only the message update_spec is
     * examined, and its object is read as a PShuiBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNum(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("update_spec")) {
            PShuiBean pShuiBean = (PShuiBean) messageEvent.getObject();

        }

    }

    private void toast(String toastString) {
        ToastUtil.showShortCenter(DentureShoppingCartActivity.this, toastString);
    }


    /**
     * 诊所选择器的初始化
     */
    private void initDoctorPickerView() {
        // Builds the picker from AppApplication's clinic list. The names are added in the same
        // order as clinics, so a picked index refers to the same clinic in both lists.
        clinics = AppApplication.getClinics();
        final ArrayList<String> licenseList = new ArrayList<>();
        for (ClinicsByDoctorDataBean bean : clinics) {
            licenseList.add(bean.getName());
        }

        clinicPickerView = new OptionsPickerView.Builder(DentureShoppingCartActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a clinic switches clinicId, clears the ticks and the select-all box, and
                // loads that clinic's cart.
                acDentureShoppingCartClinic.setText(licenseList.get(options1));
                clinicId = clinics.get(options1).getId();
                packageIdList.clear();
                acCartCheckAll.setChecked(false);
                getCartListInfo();
            }
        }).setCyclic(false, false, false)
                .build();

        clinicPickerView.setPicker(licenseList);
        // The wheel starts on the entry at index 1; clinicId is set only inside the select
        // listener.
        clinicPickerView.setSelectOptions(1);

    }


}
