/*
 * Shows a doctor's or a manager's consultation records in a pull-to-refresh list with three radio
 * tabs: all, processed and unprocessed. The role from AppApplication.isDoctor decides which id is
 * used and which DataManager endpoint each tab calls. Each fetch shows a progress dialog, runs the
 * request on an IO thread and delivers the result on the main thread, where rows are appended to
 * AppointListAdapter and its LRecyclerViewAdapter wrapper is notified. The clickbtn field records
 * the active tab, so onRefresh can clear the list and repeat the same query. Tapping an
 * unprocessed record as a doctor opens AdvisoryAnswerActivity with that record's ids and content,
 * and setAnswer posts an answer when it is called through AdvisoryDialogInterface.
 */
package com.talnono.doctor.ui.work.advisory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.dialog.AdvisoryDialog;
import com.talnono.doctor.eBean.chat.AdvisoryItemBean;
import com.talnono.doctor.ui.work.AppointListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 咨询记录列表(医生端/管理端)
 */

public class AdvisoryActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, AdvisoryDialog.AdvisoryDialogInterface {


    /**
     * ButterKnife assigns these views in onCreate, and they are null until then. The back arrow
     * closes the screen, the radio group switches tabs, and lv holds the records. When a fetch
     * returns a null list, tvAppointmentNoData takes lv's place.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_appointment_radioGroup)
    RadioGroup acAppointmentRadioGroup;
    @BindView(R.id.lv)
    LRecyclerView lv;
    @BindView(R.id.tv_appointment_nodata)
    TextView tvAppointmentNoData;

    /**
     * Code of the active tab: 0 for all, 3 for processed and 4 for unprocessed. onCheckedChanged
     * writes it and onRefresh reads it. With any other value, onRefresh would clear the list
     * without starting a request.
     */
    private int clickbtn = 0;

    private String orderByStatus = "allAdvisoryByState";
    private String orderByTime = "allAdvisory";

    private int start = 0;
    /**
     * Passed as the page size to every lv.refreshComplete call. None of the requests in this class
     * sends it to the server.
     */
    private int count = 100;

    private boolean isAll = true;

    /**
     * Holds the loaded records and is null until initAdapter runs. On the first pass through
     * initViews, both clear() calls are therefore skipped.
     */
    private AppointListAdapter adapter;

    /**
     * Wraps adapter for LRecyclerView. Change notifications and the item-click listener both go
     * through this wrapper, not through adapter itself.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Set once in initViews for a doctor. For a manager it stays empty, and managerId carries the
     * role's id instead.
     */
    private String doctorId = "";

    private String managerId = "";

