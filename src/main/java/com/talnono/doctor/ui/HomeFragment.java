/*
 * Builds the home screen for either a doctor or a clinic manager and handles QR scanning from the
 * title bar. initViews calls loadDoctorData or loadClinicData, chosen by AppApplication.isDoctor,
 * and then builds the quick-button grid. Each load signs its parameters with Encrypted.getMdKey
 * and runs through BaseTask. On success it fills the statistics, stores profile strings through P
 * and starts the banner. A scan result comes back through onActivityResult and is looked up by
 * getDentureOrderInfo; denturePackageSet then shows a clinic dialog or opens the order details.
 */
package com.talnono.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.clinic.ClinicBean;
import com.talnono.doctor.eBean.clinic.ClinicInfoBean;
import com.talnono.doctor.eBean.clinic.IndexClinicBean;
import com.talnono.doctor.eBean.denture.DentureScanGetBean;
import com.talnono.doctor.eBean.doctor.DoctorBean;
import com.talnono.doctor.eBean.doctor.DoctorDetailsBean;
import com.talnono.doctor.eBean.doctor.DoctorImgBean;
import com.talnono.doctor.eBean.doctor.IndexDoctorBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.work.HomeButtonAdapter;
import com.talnono.doctor.ui.work.denture.DOrderDetailsActivity;
import com.talnono.doctor.ui.work.denture.DentureClinicFragment;
import com.talnono.doctor.ui.work.message.MessageActivity;
import com.talnono.doctor.utils.GlideImageLoader;
import com.talnono.doctor.utils.GlideUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private View          view;
    private LinearLayout  headerLayout;
    /**
     * Banner entries from the latest successful load. initSliderLayout reads this list, so both
     * save methods assign it before calling that method.
     */
    private List<DoctorImgBean> imageBanners;

    /**
     * Passed with the scanner launch in onClick and matched in onActivityResult so that only scan
     * results are handled there.
     */
    private static final int ScanRequestCode = 201;

    @BindView(R.id.fg_home_rv)
    LRecyclerView fgHomeRv;
    @BindView(R.id.tv_doctor_name)
    TextView      tvDoctorName;
    @BindView(R.id.tv_doctor_address)
    TextView      tvDoctorAddress;
    @BindView(R.id.tv_total_advisor)
    TextView      tvTotalAdvisor;
    @BindView(R.id.tv_total_appoint)
    TextView      tvTotalAppoint;
    @BindView(R.id.tv_today)
    TextView      tvToday;
    @BindView(R.id.tv_appointment)
    TextView      tvAppointment;
    @BindView(R.id.fg_home_banner)
    Banner banner;
    @BindView(R.id.iv_doctor_icon)
    ImageView     ivDoctorIcon;
    @BindView(R.id.base_title_image)
    ImageView     ivMsg;
    @BindView(R.id.title_back)
    ImageView     ivMa;
    /**
     * Lives in headerLayout and not in the fragment layout, so it is looked up by hand and not
     * through ButterKnife.
     */
    private ImageView ivHomeHead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frament_home, null);
        // Inflated apart from the page so that initButtonAdapter can add it as the list header.
        headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fg_homehead, null);
        ivHomeHead = headerLayout.findViewById(R.id.iv_homehead);
        // Must run before initViews, because it fills every @BindView field that initViews and the
        // load callbacks use.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    private void initViews() {
        ivMa.setImageResource(R.drawable.qrcode);
        ivMsg.setImageResource(R.drawable.bell);
        ivMsg.setVisibility(View.VISIBLE);
        ivMsg.setOnClickListener(this);
        ivMa.setOnClickListener(this);

        //加载数据
        if (AppApplication.isDoctor()){
            loadDoctorData();
        }else {
            loadClinicData();
        }
        initButtonAdapter();
    }

    private void loadDoctorData() {
        String doctorId = AppApplication.getDoctorId();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("doctor_id", doctorId);
        // The key is computed from the same doctor id that is sent with the request; with a single
        // entry, the LinkedHashMap's order cannot change the key.
        String mdkey = Encrypted.getMdKey(params);

        Call<BaseBean<IndexDoctorBean>> call = RetrofitBase.retrofitService().postIndexDoctor(doctorId, mdkey);
        // On failure onFail does nothing, so the views keep their inflated text.
        BaseTask baseTask = new BaseTask<>(getContext(), call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<IndexDoctorBean>() {
            @Override
            public void onSuccess(IndexDoctorBean bean) {
                saveDoctorInfo(bean.getDoctor());
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    private void loadClinicData() {
        String managerId = AppApplication.getManagerId();
        Map<String, Object> params = new HashMap<>();
        params.put("manager_id", managerId);
        String mdkey = Encrypted.getMdKey(params);

        Call<BaseBean<IndexClinicBean>> call = RetrofitBase.retrofitService().postIndexClinic(managerId, mdkey);
        BaseTask baseTask = new BaseTask<>(getContext(), call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<IndexClinicBean>() {
            @Override
            public void onSuccess(IndexClinicBean bean) {
                saveClinicInfo(bean);
            }

            @Override
            public void onFail(int code) {

            }
        });
    }

    /**
     * 初始化快捷按钮
     */
    private void initButtonAdapter() {
        HomeButtonAdapter buttonAdapter = new HomeButtonAdapter(view.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(buttonAdapter);
        // Four buttons per row.
        fgHomeRv.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        fgHomeRv.setAdapter(lRecyclerViewAdapter);
        // With both turned off, the list only scrolls and never triggers a reload.
        fgHomeRv.setPullRefreshEnabled(false);
        fgHomeRv.setLoadMoreEnabled(false);
        // The header becomes the first row of the list, ahead of the button items.
        lRecyclerViewAdapter.addHeaderView(headerLayout);

    }


    //保存诊所首页信息
    private void saveClinicInfo(IndexClinicBean bean) {
        ClinicBean clinicBean = bean.getClinic();
        // Clinic mode hides the address line, which doctor mode fills with the clinic name.
        tvDoctorAddress.setVisibility(View.GONE);
        // Each figure is shown on a second line under its label; for example, a total of 12
        // renders as the label, a newline, then 12.
        tvTotalAdvisor.setText("总咨询\n" + clinicBean.getClinicAdvisorytotal());
        tvTotalAppoint.setText("总预约\n" + clinicBean.getClinicAppiontotal());
        tvToday.setText("今日就诊\n" + clinicBean.getClinicTadytotal());
        tvAppointment.setText("会员数\n" + clinicBean.getClinicVipNum());
        //轮搏图
        imageBanners = clinicBean.getImg();
        //默认使用第一条诊所信息
        if (bean.getInfo() != null && bean.getInfo().size() > 0) {
            ClinicInfoBean infoBean = bean.getInfo().get(0);
            tvDoctorName.setText(infoBean.getName());
            P.saveString(getContext(), "clinicName", infoBean.getName());
            // Stored as a full URL, made by putting PRODUCT_IMG_URL in front of the relative logo
            // path.
            P.saveString(getContext(), "clinicLogo", HttpUrls.PRODUCT_IMG_URL + infoBean.getClinicLogo());
            P.saveString(getContext(), "clinicPhone",infoBean.getTelephone());
        }
        initSliderLayout();
    }

    //保存医生信息
    private void saveDoctorInfo(DoctorBean bean) {
        tvDoctorAddress.setText(bean.getClinicname());
        tvTotalAdvisor.setText("总咨询\n" + bean.getTotaladvisoryNum());
        tvTotalAppoint.setText("总预约\n" + bean.getTotalappointmentNum());
        tvToday.setText("今日就诊\n" + bean.getTodayNum());
        tvAppointment.setText("会员数\n" + bean.getVipnum());
        //Doctor
        DoctorDetailsBean detail = bean.getDoctorDetail().get(0);
        tvDoctorName.setText(detail.getName());
        // Saved under fixed keys in P so they can be read later without another request.
        P.saveString(getContext(), "doctorabout", detail.getAboutMe());
        P.saveString(getContext(), "doctorcheck", detail.getCheck());
        P.saveString(getContext(), "doctormobile", detail.getMobile());
        P.saveString(getContext(), "doctorSex", detail.getSex());
        P.saveString(getContext(), "doctorname", detail.getName());
        P.saveString(getContext(), "doctoractive", detail.getActive());
        // The photo is saved and loaded with the same PRODUCT_IMG_URL prefix, and GlideUtil draws
        // it into the round icon.
        P.saveString(getContext(), "doctorphoto", HttpUrls.PRODUCT_IMG_URL + detail.getPhoto());
        P.saveString(getContext(), "doctoraddress", bean.getClinicname());

        GlideUtil.glideCircleUrl(getContext(), ivDoctorIcon, HttpUrls.PRODUCT_IMG_URL + detail.getPhoto());

        //轮搏图
        imageBanners = bean.getImg();
        initSliderLayout();
    }


    private void initSliderLayout() {
        List<String> urlList = new ArrayList<>();
        // Each entry becomes an absolute media URL by prefixing its advpic path; an empty list
        // passes no images to the banner.
        for (int i = 0; i < imageBanners.size(); i++) {
            urlList.add("http://media.example/uploads/" + imageBanners.get(i).getAdvpic());
        }
        banner.setImages(urlList)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the scan request that carry a data Intent are handled; a result with no
        // data is ignored.
        if (requestCode == ScanRequestCode && data != null){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Type 1 carries the decoded text in result_string, which is used as the package
                // id; type 2 means decoding failed; any other value is ignored.
                if (bundle.getInt("result_type") == 1){
                    String result = bundle.getString("result_string");
                    getDentureOrderInfo(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.showShortCenter(view.getContext(), "解析二维码失败");
                }
            }
        }
    }

    /**
     * 获取义齿套餐详情
     */
    private void getDentureOrderInfo(String packageId){
        // Both listener paths below close this dialog.
        showHttpDialog();
        // Exactly one of the two ids gets set and the other stays null. The request takes both,
        // but the signed map holds only package_id plus the id that was set; for example, a doctor
        // signs package_id and doctor_id, and clinicId goes out as null.
        String clinicId = null, doctorId = null;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("package_id", packageId);
        if (AppApplication.isDoctor()){
            doctorId = AppApplication.getDoctorId();
            paramsMap.put("doctor_id", doctorId);
        } else {
            clinicId = AppApplication.getClinicId();
            paramsMap.put("clinic_id", clinicId);
        }
        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean<DentureScanGetBean>> call = RetrofitBase.retrofitService().postDentureOrderScan(packageId, clinicId, doctorId, mdkey);
        BaseTask baseTask = new BaseTask<>(view.getContext(), call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureScanGetBean>() {
            @Override
            public void onSuccess(DentureScanGetBean bean) {
                denturePackageSet(bean);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    private void denturePackageSet(DentureScanGetBean bean) {
        // clinic_info wins: when it is present the clinic binding dialog is shown and any order id
        // is ignored. Otherwise an order_id object opens the order details screen, and with
        // neither nothing happens.
        if (bean.getClinic_info() != null){
            //根据二维码信息获取诊所信息：绑定诊所
            DentureClinicFragment dentureClinicFragment = new DentureClinicFragment();
            dentureClinicFragment.setClinicData(bean.getClinic_info());
            dentureClinicFragment.show(getActivity().getSupportFragmentManager(), "clinic-info");
        } else if (bean.getOrder_id() != null){
            //根据义齿套餐返回订单信息，查看订单详情,跳转至订单详情页面
            Intent intent = new Intent(view.getContext(), DOrderDetailsActivity.class);
            // The nested getOrder_id call pulls the id string out of the order object; it is
            // passed under the extra key orderId.
            intent.putExtra("orderId", bean.getOrder_id().getOrder_id());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Wrapped so that an exception from launching the scanner becomes a camera
                // permission toast instead of a crash.
                try{
                    Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent2, ScanRequestCode);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showShortCenter(getActivity(), "请设置相机权限");
                }

                break;
            // Any other view id matches no case and does nothing.
            case R.id.base_title_image:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
        }
    }


}
