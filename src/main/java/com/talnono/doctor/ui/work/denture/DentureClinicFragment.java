/*
 * Shows a clinic's logo, name, address and telephone in an alert dialog with one close button.
 * setClinicData must be called before the dialog is created, because onCreateDialog reads the bean
 * only at that point; with no bean, the views keep what the layout defines.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.eBean.denture.DentureScanClinicInfoBean;
import com.talnono.doctor.utils.GlideUtil;

public class DentureClinicFragment extends AppCompatDialogFragment {

    private DentureScanClinicInfoBean bean;
    private View view;
    private TextView nameText;
    private TextView mobileText;
    private TextView addressText;
    private ImageView logoImg;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated anew each time the dialog is created, so it shows the bean held at
        // that moment.
        view = getActivity().getLayoutInflater().inflate(R.layout.fg_denture_clinic, null);
        logoImg = view.findViewById(R.id.fg_denture_clinic_img);
        nameText = view.findViewById(R.id.fg_denture_clinic_name);
        addressText = view.findViewById(R.id.fg_denture_clinic_address);
        mobileText = view.findViewById(R.id.fg_denture_clinic_phone);
        if(bean != null){
            // The logo is loaded from the bean's URL through GlideUtil.
            GlideUtil.glideUrl(getContext(), logoImg, bean.getClinicLogo());
            nameText.setText(bean.getName());
            addressText.setText(bean.getAddress());
            mobileText.setText(bean.getTelephone());
        }
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
    }

    public void setClinicData(DentureScanClinicInfoBean bean){
        this.bean = bean;
    }
}
