/*
 * Shows denture products fetched from the server by a type code, with title-bar buttons that open
 * the shopping cart and the order list. initView sets up the title bar with two type options, only
 * the first of them visible, creates the list and calls getData. getData appends the fetched
 * products to the shared list, and createAdapter either binds that list once or refreshes the
 * existing adapter. Changing the radio selection sets type, empties the list and fetches again.
 * Tapping a row opens DentureShopActivity with the chosen bean and the current type.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.DProductDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.eBean.denture.DenturesBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.SDKActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DentureListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fg_d_pro_listView)
    ListView fgDProListView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_image)
    ImageView orderBtn;
    @BindView(R.id.base_title_image2)
    ImageView cartBtn;
    @BindView(R.id.base_title_radioGroup)
    RadioGroup baseTitleRadioGroup;
    @BindView(R.id.base_title_radio_one)
    RadioButton baseTitleRadioOne;
    @BindView(R.id.base_title_radio_two)
    RadioButton baseTitleRadioTwo;
    private DProductAdapter adapter;

    /**
     * Backs the adapter and the row-click lookup, so a ListView position indexes straight into it.
     * Each change to it must be followed by a notify on the adapter.
     */
    private List<DentureListBean> list;

    private DProductDialog dProductDialog;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_d_product_list;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleText.setText("产品列表");
        titleText.setVisibility(View.GONE);
        orderBtn.setImageResource(R.drawable.icon_order);
        orderBtn.setVisibility(View.VISIBLE);
        cartBtn.setImageResource(R.drawable.icon_denture_cart);
        cartBtn.setVisibility(View.VISIBLE);
        baseTitleRadioGroup.setVisibility(View.VISIBLE);
        baseTitleRadioOne.setText("固定义齿");
        baseTitleRadioTwo.setText("种植");
        // With the second option hidden, only the first choice, type "0", can be reached by
        // tapping.
        baseTitleRadioTwo.setVisibility(View.GONE);
        baseTitleRadioGroup.setOnCheckedChangeListener(this);
        dProductDialog = new DProductDialog(this);
        list = new ArrayList<>();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("showList")) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. A subscriber left registered would keep receiving
        // events after the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any posts still pending on the handler so none run after the activity is
        // destroyed.
        handler.removeCallbacks(setListRunnable);
        handler.removeCallbacks(showListRunnable);
    }

    @OnClick({R.id.title_back, R.id.base_title_image2, R.id.base_title_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.base_title_image2:
                startActivity(new Intent(this, DentureShoppingCartActivity.class));
                break;
            case R.id.base_title_image:
                Intent intent = new Intent(this, DentureOrderListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private Handler handler = new Handler();

    private Runnable setListRunnable = new Runnable() {
        @Override
        public void run() {
            if (fgDProListView.getVisibility() == View.VISIBLE) {
                fgDProListView.setVisibility(View.INVISIBLE);
                dProductDialog.show();
            } else {
                fgDProListView.setVisibility(View.VISIBLE);
            }
        }
    };

    private Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            Animation mAnimation = AnimationUtils.loadAnimation(DentureListActivity.this, R.anim.anim_in_mid);
            fgDProListView.startAnimation(mAnimation);
            handler.postDelayed(setListRunnable,500);
        }
    };

    /**
     * Serves as both the request parameter and the type forwarded to the shop screen: "0" for the
     * first option and "1" for the second.
     */
    private String type = "0";
    /**
     * Signs a map holding only type and sends the same type with the key, so the two must stay in
     * step. A null or empty result changes nothing, and the dialog is dismissed on both success
     * and failure.
     */
    private void getData() {
        showHttpDialog();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("type", type);
        String mdkey = Encrypted.getMdKey(mapParams);
        Call<BaseBean<DenturesBean>> baseBeanCall = RetrofitBase.retrofitService().postDentureList(type, mdkey);
        BaseTask<DenturesBean> baseTask = new BaseTask<>(this, baseBeanCall);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DenturesBean>() {
            @Override
            public void onSuccess(DenturesBean bean) {
                if (null != bean.getDentures() && bean.getDentures().size() > 0) {
                    // Appends rather than replaces, so getData must only run after the list is
                    // emptied. Otherwise a second fetch of the same type would show every product
                    // twice.
                    list.addAll(bean.getDentures());
                    createAdapter();
                }
                dismissHttpDialog();
            }

            @Override
            public void onFail(int errCode) {
                dismissHttpDialog();
            }
        });

    }


    /**
     * The first call builds the adapter over list and installs the row-click listener. Later calls
     * only notifyDataSetChanged, so the listener is set just once.
     */
    private void createAdapter() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new DProductAdapter(this, list);
            fgDProListView.setAdapter(adapter);
            fgDProListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(DentureListActivity.this, DentureShopActivity.class);
                    // The bean at the tapped row and the current type are the only extras the shop
                    // screen receives.
                    intent.putExtra("dentureInfo", list.get(position));
                    intent.putExtra("dentureType", type);
                    startActivity(intent);
                }
            });
        }
    }


    public void callShenda(View view) {
        SDKActionUtils.callPhone(this, "000-00000000");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // The selected option is drawn at size 20 and the other at 16.
        switch (checkedId) {
            case R.id.base_title_radio_one:
                baseTitleRadioOne.setTextSize(20);
                baseTitleRadioTwo.setTextSize(16);
                type = "0";
                break;
            case R.id.base_title_radio_two:
                baseTitleRadioTwo.setTextSize(20);
                baseTitleRadioOne.setTextSize(16);
                type = "1";
                break;
            default:
                break;
        }
        // The old type's rows are cleared and the adapter notified before the fetch, so they
        // vanish at once and getData's addAll does not stack new rows on them. If no adapter
        // exists yet, only the list is cleared.
        if(list.size() > 0){
            list.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
        // Runs even for an unknown checked id, which refetches with the unchanged type.
        getData();
    }
}