    private String id;

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Sets the listeners and title, picks the role, starts the first "all" fetch and only then
     * builds the adapter. The fetch starts before initAdapter runs. Its callback is delivered
     * through AndroidSchedulers.mainThread, which posts it to a later turn of the main loop, so
     * adapter is already assigned when addAll runs.
     */
    private void initViews() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.consultation_records);
        acAppointmentRadioGroup.setOnCheckedChangeListener(this);
        // A doctor's id comes from AppApplication, and a manager's comes from the "manager_id"
        // value read through P. The other id is blanked, so only the id for the current role is
        // non-empty.
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            managerId = "";
            if(adapter!=null){
                adapter.clear();
            }
            getListData(doctorId);
        } else {
            managerId = P.getString(this, "manager_id");
            doctorId = "";
            if(adapter!=null){
                adapter.clear();
            }
            getListDataManagerAll(managerId);
        }
        initAdapter();
        lv.setOnRefreshListener(this);
        lv.setOnLoadMoreListener(this);
    }

    /**
     * Creates the data adapter and its LRecyclerViewAdapter wrapper, and attaches them to lv with
     * a vertical LinearLayoutManager. It then applies the app-wide defaults through
     * setLRecyclerViewDefault and registers this activity for item clicks.
     */
    private void initAdapter() {
        adapter = new AppointListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lv.setAdapter(mLRecyclerViewAdapter);
        lv.setLayoutManager(new LinearLayoutManager(this));
        AppApplication.setLRecyclerViewDefault(this, lv, false);
        // Load-more is turned off because none of the fetch methods takes a paging argument. Each
        // one returns a whole list, and the rows change only on a tab switch or a pull-to-refresh.
        lv.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
    }

    /**
     * Doctor "all" query: posts doctorId together with the fixed value "3". A non-null result is
     * appended to whatever adapter already holds, so every caller clears the adapter first. Every
     * branch ends the refresh state and dismisses the dialog that was shown before the request.
     */
    private void getListData(String doctorId) {

        showHttpDialog();

        DataManager.getInstance().postAdvisoryList2(doctorId, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        // A null list means no data, so the no-data text replaces lv. An empty but
                        // non-null list takes this first branch, appends nothing and leaves a
                        // visible list with no rows.
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            // Stops the pull-to-refresh indicator. Without this call, a pull
                            // started by onRefresh would keep showing its spinner after the data
                            // arrives.
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                            dismissHttpDialog();
                        }
                    }
                    // On failure the list stays as the caller left it, which is cleared. The
                    // server message is shown in a toast and logged as code:msg.
                    @Override
                    protected void onHandleError(int code,String msg) {
                        lv.refreshComplete(count);
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * LRecyclerView was given the wrapper in initAdapter, so the change signal has to go to the
     * wrapper for lv to redraw.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Tab switch: empties the list and makes lv visible again before the new query, because an
     * earlier null result may have hidden it. The tab is stored in clickbtn for onRefresh.
     * Example: a manager picks the unprocessed tab, clickbtn becomes 4, and
     * getListDataManagerUntreated(managerId) runs.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        isAll = false;
        adapter.clear();
        start = 0;
        tvAppointmentNoData.setVisibility(View.GONE);
        lv.setVisibility(View.VISIBLE);

        // Each case calls isDoctor again to choose between the doctor and manager variants. An id
        // not listed here leaves the list empty and sends no request.
        switch (checkedId) {
            case R.id.ac_appointment_all:
                clickbtn = 0;
                if (AppApplication.isDoctor()) {
                    getListData(doctorId);
                } else {
                    getListDataManagerAll(managerId);
                }
                break;

            case R.id.ac_appointment_tr://处理
                clickbtn = 3;
                if (AppApplication.isDoctor()) {
                    getListDataProcessed(doctorId);
                } else {
                    getListDataManagerProcessed(managerId);
                }
                break;

            case R.id.ac_appointment_un://未处理
                clickbtn = 4;
                if (AppApplication.isDoctor()) {
                    getListDataUntreated(doctorId);
                } else {
                    getListDataManagerUntreated(managerId);
                }
                break;
        }
    }

    /**
     * Only the title back arrow is handled, and it finishes this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads the tapped record by position from adapter's data list, turns its department code into
     * a display label, and then branches on the record's state text. Only a doctor tapping a
     * record whose state equals the unprocessed text opens AdvisoryAnswerActivity. A manager gets
     * a no-permission toast instead, and any other state gets a resolved toast.
     */
    @Override
    public void onItemClick(View view, int position) {
        AdvisoryItemBean bean = adapter.getDataList().get(position);
        String advisory_id = bean.getId();
        String from_id;//医生的id
        String to_id = bean.getCustomer_id();//患者的id
        String tag_id = bean.getTag_id();//科室的id
        String content = bean.getContent();//Content
        String state = bean.getState();//咨询类型(处理/未处理)
        // The codes "1" through "10" are replaced by department names, and any other value passes
        // through unchanged. After this switch, tag_id holds a label rather than a code, so the
        // "tag_id" extra carries that label.
        switch (tag_id) {
            case "1":
                tag_id = "牙体治疗";
                break;
            case "2":
                tag_id = "牙周治疗";
                break;
            case "3":
                tag_id = "口腔修复";
                break;
            case "4":
                tag_id = "口腔种植";
                break;
            case "5":
                tag_id = "口腔外科";
                break;
            case "6":
                tag_id = "口腔正畸";
                break;
            case "7":
                tag_id = "儿童牙科";
                break;
            case "8":
                tag_id = "口腔美容";
                break;
            case "9":
                tag_id = "口腔预防";
                break;
            case "10":
                tag_id = "综合治疗";
                break;

        }
        // The state must match the unprocessed text exactly. Any other state, including a
        // different spelling, falls through to the resolved toast.
        if (state.equals("未处理")) {
            if (AppApplication.isDoctor()) {
                // The answering doctor is the sender, and the record's customer_id is the
                // receiver. AdvisoryAnswerActivity gets these values and the record's content
                // under the five extra keys set below.
                from_id = doctorId;
                Intent intent = new Intent(this, AdvisoryAnswerActivity.class);
                intent.putExtra("advisory_id", advisory_id);
                intent.putExtra("from_id", from_id);
                intent.putExtra("to_id", to_id);
                intent.putExtra("tag_id", tag_id);
                intent.putExtra("content", content);
                startActivity(intent);

            } else {
                ToastUtil.showShortCenter(this, "管理员无权回答咨询问题~");
            }
        } else {
            ToastUtil.showShortCenter(this, "问题已解决~");
        }

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-down handler: resets the views, clears the rows and re-runs the query for the tab
     * stored in clickbtn. Example: after a doctor picks the processed tab, clickbtn is 3, so a
     * pull calls getListDataProcessed(doctorId) again. The six methods reached from this switch
     * all call refreshComplete on success, on a null result and on error.
     */
    @Override
    public void onRefresh() {
        tvAppointmentNoData.setVisibility(View.GONE);
        lv.setVisibility(View.VISIBLE);
        adapter.clear();
        switch (clickbtn) {
            case 0:
                if (AppApplication.isDoctor()) {
                    getListData(doctorId);
                } else {
                    getListDataManagerAll(managerId);
                }
                break;
            case 3:
                if (AppApplication.isDoctor()) {
                    getListDataProcessed(doctorId);
                } else {
                    getListDataManagerProcessed(managerId);
                }
                break;
            case 4:
                if (AppApplication.isDoctor()) {
                    getListDataUntreated(doctorId);
                } else {
                    getListDataManagerUntreated(managerId);
                }
                break;
        }
    }

    /**
     * 获取咨询问题记录(医生端新问题)
     *
     * @param id 医生的id
     */
    private void getListDataNew(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Doctor query through postAdvisoryList3, which takes only the id. A non-null result is
        // appended and a null one shows the no-data view, the same as in the tab queries.
        DataManager.getInstance().postAdvisoryList3(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        dismissHttpDialog();
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(医生端历史)
     *
     * @param id 医生的id
     */
    private void getListDataHistory(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Doctor query through postAdvisoryList4, with only the id. Success appends the rows and a
        // null result shows the no-data view.
        DataManager.getInstance().postAdvisoryList4(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        dismissHttpDialog();
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }


    /**
     * 获取咨询问题记录(医生端未处理)
     *
     * @param id   医生的id
     */
    private void getListDataUntreated(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Doctor unprocessed tab: sends the fixed value "0" with the doctor id. The dialog is
        // dismissed before the branch, so it closes on both the data and the null paths.
        DataManager.getInstance().postAdvisoryList5(id, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        dismissHttpDialog();
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        lv.refreshComplete(count);
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(医生端已处理(解决))
     *
     * @param id   医生的id
     */
    private void getListDataProcessed(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Doctor processed tab: sends the fixed value "1" with the doctor id. Apart from the
        // endpoint and that value, it behaves like getListDataUntreated.
        DataManager.getInstance().postAdvisoryList6(id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        dismissHttpDialog();
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        lv.refreshComplete(count);
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(管理端全部)
     * <p>
     * managerId 管理员的id
     */
    private void getListDataManagerAll(String managerId) {
        showHttpDialog();
        // Manager "all" tab and the initial manager load. Manager endpoints take only the manager
        // id, so the filter is chosen by which endpoint is called rather than by an extra
        // argument.
        DataManager.getInstance().postAdvisoryManagerList2(managerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                            dismissHttpDialog();
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        lv.refreshComplete(count);
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(管理端最新)
     *
     * @param id 管理员的id
     */
    private void getListDataManagerNew(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Manager query through postAdvisoryManagerList3. A non-null list is appended and
        // notified, and a null list shows the no-data view.
        DataManager.getInstance().postAdvisoryManagerList3(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            dismissHttpDialog();
                        }
                    }
                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(管理端历史)
     *
     * @param id 管理员的id
     */
    private void getListDataManagerHistory(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Manager query through postAdvisoryManagerList4, handled the same way as
        // getListDataManagerNew.
        DataManager.getInstance().postAdvisoryManagerList4(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            dismissHttpDialog();
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(管理端未处理)
     *
     * @param id   管理员的id
     */
    private void getListDataManagerUntreated(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Manager unprocessed tab, reached from onCheckedChanged and from onRefresh when clickbtn
        // is 4. Every outcome ends the refresh state and dismisses the dialog.
        DataManager.getInstance().postAdvisoryManagerList5(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                            dismissHttpDialog();
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        lv.refreshComplete(count);
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * 获取咨询问题记录(管理端已处理(解决))
     *
     * @param id   管理员的id
     */
    private void getListDataManagerProcessed(String id) {
        P.getString(this, "manager_id");
        P.getString(this, "doctorId");
        showHttpDialog();
        // Manager processed tab, reached from onCheckedChanged and from onRefresh when clickbtn is
        // 3. The results are handled like getListDataManagerUntreated.
        DataManager.getInstance().postAdvisoryManagerList6(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<AdvisoryItemBean>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvisoryItemBean> advisoryItemBeen) {
                        if (advisoryItemBeen != null) {
                            adapter.addAll(advisoryItemBeen);
                            lv.refreshComplete(count);
                            notifyDataSetChanged();
                            dismissHttpDialog();
                        } else {
                            tvAppointmentNoData.setVisibility(View.VISIBLE);
                            lv.setVisibility(View.GONE);
                            lv.refreshComplete(count);
                            dismissHttpDialog();
                        }
                    }

                    @Override
                    protected void onHandleError(int code,String msg) {
                        dismissHttpDialog();
                        lv.refreshComplete(count);
                        ToastUtil.showShortCenter(AdvisoryActivity.this, msg);
                        LogUtil.e("AdvisoryActivity", code + ":" + msg);
                    }

                });
    }

    /**
     * Callback from AdvisoryDialog.AdvisoryDialogInterface that posts an answer with its advisory,
     * sender, receiver and tag ids. No progress dialog is shown and the list is not reloaded. Only
     * a failure gives the user any feedback.
     */
    @Override
    public void setAnswer(String answer, String advisory_id, String from_id, String to_id, String tag_id) {
        DataManager.getInstance().postAdvisoryAnswer(advisory_id, answer, from_id, to_id, tag_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RequestBody requestBody) {
                        // Prints the response object's toString to standard output with a "****"
                        // prefix. Nothing is read back from the response.
                        String string = requestBody.toString();
                        System.out.println("****" + string);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error, whether from the network or the server, shows the same
                        // fixed failure toast. The Throwable itself is not logged.
                        ToastUtil.showShortCenter(AdvisoryActivity.this, "回答提交失败~");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
