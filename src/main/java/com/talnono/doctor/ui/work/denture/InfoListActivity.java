/*
 * Shows a paged list of information items, and tapping one opens a detail screen. initView sets up
 * the pull-to-refresh list with its adapter and makes the first getData call. Refresh resets start
 * to 0 and clears the adapter, load-more raises start, and both call getData again. getData posts
 * start and length with a signature key. On reply it appends the items or shows a toast, then ends
 * the list's refresh state and closes the progress dialog. The start field is shared by the list
 * listeners and the response callbacks, and a failed request moves it back.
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.ConsultationsBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class InfoListActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Paging value sent as "start": 0 for the first load, raised by one on each load-more and
     * lowered by one again in onFail while above zero.
     */
    private int start = 0;
    /**
     * Page size sent as "length", and also passed to refreshComplete on both reply paths.
     */
    private int length = 10;
    private InfoListAdapter adapter;


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_info_list_lv)
    LRecyclerView acInfoListLv;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_info_list;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleText.setText(R.string.info_list);
        initAdapter();
        getData();
    }

    private void initAdapter() {
        acInfoListLv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new InfoListAdapter(this);
        // The wrapper adapter is what the list holds and what carries the click listener, while
        // the rows' data lives in the inner adapter.
        lRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        lRecyclerViewAdapter.setOnItemClickListener(this);
        acInfoListLv.setAdapter(lRecyclerViewAdapter);
        acInfoListLv.setPullRefreshEnabled(true);
        acInfoListLv.setLoadMoreEnabled(true);
        AppApplication.setLRecyclerViewDefault(this, acInfoListLv, true);
        acInfoListLv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before clearing so the next getData asks for the first page and the old
                // rows are not left above the new ones.
                start = 0;
                adapter.clear();
                getData();
            }
        });
        acInfoListLv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                start++;
                getData();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent(this,InfoDetailsActivity.class);
        // position indexes the inner adapter's data list directly to find the id passed on as
        // "infoId".
        intent.putExtra("infoId",adapter.getDataList().get(position).getId());
        startActivity(intent);
    }

    private void getData() {
        showHttpDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("length", length);
        // The key is computed from the same start and length values that the call sends, so the
        // map and the call arguments must stay in step.
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<ConsultationsBean>> call = RetrofitBase.retrofitService().postDInfoList(start, length,mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<ConsultationsBean>() {
            @Override
            public void onSuccess(ConsultationsBean consultationsBean) {
                // Only a non-null bean with a non-empty list is appended; a null bean, a null list
                // or an empty list shows a short centred toast instead, which is how the end of
                // the data shows on load-more.
                if (consultationsBean!=null&&consultationsBean.getList()!=null&&!consultationsBean.getList().isEmpty()&&consultationsBean.getList().size()>0) {
                    adapter.addAll(consultationsBean.getList());
                } else {
                    ToastUtil.showShortCenter(InfoListActivity.this,"没有更多数据了");
                }
                // Called on both the success and failure paths so the list always leaves its
                // refresh or load-more state.
                acInfoListLv.refreshComplete(length);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                // Undoing the increment makes the next load-more ask for the same page again;
                // start never drops below 0 here.
                if (start > 0) {
                    start--;
                }
                acInfoListLv.refreshComplete(length);
                dismissHttpDialog();
            }
        });


    }


}
