/*
 * Loads the signed-in account's messages from the server and shows them as a pull-to-refresh list.
 * onCreate picks the account id and role once, builds the list, then asks for data. Every later
 * pull calls getData again. Its callback replaces all rows, or shows the empty-state text when
 * nothing comes back. While alive, the activity sits in AppApplication.lists.
 */
package com.talnono.doctor.ui.work.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.message.MessageBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 消息: the messages of the logged-in account, opened by the bell of the work tab. A doctor asks
 * with the doctor id and type "doctor", a clinic manager with the manager id and type "manager"
 * (the roles as DataManager.onLogout names them). Pull to refresh reloads the list.
 */
public class MessageActivity extends AppCompatActivity implements OnRefreshListener {

    /**
     * Only the count handed to refreshComplete. Nothing here is fetched page by page.
     */
    private static final int PAGE_SIZE = 10;

    private TextView tvNoData;
    private LRecyclerView acMessageLr;
    /**
     * Wraps adapter for the LRecyclerView. Change notices go to this wrapper rather than to
     * adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private MessageAdapter adapter;
    /**
     * Set once in onCreate, before the first getData. Every refresh sends the same id and type
     * again.
     */
    private String id;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        // Paired with the remove in onDestroy, so the shared list drops this screen once it is
        // destroyed.
        AppApplication.lists.add(this);
        ImageView titleBack = findViewById(R.id.title_back);
        TextView titleText = findViewById(R.id.title_text);
        tvNoData = findViewById(R.id.ac_message_nodata);
        acMessageLr = findViewById(R.id.ac_message_lr);
        titleText.setText(R.string.work_message_title);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (AppApplication.isDoctor()) {
            id = AppApplication.getDoctorId();
            type = "doctor";
        } else {
            id = AppApplication.getManagerId();
            type = "manager";
        }
        // initAdapter must run first, because the response callback writes into adapter and
        // mLRecyclerViewAdapter.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        acMessageLr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        acMessageLr.setAdapter(mLRecyclerViewAdapter);
        AppApplication.setLRecyclerViewDefault(this, acMessageLr, true);
        // The server sends the whole list at once: no pages to load.
        acMessageLr.setLoadMoreEnabled(false);
        acMessageLr.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // Holds the same id and type that postMessage sends, so mdkey signs exactly those values.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("manager_id", id);
        params.put("type", type);
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postMessage(id, type, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // postMessage is typed BaseBean only, so data arrives as gson's plain maps and
                // lists: read it again as MessageBeans.
                List<MessageBean> list = (List<MessageBean>) JsonUtil.json2Object(JsonUtil.object2Json(data),
                        new TypeToken<List<MessageBean>>() {
                        }.getType());
                // Clearing first makes a refresh replace the rows instead of appending to them. A
                // null or empty reply leaves the list empty and shows tvNoData.
                adapter.clear();
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Ends the refresh header's loading state once the new rows are in place.
                acMessageLr.refreshComplete(PAGE_SIZE);
            }

            @Override
            public void onFail(int code) {
                // A failed request keeps the rows already shown and only stops the refresh
                // animation, so the user can pull again.
                acMessageLr.refreshComplete(PAGE_SIZE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.lists.remove(this);
    }
}
