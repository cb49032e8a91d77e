/*
 * Lets the user pick one of the invoice titles passed in the intent, or type a new one, and
 * returns the chosen title's id and name to the calling screen. The adapter reports taps back
 * through checkInvoice and deleteInvoice, which keep checkPosition aligned with invoiceList, the
 * same list the adapter draws from. On confirm, typed text takes priority: a new title is first
 * posted to the server, and its returned id then goes through the same "last used" update as a
 * picked title. Only after that update succeeds does confirmCheckTitle set the result and finish.
 * Deletions reuse the update call with a status value and never close the screen.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.mall.order.AddInvoiceBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderInvoiceBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.LineEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 设置发票信息界面
 */
public class SetInvoiceInfoActivity extends BaseActivity implements View.OnClickListener, SetInvoiceInfoAdapter.SetInvoiceInterface {
    /**
     * Extra key under which the caller puts a serializable List of ConfirmOrderInvoiceBean; it is
     * read once, in onActivityCreated.
     */
    public static final String INVOICE_LIST = "invoiceList";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_set_invoice_info_edit)
    LineEditText acSetInvoiceInfoEdit;
    @BindView(R.id.ac_set_invoice_info_listView)
    ListView acSetInvoiceInfoListView;
    @BindView(R.id.ac_set_invoice_info_confirm)
    TextView acSetInvoiceInfoConfirm;
    @BindView(R.id.ac_set_invoice_info_editor)
    ImageView acSetInvoiceInfoEditor;
    //发票适配器
    private SetInvoiceInfoAdapter adapter;
    //传回来的发票数据
    private List<ConfirmOrderInvoiceBean> invoiceList;
    //默认为空，选中发票下标
    private int checkPosition = -1;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_set_invoice_info;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //点击事件
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.set_invoice_info);
        acSetInvoiceInfoEditor.setOnClickListener(this);
        acSetInvoiceInfoConfirm.setOnClickListener(this);
        //获取发票信息
        invoiceList = (List<ConfirmOrderInvoiceBean>) getIntent().getSerializableExtra(INVOICE_LIST);
        //有发票头信息的时候，加载适配器
        if (invoiceList != null && invoiceList.size() > 0) {
            // The adapter is only created for a non-empty list, so otherwise adapter stays null;
            // checkEditorStatus guards against that, and typing a new title still works without
            // it.
            createAdapter();
        }
    }

    /**
     * 创建适配器并加载
     */
    private void createAdapter() {
        // The adapter keeps a reference to invoiceList itself, so rows removed in deleteInvoice
        // disappear from the ListView after notifyDataSetChanged.
        adapter = new SetInvoiceInfoAdapter(this, invoiceList, this);
        acSetInvoiceInfoListView.setAdapter(adapter);
    }

    /**
     * 切换列表的编辑状态并刷新
     */
    private void checkEditorStatus() {
        //没有发票列表时无可编辑内容
        if (adapter == null) {
            return;
        }
        // Flips every row between delete-button mode and checkbox mode; notifyDataSetChanged makes
        // getView redraw each row in the new mode.
        if (!adapter.isEdit()) {
            adapter.setEdit(true);
        } else {
            adapter.setEdit(false);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);//butterknife绑定控件
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_set_invoice_info_editor://编辑删除发票信息
                checkEditorStatus();
                break;
            case R.id.ac_set_invoice_info_confirm://确认发票信息
                confirmOnClick();
                break;
            case R.id.title_back://返回键
                finish();
                break;
        }
    }

    /**
     * 提交键监听
     */
    private void confirmOnClick() {
        //获取编辑框内发票信息
        String editTitle = acSetInvoiceInfoEdit.getText().toString();
        //判断编辑信息内容是否为空
        if (StringUtil.isStringNull(editTitle)) {
            //判断发票列表是否为空
            if (invoiceList != null && invoiceList.size() > 0) {
                //判断是否选中的发票
                if (checkPosition > -1) {
                    //将发票信息传递到订单界面
                    updateInvoiceStatus(invoiceList.get(checkPosition).getTitle_id(), invoiceList.get(checkPosition).getCTitle(), false);
                } else {
                    //提示是否选中的发票
                    showToast();
                }
            } else {
                //提示编辑发票信息提交
                showToast();
            }
        } else {//编辑信息不为空，把设置的发票信息编辑到发票列表
            // Reached whenever the edit box has text, so a typed title wins even if a row is
            // checked: with row 1 checked and "A" typed, "A" is created and returned.
            addInvoiceTitle(editTitle);
        }
    }

    /**
     * 提示编辑发票信息提交
     */
    private void showToast() {
        // The wording depends on whether there is anything to select: with no titles the user is
        // only asked to type one, otherwise to type or select.
        if (invoiceList == null || invoiceList.size() == 0) {
            ToastUtil.showShortCenter(this, "请填写抬头信息");
        } else {
            ToastUtil.showShortCenter(this, "请填写或选择抬头信息");
        }
    }

    /**
     * 添加新建发票抬头
     *
     * @param editTitle 新建的发票抬头名称
     */
    private void addInvoiceTitle(final String editTitle) {
        String clinicId = AppApplication.getClinicId();
        //请求网络
        Map<String, Object> sortMap = new HashMap<>();
        sortMap.put("clinic_id", clinicId);
        sortMap.put("cTitle", editTitle);
        // The signature is computed over the same clinic_id and cTitle values sent as request
        // parameters, so the two must change together.
        String sign = Encrypted.getMdKey(sortMap);
        Call<BaseBean<AddInvoiceBean>> addInvoice = RetrofitBase.retrofitService().postAddNewInvoiceTitle(clinicId, editTitle, sign);
        new BaseTask<AddInvoiceBean>(this, addInvoice).handleResponse(new BaseTask.BaseResponseListener<AddInvoiceBean>() {
            @Override
            public void onSuccess(AddInvoiceBean info) {
                //添加新建发票信息设置为最近一次使用的发票
                updateInvoiceStatus(String.valueOf(info.getTitle_id()), editTitle, false);
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    /**
     * 修改发票状态，是删除还是最近一次使用
     * 修改为删除时，删除发票信息
     * 否则设置为最近一次使用发票，并返回到订单界面
     *
     * @param titleId    发票信息id
     * @param titleName  发票信息名称
     * @param isDelete   删除状态
     */
    private void updateInvoiceStatus(final String titleId, final String titleName, final boolean isDelete) {
        // The dialog is dismissed in both onSuccess and onFail below.
        showHttpDialog();
        //获取诊所id，请求网络
        String clinicId = AppApplication.getClinicId();
        String item = "status";
        //item_val为状态值，为0时，该发票是被删除状态，
        // 所以为删除时设置为0，否则为设置上次使用的发票是Title_id发票，所以设置为1，制定访问网络接口请求参数
        String item_val = "0";
        // Delete sends item "status" with item_val "0"; selecting sends item "last_use" with
        // item_val "1".
        if (!isDelete) {
            item = "last_use";
            item_val = "1";
        }
        Map<String, Object> sortMap = new HashMap<>();
        sortMap.put("clinic_id", clinicId);
        sortMap.put("item", item);
        sortMap.put("item_val", item_val);
        sortMap.put("cTitle", titleName);
        sortMap.put("title_id", titleId);
        // Signed over all five parameters, matching the five values passed to
        // postUpdateInvoiceTitle.
        String sign = Encrypted.getMdKey(sortMap);
        Call<BaseBean> updateInvoice = RetrofitBase.retrofitService().postUpdateInvoiceTitle(clinicId, item, item_val, titleName, titleId, sign);
        new BaseTask(this, updateInvoice).handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                dismissHttpDialog();
                // Only a selection update closes the screen; a successful delete just hides the
                // dialog.
                if (!isDelete) {
                    confirmCheckTitle(titleId, titleName);
                }
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * 将选中的发票信息返回到上一个界面
     *
     * @param titleId      发票信息id
     * @param editTitle 发票信息名称
     */
    private void confirmCheckTitle(String titleId, String editTitle) {
        Intent intent = new Intent();
        //传递被选中的发票信息到上一个界面
        intent.putExtra("id", titleId);
        intent.putExtra("title", editTitle);
        // The calling screen must check result code CHECK_INVOICE and read the "id" and "title" extras.
        setResult(ConfirmOrderActivity.CHECK_INVOICE, intent);//返回上一个界面
        finish();
    }

    /**
     * 删除发票信息
     *
     * @param position 删除位置
     */
    @Override
    public void deleteInvoice(int position) {
        // Id and name are read before the row is removed, because the removal shifts later
        // indexes.
        String titleName = invoiceList.get(position).getCTitle();
        String titleId = invoiceList.get(position).getTitle_id();//获取id
        // The request runs asynchronously while the row is removed locally right away, without
        // waiting for the response.
        updateInvoiceStatus(titleId, titleName, true);
        invoiceList.remove(position);
        //如果删除的下标等于当前选中的下标，则选中下标置空-1
        if (checkPosition == position) {
            checkPosition = -1;
        } else if (checkPosition > position) {
            //删除位置在选中项之前，选中下标随之前移
            checkPosition--;
        }
        // Keeps the checkbox on the same title: with checkPosition 3, deleting row 1 gives 2,
        // deleting row 3 gives -1, and deleting row 5 leaves 3.
        adapter.setCheckPosition(checkPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * 监听选中发票信息
     *
     * @param position 选中下标
     */
    @Override
    public void checkInvoice(int position) {
        // Tapping the already checked row sets the same index again, so there is no way to
        // uncheck; the redraw leaves only this row checked.
        checkPosition = position;
        adapter.setCheckPosition(checkPosition);
        adapter.notifyDataSetChanged();
    }
}
