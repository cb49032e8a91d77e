/*
 * Shows a dialog for picking trial products for a cart item, limited to the count passed in the
 * arguments. onCreateDialog reads the arguments, turns any preselected id string into guiList,
 * draws the counter and starts a request whose success callback fills the list through
 * initAdapter. The tax radio buttons pick which of the response's two lists is shown and trigger a
 * refetch. Row taps add or remove an id in guiList and the matching bean in eventList, and the
 * adapter shares guiList by reference. The OK button posts both lists as EventBus events.
 */
package com.talnono.doctor.ui.mall.cxProduct;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.duyangs.zbaselib.LoadDialog;
import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.mall.cx.CXProductsBean;
import com.talnono.doctor.eBean.mall.cx.CXProductsInfoBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CXProductFragment extends AppCompatDialogFragment implements OnRefreshListener, OnLoadMoreListener,
        RadioGroup.OnCheckedChangeListener, OnItemClickListener {

    /**
     * All three values are stored as strings; num must parse as an integer when the dialog is
     * created, or parseInt throws.
     */
    public static CXProductFragment newInstance( String cartId, String num,String cxid) {
        Bundle args = new Bundle();
        args.putString("cart_id", cartId);
        args.putString("num", num);
        args.putString("cxid",cxid);
        CXProductFragment fragment = new CXProductFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    private LRecyclerView listView;
    private TextView       numText;
    private RadioGroup     radioGroup;

    private int page     = 0;
    private int pageSize = 10;
    private boolean        isShui = false;
    private List<CXProductsInfoBean> list;
    private CXProductAdapter         adapter;
    private LoadDialog               dialog;
    private        CXProductsBean                 productsBean;
    /**
     * maxNum is the pick limit from the arguments, and nowNum is the current pick count, kept
     * equal to guiList's size by setNowNum.
     */
    private        int                            maxNum           = 0;
    private        int                            nowNum           = 0;
    private        LRecyclerViewAdapter           mLRecyclerViewAdapter = null;
    /**
     * guiList holds the picked ids and eventList the picked beans; the two are edited together in
     * onItemClick and initAdapter.
     */
    private List<String>               guiList;
    private List<CXProductsInfoBean> eventList = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater    factory   = getActivity().getLayoutInflater();
        final View              contentView = factory.inflate( R.layout.fg_cx_product, null );

        numText    = contentView.findViewById( R.id.fg_cx_product_num );
        radioGroup = contentView.findViewById( R.id.fg_cx_product_radioGroup );
        listView   = contentView.findViewById( R.id.fg_cx_product_listView );

        radioGroup.setOnCheckedChangeListener(this);

        // An absent or non-numeric num throws here before the dialog exists. An absent or empty
        // cxid leaves guiList null until setNowNum replaces it with an empty list.
        maxNum = Integer.parseInt( getArguments().getString( "num" ) );
        if (!StringUtil.isStringNull(getArguments().getString("cxid"))){
            guiList= StringUtil.reverseFormartArray2(getArguments().getString("cxid"));
        }

        // Must run before getData: it guarantees guiList is non-null, which initAdapter relies on
        // when it checks each loaded row.
        setNowNum();

        getData();

        return new AlertDialog.Builder(getActivity())
                .setTitle( "尝鲜商品" )
                .setView(contentView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // With no id selected, a null spec and an empty list clear the receiver's
                        // earlier choice.
                        if (guiList!=null){

                            PShuiBean bean=new PShuiBean();
                            bean.setSpec( guiList.isEmpty() ? null : StringUtil.formatArray2( guiList ) );
                            // The price is one of two fixed strings chosen by the tax toggle at
                            // the moment OK is pressed.
                            if (isShui){
                                bean.setPrice( "296" );
                            }else{
                                bean.setPrice( "297" );
                            }
                            EventBus.getDefault().post(new MessageEvent("checkCXProduct",bean));
                            // The first event carries the joined ids and price, the second the
                            // picked beans. Items preselected through arguments are in the second
                            // once their rows have loaded.
                            EventBus.getDefault().post(new MessageEvent("cXProducts",eventList));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                .create();
    }

    /**
     * Runs on each successful response. The adapter, wrapper and list settings are made only once;
     * later calls just append the chosen list, so callers must clear the adapter first to avoid
     * duplicate rows, as onCheckedChanged and onRefresh do.
     */
    private void initAdapter(){
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CXProductAdapter(getContext(), list);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            listView.setAdapter(mLRecyclerViewAdapter);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            AppApplication.setLRecyclerViewDefault(getContext(), listView, true);
            listView.setPullRefreshEnabled(false);
            listView.setLoadMoreEnabled(false);

            mLRecyclerViewAdapter.setOnItemClickListener(this);


            // Hands over the same guiList instance, so picks made in onItemClick reach later binds
            // through the shared reference.
            adapter.setGuiList(guiList);
        }

        // isShui selects between the response's two product lists; productsBean is the latest
        // response, set just before this call.
        if (isShui){
            adapter.addAll(productsBean.getHanshui());
        }else{
            adapter.addAll(productsBean.getBuhanshui());
        }
        // Rows picked before the dialog opened join the picked beans, so the receiver keeps them.
        for (CXProductsInfoBean bean : adapter.getDataList()) {
            // The position check stops a bean already in eventList from being added again when the
            // list is reloaded, for example after switching the tax toggle back and forth.
            if (guiList.contains(bean.getCx_id()) && getEventListPosition(bean.getCx_id()) < 0) {
                eventList.add(bean);
            }
        }
    }


    /**
     * Fetches the cart's trial products on the io scheduler and handles the result on the main
     * thread, where views may be touched; a loading dialog covers the wait, and both outcomes
     * dismiss it.
     */
    private void getData(){
        showHttpDialog();
        DataManager.getInstance().postCXProducts(getArguments().getString("cart_id"),AppApplication.getManagerId(),AppApplication.getClinicId())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new RetrofitObserver<CXProductsBean>() {
                    @Override
                    protected void onHandleSuccess(CXProductsBean response) {
                        productsBean=response;
                        initAdapter();
                        listView.refreshComplete(pageSize);
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        // Steps the page counter back after a failed load, never taking it below
                        // zero.
                        if (page > 0) {
                            page--;
                        }
                        listView.refreshComplete(pageSize);
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(CXProductFragment.this.getContext(), msg);
                        LogUtil.e("ConfirmOrderActivity",code+":"+msg);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        list.clear();
        adapter.clear();
        getData();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // An unknown id leaves isShui unchanged but still refetches.
        switch (checkedId){
            case R.id.fg_cx_product_isShui:
                isShui=true;
                break;
            case R.id.fg_cx_product_noShui:
                isShui=false;
                break;
            default:break;
        }
        // Both are null if the toggle fires before the first response has arrived, hence the
        // checks; clearing before getData keeps initAdapter from appending onto old rows.
        if (list != null) list.clear();
        if (adapter != null) adapter.clear();
        getData();
    }

    /**
     * Recounts picks from guiList rather than incrementing, so the count stays correct after both
     * adds and removes. Example: maxNum 3 and two ids give a counter showing 3 available and 2
     * picked, with both numbers drawn at 20 dip.
     */
    private void setNowNum(){
        if (guiList==null){
            guiList=new ArrayList<>();
        }
        nowNum=guiList.size();
        numText.setText( new TextStyleSpannable()
                .addTextAndStyle( new TextStyle().setText( "可选 " ) )
                .addTextAndStyle( new TextStyle().setText( String.valueOf( maxNum ) ).setAbsoluteSizeDipSpan( 20 ) )
                .addTextAndStyle( new TextStyle().setText( " 件，已选 " ) )
                .addTextAndStyle( new TextStyle().setText( String.valueOf( nowNum ) ).setAbsoluteSizeDipSpan( 20 ) )
                .addTextAndStyle( new TextStyle().setText( " 件" ) )
                .toSpannableString() );
    }

    public void showHttpDialog() {
        // The loading dialog is created once and reused for each request.
        if (dialog == null) {
            dialog = new LoadDialog(getContext(), "");
        }
        dialog.show();
    }

    public void dismissHttpDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick( View view, int position ) {
        if (guiList==null){
            guiList=new ArrayList<>();
        }

        if (eventList==null){
            eventList=new ArrayList<>();
        }

        // A tap on a picked row unpicks it whatever the count; only new picks are checked against
        // the limit.
        if (guiList.contains(adapter.getDataList().get(position).getCx_id())){
            guiList.remove(adapter.getDataList().get(position).getCx_id());
            // items preselected via arguments are in eventList only once their rows have loaded
            int eventPosition=getEventListPosition(adapter.getDataList().get(position).getCx_id());
            if (eventPosition>=0){
                eventList.remove(eventPosition);
            }
        }else{
            // Example: maxNum 3 with three picks shows the toast and returns before the counter or
            // the row is touched.
            if (nowNum>=maxNum){
                ToastUtil.showShortCenter(getContext(),"可选 "+maxNum+" 件，已选 "+nowNum+" 件");
                return;
            }else{
                guiList.add(adapter.getDataList().get(position).getCx_id());
                eventList.add(adapter.getDataList().get(position));
            }
        }
        // The counter refresh, adapter update and row rebind must follow the list change so the
        // checkbox and the count match guiList.
        setNowNum();

        adapter.setGuiList(guiList);

        adapter.notifyItemChanged(position);
    }

    /**
     * Compares ids, not bean objects, so a bean from an earlier response still matches; with
     * duplicates the last index wins, and -1 means absent. cxid must be non-null because equals is
     * called on it.
     */
    private int getEventListPosition(String cxid){
        int pos=-1;
        for (int i=0;i<eventList.size();i++){
            CXProductsInfoBean bean=eventList.get(i);
            if (cxid.equals(bean.getCx_id())){
                pos=i;
            }
        }
        return pos;
    }
}
