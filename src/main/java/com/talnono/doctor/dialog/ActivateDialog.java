/*
 * Shows a centred dialog whose button posts an activation request with the mobile, password and
 * doctor id passed to the constructor, plus a key that Encrypted.getMdKey derives from those three
 * values. The request runs through BaseTask, and a progress dialog from showHttpDialog stays up
 * until the response arrives. Only a success shows a toast and closes this dialog. A failure just
 * hides the progress and leaves the dialog open for another try. The close icon dismisses without
 * sending anything.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ActivateDialog extends BaseDialog implements View.OnClickListener {

	ImageView dgActivateClose;
	TextView dgActivateButton;

	private Context context;
	private String mobile;
	private String password;
	private String doctorId;
	
	public ActivateDialog(Context context, String mobile, String password, String doctorId) {
		super(context, R.style.dialog);
		setContentView(R.layout.dg_activate);
		initWindow(Gravity.CENTER, 0.6);

		this.context = context;
		this.mobile = mobile;
		this.password = password;
		this.doctorId = doctorId;

		dgActivateClose = findViewById(R.id.dg_activate_close);
		dgActivateClose.setOnClickListener(this);
		dgActivateButton = findViewById(R.id.dg_activate_button);
		dgActivateButton.setOnClickListener(this);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.dg_activate_close:
				dismiss();
				break;
			case R.id.dg_activate_button:
				activate();
				break;
		}
	}

	private void activate() {
		// Both branches of the listener below call dismissHttpDialog, so the progress dialog is
		// closed whether the request succeeds or fails.
		showHttpDialog();

		Map<String, Object> params = new HashMap<>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("doctor_id", doctorId);
		// The key is derived from the same three values the call sends, under the names mobile,
		// password and doctor_id, so these entries and the postActivate arguments change together.
		String mdkey = Encrypted.getMdKey(params);

		Call<BaseBean> call = RetrofitBase.retrofitService().postActivate(mobile, password, doctorId, mdkey);
		BaseTask baseTask = new BaseTask<>(context, call);
		baseTask.handleResponse(new BaseTask.BaseResponseListener<BaseBean>() {
			@Override
			public void onSuccess(BaseBean bean) {
				ToastUtil.showShortCenter(context, "激活成功，请重新登录");
				dismissHttpDialog();
				dismiss();
			}

			@Override
			public void onFail(int error) {
				dismissHttpDialog();
			}
		});


	}

}
