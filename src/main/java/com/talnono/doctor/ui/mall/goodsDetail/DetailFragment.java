/*
 * Hosts a tabbed area of product details whose radio buttons switch between introduction, company
 * and service child fragments in one frame layout. Each child is created on its first selection
 * and afterwards hidden and shown rather than replaced, so it keeps its state while another tab is
 * visible. The fragment also takes the PDataBean posted with the PRODUCTS_DETAILS event. The
 * inflated view is cached across onCreateView calls, and the EventBus registration lasts from the
 * first onCreateView until onDestroy.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    public static final String INTENT_INT_INDEX = "index";

    public static final String PRODUCT_ID = "productId";
    /**
     * newInstance overwrites this static field with the most recently created instance; initView
     * reaches the fragment's own activity, since that instance may belong to another screen.
     */
    private static DetailFragment fragment;
    private FragmentManager mFragmentManager;
    private View view;
    private RadioGroup radioGroup;
    private ScrollView scrollView;

    private String productId;
    private PDataBean pDataBean;

    private IntroduceFragment introduceFragment;

    private FirmFragment firmFragment;

    private ServiceFragment serviceFragment;


    public static DetailFragment newInstance(String productId) {
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means a later onCreateView returns the same tree, together with
        // the child fragments it already hosts.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_detail, null);
        }
        // onCreateView can run more than once in the fragment's life, and EventBus throws if the
        // same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        productId = getArguments().getString(PRODUCT_ID);

        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription alive while
        // only the view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductsDetails(MessageEvent messageEvent) {

        // Every MessageEvent reaches this method on the main thread. Only the PRODUCTS_DETAILS
        // message carries a PDataBean, so other messages are ignored.
        if (messageEvent.getMessage().equals(GoodsDetileActivity.PRODUCTS_DETAILS)) {
            pDataBean = (PDataBean) messageEvent.getObject();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("DetailFragment", "onResume");
    }

    private void initView() {
        radioGroup = view.findViewById(R.id.fg_detail_radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        scrollView = view.findViewById(R.id.fg_detail_scrollView);

        // The children go through the activity's fragment manager, not getChildFragmentManager,
        // while their container id lives in this fragment's view.
        mFragmentManager = getActivity().getSupportFragmentManager();
        initFragmentManager();
    }

    private void initFragmentManager() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // On the first call IntroduceFragment is added as the default tab. When onCreateView runs
        // again it already exists and is only shown.
        if (introduceFragment == null) {
            introduceFragment = new IntroduceFragment();
            transaction.add(R.id.fg_detail_frameLayout, introduceFragment);
        } else {
            transaction.show(introduceFragment);
        }
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Hiding every existing child first leaves only the chosen one visible. Example: the first
        // switch to the company tab hides IntroduceFragment and adds FirmFragment, and switching
        // back hides both and shows IntroduceFragment. An id that matches no case leaves all of
        // them hidden.
        hideFragments(transaction);

        switch (checkedId) {
            case R.id.fg_detail_introduce:
                if (introduceFragment == null) {
                    introduceFragment = new IntroduceFragment();
                    transaction.add(R.id.fg_detail_frameLayout, introduceFragment);
                } else {
                    transaction.show(introduceFragment);
                }
                break;
            case R.id.fg_detail_firm:
                if (firmFragment == null) {
                    firmFragment = new FirmFragment();
                    transaction.add(R.id.fg_detail_frameLayout, firmFragment);
                } else {
                    transaction.show(firmFragment);
                }
                break;
            case R.id.fg_detail_service:
                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment();
                    transaction.add(R.id.fg_detail_frameLayout, serviceFragment);
                } else {
                    transaction.show(serviceFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    private void hideFragments(FragmentTransaction transaction) {
        // The null checks are needed because each child exists only after its tab has first been
        // chosen.
        if (introduceFragment != null) {
            transaction.hide(introduceFragment);
        }

        if (firmFragment != null) {
            transaction.hide(firmFragment);
        }

        if (serviceFragment != null) {
            transaction.hide(serviceFragment);
        }
    }
}
