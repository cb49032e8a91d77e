/*
 * Hosts the remark screen for a denture package: a two-column grid of eight fixed accessory
 * labels, shown only when the order's laboratory prescription is set to something other than "0",
 * and an embedded LeaveFragment that collects text, image and voice messages. setOrderDetailsBean
 * must be called before the view is created, because initView reads the bean without a null check.
 * The LeaveFragment calls back into the three public send methods, which all funnel into one
 * private sendMessage that posts to the server and, only on success, asks the LeaveFragment to
 * display what was sent.
 */
package com.talnono.doctor.ui.work.denture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.example.leavelibrary.ui.LeaveFragment;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.denture.DentureOrderDetailsBean;
import com.talnono.doctor.utils.LogUtil;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DProductRemarkFragment extends BaseFragment implements LeaveFragment.InteractionInterface {

    /**
     * Inflated once and kept across onCreateView calls, so a fragment coming back from the back
     * stack reuses the same view tree.
     */
    private View view;
    private LeaveFragment leaveFragment;
    private FrameLayout frameLayout;
    private DAdditionAdapter adapter;
    private List<String> list;
    private LinearLayout fgDRemarkAddInLayout;
    RecyclerView fgDRemarkAddIn;
    private DentureOrderDetailsBean orderDetailsBean;
    /**
     * Host activity cached in onCreateView; its order bean supplies the package id for every
     * message, and the cast there throws ClassCastException if the fragment is attached to any
     * other activity type.
     */
    private DentureShopActivity activity;

    public void setOrderDetailsBean(DentureOrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fg_d_remark, null);
        }
        activity = (DentureShopActivity) getActivity();
        initView();
        initLeaveLayout();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        list = new ArrayList<>();
        list.add("托盘");
        list.add("咬颌记录");
        list.add("参考模");
        list.add("人工齿");
        list.add("颌架");
        list.add("旧牙");
        list.add("种植基台");
        list.add("种植转移杆");
        fgDRemarkAddInLayout = view.findViewById(R.id.fg_d_remark_add_in_layout);
        fgDRemarkAddIn = view.findViewById(R.id.fg_d_remark_add_in);
        frameLayout = view.findViewById(R.id.fg_d_remark_leave);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        fgDRemarkAddIn.setLayoutManager(layoutManager);
        adapter = new DAdditionAdapter(view.getContext(), list);
        fgDRemarkAddIn.setAdapter(adapter);
        // A null or "0" prescription hides the accessory grid; any other value shows it.
        if(orderDetailsBean.getLaboratoryPrescription() == null || orderDetailsBean.getLaboratoryPrescription().equals("0")){
            fgDRemarkAddInLayout.setVisibility(View.GONE);
        }else{
            fgDRemarkAddInLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initLeaveLayout(){
        // The container is looked up in the activity's fragment manager, so a LeaveFragment left
        // there by an earlier view is reused instead of a second one being added on top; either
        // way its callback is pointed at this instance.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fg_d_remark_leave);
        if (existing instanceof LeaveFragment) {
            leaveFragment = (LeaveFragment) existing;
            leaveFragment.setInteractionInterface(this);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        leaveFragment = new LeaveFragment();
        leaveFragment.setInteractionInterface(this);
        transaction.add(R.id.fg_d_remark_leave, leaveFragment);
        transaction.commit();
    }

    @Override
    public void sendMessage(String msg){
        // Blank input is rejected with a toast and never reaches the server.
        if(StringUtil.isStringNull(msg)){
            ToastUtil.showShortCenter(view.getContext(), "留言内容不能为空");
        }else{
            // Type "1" marks a text message; no file and a zero length are sent with it.
            sendMessage("1", msg, null, 0f);
        }

    }

    @Override
    public void sendImgMessage(String path){
        File file = new File(path);
        // Images go as type "3" with the file and a zero length.
        sendMessage("3", null, file,  0f);
    }

    @Override
    public void sendVoiceMessage(String path, float length){
        File file = new File(path);
        // Voice goes as type "2" and is the only type that carries a nonzero duration.
        sendMessage("2", null, file,  length);
    }

    /**
     * Posts a leave message ("1" text, "2" voice, "3" image) for the current package.
     */
    private void sendMessage(final String msgType, final String message, File file, float length){
        Date date = new Date();
        // Unix time in seconds as a string: 1700000000123 ms divided by 1000 gives "1700000000",
        // because the long division drops the milliseconds.
        String time = date.getTime() / 1000 + "";
        String packageId = activity.getOrderBean().getPackage_id();
        // Without a package id the request is skipped and the user gets a prompt instead; no
        // loading dialog is opened in this branch.
        if(packageId == null){
            ToastUtil.showShortCenter(getActivity(), "请先扫描二维码");
        }else{
            String id;
            // The sender id follows the logged-in role: the doctor id for doctors, the manager id
            // for everyone else.
            if(AppApplication.isDoctor()){
                id = AppApplication.getDoctorId();
            }else{
                id = AppApplication.getManagerId();
            }
            // The loading dialog opened here is closed in both the success and the error callback,
            // so any new exit path from the subscription must dismiss it too.
            showHttpDialog();
            // The upload runs on the IO scheduler and its result is delivered on the main thread,
            // which the callbacks need because they touch dialogs and views.
            DataManager.getInstance().postDentureLeave(time,
                    id,
                    packageId,
                    length,
                    msgType,
                    message,
                    file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<List<Object>>() {

                        @Override
                        protected void onHandleSuccess(List<Object> emptyBean) {
                            dismissHttpDialog();
                            // The message is echoed only after the server accepts it, so a failed
                            // send leaves the conversation unchanged.
                            showMessage(msgType, message);
                        }

                        @Override
                        protected void onHandleError(int code, String msg) {
                            dismissHttpDialog();
                            LogUtil.e("DProductRemarkFragment", code + ":" +msg);
                            // The server's error text is shown to the user as it is; the code and
                            // text also go to the log.
                            ToastUtil.showShortCenter(DProductRemarkFragment.this.getContext(), msg);
                        }
                    });
        }
    }

    private void showMessage(String msgType, String message){
        // Only text messages pass their content on; voice and image use no-argument display calls,
        // and any other type is ignored.
        switch (msgType){
            case "1":
                leaveFragment.showMessage(message);
                break;
            case "2":
                leaveFragment.showVoiceMessage();
                break;
            case "3":
                leaveFragment.showImgMessage();
                break;
        }
    }
}
