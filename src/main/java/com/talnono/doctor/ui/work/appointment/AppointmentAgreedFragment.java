/*
 * Fragment that shows agreed appointments as a paged list and phones the patient of a chosen row.
 * loadData posts the doctor id, a fixed order status and an offset/length pair through
 * RetrofitBase5, then appends each result to AppointmentAgreedAdapter. Pull-to-refresh resets
 * paging to the first page, and load-more advances it. A phone tap saves the row in
 * currentCallBean and opens a confirm dialog, whose confirm runs consentConfirm to dial the saved
 * number.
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

public class AppointmentAgreedFragment extends BaseFragment implements AppointmentAgreedAdapter.ChangeStatus, OnRefreshListener, OnLoadMoreListener,ChangeAppointmentCallToPatientDialog.AppointmentCallToPatientConfirmInterface {
    @BindView(R.id.lv_appointment)
    LRecyclerView lvAppointment;
    private RelativeLayout headLayout;
    private View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    public static final int ADD_NEW = 10001;


    private int page = 0;
    private List<ApolistBean> apoListData;

    private AppointmentAgreedAdapter adapter;
    private String clinicName = "allAppointment";
    /**
     * Page number. loadData turns it into a row offset, onLoadMore raises it, a failed load lowers
     * it, and pushRefresh resets it.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Row chosen by the last phone tap, or null when the tapped index was out of range.
     */
    private ApolistNewBean2 currentCallBean;
    private String timeslot = null;
    private String refuseReason = null;
    /**
     * Holds the last non-null page received.
     */
    private List<ApolistNewBean2> apolistNewBean21;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, then binds lvAppointment before anything uses it.
        view = inflater.inflate(R.layout.fg_appointment, null);

        ButterKnife.bind(this, view);

        // The request starts before initAdapter runs. Its callbacks read adapter, which
        // initAdapter assigns right after.
        loadData();
        initAdapter();

        return view;
    }

    private void initAdapter() {
        // 布局管理器。
        lvAppointment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //适配器
        adapter = new AppointmentAgreedAdapter(getActivity(),this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lvAppointment.setAdapter(mLRecyclerViewAdapter);
        // 设置下拉刷新Listener。
        lvAppointment.setOnRefreshListener(this);
        // 加载更多。
        lvAppointment.setOnLoadMoreListener(this);
        // Applies the app's shared LRecyclerView setup, using the application context.
        AppApplication.setLRecyclerViewDefault(AppApplication.applicationContext, lvAppointment,false);
    }

    private void loadData() {

        String manager_id = P.getString(getActivity(), "manager_id");
        String doctor_id = P.getString(getActivity(), "doctorId");
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Every request value is a string. limit is the row offset of the page, pageIndex *
        // pageSize, and length the page size.
        stringHashMap.put("doctor_id", doctor_id);
        // orderStatus is always "1" here, so only that status is requested.
        stringHashMap.put("orderStatus", "1");
        // For example, pageIndex 2 with pageSize 20 sends limit "40" and length "20", which is the
        // third page.
        stringHashMap.put("limit", pageIndex * pageSize + "");
        stringHashMap.put("length", pageSize + "");
        try {
            Call<BaseBean<List<ApolistNewBean2>>> call = RetrofitBase5.retrofitService().postAppointmentListNew3(stringHashMap);
            BaseTask baseTask = new BaseTask<>(getActivity(), call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener<List<ApolistNewBean2>>() {

                @Override
                public void onSuccess(List<ApolistNewBean2> apolistBean) {
                    try {
                        // A null list shows the "no more data" toast. An empty list is added
                        // without a toast, which leaves the rows as they were.
                        if (apolistBean != null) {
                            apolistNewBean21 = apolistBean;
                            adapter.addAll(apolistBean);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortCenter(getContext(), "没有更多数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lvAppointment.refreshComplete(100);

                }

                @Override
                public void onFail(int erroCode) {
                    // Undoes the load-more increment so the same page is asked for next time; page
                    // 0 stays at 0.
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
     * Empties the adapter if it has rows and returns paging to offset 0 with 20 rows per page.
     */
    private void pushRefresh() {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        pageSize = 20;
    }

    /**
     * Saves the row for consentConfirm, which runs after the user confirms the call.
     */
    @Override
    public void callToPatient(int index) {
        // An index past the end stores null, and consentConfirm then does nothing.
        currentCallBean = index < adapter.getDataList().size() ? adapter.getDataList().get(index) : null;
        ChangeAppointmentCallToPatientDialog dialog = new ChangeAppointmentCallToPatientDialog(getActivity(),this);
        dialog.show();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Clears rows, resets paging, and reloads the first page.
        adapter.clear();
        pushRefresh();
        loadData();
    }


    @Override
    public void consentConfirm() {
        // Reads the row saved by callToPatient, so a refresh in the meantime does not change it.
        ApolistNewBean2 apolistBean = currentCallBean;
        if (apolistBean == null) {
            return;
        }
        // The saved row's phone number is handed to SDKActionUtils.callPhone together with the
        // host activity.
        String telephone = apolistBean.getPhone();
        SDKActionUtils.callPhone(getActivity(), telephone);
    }

}
