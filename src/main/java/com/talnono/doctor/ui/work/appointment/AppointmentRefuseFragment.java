/*
 * Shows a pageable list of appointments requested with orderStatus 2 and lets the doctor phone a
 * patient from a row. onCreateView starts the first request and then attaches the adapter and
 * listeners to the LRecyclerView. Pull-to-refresh empties the rows, resets paging and reloads the
 * first page. Load-more advances pageIndex and appends the next page. A phone tap saves the tapped
 * row and opens a confirmation dialog with this fragment as its listener. Its consentConfirm
 * callback dials the saved row's number.
 */
package com.talnono.doctor.ui.work.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.talnono.doctor.dialog.ChangeAppointmentCallToPatientDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.appointment.ApolistBean;
import com.talnono.doctor.eBean.appointment.ApolistNewBean2;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase5;
import com.talnono.doctor.utils.SDKActionUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class AppointmentRefuseFragment extends BaseFragment implements AppointmentRefuseAdapter.ChangeStatus, OnRefreshListener, OnLoadMoreListener, ChangeAppointmentCallToPatientDialog.AppointmentCallToPatientConfirmInterface {

    @BindView(R.id.lv_appointment)
    LRecyclerView lvAppointment;
    private AppointmentRefuseAdapter adapter;
    private View view;

    private List<ApolistBean> apoListData;
    private RelativeLayout headLayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int page = 0;
    private String clinicName = "allAppointment";
    public static final int ADD_NEW = 10001;


    /**
     * Zero-based page counter. onLoadMore raises it before a request, a failed request lowers it
     * again unless it is already 0, and pushRefresh sets it back to 0.
     */
    private int pageIndex = 0;//翻页下标
    /**
     * Rows per request. It is sent as length and also multiplies pageIndex for the offset, so page
     * 2 starts at row 40.
     */
    private int pageSize = 20;//每页条数

    /**
     * The row set by callToPatient and read by consentConfirm. It stays null until a phone icon is
     * tapped.
     */
    private ApolistNewBean2 currentCallBean;

    private String timeslot = null;//时间段
    private String refuseReason = null;//拒绝原因

    /**
     * Holds only the most recently received page. Rows and callToPatient read the adapter's own
     * list instead.
     */
    private List<ApolistNewBean2> apolistNewBeans;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_appointment, null);
        ButterKnife.bind(this, view);
        // onSuccess and onFail both use adapter and lvAppointment, so initAdapter must have run by
        // the time either callback fires.
        loadData();
        initAdapter();
        return view;
    }

    private void initAdapter() {
        lvAppointment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AppointmentRefuseAdapter(getActivity(), this);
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
        // orderStatus 2 is the only parameter that differs from the untreated list's request,
        // which sends 0 to the same endpoint.
        params.put("orderStatus", "2");
        // 偏移量按每页条数计算
        params.put("limit", pageIndex * pageSize + "");
        // Example: pageIndex 1 with pageSize 20 sends limit 20 and length 20, which asks for rows
        // 20 through 39.
        params.put("length", pageSize + "");
        try {
            Call<BaseBean<List<ApolistNewBean2>>> call = RetrofitBase5.retrofitService().postAppointmentListNew3(params);
            BaseTask baseTask = new BaseTask(getActivity(), call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener<List<ApolistNewBean2>>() {
                @Override
                public void onSuccess(List<ApolistNewBean2> apolistNewBean2) {
                    try {
                        // A null body shows a no-more-data toast and leaves the rows untouched.
                        // Any non-null list, even an empty one, is passed to addAll and the view
                        // is redrawn.
                        if (apolistNewBean2 != null) {
                            apolistNewBeans = apolistNewBean2;
                            adapter.addAll(apolistNewBean2);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortCenter(getContext(), "没有更多数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the try block, so it runs for every successful response,
                    // including one that threw while adding rows.
                    lvAppointment.refreshComplete(100);
                }

                @Override
                public void onFail(int code) {
                    // Rolling back the counter makes the next load-more request the same offset
                    // again. The check keeps a failed first page from pushing it below 0.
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
     * Empties the adapter only when it has rows, then restores page 0 and size 20. It does not
     * fetch, so each caller follows it with loadData.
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
    public void callToPatient(int position) {
        // A position past the current list stores null, which turns the later confirm into a no-op
        // instead of an index error. For example, position 5 with only 3 rows after a refresh
        // stores null.
        currentCallBean = position < adapter.getDataList().size() ? adapter.getDataList().get(position) : null;
        ChangeAppointmentCallToPatientDialog dialog = new ChangeAppointmentCallToPatientDialog(getActivity(), this);
        dialog.show();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so loadData computes the next offset. onFail undoes the
        // increment.
        pageIndex++;
        loadData();
    }

    /**
     * Clears rows, resets paging, then fetches. This order matters because loadData reads
     * pageIndex when it builds the offset, so the request is for page 0.
     */
    @Override
    public void onRefresh() {
        adapter.clear();
        pushRefresh();
        loadData();
    }

    @Override
    public void consentConfirm() {
        // Reads the row saved by callToPatient, so a refresh in the meantime does not change it.
        ApolistNewBean2 apolistNewBean2 = currentCallBean;
        if (apolistNewBean2 == null) {
            return;
        }
        String telephone = apolistNewBean2.getPhone();
        SDKActionUtils.callPhone(getActivity(), telephone);
    }
}
