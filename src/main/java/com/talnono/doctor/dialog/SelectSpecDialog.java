/*
 * Dialog where a product's suit, spec counts and tax option are picked, priced and added to the
 * cart. The suit and tax adapters call selectTao and selectShui on this dialog. NumberDialog calls
 * setSpecNum. These callbacks update the shared fields taoCode, specMap, shuiCode, isShui and
 * baseNum, then recompute the total price, and also the box count where counts or box size change.
 * The confirm button reads boxNumber and remainder as left by countBoxNum. Only a whole, non-zero
 * box count reaches addShoppingCart, which checks that all three choices exist before posting to
 * the server.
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
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.eBean.mall.productsDetails.PDataBean;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiBean;
import com.talnono.doctor.eBean.mall.productsDetails.PGuiPriceBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.eBean.mall.productsDetails.PTaoBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.interf.SelectSpecInterface;
import com.talnono.doctor.ui.mall.ShuiAdapter;
import com.talnono.doctor.ui.mall.SpecAdapter;
import com.talnono.doctor.ui.mall.TaoAdapter;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.CustomeGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择套装|规格 dialog
 */
@SuppressWarnings("ALL")
public class SelectSpecDialog extends BaseDialog implements View.OnClickListener, SelectSpecInterface, NumberDialog.OnSetNumListener {

    private ImageView logoImg;
    private TextView picText;
    private TextView codeText;
    private ImageView closeImg;
    private CustomeGridView taoGridView;
    private ListView specListView;
    private CustomeGridView shuiGridView;

    private TextView boxNum;
    private TextView countBtn;
    private TextView confirmBtn;

    private Context context;
    private boolean isShowAdd = true;
    private PDataBean pDataBean;
    private String productsId;

    //所需参数
    //套装列表
    private TaoAdapter taoAdapter;
    //规格列表
    private SpecAdapter specAdapter;
    private List<PGuiBean> guiList;
    //水列表
    private ShuiAdapter shuiAdapter;

    private NumberDialog numberDialog;

    //选择的参数
    private String taoCode;//套装
    /**
     * Maps a spec name to its chosen count, stored as a decimal string. setSpecNum removes counts
     * of zero or less, so every stored value parses to a positive int. The map is null until
     * getSpecMap or setSpecNum first creates it.
     */
    private Map<String, String> specMap;//规格+规格数量
    private String shuiCode;//水

    /**
     * allPrice is the sum over specs of tier price times count. boxNumber and remainder are
     * written by countBoxNum and read by the confirm button.
     */
    private double allPrice = 0;
    private int boxNumber = 0;
    private int remainder = 0;
    private int price = 210;
    /**
     * True makes prices come from each spec's price1 tiers, false from price0; set by selectShui.
     */
    private boolean isShui = true;

    /**
     * Pieces per box. It is kept at least 1 so the division and modulo in countBoxNum never divide
     * by zero.
     */
    private int baseNum=1;

    /**
     * Creates the map on first call, so callers never get null. It is the same map that setSpecNum
     * fills.
     */
    public Map<String, String> getSpecMap() {
        if (specMap == null)
            specMap = new HashMap<>();
        return specMap;
    }

