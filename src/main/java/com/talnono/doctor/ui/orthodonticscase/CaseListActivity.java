/*
 * Lists orthodontic cases page by page and routes a tapped case by its status. onCreate picks the
 * id, initAdapter wires the list with pull-to-refresh and load-more, and getData fetches pages of
 * 10 into caselistAdapter. The page field is the shared cursor: refresh resets it, load-more
 * advances it and a failed fetch moves it back. A booked case first asks for confirmation in a
 * dialog. Confirming posts the archive id, and a success message in the reply clears the list and
 * reloads it from page 0.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.util.StartActivityUtil;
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
import com.talnono.doctor.eBean.caselist.CaseListBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.http.RetrofitBase3keep;
import com.talnono.doctor.http.RetrofitBase4keep;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CaseListActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.lr_caselist_LRecyclerView)
    LRecyclerView lrCaselistLRecyclerView;
    private static Context contextcaselist;

    public static final String CASELIST = "caselist";
    private int page = 0;

    private CaselistAdapter caselistAdapter;
    private String id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleText.setText("正畸列表");

        // A doctor sees their own cases; any other user gets the id returned by
        // AppApplication.getClinicIdToDoctor().
        if (AppApplication.isDoctor()) {
            id = AppApplication.getDoctorId();
        } else {
            id = AppApplication.getClinicIdToDoctor();
        }
        // initAdapter has to run before getData, because the asynchronous response writes into
        // caselistAdapter and the list view that initAdapter sets up.
        initAdapter();
        getData();
    }

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_caselist;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public static void actionStart(Context context, String caselistid) {
        Bundle bundle = new Bundle();
        bundle.putString(CASELIST, caselistid);
        contextcaselist = context.getApplicationContext();
        StartActivityUtil.startActivity(context, CaseListDetailsActivity.class, bundle);
    }


    private void initAdapter() {

        lrCaselistLRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // LRecyclerViewAdapter wraps caselistAdapter. Click positions delivered to onItemClick are
        // used as indexes into caselistAdapter.getDataList().
        caselistAdapter = new CaselistAdapter(AppApplication.applicationContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(caselistAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        lrCaselistLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrCaselistLRecyclerView.setPullRefreshEnabled(true);
        lrCaselistLRecyclerView.setLoadMoreEnabled(true);
        AppApplication.setLRecyclerViewDefault(AppApplication.applicationContext, lrCaselistLRecyclerView, false);

        lrCaselistLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and empties the adapter before fetching, so the
                // fetched page replaces the list instead of being appended to it.
                page = 0;
                caselistAdapter.clear();
                getData();
            }
        });

        lrCaselistLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page. If that request fails, onFail moves page back,
                // so the next load-more asks for the same page again.
                page++;
                getData();
            }
        });

    }


    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public void onItemClick(View view, int position) {
        // All three values are read from the same data-list row; position 0 is the first case
        // loaded.
        String archive_id = caselistAdapter.getDataList().get(position).getArchive_id();
        String status = caselistAdapter.getDataList().get(position).getStatus();
        String timeTreatment = caselistAdapter.getDataList().get(position).getCreate_time();

        // 已预约 (booked) opens the visit confirmation dialog instead of details. The other branches
        // differ only in their boolean flags. The second argument is true only for 治疗中, the fourth
        // only for 等待确认方案, and the fifth for 治疗中 and 设计中. 等待最终方案 and any unlisted status pass
        // false for all three flags.
        if (status.equals("已预约")) {
            showConfirmSeenDialog(archive_id);
        } else if (status.equals("治疗中")) {
            CaseListDetailsActivity.actionStart(this, archive_id, true, timeTreatment, false, true);
        } else if (status.equals("设计中")) {
            CaseListDetailsActivity.actionStart(this, archive_id, false, timeTreatment, false, true);
        } else if (status.equals("等待确认方案")) {
            CaseListDetailsActivity.actionStart(this, archive_id, false, timeTreatment, true, false);
        } else if (status.equals("等待最终方案")) {
            CaseListDetailsActivity.actionStart(this, archive_id, false, timeTreatment, false, false);
        } else {
            CaseListDetailsActivity.actionStart(this, archive_id, false, timeTreatment, false, false);
        }


    }


    private void getData() {

        // Requests page number page with a page size of 10 for the chosen id; BaseTask runs the
        // call and reports to the listener below.
        Call<BaseBean<List<CaseListBean>>> call = RetrofitBase.retrofitService().postCaseListPage(id, 10, page);
        BaseTask mTask = new BaseTask(this, call);
        mTask.handleResponse(new BaseTask.BaseResponseListener<List<CaseListBean>>() {
            @Override
            public void onSuccess(List<CaseListBean> caseListBeen) {
                // Rows are appended. To replace the list, callers set page to 0 and clear the
                // adapter first, as refresh and jiexijson do.
                caselistAdapter.addAll(caseListBeen);
                // refreshComplete gets the same page size of 10 that was requested, ending the
                // running refresh or load-more.
                lrCaselistLRecyclerView.refreshComplete(10);

            }

            @Override
            public void onFail(int status) {
                // For example, page is 2 after a load-more; on failure it drops back to 1, the
                // last page loaded. At page 0 it stays 0, so the cursor never goes negative.
                if (page > 0) {
                    page--;
                }
                lrCaselistLRecyclerView.refreshComplete(10);
            }

        });


    }

//二次确认
    private void showConfirmSeenDialog(final String archive_id) {
        // Reuses the dialog_exit layout, replacing its prompt and both button texts. Confirm sends
        // the visit confirmation and then closes the dialog; cancel or a tap outside only closes
        // it.
        final Dialog dialog = new Dialog(CaseListActivity.this, R.style.MyDialogStyle);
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
                postPatientSeen(archive_id);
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

    /**
     * Reads msg from the reply. Only the exact text 操作成功 counts as success: it is shown as a toast
     * and the list reloads from page 0 so the case's new status appears. Any other msg does
     * nothing. Malformed JSON or a missing msg throws into the catch, which asks the user to
     * confirm again.
     */
    private void jiexijson(String json) {
        try {
            JSONObject jobject = new JSONObject(json);
            String msg = jobject.getString("msg");
            if (msg.equals("操作成功")) {
                ToastUtil.showShortCenter(this, msg);
                page = 0;
                caselistAdapter.clear();
                getData();

            }
        } catch (Exception e) {
            ToastUtil.showShortCenter(this, "请重新确认");
            e.printStackTrace();
        }
    }



    private void postPatientSeen(String archive_id) {
        // archive_id is sent as a text/plain RequestBody under the key archive_id.
        MediaType textType = MediaType.parse("text/plain");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("archive_id", RequestBody.create(textType, archive_id));
        Call<ResponseBody> call = RetrofitBase4keep.retrofitService().postCaseListStatus(params);
        // enqueue runs the request asynchronously. On Android, Retrofit delivers onResponse on the
        // main thread, so jiexijson can show toasts and update the list.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A response without a body ends the callback and shows the user nothing.
                    if (response.body() == null) {
                        return;
                    }
                    // string() reads the whole body in one go and closes it, so it can be called
                    // only once per response.
                    String json = response.body().string();
                    jiexijson(json);
                } catch (IOException e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }



    private void postConfirmPlan(String archive_id) {
        MediaType textType = MediaType.parse("text/plain");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("archive_id", RequestBody.create(textType, archive_id));
        Call<ResponseBody> call = RetrofitBase3keep.retrofitService().postCaseListStatus2(params);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        return;
                    }
                    String json = response.body().string();
                    jiexijson2(json);
                } catch (IOException e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }


    //二次确认
    private void showConfirmPlanDialog(final String archive_id) {
        final Dialog dialog = new Dialog(CaseListActivity.this, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tv_tishiyu = dialog.findViewById(R.id.tv_tishiyu);
        tv_tishiyu.setText("是否确认方案？");

        TextView tv_personAF_confirm = dialog.findViewById(R.id.tv_personAF_confirm);
        tv_personAF_confirm.setText("是");
        TextView tv_personAF_concel = dialog.findViewById(R.id.tv_personAF_concel);
        tv_personAF_concel.setText("否");
        tv_personAF_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postConfirmPlan(archive_id);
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

    private void jiexijson2(String json) {
        try {
            JSONObject jobject = new JSONObject(json);

            String msg = jobject.getString("msg");

            if (msg.equals("方案确认成功！")) {
                ToastUtil.showShortCenter(this, msg);
                page = 0;
                caselistAdapter.clear();
                getData();
            }
        } catch (Exception e) {
            ToastUtil.showShortCenter(this, "请重新确认");
            e.printStackTrace();
        }

    }

}
