/*
 * Shows the details of one denture, loaded from the server by the id passed through newInstance:
 * banner images, a name and a list of specs. Tapping a spec opens a NumberDialog seeded with its
 * current quantity. The dialog reports back through setSpecNum, which updates specMap (spec id to
 * quantity text) and rebuilds the suit list. It then hands the DDetailsListener the spec string
 * from getGuis, the summed price from getChengPrice and that suit list. specMap is created in
 * initData once data arrives, or lazily in setSpecNum.
 */
package com.talnono.doctor.ui.work.denture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.dialog.NumberDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureDetailBean;
import com.talnono.doctor.eBean.denture.DentureDetailListBean;
import com.talnono.doctor.eBean.denture.DentureOrderListSuitBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.GlideImageLoader;
import com.talnono.doctor.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DentureDetailFragment extends BaseFragment implements OnItemClickListener, NumberDialog.OnSetNumListener {
    /**
     * Argument key written by newInstance and read back in onCreateView.
     */
    private static final String DENTURE_ID = "dentureId";

    @BindView(R.id.fg_denture_detail_lrv)
    LRecyclerView fgDentureDetailLrv;
    /**
     * Kept across onCreateView calls so the layout is inflated once, while binding, header setup,
     * adapter setup and a fresh request still run on every call.
     */
    private View view;

    private String dentureId;

    /**
     * Set through setDDetailsListener; setSpecNum calls it directly, so it needs to be set before
     * a quantity is confirmed.
     */
    private DentureDetailFragment.DDetailsListener dDetailsListener;

    private Banner  banner;

    private TextView nameText;

    private LinearLayout headerView;
    private List<String> imgPathList;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DDetailAdapter dDetailAdapter;
    /**
     * Spec id to chosen quantity, stored as text; setSpecNum removes any spec whose quantity is
     * zero or less, so only positive counts stay.
     */
    private Map<String, String> specMap;
    private NumberDialog numberDialog;
    /**
     * One entry per listed spec, rebuilt by trimSuit after every quantity change.
     */
    private List<DentureOrderListSuitBean> suit;

    public static DentureDetailFragment newInstance(String dentureId) {
        Bundle bundle = new Bundle();
        bundle.putString(DENTURE_ID, dentureId);
        DentureDetailFragment dentureDetailFragment = new DentureDetailFragment();
        dentureDetailFragment.setArguments(bundle);
        return dentureDetailFragment;
    }

    public void setDDetailsListener(DDetailsListener dDetailsListener) {
        this.dDetailsListener = dDetailsListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fg_denture_detail, null);
        }
        dentureId = getArguments().getString(DENTURE_ID);
        ButterKnife.bind(this, view);
        initView();
        initAdapter();
        getData();
        return view;
    }

    private void initView() {
        // The header is inflated without a parent here and added to the wrapping adapter in
        // initAdapter, so this must run first.
        headerView = (LinearLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.fg_denture_detail_header, null);
        banner = headerView.findViewById(R.id.fg_denture_detail_banner);
        nameText = headerView.findViewById(R.id.fg_denture_detail_tv);

        numberDialog = new NumberDialog(view.getContext());
        numberDialog.setOnSetNumListener(this);
    }

    private void initAdapter() {
        dDetailAdapter = new DDetailAdapter(view.getContext(), this);
        // The detail adapter is wrapped so the header can sit above the spec rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(dDetailAdapter);
        lRecyclerViewAdapter.addHeaderView(headerView);
        fgDentureDetailLrv.setAdapter(lRecyclerViewAdapter);
        fgDentureDetailLrv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        AppApplication.setLRecyclerViewDefault(view.getContext(), fgDentureDetailLrv, true);
        // Paging and pull-to-refresh are switched off; the whole detail arrives in one reply.
        fgDentureDetailLrv.setLoadMoreEnabled(false);
        fgDentureDetailLrv.setPullRefreshEnabled(false);
        lRecyclerViewAdapter.setOnItemClickListener(this);
    }



    /**
     * Resets specMap on every load, then gives a non-empty spec list to the adapter. It collects
     * up to four image paths, icon first and then lun1 to lun3, each prefixed with
     * HttpUrls.PRODUCT_IMG_URL and skipped when StringUtil.isStringNull reports it. A null bean
     * leaves only the fresh, empty specMap.
     */
    private void initData(DentureDetailBean bean) {
        specMap = new HashMap<>();
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() > 0) {
                dDetailAdapter.setDataList(bean.getList());
            }

            imgPathList = new ArrayList<>();
            if(!StringUtil.isStringNull(bean.getDenture_icon())){
                imgPathList.add(HttpUrls.PRODUCT_IMG_URL+bean.getDenture_icon());
            }
            if(!StringUtil.isStringNull(bean.getDenture_lun1())){
                imgPathList.add(HttpUrls.PRODUCT_IMG_URL+bean.getDenture_lun1());
            }
            if(!StringUtil.isStringNull(bean.getDenture_lun2())){
                imgPathList.add(HttpUrls.PRODUCT_IMG_URL+bean.getDenture_lun2());
            }
            if(!StringUtil.isStringNull(bean.getDenture_lun3())){
                imgPathList.add(HttpUrls.PRODUCT_IMG_URL+bean.getDenture_lun3());
            }
            initSliderLayout();
            if (!StringUtil.isStringNull(bean.getDenture_name())) {
                nameText.setText(bean.getDenture_name());
            }
        }

    }

    /**
     * Starts the banner with the collected paths; a click passes the path at the clicked position
     * to AppApplication.intentToImageActivity.
     */
    private void initSliderLayout() {
        if(imgPathList!=null) {
            banner.setImages(imgPathList).setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    AppApplication.intentToImageActivity(view.getContext(),imgPathList.get(position));
                }
            }).start();
        }
    }

    private void getData() {
        // The loading dialog is dismissed in both onSuccess and onFail.
        showHttpDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("denture_id", dentureId);
        // The key is computed over the same denture_id map whose value is sent.
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<DentureDetailBean>> call = RetrofitBase.retrofitService().postDDetails(dentureId, mdkey);
        BaseTask baseTask = new BaseTask(view.getContext(), call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureDetailBean>() {
            @Override
            public void onSuccess(DentureDetailBean bean) {
                initData(bean);
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * Builds "{spec=qty,...}" in HashMap order. Example: specs 12→2 and 15→1 give "{12=2,15=1}",
     * in either order. An empty map gives "{}", and a null map gives null.
     */
    public String getGuis() {
        String guis = null;
        if (specMap != null) {
            StringBuffer guisBuffer = new StringBuffer();
            guisBuffer.append("{");
            Iterator iter = specMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                guisBuffer.append(entry.getKey().toString());
                guisBuffer.append("=" + entry.getValue().toString() + ",");
            }
            // Drops the trailing separator when there is one
            if (specMap.size() > 0) {
                guisBuffer.setLength(guisBuffer.length() - 1);
            }
            guis = guisBuffer.toString() + "}";
        }
        return guis;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Defaults to "0" when the spec has no stored quantity, so the dialog opens at zero;
        // specMap must already exist, which holds once initData has run.
        String sNum = "0";
        String spec = dDetailAdapter.getDataList().get(position).getId();
        if (!StringUtil.isStringNull(specMap.get(spec))) {
            sNum = specMap.get(spec);
        }
        numberDialog.setEntrust(spec, sNum);
        numberDialog.show();
    }

    @Override
    public void setSpecNum(PShuiBean bean) {
        if (specMap == null) {
            specMap = new HashMap<>();
        }
        // getPrice carries the quantity the dialog chose: zero or less removes the spec, and any
        // positive count replaces its entry. Example: spec 12 set to 3 and then to 0 ends with 12
        // absent from the map.
        if (Integer.parseInt(bean.getPrice()) <= 0) {
            if (specMap.get(bean.getSpec()) != null) {
                specMap.remove(bean.getSpec());
            }
        } else {
            specMap.put(bean.getSpec(), bean.getPrice());
        }
        // suit is rebuilt before notifying so the listener gets quantities that match specMap.
        // With an empty specMap, every entry in suit gets quantity "0".
        trimSuit();
        dDetailAdapter.notifyDataSetChanged();
        if (!StringUtil.isStringNull(getGuis())) {
            dDetailsListener.onCheckedSpec(getGuis(), getChengPrice(),suit);
        }
    }


    /**
     * Returns the live map rather than a copy, so callers see this fragment's current selection
     * and any change they make to it.
     */
    public Map<String, String> getSpecMap() {
        return specMap;
    }

    /**
     * Sums suit price times quantity over the listed specs that have an entry in specMap. Example:
     * suit prices "100.5" and "20" with quantities 2 and 1 give 100.5*2 + 20*1 = 221.0. Entries in
     * specMap whose id is not in the current list add nothing.
     */
    private Double getChengPrice() {
        Double price = 0.0;
        if (specMap.size() == 0) {
            return price;
        } else {
            for (DentureDetailListBean bean : dDetailAdapter.getDataList()) {
                if (specMap.get(bean.getId()) != null) {
                    price += (Double.parseDouble(bean.getSuitprice()) * Integer.parseInt(specMap.get(bean.getId())));
                }
            }
            return price;
        }
    }

    /**
     * Rebuilds suit in list order, one entry per spec starting at quantity "0", then copies each
     * spec's quantity from specMap. While specMap is null it does nothing and the previous suit
     * stays.
     */
    private void trimSuit() {
        if(specMap!=null) {
            if(suit == null){
                suit = new ArrayList<>();
            }else{
                suit.clear();
            }
            for (DentureDetailListBean bean : dDetailAdapter.getDataList()) {
                DentureOrderListSuitBean suitBean = new DentureOrderListSuitBean();
                suitBean.setSuit(bean.getSuit());
                suitBean.setSuitprice(bean.getSuitprice());
                suitBean.setQuantity("0");
                // The spec id is kept in the totaprice field to match quantities below
                suitBean.setTotaprice(bean.getId());
                suit.add(suitBean);
            }
            for (int i = 0; i < suit.size(); i++) {
                if (specMap.get(suit.get(i).getTotaprice()) != null) {
                    suit.get(i).setQuantity(specMap.get(suit.get(i).getTotaprice()));
                }
            }
        }
    }



    /**
     * Receives each change of the chosen quantities: spec is the getGuis string, cheng the
     * getChengPrice total and suit the list rebuilt by trimSuit.
     */
    public interface DDetailsListener{
        void onCheckedSpec(String spec,Double cheng,List<DentureOrderListSuitBean> suit);
    }

}
