/*
 * Shows a form for creating a new shipping address or editing an existing one, and sends the
 * result to the server. actionStart packs a new/edit flag and an optional AddressBookBean into a
 * Bundle, and initParams reads them back before initView fills the form or hides the delete
 * button. The region is chosen in a BottomDialog whose onAddressSelected callback stores the
 * province, city and town names in fields. saveAddress and the delete button then call one of
 * three DataManager endpoints. Each call to finish here posts an "updateList" MessageEvent so a
 * subscribed list screen can reload.
 */
package com.talnono.doctor.ui.mall.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.mall.AddressAddBean;
import com.talnono.doctor.eBean.mall.AddressBookBean;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressDetailActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {

    /**
     * Bundle key for the new/edit flag; initParams falls back to true when the key is absent, so a
     * missing flag opens the create form.
     */
    public static final String IS_NEW = "isNew";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edt_add_address_people_name)
    EditText edtAddAddressPeopleName;
    @BindView(R.id.edt_add_address_contact_method)
    EditText edtAddAddressContactMethod;
    @BindView(R.id.edt_add_address_area_code)
    EditText edtAddAddressAreaCode;
    @BindView(R.id.tv_add_address_location)
    TextView tvAddAddressLocation;
    @BindView(R.id.edt_add_address_more_address)
    EditText edtAddAddressMoreAddress;
    @BindView(R.id.ac_address_manager_delete)
    TextView acAddressManagerDelete;
    @BindView(R.id.ac_address_manager_save)
    TextView acAddressManagerSave;

    /**
     * Bundle key for the address being edited; the value goes through putSerializable and may be
     * null in create mode.
     */
    public static final String ADDRESS_BOOK_BEAN = "addressBookBean";

    private boolean isNew = true;

    private AddressBookBean addressBookBean;

    /**
     * Region names sent to the server. They are seeded from the bean in edit mode and replaced by
     * onAddressSelected; saveAddress treats a null town as "no region chosen".
     */
    private String province, city, town;

    /**
     * When isNew is false, addressBookBean must be non-null, because initView, updateAddress and
     * deleteAddress all read its fields.
     */
    public static void actionStart(boolean isNew, AddressBookBean addressBookBean, Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_NEW, isNew);
        bundle.putSerializable(ADDRESS_BOOK_BEAN, addressBookBean);
        StartActivityUtil.startActivity(context, AddressDetailActivity.class, bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_address_detail;
    }

    @Override
    protected void initParams(Bundle params) {
        isNew = params.getBoolean(IS_NEW, true);
        addressBookBean = (AddressBookBean) params.getSerializable(ADDRESS_BOOK_BEAN);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Adds this screen to the application-wide lists collection.
        AppApplication.lists.add(this);

        titleBack.setOnClickListener(this);

        if (isNew) {
            titleText.setText(R.string.create_address);
            // In create mode there is no server id to delete, so the delete button is hidden and
            // deleteAddress cannot be reached.
            acAddressManagerDelete.setVisibility(View.GONE);
        } else {
            titleText.setText(R.string.address_detail);

            edtAddAddressPeopleName.setText(addressBookBean.getRecipients());
            edtAddAddressContactMethod.setText(addressBookBean.getRecipientPhone());
            edtAddAddressAreaCode.setText(addressBookBean.getPostalcode());
            tvAddAddressLocation.setText(addressBookBean.getProvince() + " " + addressBookBean.getCity() + " " + addressBookBean.getTown());
            edtAddAddressMoreAddress.setText(addressBookBean.getAddressDetail());

            // Seeding these fields lets an edit be saved without reopening the region picker;
            // otherwise town would stay null and the region check in saveAddress would reject the
            // save.
            province = addressBookBean.getProvince();
            city = addressBookBean.getCity();
            town = addressBookBean.getTown();

        }

        tvAddAddressLocation.setOnClickListener(this);
        acAddressManagerSave.setOnClickListener(this);
        acAddressManagerDelete.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_address_location:
                // A new dialog is built on each tap, and the picked values come back through
                // onAddressSelected on this activity.
                BottomDialog dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
            case R.id.ac_address_manager_delete:
                deleteAddress();
                break;
            case R.id.ac_address_manager_save:
                saveAddress();
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in screen order: name, contact, postal code, region, then detail. Only
     * the first failure is shown, and for text fields its hint doubles as the error message. The
     * region check looks only at town, which onAddressSelected clears whenever a province is
     * picked, so a partial pick is rejected. Only after every check passes is the request sent, as
     * a create or an update depending on isNew.
     */
    private void saveAddress() {
        if (TextUtils.isEmpty(edtAddAddressPeopleName.getText())) {
            ToastUtil.showShortCenter(this, edtAddAddressPeopleName.getHint().toString());
        } else if (TextUtils.isEmpty(edtAddAddressContactMethod.getText())) {
            ToastUtil.showShortCenter(this, edtAddAddressContactMethod.getHint().toString());
        } else if (TextUtils.isEmpty(edtAddAddressAreaCode.getText())) {
            ToastUtil.showShortCenter(this, edtAddAddressAreaCode.getHint().toString());
        } else if (town == null) {
            ToastUtil.showShortCenter(this, "请选择区域");
        } else if (TextUtils.isEmpty(edtAddAddressMoreAddress.getText())) {
            ToastUtil.showShortCenter(this, edtAddAddressMoreAddress.getHint().toString());
        } else {
            // The stored manager_id is sent with both the create and the update request.
            String managerId = P.getString(this, "manager_id");
            // 添加地址
            if (isNew) {
                addAddress(managerId);
            } else {
                //修改地址
                updateAddress(managerId);
            }
        }
    }

    /**
     * Shows the progress dialog, runs the request on the io scheduler and handles the reply on the
     * main thread. On success the screen finishes, which also posts the refresh event. On error
     * the dialog is dismissed but the screen stays open with its input intact, so the user can
     * retry.
     */
    private void addAddress(String managerId) {
        showHttpDialog();
        DataManager.getInstance().postAddNewAddress(managerId, edtAddAddressPeopleName.getText().toString(), edtAddAddressContactMethod.getText().toString(), edtAddAddressAreaCode.getText().toString(), province, city, town, edtAddAddressMoreAddress.getText().toString(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<AddressAddBean>() {
                    @Override
                    protected void onHandleSuccess(AddressAddBean addressAddBean) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, getString(R.string.address_add_success));
                        finish();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, msg);
                        LogUtil.e("AddressDetailActivity", code + ":" + msg);
                    }
                });
    }

    /**
     * Same flow as addAddress, but it targets the existing record by addressBookBean's id, so it
     * is valid only in edit mode.
     */
    private void updateAddress(String managerId) {
        showHttpDialog();
        DataManager.getInstance().postUpdateAddress(addressBookBean.getId(), managerId, edtAddAddressPeopleName.getText().toString(), edtAddAddressContactMethod.getText().toString(), edtAddAddressAreaCode.getText().toString(), province, city, town, edtAddAddressMoreAddress.getText().toString(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> emptyBean) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, getString(R.string.address_modification_success));
                        finish();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, msg);
                        LogUtil.e("AddressDetailActivity", code + ":" + msg);
                    }
                });
    }

    /**
     * Deletes by the bean's id. A successful delete finishes the screen, and the posted event
     * makes the list reload without the removed row.
     */
    private void deleteAddress() {
        showHttpDialog();
        DataManager.getInstance().postDeleteAddress(addressBookBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> emptyBean) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, getString(R.string.address_deletion_success));
                        finish();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AddressDetailActivity.this, msg);
                        LogUtil.e("AddressDetailActivity", code + ":" + msg);
                    }
                });
    }

    /**
     * Each level that is present overwrites the label with the path so far. Choosing a province
     * clears city and town, so values from an earlier pick cannot survive. For example, picking
     * province A and city B with no county gives the label "A B" and leaves town null, and saving
     * is then refused. A street, if given, appears only in the label and is not stored in any
     * field.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        if (province != null) {
            tvAddAddressLocation.setText(province.name);
            this.province = province.name;
            this.city = null;
            town = null;
        }
        if (city != null) {
            tvAddAddressLocation.setText(province.name + " " + city.name);
            this.city = city.name;
        }
        if (county != null) {
            tvAddAddressLocation.setText(province.name + " " + city.name + " " + county.name);
            town = county.name;
        }
        if (street != null) {
            tvAddAddressLocation.setText(province.name + " " + city.name + " " + county.name + " " + street.name);
        }
    }

    /**
     * The event is posted before super.finish, whether the screen closes after a save or delete or
     * through the title back button. AddressManagerActivity reacts to "updateList" by reloading
     * the list.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new MessageEvent("updateList"));
        super.finish();
    }
}
