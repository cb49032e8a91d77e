/*
 * Shows a pageable list of appointments requested with orderStatus 0 and lets the doctor agree to
 * or refuse one. A button tap saves the row position and opens the matching dialog with this
 * fragment as its listener. Agreeing returns a timeslot and a close flag, and refusing returns a
 * remark. Either confirm stores its values in fields and calls changeStatus, which posts them with
 * the order id. On success it clears the list and reloads the first page. Paging uses a zero-based
 * pageIndex times pageSize as the offset.
 */
package com.talnono.doctor.ui.work.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.dialog.ChangeAppointmentRefuseDialog;
import com.talnono.doctor.dialog.ChangeAppointmentStatusDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.appointment.ApolistNewBean2;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase5;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AppointmentUntreatedFragment extends BaseFragment implements AppointmentUntreatedAdapter.ChangeStatus, OnRefreshListener, OnLoadMoreListener, ChangeAppointmentStatusDialog.AppointmentConfirmInterface, ChangeAppointmentRefuseDialog.AppointmentRefuseInterface {

    @BindView(R.id.lv_appointment)
    LRecyclerView lvAppointment;
    private AppointmentUntreatedAdapter adapter;
    private View view;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int page = 0;
    private String clinicName = "allAppointment";


    /**
     * Zero-based page counter. onLoadMore raises it first, a failed fetch lowers it unless it is
     * 0, and pushRefresh resets it to 0.
     */
    private int pageIndex = 0;//翻页下标
    private int pageSize = 20;//每页条数

    /**
     * Set by consent or refuse before a dialog opens and read by changeStatus after confirm. It
     * must still index the same row in the adapter's list when the dialog is confirmed.
     */
    private int currentOperation = -1;//当前操作下标

    //1 同意
    //2 拒绝
    private int type = -1;

    /**
     * Refuse remark. consentConfirm empties it and refuseConfirm sets it to the dialog text.
     */
    private String refuse = "";
    /**
     * timeslot and status hold the agree dialog's answer, and refuseConfirm sets both to -1.
     * changeStatus sends them as numbers only when type is 1.
     */
    private int timeslot = -1;
    private int status = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_appointment, null);
        ButterKnife.bind(this, view);
        // onSuccess and onFail both use adapter and lvAppointment, so initAdapter must have run
        // before either callback fires.
        loadData();
        initAdapter();
        return view;
    }

    private void initAdapter() {
        lvAppointment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AppointmentUntreatedAdapter(getActivity(), this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lvAppointment.setAdapter(mLRecyclerViewAdapter);
        lvAppointment.setOnRefreshListener(this);
        lvAppointment.setOnLoadMoreListener(this);
        AppApplication.setLRecyclerViewDefault(AppApplication.applicationContext, lvAppointment, false);
    }

    private void loadData() {
        P.getString(getActivity(), "manager_id");
        P.getString(getActivity(), "doctorId");
        HashMap<String, String> params = new HashMap<>();
        params.put("doctor_id", P.getString(getActivity(), "doctorId"));
        // orderStatus 0 is the only parameter that differs from the refuse list's request, which
        // sends 2 to the same endpoint.
        params.put("orderStatus", "0");
        // 偏移量按每页条数计算
        params.put("limit", pageIndex * pageSize + "");
        // Example: pageIndex 2 with pageSize 20 sends limit 40 and length 20.
        params.put("length", pageSize + "");
        try {
            Call<BaseBean<List<ApolistNewBean2>>> call = RetrofitBase5.retrofitService().postAppointmentListNew3(params);
            BaseTask baseTask = new BaseTask(getActivity(), call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener<List<ApolistNewBean2>>() {
                @Override
                public void onSuccess(List<ApolistNewBean2> apolistNewBean2) {
                    try {
                        // A null body only shows a no-more-data toast. Any non-null list, even an
                        // empty one, is passed to addAll and the view is redrawn.
                        if (apolistNewBean2 != null) {
                            adapter.addAll(apolistNewBean2);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortCenter(getContext(), "没有更多数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so it is reached for every successful response,
                    // even if adding rows threw.
                    lvAppointment.refreshComplete(100);
                }

                @Override
                public void onFail(int code) {
                    // Rolling back the counter lets the next load-more retry the same offset. The
                    // check stops a failed first page from going below 0.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    lvAppointment.refreshComplete(10);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the adapter only when it has rows and restores page 0 and size 20. It does not
     * fetch, so callers follow it with loadData.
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
    public void consent(int position) {
        // Only the index is kept here. changeStatus looks the row up again from the adapter's list
        // after the dialog is confirmed.
        currentOperation = position;
        ChangeAppointmentStatusDialog dialog = new ChangeAppointmentStatusDialog(getActivity(), this);
        dialog.show();
    }

    @Override
    public void refuse(int position) {
        currentOperation = position;
        ChangeAppointmentRefuseDialog dialog = new ChangeAppointmentRefuseDialog(getActivity(), this);
        dialog.show();
    }

    /**
     * Clears, resets paging, then fetches. loadData reads pageIndex when building the offset, so
     * this order makes it request page 0.
     */
    @Override
    public void onRefresh() {
        adapter.clear();
        pushRefresh();
        loadData();
    }


    @Override
    public void onLoadMore() {
        // Raised before the request so the offset moves forward by one page. onFail undoes the
        // increment.
        pageIndex++;
        loadData();
    }

    /**
     * Agree path: saves the dialog's timeslot, turns isClose true into status 1 and false into
     * status 0, empties the remark and sends type 1. For example, timeslot 3 with isClose false
     * produces timeslot 3 and status 0 in the request.
     */
    @Override
    public void consentConfirm(int timeslot, boolean isClose) {
        this.timeslot = timeslot;
        int type = 1;
        if (isClose) {
            status = 1;
        } else {
            status = 0;
        }
        refuse = "";
        changeStatus(currentOperation, type);
    }

    /**
     * Refuse path: keeps the remark, sets timeslot and status to -1 and sends type 2. changeStatus
     * then sends those two as empty strings.
     */
    @Override
    public void refuseConfirm(String remark) {
        refuse = remark;
        type = 2;
        timeslot = -1;
        status = -1;
        changeStatus(currentOperation, type);
    }


    private void changeStatus(final int position, final int type) {
        // position is the index saved at tap time and is read against the adapter's current list,
        // so it must be below that list's size.
        ApolistNewBean2 apolistNewBean = adapter.getDataList().get(position);
        String orderId = apolistNewBean.getOrder_id();
        // A LinkedHashMap keeps the parameters in insertion order: order_id, type, refuse,
        // timeslot, status.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("order_id", orderId);
        params.put("type", type);

        // Type 1 sends an empty refuse with numeric timeslot and status. Type 2 sends the remark
        // with empty strings for the other two. Any other type sends only order_id and type.
        if (type == 1) {
            params.put("refuse", "");
            params.put("timeslot", timeslot);
            params.put("status", status);
        } else if (type == 2) {
            params.put("refuse", refuse);
            params.put("timeslot", "");
            params.put("status", "");
        }
        // The progress dialog opened here is dismissed in both onSuccess and onFail.
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase5.retrofitService().postAppointmentChangestatusListNew3(params);
        BaseTask baseTask = new BaseTask(getActivity(), call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // On success the list is emptied and page 0 is fetched again, so the changed
                // appointment is reloaded from the server rather than edited locally. The toast
                // text then follows type.
                adapter.clear();
                pushRefresh();
                loadData();
                if (type == 1) {
                    ToastUtil.showShortCenter(getContext(), "已同意");
                }
                if (type == 2) {
                    ToastUtil.showShortCenter(getContext(), "已拒绝");
                }
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }
}
