/*
 * Shows the message thread for one denture order in a LeaveFragment and sends new text, image or
 * voice messages. onActivityCreated reads the ids from the Intent, adds the fragment and schedules
 * a Runnable that first fires after 100 ms and then repeats every 10 s. Each run fetches the
 * order's messages by orderId, turns them into ChatMessageBean items and hands the whole list to
 * the fragment. The fragment is given this activity as its InteractionInterface, so sends arrive
 * in the three public send methods. Each send is posted with packageId and the current user's id,
 * and the fragment is told to show the item only after the server accepts it. onDestroy removes
 * the pending Runnable, which ends the polling.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.example.leavelibrary.ChatMessageBean;
import com.example.leavelibrary.ui.LeaveFragment;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureLeaveMessageBean;
import com.talnono.doctor.eBean.denture.DentureLeaveMessageInfoBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.LogUtil;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DentureLeaveActivity extends BaseActivity implements LeaveFragment.InteractionInterface {

    @BindView(R.id.ac_denture_leave_frame)
    FrameLayout acDentureLeaveFrame;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;


    /**
     * Intent extra keys the caller must set. Each is read once in onActivityCreated, and a missing
     * extra leaves the matching field null.
     */
    public static final String PACKAGE_ID = "packageId";
    public static final String ORDER_ID = "orderId";
    public static final String WORK_MAN_ID = "workManId";
    public static final String BUYER_ID = "buyerId";
    /**
     * A null packageId blocks every send, and orderId is the only key used to fetch the thread.
     */
    private String packageId;
    private String orderId;
    private String workManId;
    private String buyerId;
    private LeaveFragment leaveFragment;

    /**
     * The same list is reused on every poll: it is cleared, refilled and passed again to the
     * fragment, so each poll replaces the shown thread rather than appending to it.
     */
    private List<ChatMessageBean> tblist = new ArrayList<>();

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_denture_leave;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        packageId = getIntent().getStringExtra(PACKAGE_ID);
        orderId = getIntent().getStringExtra(ORDER_ID);
        workManId = getIntent().getStringExtra(WORK_MAN_ID);
        buyerId = getIntent().getStringExtra(BUYER_ID);

        titleText.setText("留言说明");
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initLeaveLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * commit() schedules the fragment transaction rather than running it at once, and the first
     * poll is posted 100 ms later on the main thread, after this method has returned.
     */
    private void initLeaveLayout() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        leaveFragment = new LeaveFragment();
        // Registering this activity routes the fragment's send actions to sendMessage,
        // sendImgMessage and sendVoiceMessage below.
        leaveFragment.setInteractionInterface(this);
        ft.add(R.id.ac_denture_leave_frame, leaveFragment);
        ft.commit();
        handler.postDelayed(runnable, 100);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so the polling Runnable may touch views and the fragment.
     */
    private Handler handler = new Handler();
    // Reloads the message list every 10 seconds
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadLeaveList();
            // Re-posting itself is what makes the load repeat. Without this line the list would
            // load only once. The chain ends only when onDestroy removes the pending callback.
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the next scheduled poll so no load starts after the activity is gone.
        handler.removeCallbacks(runnable);
    }


    /**
     * Signs a map holding only order_id and passes the same orderId with that key to the request,
     * so the map and the call arguments must change together. A null or empty message list leaves
     * the current display as it is. The loading dialog is dismissed on both success and failure.
     */
    private void loadLeaveList() {
        // Runs on every poll, so the loading dialog is shown every 10 seconds while the activity
        // is alive.
        showHttpDialog();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("order_id", orderId);
        String mdkey = Encrypted.getMdKey(mapParams);
        Call<BaseBean<DentureLeaveMessageBean>> baseBeanCall = RetrofitBase.retrofitService().postDentureLeaveList(orderId, mdkey);
        BaseTask<DentureLeaveMessageBean> dentureLeaveMessageBeanBaseTask = new BaseTask<>(this, baseBeanCall);
        dentureLeaveMessageBeanBaseTask.handleResponse(new BaseTask.BaseResponseListener<DentureLeaveMessageBean>() {
            @Override
            public void onSuccess(DentureLeaveMessageBean bean) {
                if (null != bean.getMessage() && bean.getMessage().size() > 0) {
                    setLeaveListInfo(bean.getMessage());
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
     * 设置留言
     */
    private void setLeaveListInfo(List<DentureLeaveMessageInfoBean> leaveList) {
        tblist.clear();
        // The current user is the doctor id for doctors and the manager id otherwise. A message
        // whose fromId equals this value is drawn as one of the user's own.
        String fromId = AppApplication.isDoctor() ? AppApplication.getDoctorId() : AppApplication.getManagerId();
        for (DentureLeaveMessageInfoBean infoBean : leaveList) {
            boolean isMe = infoBean.getFromId().equals(fromId);
            ChatMessageBean chatMessageBean = new ChatMessageBean();
            chatMessageBean.setSendState(1);
            chatMessageBean.setTime(infoBean.getCreate_time());
            // Server type to view type: "1" text gives 1 for own messages and 0 for others, "2"
            // voice gives 5 or 4, and "3" image gives 3 or 2. For example, a type "2" message from
            // someone else with content "x" gets voice URL BASE_URL + "uploads/dentureMsg/x" and
            // view type 4. Any other type still adds a bean with only the send state and time set.
            if (infoBean.getType().equals("1")) {
                chatMessageBean.setUserContent(infoBean.getContent());
                if (isMe) {
                    chatMessageBean.setType(1);
                } else {
                    chatMessageBean.setType(0);
                }
            } else if (infoBean.getType().equals("2")) {
                chatMessageBean.setUserVoiceUrl(HttpUrls.BASE_URL + "uploads/dentureMsg/" + infoBean.getContent());
                // The length arrives as a string, and a value that is not numeric makes
                // Float.valueOf throw NumberFormatException.
                chatMessageBean.setUserVoiceTime(Float.valueOf(infoBean.getRadioLength()));
                if (isMe) {
                    chatMessageBean.setType(5);
                } else {
                    chatMessageBean.setType(4);
                }
            } else if (infoBean.getType().equals("3")) {
                chatMessageBean.setImageLocal(HttpUrls.BASE_URL + "uploads/dentureMsg/" + infoBean.getContent());
                if (isMe) {
                    chatMessageBean.setType(3);
                } else {
                    chatMessageBean.setType(2);
                }
            }
            tblist.add(chatMessageBean);
        }
        // Passes the whole rebuilt list, so any item echoed locally after a send is replaced by
        // the server's copy on the next poll.
        leaveFragment.setTbList(tblist);
    }


    @Override
    public void sendMessage(String message) {
        // Blank text only shows a toast and sends nothing.
        if (StringUtil.isStringNull(message)) {
            ToastUtil.showShortCenter(this, "发送内容不能为空");
        } else {
            sendMessage("1", message, null, 0);
        }
    }

    @Override
    public void sendImgMessage(String path) {
        // The path from the fragment is wrapped as a File and sent as type "3" with a voice length
        // of 0.
        File file = new File(path);
        sendMessage("3", null, file, 0);
    }

    @Override
    public void sendVoiceMessage(String path, float time) {
        File file = new File(path);
        // A voice message is sent as type "2" with the recorded duration as voiceLen.
        sendMessage("2", null, file, time);
    }

    /**
     * msgType uses the same "1"/"2"/"3" codes that setLeaveListInfo decodes. content is null for
     * file messages, and file is null for text messages.
     */
    private void sendMessage(String msgType, String content, File file, float voiceLen) {
        Date date = new Date();
        // Integer division gives whole seconds: a clock reading of 12 345 ms becomes "12".
        String times = String.valueOf((date).getTime() / (long) 1000);

        // Without a packageId extra, nothing is posted and a toast is shown instead.
        if (null == packageId) {
            ToastUtil.showShortCenter(this, "请先扫描二维码");
        } else {
            String fromId = AppApplication.isDoctor() ? AppApplication.getDoctorId() : AppApplication.getManagerId();
            showHttpDialog();
            // The request runs on the io scheduler, and its result comes back on the main thread,
            // so the callbacks can dismiss the dialog and update the fragment.
            DataManager.getInstance().postDentureLeave(times, fromId, packageId, voiceLen, msgType, content, file).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<List<Object>>() {
                @Override
                protected void onHandleSuccess(List<Object> emptyBean) {
                    dismissHttpDialog();
                    // The message is echoed into the fragment only after the server accepts it. On
                    // an error, only a toast with the server's text is shown.
                    showMessage(msgType, content);
                }

                @Override
                protected void onHandleError(int code, String msg) {
                    dismissHttpDialog();
                    LogUtil.e("DProductRemarkFragment", code + ":" + msg);
                    ToastUtil.showShortCenter(DentureLeaveActivity.this, msg);
                }
            });
        }
    }

    /**
     * Text passes its content to the fragment, while voice and image call methods that take no
     * arguments. Any other code does nothing.
     */
    private void showMessage(String msgType, String content) {
        switch (msgType) {
            case "1":
                leaveFragment.showMessage(content);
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
