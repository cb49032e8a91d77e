/*
 * Shows a clinic's doctors in a single unpaged list and hands the tapped doctor on to
 * CaseListActivity. onCreate binds the title, picks the id (the doctor id for a doctor, the
 * manager id otherwise), sets up the list and fetches it once through postCaseListClinc. Tapping a
 * row stores that row's doctor_id in preferences under clinic_todoctor, then starts
 * CaseListActivity. For a non-doctor user, CaseListActivity takes its id from
 * AppApplication.getClinicIdToDoctor().
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.util.StartActivityUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.caselist.CaseListClinicBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase;

import java.util.List;

import retrofit2.Call;

public class CaseListClinicActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {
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

    private CaselistClinicAdapter caselistClinicAdapter;
    private String id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleText.setText("正畸列表(医生)");


        if (AppApplication.isDoctor()) {
            id = AppApplication.getDoctorId();
        } else {
            id = AppApplication.getManagerId();
        }

        // initAdapter comes before getData so that caselistClinicAdapter exists when the response
        // arrives.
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

    /**
     * Starts this screen with an empty Bundle. No extras are needed because onCreate takes the id
     * from AppApplication.
     */
    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        contextcaselist = context.getApplicationContext();
        StartActivityUtil.startActivity(context, CaseListClinicActivity.class, bundle);
    }



    private void initAdapter() {

        lrCaselistLRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        caselistClinicAdapter = new CaselistClinicAdapter(AppApplication.applicationContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(caselistClinicAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        lrCaselistLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are both off, so the single request made in onCreate is
        // the only load.
        lrCaselistLRecyclerView.setPullRefreshEnabled(false);
        lrCaselistLRecyclerView.setLoadMoreEnabled(false);
        AppApplication.setLRecyclerViewDefault(AppApplication.applicationContext, lrCaselistLRecyclerView, false);

    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes caselistClinicAdapter's data list, the rows wrapped by
        // mLRecyclerViewAdapter.
        String doctor_id = caselistClinicAdapter.getDataList().get(position).getDoctor_id();

        P.saveString(AppApplication.getInstance(), "clinic_todoctor","");
        // The chosen doctor id is passed on only through this preference; the Intent below carries
        // no extras.
        P.saveString(AppApplication.getInstance(), "clinic_todoctor",doctor_id);

        Intent intent = new Intent(this, CaseListActivity.class);
        startActivity(intent);

    }

    private void getData() {
      try{

            // One request fetches the whole list for id; BaseTask delivers the parsed list to
            // onSuccess.
            Call<BaseBean<List<CaseListClinicBean>>> call = RetrofitBase.retrofitService().postCaseListClinc(id);
            BaseTask mTask = new BaseTask(this, call);
            mTask.handleResponse(new BaseTask.BaseResponseListener<List<CaseListClinicBean>>() {
                @Override
                public void onSuccess(List<CaseListClinicBean> caseListClinicBeen) {

                    try{
                   // addAll appends. This screen never clears or reloads, so the adapter holds the
                   // rows of one response.
                   caselistClinicAdapter.addAll(caseListClinicBeen);

                    } catch (Exception e) {
                     e.printStackTrace();
                     }
                }

                @Override
                public void onFail(int status) {

                }

            });

        }catch (Exception e){

      e.printStackTrace();

        }
    }
}
