/*
 * Lists the insurance records of the doctors in the current clinic. initView creates an empty
 * list, binds it to the adapter and then calls getData, which posts the clinic id with its
 * signature. On success the response items are appended to the same list object the adapter holds,
 * and the adapter is told to redraw.
 */
package com.talnono.doctor.ui.me.insurance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.ins.InsInfosBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.me.InsuranceListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class InsuranceListFragment extends BaseFragment {


  private View view;
  private ListView listView;
  /**
   * Shared with the adapter by reference, so it is changed in place rather than replaced.
   */
  private List<InsInfosBean> list;
  private InsuranceListAdapter adapter;

  public static InsuranceListFragment newInstance() {
    return new InsuranceListFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
          Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fg_insurance_list, null);
    }
    // initView runs on every onCreateView, making a new list and adapter and fetching again.
    initView();

    return view;
  }

  private void initView() {
    listView = view.findViewById(R.id.fg_insurance_listView);
    list = new ArrayList<>();
    adapter = new InsuranceListAdapter(view.getContext(), list);
    listView.setAdapter(adapter);

    getData();
  }

  private void loadList() {
    adapter.notifyDataSetChanged();
  }

  //获取保单信息列表
  private void getData() {
    showHttpDialog();
    String clinicId = AppApplication.getClinicId();
    Map<String, Object> params = new HashMap<>();
    params.put("clinic_id", clinicId);
    // The signature is built from the same clinic_id that is passed to the call.
    String mdkey = Encrypted.getMdKey(params);
    Call<BaseBean<List<InsInfosBean>>> call = RetrofitBase.retrofitService().postClinicDoctorsIns
            (clinicId, mdkey);
    BaseTask baseTask = new BaseTask<List<InsInfosBean>>(view.getContext(), call);
    baseTask.handleResponse(new BaseTask.BaseResponseListener<List<InsInfosBean>>() {
      @Override
      public void onSuccess(List<InsInfosBean> bean) {
        // Items are appended to the adapter's own list, so notifyDataSetChanged in loadList is
        // enough to show them.
        list.addAll(bean);
        loadList();
        dismissHttpDialog();
      }

      @Override
      public void onFail(int code) {
        // On failure the list stays empty.
        dismissHttpDialog();
      }
    });
  }
}
