/*
 * Dialog that lists a cart item's SKUs and lets each SKU's count be edited through NumberDialog,
 * saving each change to the server at once. setProductBean must be called before show, because it
 * fills the list and installs the row click handler. Each edit updates the local SkuBean, redraws
 * the list and posts the new count with the item's total. A successful post sets isNew, and
 * dismiss then posts an "update" event on EventBus. show clears isNew, so the flag covers only one
 * showing.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.LogUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.mall.cart.CartProductBean;
import com.talnono.doctor.eBean.mall.cart.SkuBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.ui.mall.ShoppingCartSpecAdapter;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartSpecDialog extends BaseDialog implements View.OnClickListener, NumberDialog.OnSetNumListener{

    private TextView nameText;
    private TextView idText;
    private ImageView photoImg;
    private ImageView closeImg;
    private ListView skuListView;

    private ShoppingCartSpecAdapter adapter;
    private Context context;
    private CartProductBean productBean;
    /**
     * The one list instance the adapter is bound to. initData refills it in place, so the adapter
     * keeps seeing the same object.
     */
    private List<SkuBean> list;

    private Map<String, String> specMap;
    private NumberDialog numDialog;
    /**
     * Set after a successful server update; it decides whether dismiss posts the update event.
     */
    private boolean isNew=false;

    public ShoppingCartSpecDialog(Context context) {
        super(context);
        this.context=context;
        setContentView(R.layout.dg_shopping_cart_spec);
        initWindow(Gravity.CENTER,1.0);
        initView();
    }

    private void initView(){
        nameText=findViewById(R.id.dg_shopping_cart_spec_name);
        idText=findViewById(R.id.dg_shopping_cart_spec_code);
        closeImg=findViewById(R.id.dg_shopping_cart_spec_close);
        skuListView=findViewById(R.id.dg_shopping_cart_spec_listView);
        closeImg.setOnClickListener(this);

        list=new ArrayList<>();
    }

    public void setProductBean(CartProductBean bean) {
        productBean = bean;
        initData();
    }

    private void initData(){
        if (list.size()>0)
            list.clear();
        list.addAll(productBean.getSku());
        // The adapter is created on the first call only; later calls just refresh it.
        if (adapter==null) {
            adapter = new ShoppingCartSpecAdapter(context, list);
            skuListView.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();

        nameText.setText(productBean.getProduct_name());
        idText.setText(productBean.getProduct_id());
        // Each call makes a new NumberDialog and click listener, replacing the previous ones.
        numDialog=new NumberDialog(context);
        numDialog.setOnSetNumListener(this);
        skuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                numDialog.setEntrust(list.get(position).getGui(),list.get(position).getGuiquantity());
                numDialog.show();
            }
        });
    }

    private void setNum(String spec, String num){
        // getQuantity runs after setSpecNum has updated the list, so the total already includes
        // the new count. Errors are only logged: isNew is left as it was and the list keeps the
        // edited value.
        DataManager.getInstance().postUpdateCartNum(productBean.getCart_id(),spec,getQuantity(),num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        isNew=true;
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LogUtil.e("ShoppingCartSpecDialog",code+":"+msg);
                    }
                });
    }

    /**
     * Sum of all SKU quantities: 3, 5 and 0 give 8. A non-numeric quantity throws
     * NumberFormatException.
     */
    private int getQuantity(){
        int quantity=0;
        for (SkuBean bean:list){
            quantity+=Integer.parseInt(bean.getGuiquantity());
        }
        return quantity;
    }

    @Override
    public void show() {
        super.show();

        // Cleared after showing, so only saves made during this showing trigger the event.
        isNew=false;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The event is posted after closing, and only when a save succeeded.
        if (isNew)
            EventBus.getDefault().post(new MessageEvent("update"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dg_shopping_cart_spec_close://关闭当前
                dismiss();
                break;
        }
    }

    @Override
    public void setSpecNum(PShuiBean bean) {
        if (specMap == null)
            specMap = new HashMap<>();

        if (Integer.parseInt(bean.getPrice())<=0){
            if (specMap.get(bean.getSpec())!=null)
                specMap.remove(bean.getSpec());
        }else
            specMap.put(bean.getSpec(), bean.getPrice());

        for (int i=0;i<list.size();i++){
            if (bean.getSpec().equals(list.get(i).getGui())){
                list.get(i).setGuiquantity(bean.getPrice());
            }
        }

        adapter.notifyDataSetChanged();
        setNum(bean.getSpec(),bean.getPrice());
    }
}
