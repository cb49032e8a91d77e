/*
 * Activity that lists appointments page by page and lets the user agree to or refuse one. loadData
 * signs the paging and doctor parameters with Encrypted.getMdKey and appends each returned page to
 * the adapter; refresh and load-more adjust pageIndex before calling it. Agreeing or refusing
 * takes two steps. The adapter calls consent or refuse with a row position, which is saved in
 * currentOperation while a dialog collects a time slot or reason. The dialog callback then calls
 * changeStatus, which posts the change and reloads from the first page on success.
 */
package com.talnono.doctor.ui.work.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.ChangeAppointmentRefuseDialog;
import com.talnono.doctor.dialog.ChangeAppointmentStatusDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.appointment.ApolistBean;
import com.talnono.doctor.eBean.appointment.AppointmentBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.work.AppointmentListAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

public class AppointmentActivity extends BaseActivity implements View.OnClickListener, AppointmentListAdapter.ChangeStatus, ChangeAppointmentStatusDialog.AppointmentConfirmInterface,ChangeAppointmentRefuseDialog.AppointmentRefuseInterface,com.github.jdsjlzx.interfaces.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.lv)
    LRecyclerView listView;

    private AppointmentListAdapter adapter;
    /**
     * Page number sent as start. onLoadMore raises it, a failed load lowers it again, and
     * pushRefresh resets it to 0.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private String clinicName = "allAppointment";
    /**
     * Holds the row position passed to consent or refuse, so the dialog callbacks know which row
     * to change; -1 until a row is chosen.
     */
    private int currentOperation = -1;
    private String timeslot = null;
    /**
     * Set by refuseConfirm. changeStatus passes its current value to the request for either
     * operation, and adds it to the signed map only for operation 0.
     */
    private String refuseReason = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_consult;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
        loadData();
    }

    private void initViews() {
        titleBack.setOnClickListener(this);
        titleText.setText(getString(R.string.appointment_list));
        initAdapter();
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
    }

    private void initAdapter() {
        adapter = new AppointmentListAdapter(this,this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        listView.setAdapter(mLRecyclerViewAdapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        AppApplication.setLRecyclerViewDefault(this, listView, false);
    }

    private void loadData() {
        String doctor_id = null;
        // doctor_id stays null unless AppApplication.isDoctor(); in that case it is read from
        // stored prefs and added to the map. The LinkedHashMap keeps the insertion order
        // clinic_name, count, doctor_id, start when it is handed to getMdKey.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("clinic_name", clinicName);
        params.put("count", pageSize);
        if(AppApplication.isDoctor()) {
            doctor_id = P.getString(this,"doctorId");
            params.put("doctor_id", doctor_id);
        }
        params.put("start", pageIndex);
        // The key covers the same values that postAppointmentList sends below.
        String mdkey = Encrypted.getMdKey(params);
        showHttpDialog();
        Call<BaseBean<AppointmentBean>> call = RetrofitBase.retrofitService().postAppointmentList(clinicName, pageSize, doctor_id, pageIndex, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new  BaseTask.BaseResponseListener<AppointmentBean>() {
            @Override
            public void onSuccess(AppointmentBean mAppointmentBean) {
                // A non-empty page is appended. An empty page gives the first toast when nothing
                // is loaded yet and the second toast otherwise; for example, an empty reply to
                // page 2 after 40 rows gives the second.
                if (mAppointmentBean.getApolist() != null && mAppointmentBean.getApolist().size() > 0) {
                    adapter.addAll(mAppointmentBean.getApolist());
                    adapter.notifyDataSetChanged();
                } else if (adapter.getDataList() == null || adapter.getDataList().size() == 0) {
                    ToastUtil.showShortCenter(AppointmentActivity.this, "您还没有预约信息");
                } else {
                    ToastUtil.showShortCenter(AppointmentActivity.this, "没有更多预约信息了");
                }
                // Ends the pull-to-refresh or load-more indicator of LRecyclerView, passing
                // pageSize as the page size.
                listView.refreshComplete(pageSize);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int erroCode) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page. For example, a failed page 3 sets pageIndex back to 2, and the next scroll
                // requests 3 again.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                listView.refreshComplete(pageSize);
                dismissHttpDialog();
            }
        });

    }

    /**
     * Builds and posts a status change for the row at position; operation is 1 from consentConfirm
     * and 0 from refuseConfirm. Every value except timeslot and refuseReason comes from the row.
     */
    private void changeStatus(int position, int operation) {
        //获取listview中的数据
        ApolistBean apolistBean = adapter.getDataList().get(position);
        // timeslot is read from the row only while it is unset. It is cleared once the request is
        // built, so it applies to this call only.
        if (timeslot == null) {
            timeslot = apolistBean.getTimeslot();
        }
        //使用Linked中key-value形式储存数据
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("doctor_id", apolistBean.getDoctor_id());
        params.put("targetDate", apolistBean.getTargetDate());
        params.put("timeslot", timeslot);
        params.put("clinic_id", apolistBean.getClinic_id());
        params.put("operation", operation);
        params.put("order_id", apolistBean.getOrder_id());
        params.put("hold_time", apolistBean.getHold_time());
        params.put("customer_id", apolistBean.getCustomer_id());
        if (operation == 0) {
            params.put("refuseReason", refuseReason);
        }

        showHttpDialog();
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postAppointmentChangeStatus(operation, apolistBean.getOrder_id(), apolistBean.getTargetDate(), apolistBean.getHold_time(),
                apolistBean.getClinic_id(), timeslot, apolistBean.getDoctor_id(), apolistBean.getCustomer_id(), refuseReason, null, mdkey);
        timeslot = null;
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {

            @Override
            public void onSuccess(Object o) {
                // The list is cleared and reloaded from the first page.
                if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    adapter.clear();
                }
                pushRefresh();
                loadData();
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });

    }

    /**
     * Empties the adapter if it has rows and returns paging to the first page of 20, ready for
     * loadData.
     */
    private void pushRefresh() {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        pageSize = 20;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; titleBack, titleText and listView
        // can be used after this.
        ButterKnife.bind(this);
    }

    @Override
    public void consent(int index) {
        currentOperation = index;
        ChangeAppointmentStatusDialog dialog = new ChangeAppointmentStatusDialog(this,this);
        dialog.show();
    }

    @Override
    public void refuse(int index) {
        currentOperation = index;
        ChangeAppointmentRefuseDialog dialog = new ChangeAppointmentRefuseDialog(this,this);
        dialog.show();
    }

    /**
     * The dialog's minutes become timeslot, and the saved row is sent with operation 1 (agree).
     */
    @Override
    public void consentConfirm(int timeSolt,boolean isClose) {
        timeslot = String.valueOf(timeSolt);
        changeStatus(currentOperation,1);
    }

    @Override
    public void refuseConfirm(String remark) {
        refuseReason = remark;
        changeStatus(currentOperation,0);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Clears the list, resets paging to page 0, and loads it again.
        adapter.clear();
        pushRefresh();
        loadData();
    }

    /**
     * Builds a styled confirm dialog. The confirm button, the cancel button and a touch outside
     * each only dismiss it.
     */
    private void exitDialog(String id) {
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tv_tishiyu = dialog.findViewById(R.id.tv_tishiyu);
        tv_tishiyu.setText("请确认患者已经就诊，并已取得患者资料？");
        TextView tv_personAF_confirm = dialog.findViewById(R.id.tv_personAF_confirm);
        tv_personAF_confirm.setText("确认");
        TextView tv_personAF_concel = dialog.findViewById(R.id.tv_personAF_concel);
        tv_personAF_concel.setText("取消");

        tv_personAF_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        tv_personAF_concel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
