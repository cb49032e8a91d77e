/*
 * Bottom-anchored, full-width dialog that lists a product's specification entries through
 * IntroDuceAdapter and closes when its back view is tapped. The constructor fixes the order of
 * steps: the layout is set first so initView can find the list and back views, and then initData
 * binds the list passed in.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.eBean.mall.productsDetails.PSpecificationsBean;
import com.talnono.doctor.ui.mall.goodsDetail.IntroDuceAdapter;
import com.talnono.doctor.view.MyListView;

import java.util.List;

public class GoodsParameterDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private MyListView listView;
    private TextView backBtn;

    private IntroDuceAdapter introDuceAdapter;
    private List<PSpecificationsBean> parameterBeanList;

    public GoodsParameterDialog(Context context, List<PSpecificationsBean> parameterBeanList) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_goods_parameter);

        this.context = context;
        this.parameterBeanList = parameterBeanList;

        initWindow(Gravity.BOTTOM, 1.0);

        initView();

        initData();
    }

    private void initView() {

        listView = findViewById(R.id.dg_goods_parameter_list);
        backBtn = findViewById(R.id.dg_goods_parameter_back);
        backBtn.setOnClickListener(this);
    }

    private void initData(){

        // A null or empty list leaves the list view with no adapter, so the dialog opens with an
        // empty list instead of failing.
        if (parameterBeanList!=null&&parameterBeanList.size()>0){

            introDuceAdapter = new IntroDuceAdapter(context,parameterBeanList);
            listView.setAdapter(introDuceAdapter);
            introDuceAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {

        // Only the back view is registered with this listener, so any other id falls through with
        // no effect.
        switch (view.getId()){

            case R.id.dg_goods_parameter_back:

                dismiss();
                break;
        }

    }
}
