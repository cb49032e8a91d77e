/*
 * Shows a read-only form of clinic preferences for one case. The case object passed in the
 * launching Intent under "caselistdetails" selects one radio button in each of twelve groups and
 * fills an address field. Every button in those groups is then disabled, so the choices cannot be
 * changed. initView binds the views with ButterKnife first, registers with EventBus, fills the
 * groups and then disables them; onDestroy unregisters. A separate EventBus handler can replace
 * the caseListDetailsBean field from a MessageEvent, but the form is filled only from the Intent
 * extra.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.caselist.CaseListDetailsBean;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseListPreferenceActivity2 extends BaseActivity {
	@BindView(R.id.title_back)
	ImageView titleBack;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.radiogroup1)
	RadioGroup radiogroup1;/// 牙齿编码
	@BindView(R.id.radiogroup2)
	RadioGroup radiogroup2;/// I双弓治疗
	@BindView(R.id.radiogroup3)
	RadioGroup radiogroup3;/// I垂直关闭被动间隙
	@BindView(R.id.radiogroup4)
	RadioGroup radiogroup4;/// I开口部去除中心IPR
	@BindView(R.id.radiogroup5)
	RadioGroup radiogroup5;/// I牙齿间IPR
	@BindView(R.id.radiogroup6)
	RadioGroup radiogroup6;/// I开口部" 预留牙位"
	@BindView(R.id.radiogroup7)
	RadioGroup radiogroup7;/// I牙弓扩大
	@BindView(R.id.radiogroup8)
	RadioGroup radiogroup8;/// I扩大3号牙
	@BindView(R.id.radiogroup9)
	RadioGroup radiogroup9;/// I牙齿大小
	@BindView(R.id.radiogroup10)
	RadioGroup radiogroup10;/// I开口部"上牙弓排齐"
	@BindView(R.id.radiogroup11)
	RadioGroup radiogroup11;/// I修剪
	@BindView(R.id.radiogroup12)
	RadioGroup radiogroup12;/// I悬突
	@BindView(R.id.et_preference_address)
	TextView et_preference_address;/// I详细地址
	@BindView(R.id.radiobuttonI11)
	RadioButton radiobuttonI11;
	@BindView(R.id.radiobuttonI12)
	RadioButton radiobuttonI12;
	@BindView(R.id.radiobuttonI13)
	RadioButton radiobuttonI13;
	@BindView(R.id.radiobuttonI21)
	RadioButton radiobuttonI21;
	@BindView(R.id.radiobuttonI22)
	RadioButton radiobuttonI22;
	@BindView(R.id.radiobuttonI23)
	RadioButton radiobuttonI23;
	@BindView(R.id.radiobuttonI31)
	RadioButton radiobuttonI31;
	@BindView(R.id.radiobuttonI32)
	RadioButton radiobuttonI32;
	@BindView(R.id.radiobuttonI41)
	RadioButton radiobuttonI41;
	@BindView(R.id.radiobuttonI42)
	RadioButton radiobuttonI42;
	@BindView(R.id.radiobuttonI51)
	RadioButton radiobuttonI51;
	@BindView(R.id.radiobuttonI52)
	RadioButton radiobuttonI52;
	@BindView(R.id.radiobuttonI53)
	RadioButton radiobuttonI53;
	@BindView(R.id.radiobuttonI54)
	RadioButton radiobuttonI54;
	@BindView(R.id.radiobuttonI61)
	RadioButton radiobuttonI61;
	@BindView(R.id.radiobuttonI62)
	RadioButton radiobuttonI62;
	@BindView(R.id.radiobuttonI71)
	RadioButton radiobuttonI71;
	@BindView(R.id.radiobuttonI72)
	RadioButton radiobuttonI72;
	@BindView(R.id.radiobuttonI73)
	RadioButton radiobuttonI73;
	@BindView(R.id.radiobuttonI74)
	RadioButton radiobuttonI74;
	@BindView(R.id.radiobuttonI81)
	RadioButton radiobuttonI81;
	@BindView(R.id.radiobuttonI82)
	RadioButton radiobuttonI82;
	@BindView(R.id.radiobuttonI91)
	RadioButton radiobuttonI91;
	@BindView(R.id.radiobuttonI92)
	RadioButton radiobuttonI92;
	@BindView(R.id.radiobuttonI93)
	RadioButton radiobuttonI93;
	@BindView(R.id.radiobuttonI101)
	RadioButton radiobuttonI101;
	@BindView(R.id.radiobuttonI102)
	RadioButton radiobuttonI102;
	@BindView(R.id.radiobuttonI103)
	RadioButton radiobuttonI103;
	@BindView(R.id.radiobuttonI111)
	RadioButton radiobuttonI111;
	@BindView(R.id.radiobuttonI112)
	RadioButton radiobuttonI112;
	@BindView(R.id.radiobuttonI121)
	RadioButton radiobuttonI121;
	@BindView(R.id.radiobuttonI122)
	RadioButton radiobuttonI122;

	private Map<Integer, String> mappreRadioGroup;
	private RadioGroup[] strArrRadioGroup={radiogroup1,radiogroup2,radiogroup3,radiogroup4,radiogroup5,radiogroup6,radiogroup7,
			radiogroup8,radiogroup9,radiogroup10,radiogroup11,radiogroup12
	};

	/**
	 * Set only by onCaseListDetails; the form itself is filled from the Intent extra, not from
	 * this field.
	 */
	private CaseListDetailsBean caseListDetailsBean;
	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	

	@Override
	protected int bindLayout() {
		// Layout id handed to BaseActivity; it must contain every id bound above, because
		// ButterKnife.bind in initView throws on any that is missing.
		return R.layout.item_editcase_clinicpreference2;
	}
	
	

	@Override
	protected void initParams(Bundle params) {

	}

	@Override
	protected void initView() {
		// Binding must come first: every later step in this method reads the bound view fields,
		// which stay null until this call.
		ButterKnife.bind(this);
		AppApplication.lists.add(this);
		// The check avoids registering twice, which EventBus rejects with an exception if the same
		// instance is registered again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		
		mappreRadioGroup=new HashMap<>();
		
		titleText.setText("诊所偏好");
		titleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back arrow only closes this screen; nothing is saved because the form is
				// read-only.
				CaseListPreferenceActivity2.this.finish();
			}
		});
		//// 获取传入的病例详情
		CaseListDetailsBean caselistdetails_details = (CaseListDetailsBean) getIntent()
				.getSerializableExtra("caselistdetails");
		
		// The extra must be present, because a null bean fails on the first getter inside this
		// call.
		getCaseListPreferenceActivity2Data(caselistdetails_details);
		
		// Disabling runs after selection, so each group already shows its stored choice; it blocks
		// user taps, not programmatic check calls.
		radioButtonDisableChecked();

	}
	
	 private void radioButtonChecked(){
		
	 }
	
	
	/**
	 * Applies disableRadioGroup to all twelve groups in turn; a group added to the layout needs
	 * its own line here to become read-only too.
	 */
	private void radioButtonDisableChecked(){
		disableRadioGroup(radiogroup1);
		disableRadioGroup(radiogroup2);
		disableRadioGroup(radiogroup3);
		disableRadioGroup(radiogroup4);
		disableRadioGroup(radiogroup5);
		disableRadioGroup(radiogroup6);
		disableRadioGroup(radiogroup7);
		disableRadioGroup(radiogroup8);
		disableRadioGroup(radiogroup9);
		disableRadioGroup(radiogroup10);
		disableRadioGroup(radiogroup11);
		disableRadioGroup(radiogroup12);

	}
	
	
	@Override
	protected void initData() {
	}
	
	
	
	
	
	/**
	 * Disables each direct child of the group in turn; views nested below a child and the group
	 * itself stay enabled, and an empty group is left unchanged.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup) {
	    for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
	        testRadioGroup.getChildAt(i).setEnabled(false);
	    }
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Pairs with the registration in initView, so EventBus no longer holds this destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
	
	
	/////接受eventbus传过来的数据
	@Subscribe(threadMode = ThreadMode.MAIN)  
	 public void onCaseListDetails(MessageEvent messageEvent) {
		 // Only messages tagged "caselistdetails" are taken and others are ignored; the object is
		 // cast without a type check, so the sender must put a CaseListDetailsBean in it.
		 if(messageEvent.getMessage().equals("caselistdetails")){
			 caseListDetailsBean=(CaseListDetailsBean) messageEvent.getObject();
			 System.out.println("caseListDetailsBean"+this.caseListDetailsBean.getPatient_name());
		 }
	 }
	
	
	/////从上一个页面获取数据
	private void getCaseListPreferenceActivity2Data(CaseListDetailsBean caseListDetailsBean){
		 System.out.println("keyide nennennenen nenennne ");
		 
		 // Each stored value is a zero-based child position, not a view id: a value of 1 picks the
		 // second child, whose id is then passed to check. A value outside 0 to childCount-1 makes
		 // getChildAt return null and getId throw.
		 this.radiogroup1.check(this.radiogroup1.getChildAt(caseListDetailsBean.getTooth_numbering_system()).getId());
		 this.radiogroup2.check(this.radiogroup2.getChildAt(caseListDetailsBean.getDual_arch_treatment()).getId());
		 this.radiogroup3.check(this.radiogroup3.getChildAt(caseListDetailsBean.getPassive_aligners()).getId());
		 this.radiogroup4.check(this.radiogroup4.getChildAt(caseListDetailsBean.getFirst_ipr()).getId());
		 this.radiogroup5.check(this.radiogroup5.getChildAt(caseListDetailsBean.getIpr()).getId());
		 this.radiogroup6.check(this.radiogroup6.getChildAt(caseListDetailsBean.getPontics_for_open_spaces()).getId());
		 this.radiogroup7.check(this.radiogroup7.getChildAt(caseListDetailsBean.getArch_expansion()).getId());
		this.radiogroup8.check(this.radiogroup8.getChildAt(caseListDetailsBean.getExpansion()).getId());
		 this.radiogroup9.check(this.radiogroup9.getChildAt(caseListDetailsBean.getTooth_size_discrepancy()).getId());
		 this.radiogroup10.check(this.radiogroup10.getChildAt(caseListDetailsBean.getUpper_arch_tooth_leveling()).getId());
		 this.radiogroup11.check(this.radiogroup11.getChildAt(caseListDetailsBean.getAligner_trimming()).getId());
		 this.radiogroup12.check(this.radiogroup12.getChildAt(caseListDetailsBean.getOver_correction()).getId());
		 
		 // When StringUtils.isEmptyHui reports the address empty, the text is set to "" instead of
		 // keeping the layout's own text.
		 if(!StringUtils.isEmptyHui(caseListDetailsBean.getAddress())){
			 this.et_preference_address.setText(caseListDetailsBean.getAddress());
		 }else{
			 this.et_preference_address.setText("");
		 }
		 
	}
	
	
	
	
	
}
