/*
 * Edits one doctor's weekly schedule of fourteen half-day slots, Monday to Sunday, morning and
 * afternoon. On start it fetches the schedule for doctorId: the returned clinics feed the drawer
 * menu fragment and a name-to-id map, and each slot's clinic id is shown as a clinic name. Tapping
 * a slot remembers it in nowSetText and toggles the drawer; the fragment reports the pick through
 * checkClinic, which writes the name into that slot and shows the submit control. Submitting maps
 * every slot's text back to an id and posts all fourteen ids with doctorId.
 */
package com.talnono.doctor.ui.me.doctorManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.mxn.soul.flowingdrawer_core.FlowingView;
import com.mxn.soul.flowingdrawer_core.LeftDrawerLayout;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.me.SchedulingBean;
import com.talnono.doctor.eBean.me.SchedulingClinicBean;
import com.talnono.doctor.eBean.me.SchedulingWorkTimeBean;
import com.talnono.doctor.ui.me.SchedulingFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulingActivity extends BaseActivity implements View.OnClickListener, SchedulingFragment.SchedulingMenuInterface {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_text)
    TextView baseTitleText;
    @BindView(R.id.ac_scheduling_mon_am)
    TextView acSchedulingMonAm;
    @BindView(R.id.ac_scheduling_mon_pm)
    TextView acSchedulingMonPm;
    @BindView(R.id.ac_scheduling_tue_am)
    TextView acSchedulingTueAm;
    @BindView(R.id.ac_scheduling_tue_pm)
    TextView acSchedulingTuePm;
    @BindView(R.id.ac_scheduling_wed_am)
    TextView acSchedulingWedAm;
    @BindView(R.id.ac_scheduling_wed_pm)
    TextView acSchedulingWedPm;
    @BindView(R.id.ac_scheduling_thu_am)
    TextView acSchedulingThuAm;
    @BindView(R.id.ac_scheduling_thu_pm)
    TextView acSchedulingThuPm;
    @BindView(R.id.ac_scheduling_fri_am)
    TextView acSchedulingFriAm;
    @BindView(R.id.ac_scheduling_fri_pm)
    TextView acSchedulingFriPm;
    @BindView(R.id.ac_scheduling_sat_am)
    TextView acSchedulingSatAm;
    @BindView(R.id.ac_scheduling_sat_pm)
    TextView acSchedulingSatPm;
    @BindView(R.id.ac_scheduling_sun_am)
    TextView acSchedulingSunAm;
    @BindView(R.id.ac_scheduling_sun_pm)
    TextView acSchedulingSunPm;
    @BindView(R.id.ac_scheduling_layout)
    LeftDrawerLayout leftDrawerlayout;
    @BindView(R.id.ac_scheduling_fv)
    FlowingView flowingView;
    @BindView(R.id.ac_scheduling_fl)
    FrameLayout idContainerMenu;

    private SchedulingFragment mMenuFragment;
    /**
     * Fetched clinics plus one appended entry with id "0" at the end; getClinicName relies on that
     * last position for its fallback.
     */
    private List<SchedulingClinicBean> clinicBeanList;
    /**
     * Maps each displayed clinic name to its id for submitUpdate; a repeated name keeps only the
     * id put last.
     */
    private Map<String, String> clinicIdByName;
    private String doctorId;
    private String doctorName;
    private String nowSetTextKey = null;
    /**
     * The slot tapped last. It stays null until a tap, and checkClinic writes into it, so a menu
     * pick must follow a slot tap.
     */
    private TextView nowSetText = null;
    /**
     * Schedule as last fetched; setWorkData reads its ids, while edits live only in the slot
     * texts.
     */
    private SchedulingWorkTimeBean workTimeBean;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_scheduling;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The fragment is set up first so mMenuFragment exists before a slot tap or the fetch
        // result reaches it.
        initMenuFragment();
        initView();
        getSchedulingDate();
    }

    private void initView() {
        // A doctor edits their own schedule; otherwise the doctor id and display name come from
        // the intent extras.
        if (AppApplication.isDoctor()) {
            doctorId = AppApplication.getDoctorId();
            doctorName = "我";
        } else {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorname");
        }

        titleBack.setOnClickListener(this);
        titleText.setText(doctorName + "的排班表");
        baseTitleText.setText("提交修改");
        baseTitleText.setOnClickListener(this);
        // Both holders start empty and are filled only by setMenuData, so lookups made before the
        // fetch returns find nothing.
        clinicBeanList = new ArrayList<>();
        clinicIdByName = new HashMap<>();

        acSchedulingMonAm.setOnClickListener(this);
        acSchedulingMonPm.setOnClickListener(this);
        acSchedulingTueAm.setOnClickListener(this);
        acSchedulingTuePm.setOnClickListener(this);
        acSchedulingWedAm.setOnClickListener(this);
        acSchedulingWedPm.setOnClickListener(this);
        acSchedulingThuAm.setOnClickListener(this);
        acSchedulingThuPm.setOnClickListener(this);
        acSchedulingFriAm.setOnClickListener(this);
        acSchedulingFriPm.setOnClickListener(this);
        acSchedulingSatAm.setOnClickListener(this);
        acSchedulingSatPm.setOnClickListener(this);
        acSchedulingSunAm.setOnClickListener(this);
        acSchedulingSunPm.setOnClickListener(this);
    }

    private void initMenuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already in the container, as after the activity is recreated, is reused; a
        // new one is added only when none is found.
        mMenuFragment = (SchedulingFragment) fm.findFragmentById(R.id.ac_scheduling_fl);
        FlowingView mFlowingView = findViewById(R.id.ac_scheduling_fv);
        if (mMenuFragment == null) {
            // commit() runs later, but the inline assignment gives mMenuFragment the new instance
            // at once, so setMenuFragment below does not receive null.
            fm.beginTransaction()
                    .add(R.id.ac_scheduling_fl, mMenuFragment = new SchedulingFragment())
                    .commit();
        }
        leftDrawerlayout.setFluidView(mFlowingView);
        leftDrawerlayout.setMenuFragment(mMenuFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // A slot click only picks the target for the next menu choice; nothing is saved until the
        // submit control is pressed.
        switch (v.getId()) {
            case R.id.ac_scheduling_mon_am:
                setNowTextAndShowDrawer(acSchedulingMonAm);
                break;
            case R.id.ac_scheduling_mon_pm:
                setNowTextAndShowDrawer(acSchedulingMonPm);
                break;
            case R.id.ac_scheduling_tue_am:
                setNowTextAndShowDrawer(acSchedulingTueAm);
                break;
            case R.id.ac_scheduling_tue_pm:
                setNowTextAndShowDrawer(acSchedulingTuePm);
                break;
            case R.id.ac_scheduling_wed_am:
                setNowTextAndShowDrawer(acSchedulingWedAm);
                break;
            case R.id.ac_scheduling_wed_pm:
                setNowTextAndShowDrawer(acSchedulingWedPm);
                break;
            case R.id.ac_scheduling_thu_am:
                setNowTextAndShowDrawer(acSchedulingThuAm);
                break;
            case R.id.ac_scheduling_thu_pm:
                setNowTextAndShowDrawer(acSchedulingThuPm);
                break;
            case R.id.ac_scheduling_fri_am:
                setNowTextAndShowDrawer(acSchedulingFriAm);
                break;
            case R.id.ac_scheduling_fri_pm:
                setNowTextAndShowDrawer(acSchedulingFriPm);
                break;
            case R.id.ac_scheduling_sat_am:
                setNowTextAndShowDrawer(acSchedulingSatAm);
                break;
            case R.id.ac_scheduling_sat_pm:
                setNowTextAndShowDrawer(acSchedulingSatPm);
                break;
            case R.id.ac_scheduling_sun_am:
                setNowTextAndShowDrawer(acSchedulingSunAm);
                break;
            case R.id.ac_scheduling_sun_pm:
                setNowTextAndShowDrawer(acSchedulingSunPm);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.base_title_text:
                submitUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * Ids come from each slot's displayed name looked up in clinicIdByName, not from the view
     * tags. Any text that is not in the map, such as a slot shown before data loaded, is sent as
     * null.
     */
    private void submitUpdate() {
        final String monAm = clinicIdByName.get(acSchedulingMonAm.getText().toString());
        final String monPm = clinicIdByName.get(acSchedulingMonPm.getText().toString());
        final String tueAm = clinicIdByName.get(acSchedulingTueAm.getText().toString());
        final String tuePm = clinicIdByName.get(acSchedulingTuePm.getText().toString());
        final String wedAm = clinicIdByName.get(acSchedulingWedAm.getText().toString());
        final String wedPm = clinicIdByName.get(acSchedulingWedPm.getText().toString());
        final String thuAm = clinicIdByName.get(acSchedulingThuAm.getText().toString());
        final String thuPm = clinicIdByName.get(acSchedulingThuPm.getText().toString());
        final String friAm = clinicIdByName.get(acSchedulingFriAm.getText().toString());
        final String friPm = clinicIdByName.get(acSchedulingFriPm.getText().toString());
        final String satAm = clinicIdByName.get(acSchedulingSatAm.getText().toString());
        final String satPm = clinicIdByName.get(acSchedulingSatPm.getText().toString());
        final String sunAm = clinicIdByName.get(acSchedulingSunAm.getText().toString());
        final String sunPm = clinicIdByName.get(acSchedulingSunPm.getText().toString());
        // The request runs on the io scheduler and both callbacks come back on the main thread,
        // where they may touch views.
        DataManager.getInstance().postWorkChange(monAm, monPm, tueAm, tuePm, wedAm, wedPm, thuAm, thuPm
                , friAm, friPm, satAm, satPm, sunAm, sunPm, doctorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer integer) {
                ToastUtil.showShortCenter(SchedulingActivity.this, R.string.update_success);
                // Hiding the submit control marks the schedule as saved; checkClinic shows it
                // again after the next change.
                baseTitleText.setVisibility(View.GONE);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                // On failure the slot texts are kept, so the same choices can be submitted again.
                ToastUtil.showShortCenter(SchedulingActivity.this, msg);
                LogUtil.e("SchedulingActivity", code + ":" + msg);
            }
        });
    }

    /**
     * Stores the tapped slot so the later checkClinic callback knows where to write, after calling
     * setClick on the menu fragment and before toggling the drawer.
     */
    private void setNowTextAndShowDrawer(TextView textView) {
        mMenuFragment.setClick();
        nowSetText = textView;
        leftDrawerlayout.toggle();
    }

    private void getSchedulingDate() {
        DataManager.getInstance().postWorkTime(doctorId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RetrofitObserver<SchedulingBean>() {
                    @Override
                    protected void onHandleSuccess(SchedulingBean schedulingBean) {
                        // Without a clinic list the menu and map stay empty, and setWorkData then
                        // gets null for every slot name.
                        if (schedulingBean.getClinic() != null)
                            setMenuData(schedulingBean.getClinic());
                        // setMenuData must run before setWorkData, because names are resolved
                        // against clinicBeanList.
                        workTimeBean = schedulingBean.getWorkTime();
                        setWorkData();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        ToastUtil.showShortCenter(SchedulingActivity.this, msg);
                        LogUtil.e("SchedulingActivity", code + ":" + msg);
                    }
                });
    }

    private void setMenuData(List<SchedulingClinicBean> clinicBeans) {
        // Appends to whatever the list holds; getSchedulingDate runs once at start, so this runs
        // at most once.
        clinicBeanList.addAll(clinicBeans);
        // The entry with id "0" is added last, making it both a menu choice and the name
        // getClinicName falls back to.
        SchedulingClinicBean restClinicBean = new SchedulingClinicBean();
        restClinicBean.setClinic_id("0");
        restClinicBean.setClinic_name("休息");
        clinicBeanList.add(restClinicBean);
        mMenuFragment.setData(clinicBeanList, SchedulingActivity.this, leftDrawerlayout);
        // Example: two clinics both named A with ids "3" and "5" leave A mapped to "5", so either
        // choice submits "5".
        for (SchedulingClinicBean d : clinicBeanList) {
            clinicIdByName.put(d.getClinic_name(), d.getClinic_id());
        }
    }

    private void setWorkData() {
        acSchedulingMonAm.setText(getClinicName(workTimeBean.getMon_morning()));
        acSchedulingMonPm.setText(getClinicName(workTimeBean.getMon_afternoon()));
        acSchedulingTueAm.setText(getClinicName(workTimeBean.getTue_morning()));
        acSchedulingTuePm.setText(getClinicName(workTimeBean.getTue_afternoon()));
        acSchedulingWedAm.setText(getClinicName(workTimeBean.getWed_morning()));
        acSchedulingWedPm.setText(getClinicName(workTimeBean.getWed_afternoon()));
        acSchedulingThuAm.setText(getClinicName(workTimeBean.getThu_morning()));
        acSchedulingThuPm.setText(getClinicName(workTimeBean.getThu_afternoon()));
        acSchedulingFriAm.setText(getClinicName(workTimeBean.getFri_morning()));
        acSchedulingFriPm.setText(getClinicName(workTimeBean.getFri_afternoon()));
        acSchedulingSatAm.setText(getClinicName(workTimeBean.getSat_morning()));
        acSchedulingSatPm.setText(getClinicName(workTimeBean.getSat_afternoon()));
        acSchedulingSunAm.setText(getClinicName(workTimeBean.getSun_morning()));
        acSchedulingSunPm.setText(getClinicName(workTimeBean.getSun_afternoon()));
    }

    /**
     * Linear search by id. With clinics A ("3"), B ("7") and the appended "0" entry, id "7"
     * returns B at index 1; id "9" matches nothing, so at the last index the else branch returns
     * that last entry's name. An empty list returns null. clinicId is dereferenced, so it must be
     * non-null whenever the list has entries.
     */
    private String getClinicName(String clinicId) {
        String clinicName = null;
        for (int i = 0; i < clinicBeanList.size(); i++) {
            SchedulingClinicBean bean = clinicBeanList.get(i);
            if (clinicId.equals(bean.getClinic_id())) {
                clinicName = bean.getClinic_name();
                break;
            } else if (i == clinicBeanList.size() - 1 && clinicName == null) {
                clinicName = bean.getClinic_name();
            }
        }
        return clinicName;
    }

    @Override
    public void checkClinic(String clinicId, String clinicName) {
        nowSetText.setText(clinicName);
        nowSetText.setTag(clinicId);
        // Any pick, even one equal to the slot's current value, shows the submit control again.
        baseTitleText.setVisibility(View.VISIBLE);
    }
}
