/*
 * Shows the member list page by page for the logged-in doctor or clinic, with search, pull to
 * refresh and load more. isMain picks the mode. In main mode the search head is shown and the add
 * button is hidden. In picker mode the head is hidden, the add button opens VipAddActivity, and
 * tapping a row returns that member to the host activity. start is the page index and keyword the
 * last query; search, refresh and a successful add reset start to 0 and clear the adapter before
 * getListData, and getDataSuccess only appends.
 */
package com.talnono.doctor.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.vip.VipListBean;
import com.talnono.doctor.eBean.vip.VipListInfoBean;
import com.talnono.doctor.ui.work.denture.DProductCustomFragment;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public class VipFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.lv)
    LRecyclerView lv;
    @BindView(R.id.fragment_vip_edit)
    EditText fragmentVipEdit;
    @BindView(R.id.fragment_vip_search)
    TextView fragmentVipSearch;
    @BindView(R.id.fragment_vip_add)
    TextView fragmentVipAdd;
    private View view;
    private VipListAdapter vipListAdapter;
    /**
     * Passed to lv.refreshComplete after every load; it is not sent with the request.
     */
    private int count = 10;
    /**
     * Page index sent to postVipList: 0 is the first page, onLoadMore adds one, and a reload sets
     * it back to 0.
     */
    private int start = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Used both as the request code here and as the result code VipAddActivity sets, and
     * onActivityResult checks both.
     */
    public static final int ADD_NEW = 10001;
    /**
     * Read by initViews, so setIsMain must be called before the view is created, as
     * VipManagerActivity does before committing.
     */
    private boolean isMain = true;
    private RelativeLayout headLayout;
    /**
     * Server total from the last successful response. It stays null until one arrives, and
     * onLoadMore then stops instead of paging.
     */
    private String total = null;
    /**
     * Last query, reused by onLoadMore so later pages keep the same filter; null means no filter.
     */
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frament_vip, null);

        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    private void initViews() {
        titleBack.setVisibility(View.GONE);
        titleText.setText(R.string.my_vip);
        headLayout = view.findViewById(R.id.fragment_vip_head);
        // Main mode hides only the add button; picker mode hides the whole search head.
        if (isMain) {
            fragmentVipAdd.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.GONE);
        }
        vipListAdapter = new VipListAdapter(view.getContext(), isMain);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(vipListAdapter);
        lv.setAdapter(mLRecyclerViewAdapter);
        lv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        AppApplication.setLRecyclerViewDefault(view.getContext(), lv, false);
        initListClick();
        getListData(null);
    }

    private void initListClick() {
        fragmentVipAdd.setOnClickListener(this);
        fragmentVipSearch.setOnClickListener(this);
        lv.setOnRefreshListener(this);
        lv.setOnLoadMoreListener(this);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取会员列表数据
     */
    private void getListData(final String keyword) {
        // A doctor account sends its doctor_id with a null clinic_id, and any other account sends
        // clinic_id with a null doctor_id.
        String doctor_id = null;
        String clinic_id = null;
        Map<String, Object> map = new LinkedHashMap<>();
        this.keyword = keyword;
        if (AppApplication.isDoctor()) {
            doctor_id = AppApplication.getDoctorId();
            map.put("doctor_id", doctor_id);
        } else {
            clinic_id = AppApplication.getClinicId();
            map.put("clinic_id", clinic_id);
        }
        showHttpDialog();
        // Snapshot of the page being requested, used by the error handler to roll back the
        // onLoadMore increment.
        final int page = start;
        DataManager.getInstance().postVipList(doctor_id, clinic_id, start, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<VipListBean>() {
                    @Override
                    protected void onHandleSuccess(VipListBean vipListBean) {
                        dismissHttpDialog();
                        getDataSuccess(vipListBean, keyword);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        // Rolls back only if start still equals this request's page and that page
                        // is above 0. For example, start 2 failing becomes 1, so the next load
                        // more asks for page 2 again, while a failed first page stays at 0.
                        if (page > 0 && start == page) {
                            start = page - 1;
                        }
                        // Ends the list's loading state on failure as well, so refresh and load
                        // more can be triggered again.
                        lv.refreshComplete(count);
                        LogUtil.e("VipFragment", code + ":" + msg);
                        ToastUtil.showShortCenter(getContext(), msg);
                    }
                });
    }

    /**
     * Appends the page to the adapter. An empty page toasts "not found" only for a keyword search;
     * otherwise it is silent.
     */
    private void getDataSuccess(VipListBean vipListBean, String keyword) {
        total = vipListBean.getTotal();
        if (vipListBean.getList() != null && vipListBean.getList().size() > 0) {
            vipListAdapter.addAll(vipListBean.getList());
            updateAdapter();
        } else if (keyword != null) {
            ToastUtil.showShortCenter(view.getContext(), "您搜索的用户不存在");
        }
        lv.refreshComplete(count);
    }

    private void updateAdapter() {
        vipListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_vip_search:
                // Searches on the trimmed text. An empty field shows the hint and leaves the
                // current list and start untouched.
                if (!StringUtil.isStringNull(fragmentVipEdit.getText().toString().trim())) {
                    start = 0;
                    vipListAdapter.clear();
                    getListData(fragmentVipEdit.getText().toString().trim());
                } else
                    ToastUtil.showShortCenter(this.view.getContext(), fragmentVipEdit.getHint().toString());
                break;
            case R.id.fragment_vip_add:
                Intent intent = new Intent(this.view.getContext(), VipAddActivity.class);
                startActivityForResult(intent, ADD_NEW);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when both codes equal ADD_NEW, so a back press from VipAddActivity
        // leaves it as it was.
        if (requestCode == ADD_NEW && resultCode == ADD_NEW) {
            start = 0;
            vipListAdapter.clear();
            getListData(null);
        }
    }

    @Override
    public void onLoadMore() {
        // Pages while fewer rows are loaded than the server total. With total "25", 20 loaded rows
        // fetch the next page, and 25 rows show the "no more" toast.
        if (total != null && vipListAdapter.getDataList().size() < Integer.parseInt(total)) {
            start++;
            getListData(keyword);
        } else {
            ToastUtil.showShortCenter(getActivity(), "没有更多会员了");
            lv.refreshComplete(count);
        }
    }

    @Override
    public void onRefresh() {
        // Passes null, so a pull to refresh after a search returns to the full, unfiltered list.
        start = 0;
        vipListAdapter.clear();
        getListData(null);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only picker mode answers taps. It returns result CHECK_CUSTOM with patientId, patientName
        // and patientMobile, then closes.
        if (!isMain) {
            // position indexes the adapter's own data list.
            VipListInfoBean bean = vipListAdapter.getDataList().get(position);
            Intent intent = new Intent();
            intent.putExtra("patientId", bean.getCustomer_id());
            intent.putExtra("patientName", bean.getName());
            intent.putExtra("patientMobile", bean.getMobile());
            getActivity().setResult(DProductCustomFragment.CHECK_CUSTOM, intent);
            getActivity().finish();
        }
    }
}
