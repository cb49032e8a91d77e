/*
 * Shows one consultation article, with a header holding its title, image, text and buttons,
 * followed by up to two randomly chosen other consultations. The article id comes from the INFO_ID
 * extra. initView inflates the header, and initAdapter attaches it to an LRecyclerViewAdapter and
 * starts two requests: getContextData fills the header and getData fills the list. Tapping a list
 * entry opens another instance of this activity for that entry's id, while the header buttons lead
 * to the denture list, the consultation list or a full-size image.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.ConsultationListBean;
import com.talnono.doctor.eBean.denture.ConsultationsBean;
import com.talnono.doctor.eBean.denture.DentureConsultationInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InfoDetailsActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    public static final String INFO_ID="infoId";
    /**
     * Prefix joined with the photo name from the server to build the image address, both for
     * display and for the full-size view.
     */
    public static final String IMAGE_URL="http://www.clinicapp.example/uploads/product/";

    @BindView(R.id.ac_info_details_lv)
    LRecyclerView acInfolv;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    private LinearLayout headerView;
    private TextView infoTitle,shopBtn,contextText;
    private ImageView infoImg;
    private LinearLayout moreText;
    private float density;

    private String infoId;
    private List<ConsultationListBean> listData;
    private InfoListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DentureConsultationInfoBean infoBean;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_info_details;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        infoId=getIntent().getStringExtra(INFO_ID);
        density=getResources().getDisplayMetrics().density;
        titleText.setText(R.string.info_details);

        // Inflated without a parent, so it is attached only when addHeaderView puts it into the
        // list.
        headerView= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ac_info_details_header, null);
        infoTitle= headerView.findViewById(R.id.ac_info_details_header_title);
        infoImg= headerView.findViewById(R.id.ac_info_details_header_img);
        contextText= headerView.findViewById(R.id.ac_info_details_header_context);
        shopBtn= headerView.findViewById(R.id.ac_info_details_btn);
        moreText= headerView.findViewById(R.id.ac_info_details_more);

        infoImg.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        shopBtn.setOnClickListener(this);
        moreText.setOnClickListener(this);
        initAdapter();
    }

    private void initAdapter() {
        // Pull refresh and load more are turned off, and the list is filled by one fixed request.
        acInfolv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new InfoListAdapter(InfoDetailsActivity.this);
        lRecyclerViewAdapter=new LRecyclerViewAdapter(adapter);
        lRecyclerViewAdapter.addHeaderView(headerView);

        lRecyclerViewAdapter.setOnItemClickListener(InfoDetailsActivity.this);

        acInfolv.setAdapter(lRecyclerViewAdapter);
        acInfolv.setPullRefreshEnabled(false);
        acInfolv.setLoadMoreEnabled(false);
        AppApplication.setLRecyclerViewDefault(InfoDetailsActivity.this,acInfolv, true);

        // listData must exist before getData's response reaches setListData, which appends to it.
        listData=new ArrayList<>();
        getData();
        getContextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Starts a new copy of this screen instead of reloading the current one, so each tap adds
        // an entry to the back stack.
        Intent detailsIntent=new Intent(InfoDetailsActivity.this, InfoDetailsActivity.class);
        detailsIntent.putExtra(INFO_ID,adapter.getDataList().get(position).getId());
        startActivity(detailsIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ac_info_details_header_img:
                // Reads infoBean, which is set only after getContextData's response has arrived.
                AppApplication.intentToImageActivity(InfoDetailsActivity.this, IMAGE_URL+infoBean.getPhoto());
                break;

            case R.id.ac_info_details_btn://跳转到义齿列表
                startActivity(new Intent(this, DentureListActivity.class));
                break;

            case R.id.ac_info_details_more://跳转到咨询列表
                startActivity(new Intent(this,InfoListActivity.class));
                break;

            case R.id.title_back:
                finish();
                break;

        }

    }

    /**
     * Only this request shows the progress dialog; a null body leaves the header empty but still
     * closes the dialog.
     */
    private void getContextData() {
        showHttpDialog();
        Map<String,Object> params=new HashMap<>();
        params.put("id",infoId);
        String mdkey= Encrypted.getMdKey(params);
        Call<BaseBean<DentureConsultationInfoBean>> call= RetrofitBase.retrofitService().postDInfoDetails(infoId,mdkey);
        BaseTask baseTask=new BaseTask(this, call);

        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureConsultationInfoBean>() {

            @Override
            public void onSuccess(DentureConsultationInfoBean bean) {
                if (bean!=null) {
                    setContextData(bean);
                }
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    private void getData() {

        Map<String,Object> params=new HashMap<>();
        // Always asks for the first ten consultations from offset 0 and signs the same two values
        // that are sent.
        params.put("start",0);
        params.put("length",10);
        String mdkey=Encrypted.getMdKey(params);
        Call<BaseBean<ConsultationsBean>> call=RetrofitBase.retrofitService().postDInfoList(0,10,mdkey);
        BaseTask baseTask=new BaseTask(this, call);

        baseTask.handleResponse(new BaseTask.BaseResponseListener<ConsultationsBean>() {

            @Override
            public void onSuccess(ConsultationsBean bean) {
                // Nothing is shown when the response or its list is null or empty, and onFail does
                // nothing.
                if (bean!=null&&bean.getList()!=null&&!bean.getList().isEmpty()&&bean.getList().size()>0){
                    setListData(bean.getList());
                }
            }

            @Override
            public void onFail(int code) {
            }
        });

    }

    private void setContextData(DentureConsultationInfoBean bean) {
        infoBean=bean;
        // Storing the bean lets the image click open the same photo later; the list is made
        // visible only once the details are present.
        infoTitle.setText("· "+bean.getConsultation_name());
        GlideUtil.glideUrl(InfoDetailsActivity.this,infoImg,IMAGE_URL+bean.getPhoto());
        contextText.setText(bean.getConsultation_despair());
        acInfolv.setVisibility(View.VISIBLE);
    }

    private void setListData(List<ConsultationListBean> list) {
        // Picks min(2, size) distinct random indexes, so one result shows one entry and ten
        // results show two, for example indexes 7 and 3. The chosen items are appended to
        // listData, which is not cleared here.
        int[] result=randomCommon(0,list.size(),Math.min(2,list.size()));
        for (int i = 0; i < result.length; i++) {
            listData.add(list.get(result[i]));
        }
        adapter.setDataList(listData);
    }

    /**
     * 在[min, max)范围内随机生成n个不重复的数
     */
    public static int[] randomCommon(int min, int max, int n){
        // Returns null when n is larger than the range size or max is below min; an n of 0 gives
        // an empty array.
        if (n > (max - min) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        // Draws a number and keeps it only if it is not already in result. The loop ends once n
        // distinct values are found, and enough values exist because n is no larger than the
        // range.
        while(count < n) {
            // Math.random lies in [0, 1), so with min 0 and max 10 a draw of 0.73 gives 7, and 10
            // itself is never produced.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            for (int j = 0; j < count; j++) {
                if(num == result[j]){
                    flag = false;
                    break;
                }
            }
            if(flag){
                result[count] = num;
                count++;
            }
        }
        return result;
    }

}
