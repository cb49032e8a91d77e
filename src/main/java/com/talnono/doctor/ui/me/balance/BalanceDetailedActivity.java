/*
 * Lists the clinic's balance transactions page by page, with a drop-down menu to filter them by
 * type. page, pageSize and type are shared state. Pull-to-refresh and each filter choice reset
 * page to 0, clear the adapter and reload, while load-more advances page and appends.
 * getDetailedList sends the current state, appends each returned page to AccountDetailedAdapter,
 * and ends the list's loading state on both success and failure.
 */
package com.talnono.doctor.ui.me.balance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.balance.BalanceDetailedBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.me.account.AccountDetailedAdapter;
import com.talnono.doctor.view.CustomPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 账户明细
 */

public class BalanceDetailedActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView titleBack;                //返回
    @BindView(R.id.title_text)
    TextView titleText;                 //标题

    @BindView(R.id.base_title_text)
    TextView baseTitleText;             //右侧文字

    @BindView(R.id.ac_account_detailed_lr)
    LRecyclerView acAccountDetailedLr;  //账户明细

    /**
     * Filter menu inflated from ac_balance_derailed_pop. It is built once in initViews and shown
     * under the right-hand title.
     */
    private CustomPopWindow popWindow;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;//上拉下拉滑动封装
    private AccountDetailedAdapter adapter;

    /**
     * Zero-based page index sent to the server, where 0 is the first page.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Filter code sent with the request: null means all, "0" recharge, "1" expense and "2"
     * withdrawal. These are the same codes AccountDetailedAdapter turns into labels.
     */
    private String type = null;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_balance_detailed;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this).inflate(R.layout.ac_balance_derailed_pop, null);
        //处理弹窗内各菜单项的点击
        handleLogic(view);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .create();

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.account_detailed);
        baseTitleText.setText("全部");
        baseTitleText.setVisibility(View.VISIBLE);

        adapter = new AccountDetailedAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        acAccountDetailedLr.setAdapter(mLRecyclerViewAdapter);
        acAccountDetailedLr.setLayoutManager(new LinearLayoutManager(this));

        acAccountDetailedLr.setOnRefreshListener(this);
        acAccountDetailedLr.setOnLoadMoreListener(this);
        AppApplication.setLRecyclerViewDefault(this, acAccountDetailedLr, true);

        // Loads the first page of all types, since page is 0 and type is null at this point.
        getDetailedList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.base_title_text})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:   //返回
                finish();
                break;

            case R.id.base_title_text:  //全部明细
                // Shows the filter menu under the right-hand title with a vertical offset of 10.
                popWindow.showAsDropDown(baseTitleText, 0, 10);
                break;

            default:
                break;
        }
    }

    /**
     * popwindow 点击事件
     *
     * @param contentView
     */
    private void handleLogic(View contentView) {
        // One listener serves all four menu items and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dissmiss();
                }

                String showContent = "";
                switch (v.getId()) {
                    case R.id.menu1:    //全部
                        showContent = "全部";
                        type = null;
                        break;

                    case R.id.menu2:    //充值
                        showContent = "充值";
                        type = "0";
                        break;

                    case R.id.menu3:    //支出
                        showContent = "支出";
                        type = "1";
                        break;

                    case R.id.menu4:    //提现
                        showContent = "提现";
                        type = "2";
                        break;

                    default:
                        break;
                }

                // Each filter change restarts at page 0 and empties the list, so rows from the old
                // filter are not mixed with the new ones. The title then shows the chosen filter.
                // For example, choosing 支出 sets type "1" and requests page 0 with type "1".
                page = 0;
                adapter.clear();
                getDetailedList();
                baseTitleText.setText(showContent);
            }

        };

        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);
        contentView.findViewById(R.id.menu4).setOnClickListener(listener);
    }

    //获取明细列表
    private void getDetailedList() {
        String clinicId = AppApplication.getClinicId();
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", clinicId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // type goes into the signed map only when a filter is set. The call itself still receives
        // type even when it is null.
        if (type != null) {
            params.put("type", type);
        }
        String mdkey = Encrypted.getMdKey(params);

        // The progress dialog is dismissed in both callbacks.
        showHttpDialog();
        Call<BaseBean<List<BalanceDetailedBean>>> call =
                RetrofitBase.retrofitService().postBalanceDetailedList
                        (clinicId, page, pageSize, type, mdkey);

        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<List<BalanceDetailedBean>>() {
            @Override
            public void onSuccess(List<BalanceDetailedBean> list) {
                // Rows are appended, so the adapter must be cleared before any reload from page 0,
                // as onRefresh and the filter listener do.
                adapter.addAll(list);
                // refreshComplete is called with the page size on both paths, which ends the
                // refresh or load-more indicator.
                acAccountDetailedLr.refreshComplete(pageSize);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                // A failed load-more gives back its page index so the next attempt asks again.
                if (page > 0) {
                    page -= 1;
                }
                acAccountDetailedLr.refreshComplete(pageSize);
                dismissHttpDialog();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting. For example, after pages 0 and 1 are shown,
        // load-more asks for page 2; if that fails, page falls back to 1.
        page += 1;
        getDetailedList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current type filter and reloads from the first page.
        page = 0;
        adapter.clear();
        getDetailedList();
    }
}
