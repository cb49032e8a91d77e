/*
 * Lists the current user's denture orders and opens a chosen order's detail screen, waiting for
 * its result. initViews wraps DOrderListAdapter in an LRecyclerViewAdapter with pull-to-refresh
 * and load-more turned off, then calls initData. initData fetches orders by doctor id for doctors
 * or by clinic id otherwise. A non-empty reply replaces the rows, while an empty one keeps them
 * and shows a toast. Both the wrapper's item click and the adapter's ProItemOnClickListener start
 * DOrderDetailsActivity with request code UPDATE, and a result code of UPDATE triggers a reload.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureOrdersBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DentureOrderListActivity extends BaseActivity implements DOrderListAdapter.ProItemOnClickListener {

    @BindView(R.id.ac_d_order_list_listView)
    LRecyclerView acDOrderLRView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    private DOrderListAdapter adapter;

    private LRecyclerViewAdapter mLRcyclerViewAdapter = null;
    /**
     * Used as both the request code and the expected result code. The details screen must finish
     * with this value for the list to reload.
     */
    public static final int UPDATE = 10001;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_d_order_list;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        titleText.setText("义齿订单");
        adapter = new DOrderListAdapter(this, this);
        mLRcyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        acDOrderLRView.setAdapter(mLRcyclerViewAdapter);
        acDOrderLRView.setLayoutManager(new LinearLayoutManager(this));
        AppApplication.setLRecyclerViewDefault(this, acDOrderLRView, false);
        acDOrderLRView.setPullRefreshEnabled(false);
        acDOrderLRView.setLoadMoreEnabled(false);
        mLRcyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DentureOrderListActivity.this, DOrderDetailsActivity.class);
                // The order id is the only extra the details screen receives.
                intent.putExtra("orderId", adapter.getDataList().get(position).getOrder_id());
                startActivityForResult(intent, UPDATE);
            }
        });
        initData();
    }

    /**
     * clear before addAll makes a reload replace the rows instead of appending to them. On an
     * empty reply, rows already shown stay visible beside the toast.
     */
    private void updateAdapter(DentureOrdersBean bean) {
        if (null != bean.getList() && bean.getList().size() > 0) {
            adapter.clear();
            adapter.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortCenter(this, "您还没有义齿订单");
        }
    }

    private void initData() {
        showHttpDialog();
        // Exactly one of the two ids is set. Only that one goes into the signing map, and the
        // other is passed to the request as null.
        String doctorId = null, clinicId = null;
        Map<String, Object> mapParams = new HashMap<>();
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            mapParams.put("doctor_id", doctorId);
        } else {
            clinicId = AppApplication.getClinicId();
            mapParams.put("clinic_id", clinicId);
        }
        String mdkey = Encrypted.getMdKey(mapParams);
        Call<BaseBean<DentureOrdersBean>> baseBeanCall = RetrofitBase.retrofitService().postDentureOrderList(clinicId, doctorId, mdkey);
        BaseTask<DentureOrdersBean> baseTask = new BaseTask<>(this, baseBeanCall);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureOrdersBean>() {
            @Override
            public void onSuccess(DentureOrdersBean bean) {
                updateAdapter(bean);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int errCode) {
                dismissHttpDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A back press returns RESULT_CANCELED (0), so it does not trigger
        // a reload.
        if (requestCode == UPDATE && resultCode == UPDATE) {
            initData();
        }
    }

    /**
     * Gives the same navigation as the wrapper's item click, reached through the adapter's own
     * callback instead.
     */
    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(DentureOrderListActivity.this, DOrderDetailsActivity.class);
        intent.putExtra("orderId", adapter.getDataList().get(position).getOrder_id());
        startActivityForResult(intent, UPDATE);
    }
}
