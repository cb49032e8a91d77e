/*
 * Confirmation dialog for one order action chosen by type: the message is picked when the view is
 * built, and the confirm button runs the matching action. Cancel, confirm-receipt and delete each
 * show a loading indicator, post the order id through DataManager on an io thread and handle the
 * reply on the main thread. On success the loader closes, a toast shows, an updateOrderList
 * MessageEvent goes to the default EventBus and the dialog dismisses; on failure the loader closes
 * and the error is toasted and logged, but the dialog stays open for another try or a cancel.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.duyangs.zbaselib.LoadDialog;
import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderToastDialog extends BaseDialog implements View.OnClickListener {

    private TextView toastText,cancelBtn,canfirmBtn;

    private String orderId;
    private List<File> filePath;
    private File oldFile,newFile;
    private int type;//0取消订单，1提醒发货，2确认收货，3删除订单

    public OrderToastDialog(Context context, String orderId, int type) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_order_toast);

        this.orderId = orderId;
        this.type = type;

        initWindow(Gravity.CENTER, 0.6);
        // initView reads type to choose the message, so type has to be assigned before this call,
        // as both constructors do.
        initView();
    }

    /**
     * Leaves orderId unset; type 1 is the only action that does not use it.
     */
    public OrderToastDialog(Context context, int type) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_order_toast);

        this.type = type;

        initWindow(Gravity.CENTER, 0.6);
        initView();
    }

    private void initView() {

        toastText = findViewById(R.id.dg_order_toast_text);
        cancelBtn = findViewById(R.id.dg_order_toast_cancel);
        canfirmBtn = findViewById(R.id.dg_order_toast_confirm);

        cancelBtn.setOnClickListener(this);
        canfirmBtn.setOnClickListener(this);

        setTosatText();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.dg_order_toast_cancel:
                dismiss();
                break;
            case R.id.dg_order_toast_confirm:
                setConfirmClick();
                break;
        }
    }

    private void setTosatText() {

        // A type outside 0 to 3 matches no case and leaves the message empty.
        String toast = "";

        switch (type){
            case 0:
                toast = "是否取消该笔订单？";
                break;
            case 1:
                toast = "是否提醒卖家发货？";
                break;
            case 2:
                toast = "确认订单已签收？";
                break;
            case 3:
                toast = "确认删除该笔订单？";
                break;
        }

        toastText.setText(toast);
    }

    private void setConfirmClick() {

        // Type 1 only shows a local toast and dismisses, with no request. Any type outside 0 to 3
        // does nothing and leaves the dialog open.
        switch (type){
            case 0:
                cancelOrder();
                break;
            case 1:
                ToastUtil.showShortCenter(this.getContext() ,"已提醒卖家发货");
                dismiss();
                break;
            case 2:
                confirmOrder();
                break;
            case 3:
                deleteOrder();
                break;
        }
    }

    private void cancelOrder() {

        LoadDialog.showDialog(this.getContext());

        // Callbacks return on the main thread because they touch the loader, toasts and dialog.
        // The loader shown above is closed in noticeOrderUpdate on success or in onHandleError on
        // failure, so it closes on both paths.
        DataManager.getInstance().postCancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> beanList) {

                        // The returned list is ignored; only the success signal matters here.
                        noticeOrderUpdate("订单取消成功");
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LoadDialog.closeDialog();

                        ToastUtil.showShortCenter(OrderToastDialog.this.getContext(), msg);
                        LogUtil.e("OrderToastDialog", code + ":" + msg);
                    }
                });
    }

    private void confirmOrder() {

        LoadDialog.showDialog(this.getContext());

        DataManager.getInstance().postConfirmOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> beanList) {

                        noticeOrderUpdate("已确认收货");
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LoadDialog.closeDialog();

                        ToastUtil.showShortCenter(OrderToastDialog.this.getContext(), msg);
                        LogUtil.e("OrderToastDialog", code + ":" + msg);
                    }
                });
    }

    private void deleteOrder() {

        LoadDialog.showDialog(this.getContext());

        DataManager.getInstance().postDeleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {
                    @Override
                    protected void onHandleSuccess(List<EmptyBean> beanList) {

                        noticeOrderUpdate("订单删除成功");
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LoadDialog.closeDialog();

                        ToastUtil.showShortCenter(OrderToastDialog.this.getContext(), msg);
                        LogUtil.e("OrderToastDialog", code + ":" + msg);
                    }
                });
    }

    /**
     * Called only from the three success callbacks, each passing its own toast text. It is the
     * only place the update event is posted, so a failed request never posts one.
     */
    private void noticeOrderUpdate(String toast) {

        LoadDialog.closeDialog();

        ToastUtil.showShortCenter(this.getContext(), toast);
        EventBus.getDefault().post(new MessageEvent("updateOrderList"));
        dismiss();
    }
}
