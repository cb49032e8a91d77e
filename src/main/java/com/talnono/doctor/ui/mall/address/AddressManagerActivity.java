/*
 * Lists the user's saved addresses in one of two modes. In manage mode a row tap opens the detail
 * screen; in select mode a row tap hands the address back to the caller. The list is fetched from
 * the server in initData and fetched again whenever an "updateList" MessageEvent arrives over
 * EventBus, which AddressDetailActivity posts when it finishes. The activity also implements the
 * adapter's listener, so the default radio button and the edit button in each row call back into
 * setDefault and setEdit with the row position.
 */
package com.talnono.doctor.ui.mall.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.mall.AddressBookBean;
import com.talnono.doctor.ui.mall.ConfirmOrderActivity;
import com.talnono.doctor.utils.LogUtil;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AddressManagerAdapter.SetAsDefaultListener{

    /**
     * Bundle key for the mode; getBoolean defaults to false, so a missing key opens select mode.
     */
    public static final String IS_MANAGER = "isManager";
    /**
     * Must match the message string posted by AddressDetailActivity.finish, or edits will not
     * trigger a reload.
     */
    public static final String UPDATE_LIST = "updateList";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_address_manager_list)
    ListView acAddressManagerList;
    @BindView(R.id.ac_address_manager_new)
    TextView acAddressManagerNew;

    private boolean isManager;
    private AddressManagerAdapter adapter;
    private List<AddressBookBean> addrssList;

    /**
     * A negative requestCode, for example -1, starts the screen without expecting a result. Zero
     * or more starts it for a result, which select mode delivers through backAddress.
     */
    public static void actionStart(Activity context, boolean isManager, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_MANAGER, isManager);
        if (requestCode >= 0) {
            StartActivityUtil.startActivityForResult(context, AddressManagerActivity.class, bundle, requestCode);
        } else {
            StartActivityUtil.startActivity(context, AddressManagerActivity.class, bundle);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_address_manager;
    }

    @Override
    protected void initParams(Bundle params) {
        isManager = params.getBoolean(IS_MANAGER);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Registering here and unregistering in onDestroy keeps the subscriber live while the
        // detail screen is on top, so its event reaches this screen.
        EventBus.getDefault().register(this);

        AppApplication.lists.add(this);

        titleBack.setOnClickListener(this);
        acAddressManagerNew.setOnClickListener(this);

        if (isManager) {
            titleText.setText(R.string.address_manager);
        } else {
            titleText.setText(R.string.address_select);
        }

        // The list stays empty, with no adapter set, until the first server response arrives.
        addrssList = new ArrayList<>();

        acAddressManagerList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        postData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_address_manager_new:
                AddressDetailActivity.actionStart(true, null, this);
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isManager) {
            setEdit(position);
        } else {
            backAddress(position);
        }
    }

    /**
     * Callers must read the result with code CHECK_ADDRESS and the "address" extra key.
     */
    private void backAddress(int position) {
        Intent intent = new Intent();
        // The bean is stored as a Serializable extra, so the caller gets a deserialized copy and
        // not this list's object.
        intent.putExtra("address", addrssList.get(position));
        setResult(ConfirmOrderActivity.CHECK_ADDRESS , intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because postData touches the dialog and the ListView. Messages
     * other than UPDATE_LIST are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddressList(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(UPDATE_LIST)) {
            postData();
        }
    }

    /**
     * Each successful load replaces addrssList and builds a new adapter around that same list
     * object, so positions reported by the adapter index directly into addrssList.
     */
    private void postData() {
        String managerId = P.getString(this, "manager_id");
        showHttpDialog();
        DataManager.getInstance()
                .postAddressBook(managerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AddressBookBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AddressBookBean> addressBookBeen) {
                        dismissHttpDialog();
                        addrssList = addressBookBeen;
                        adapter = new AddressManagerAdapter(AddressManagerActivity.this, addrssList, AddressManagerActivity.this);
                        acAddressManagerList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        LogUtil.e("AddressManagerActivity", code + " : " + msg);
                        ToastUtil.showShortCenter(AddressManagerActivity.this, msg);
                    }
                });
    }

    /**
     * Resends the row's current fields unchanged through the update endpoint, with the same
     * trailing 1 that the detail screen uses. On success the list is refetched, so the radio
     * states shown come from the server's response rather than from local state.
     */
    @Override
    public void setDefault(int position) {
        AddressBookBean bean = addrssList.get(position);
        String managerId = P.getString(this, "manager_id");
        showHttpDialog();
        DataManager.getInstance().postUpdateAddress(bean.getId(), managerId, bean.getRecipients(), bean.getRecipientPhone(), bean.getPostalcode(), bean.getProvince(), bean.getCity(), bean.getTown(), bean.getAddressDetail(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> emptyBean) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressManagerActivity.this, getString(R.string.address_modification_success));
                        postData();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressManagerActivity.this, msg);
                        com.duyangs.zbaselib.util.LogUtil.e("AddressManagerActivity", code + ":" + msg);
                    }
                });
    }

    /**
     * Opens the detail screen in edit mode; when it finishes, its event triggers postData here.
     */
    @Override
    public void setEdit(int position) {
        AddressDetailActivity.actionStart(false, addrssList.get(position), this);
    }
}
