/*
 * Shows a paged list of videos for the signed-in doctor or clinic and opens a player when a row is
 * tapped. onCreate picks the owner id, builds the list and loads page 1. Pull-to-refresh resets
 * page to 1 and empties the adapter, load-more advances page, and both then call getData. getData
 * posts id and page with a key built from them, appends the returned videos and ends the list's
 * loading state.
 */
package com.talnono.doctor.ui.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.video.VideoBean;
import com.talnono.doctor.eBean.video.VideoListBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.work.VideoListAdapter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class VideoListActivity extends AppCompatActivity implements OnItemClickListener {
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_video_list_lr)
    LRecyclerView acVideoListLr;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private VideoListAdapter adapter;
    /**
     * Next page to request, starting at 1; it is shared by refresh, load-more and the failure
     * rollback in getData.
     */
    private int page = 1;
    /**
     * Owner id sent with each request, chosen once in onCreate from the doctor or clinic id.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_video_list);
        ButterKnife.bind(this);
        // The activity is registered in AppApplication.lists here and removed in onDestroy, so the
        // two calls must stay paired.
        AppApplication.lists.add(this);
        titleText.setText("口扫仪");
        if (AppApplication.isDoctor()) {
            id = AppApplication.getDoctorId();
        } else {
            id = AppApplication.getClinicId();
        }
        initAdapter();
        getData();
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        AppApplication.lists.remove(this);
        super.onDestroy();
    }

    private void initAdapter() {
        acVideoListLr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        acVideoListLr.setAdapter(mLRecyclerViewAdapter);
        acVideoListLr.setPullRefreshEnabled(true);
        acVideoListLr.setLoadMoreEnabled(true);
        AppApplication.setLRecyclerViewDefault(this,acVideoListLr,true);
        acVideoListLr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The list is emptied before the request is sent, so the old rows are gone whether
                // or not the new page loads.
                adapter.clear();
                getData();
            }
        });
        acVideoListLr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into the adapter's data list.
        VideoBean bean = adapter.getDataList().get(position);
        VideoPlayActivity.startAction(this,bean.getPath(),bean.getName(),bean.getScreenshot());
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        // The key is computed from exactly the id and page sent in the request, so both must be
        // set before this line and must match the call's arguments.
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<VideoListBean>> call = RetrofitBase.retrofitService().postVideoList(id, page, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean bean) {
                adapter.addAll(bean.getVideolist());
                acVideoListLr.refreshComplete(10);
            }

            @Override
            public void onFail(int code) {
                // Undoes the load-more increment so the next attempt asks for the same page; for
                // example, a failed request for page 3 leaves page at 2, and the next load-more
                // asks for 3 again.
                if (page > 1) {
                    page--;
                }
                acVideoListLr.refreshComplete(10);
            }
        });
    }

}