    /**
     * The layout must be set before initView looks up views, and pDataBean must be stored before
     * initView reads its price info.
     */
    public SelectSpecDialog(Context context, PDataBean pDataBean,String productsId) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_select_spec);
        initWindow(Gravity.BOTTOM, 1.0);
        this.context=context;
        this.pDataBean = pDataBean;
        this.productsId=productsId;
        initView();
    }

    /**
     * Only changes the confirm label; onClick treats the confirm button the same way for both
     * types.
     */
    public void setType(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
        if (isShowAdd) {
            confirmBtn.setText(context.getString(R.string.add_your_shopping_cart));
        } else {
            confirmBtn.setText(context.getString(R.string.confirm));
        }
    }

    private void initView() {
        logoImg = findViewById(R.id.dg_select_spec_img);
        picText = findViewById(R.id.dg_select_spec_pic);
        codeText = findViewById(R.id.dg_select_spec_code);
        closeImg = findViewById(R.id.dg_select_spec_close);
        taoGridView = findViewById(R.id.dg_tao_grid);
        specListView = findViewById(R.id.dg_spec_listView);
        shuiGridView = findViewById(R.id.dg_shui_grid);
        boxNum = findViewById(R.id.dg_select_spec_box_num);
        countBtn = findViewById(R.id.dg_select_spec_box_num_count);
        confirmBtn = findViewById(R.id.dg_select_spec_confirm);

        // The starting box size comes from the first suit's num, truncated to int, so the suit
        // list must hold at least one entry.
        baseNum=(int)pDataBean.getPriceInfo().getSkulist().getTao().get(0).getNum();
        if (baseNum==0)
            baseNum=1;

        GlideUtil.glideUrl(context,logoImg, HttpUrls.PRODUCT_IMG_URL+pDataBean.getDetails().getProductscLogo());
        //套装列表
        taoAdapter = new TaoAdapter(context, pDataBean.getPriceInfo().getSkulist().getTao(), this);
        taoGridView.setAdapter(taoAdapter);
            //规格列表
        guiList = pDataBean.getPriceInfo().getSkulist().getGui();
        specAdapter = new SpecAdapter(context, guiList, this);
        specListView.setAdapter(specAdapter);
        numberDialog=new NumberDialog(context);
        numberDialog.setOnSetNumListener(this);
        // Opens NumberDialog seeded with the spec's stored count, or "0" when none is stored; the
        // entered value returns through setSpecNum.
        specListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sNum="0";
                String spec=guiList.get(position).getSpec();
                if (!StringUtil.isStringNull(specMap.get(spec)))
                    sNum=specMap.get(spec);

                numberDialog.setEntrust(guiList.get(position).getSpec(),sNum);
                numberDialog.show();
            }
        });

        //水
        shuiAdapter = new ShuiAdapter(context, pDataBean.getPriceInfo().getSkulist().getShui(), this);
        shuiGridView.setAdapter(shuiAdapter);

        // The count button is hidden because setSpecNum and selectTao already recompute the box
        // count after each change.
        countBtn.setVisibility(View.GONE);

        logoImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        countBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // The price shows 0 until a choice triggers countAllPrice.
        picText.setText("\uffe5" + StringUtil.decimalFormatPrice(allPrice));
        codeText.setText("商品编号：" + productsId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dg_select_spec_close://关闭当前dialog
                dismiss();
                break;
            case R.id.dg_select_spec_box_num_count://计算箱数量
                countBoxNum();
                break;
            case R.id.dg_select_spec_confirm://添加按钮事件
                // With baseNum 6, 12 pieces give 2 boxes and remainder 0, so the item is added.
                // Nothing chosen gives 0 and 0, which asks for a spec. 4 pieces give 0 boxes and
                // remainder 4, which blocks adding.
                if (boxNumber != 0 && remainder == 0)
                    addShoppingCart();
                else if (boxNumber == 0 && remainder == 0)
                    ToastUtil.showShortCenter(context, "请先选择规格");
                else
                    ToastUtil.showShortCenter(context, "未达整箱，无法加入购物车");
                break;
        }
    }

    /**
     * 计算商品总价
     */
    private void countAllPrice() {
        // Reset first so that repeated calls do not accumulate. Specs with count 0 add nothing
        // even though getNowPrice returns a tier price for them. For example, 4 at 12.5 plus 2 at
        // 30 gives 110.0.
        allPrice = 0;
        for (int i = 0; i < guiList.size(); i++) {
            PGuiBean bean = guiList.get(i);
            String spec = bean.getSpec();
            allPrice += Double.valueOf(getNowPrice(spec)) * getSpecNum(spec);
        }

        // Redraws the spec list after counts or the tax choice change.
        specAdapter.notifyDataSetChanged();
        picText.setText("\uffe5" + StringUtil.decimalFormatPrice(allPrice));
    }

    /**
     * Finds the spec in guiList, where the last match wins, and looks up its tier price for the
     * current count. It uses price1 when isShui and price0 otherwise. The spec must be in guiList,
     * or guiBean stays null.
     */
    public String getNowPrice(String spec) {
        PGuiBean guiBean = null;
        for (PGuiBean bean : guiList) {
            if (spec.equals(bean.getSpec()))
                guiBean = bean;
        }
        String price;
        int num = getSpecNum(spec);
        if (isShui)
            price = getPrice(guiBean.getPrice1(), num);
        else
            price = getPrice(guiBean.getPrice0(), num);
        return price;
    }

    /**
     * Walks the tiers from last to first and returns the first tier whose quantity the count
     * reaches. A zero quantity is skipped except at index 0, which serves as the floor. A count of
     * 0 is treated as 1. With tiers 0→20, 5→18, 10→15 and num 7, index 2 fails and index 1 gives
     * 18. The method relies on quantities rising and returns "0" if no tier matches.
     */
    private String getPrice(List<PGuiPriceBean> priceList, int num) {
        String price;
        if (num == 0)
            num++;
        for (int i = priceList.size() - 1; i >= 0; i--) {
            PGuiPriceBean priceBean = priceList.get(i);
            if ((i == 0 || Integer.parseInt(priceBean.getQuantity()) != 0) && num >= Integer.parseInt(priceBean.getQuantity())) {
                price = priceBean.getPrice();
                return price;
            }
        }
        return "0";
    }

    /**
     * 计算箱数量
     */
    private void countBoxNum() {
        // baseNum is at least 1. For example, a box size of 6 and 14 pieces gives 2 boxes with 2
        // left over. boxNumber and remainder are the values the confirm button checks.
        int sum = getSpecAllNum();
        boxNumber = sum / baseNum;//总箱数
        remainder = sum%baseNum;//余数
        int i=10-remainder;
        // Picks one of four labels: 0 when nothing is chosen, a loose-pieces message with no full
        // box, "x" plus the count for exact boxes, or the boxes plus the leftover.
        if (boxNumber == 0) {
            //总箱数为0
            if (remainder == 0) {
                //余数为0显示0
                boxNum.setText(String.valueOf(boxNumber));
            } else {
                //余数不为0，无法拼箱
                boxNum.setText("只有" + String.valueOf(remainder) + "盒无法拼箱");
            }
        } else {
            if (remainder == 0) {
                //总箱数不为0,总箱数为x
                //余数为0,直接显示
                boxNum.setText("x" + String.valueOf(boxNumber));
            } else {
                //余数不为0,显示剩余无法拼箱的盒数
                boxNum.setText(String.valueOf(boxNumber) + "箱,余" + String.valueOf(remainder) + "盒无法拼箱");
            }
        }
    }

    /**
     * 获取某规格的数量
     *
     * @param spec 规格
     * @return 规格的数量
     */
    private int getSpecNum(String spec) {
        // Scans specMap by key. Returns 0 when the map is null or the spec is absent, and a
        // non-numeric value throws NumberFormatException.
        int specNum = 0;
        if (specMap != null) {
            Iterator<Map.Entry<String, String>> entries = specMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                if (spec.equals(entry.getKey().toString()))
                    specNum = Integer.parseInt(entry.getValue().toString());
            }
        }
        return specNum;
    }

    /**
     * 获取已经选的所有规格数量
     *
     * @return 总数量
     */
    private int getSpecAllNum() {
        // Total pieces across all specs: {A=4, B=8} gives 12, and a null or empty map gives 0.
        int num = 0;
        if (specMap != null) {
            Iterator<Map.Entry<String, String>> entries = specMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                num += Integer.parseInt(entry.getValue().toString());
            }
        }
        return num;
    }

    /**
     * Builds "{key=value,...}" in HashMap iteration order, for example "{A=4,B=8}", by cutting the
     * trailing comma before adding the brace. A null map gives null. An empty map loses its
     * opening brace and gives "}", but addShoppingCart only sends this when the map is non-empty.
     */
    private String getGuis() {
        String guis = null;
        if (specMap != null) {
            StringBuffer guisBuffer = new StringBuffer();
            guisBuffer.append("{");
            Iterator<Map.Entry<String, String>> entries = specMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                guisBuffer.append(entry.getKey().toString());
                guisBuffer.append("=" + entry.getValue().toString() + ",");
            }
            guis = guisBuffer.toString().substring(0, guisBuffer.toString().length() - 1) + "}";
        }
        return guis;
    }

    private String getPrices() {
        String prices = null;
        if (specMap != null) {
            StringBuffer guisBuffer = new StringBuffer();
            guisBuffer.append("{");
            Iterator<Map.Entry<String, String>> entries = specMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                guisBuffer.append(entry.getKey().toString());
                for (PGuiBean bean : guiList)
                    if (bean.getSpec().equals(entry.getKey().toString())) {
                        if (isShui)
                            guisBuffer.append("=" + bean.getPrice0() + ",");
                        else
                            guisBuffer.append("=" + bean.getPrice1() + ",");
                    }
            }
            prices = guisBuffer.toString().substring(0, guisBuffer.toString().length() - 1) + "}";
        }
        return prices;
    }

    /**
     * 添加至购物车
     */
    private void addShoppingCart() {
        // Reached only when boxNumber is non-zero, so the per-box price allPrice / boxNumber is
        // defined. For example, 126.0 over 2 boxes gives 63.0. The loading dialog shows only while
        // the request runs: a missing choice only shows a toast.

        String clinic_id = P.getString(context, "clinic_id");
        // Checks run in the order suit, spec, tax. The first missing choice shows its toast and
        // nothing is sent.
        String guis = getGuis();

        if (taoCode == null)
            ToastUtil.showShortCenter(context, "请选择套装");
        else if (specMap == null || specMap.size() == 0)
            ToastUtil.showShortCenter(context, "请选择规格");
        else if (shuiCode == null)
            ToastUtil.showShortCenter(context, "请选择是否含税");
        else {
            showHttpDialog();
            // Sends the box count as the quantity and allPrice / boxNumber as the price. The
            // request runs on the io scheduler and its result is handled on the main thread, so
            // the views can be touched in the callbacks.
            DataManager.getInstance().postAddShoppingCart("1", productsId, String.valueOf(boxNumber),
                    String.valueOf(allPrice / boxNumber), taoCode, shuiCode, guis, clinic_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<EmptyBean>() {
                        @Override
                        protected void onHandleSuccess(EmptyBean emptyBeen) {
                            // Posts a "cartCount" event on EventBus for any subscriber, then
                            // closes the loading dialog and this dialog.
                            ToastUtil.showShortCenter(context, "成功加入购物车");
                            EventBus.getDefault().post(new MessageEvent("cartCount"));
                            dismissHttpDialog();
                            dismiss();
                        }

                        @Override
                        protected void onHandleError(int code, String msg) {
                            // On failure, the server message is shown and this dialog stays open
                            // with its choices kept, so the user can try again.
                            ToastUtil.showShortCenter(context, msg);
                            LogUtil.e("SelectSpecDialog", code + ":" + msg);
                            dismissHttpDialog();
                        }
                    });
        }
    }

    @Override
    public void selectTao(String code) {
        taoCode = code;
        for (PTaoBean bean : pDataBean.getPriceInfo().getSkulist().getTao()) {
            if (code.equals(bean.getSpec())) {
                // Selecting a suit replaces the box size with that suit's num, truncated to int. A
                // value of 0 falls back to 1. The boxes are then counted again for the new size.
                baseNum=(int)bean.getNum();
                if (baseNum==0)
                    baseNum=1;
            }
        }
        countAllPrice();
        countBoxNum();
    }

    @Override
    public void selectSpec(String spec, String price) {

    }

    @Override
    public void selectShui(String code) {
        shuiCode = code;
        if (code != null && code.equals("297"))
            isShui = false;
        else
            isShui = true;
        countAllPrice();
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

        countAllPrice();
        countBoxNum();
    }
}
