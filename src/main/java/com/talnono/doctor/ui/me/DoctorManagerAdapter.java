/*
 * Fills each row of the clinic's doctor list from a DoctorsByClinicDataBean, reusing rows through
 * a ViewHolder kept as the row's tag. Each row's two buttons start an activity for that row's
 * doctor, passing the doctor field under the keys those screens read.
 */
package com.talnono.doctor.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.me.doctorManager.SchedulingActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceCenterActivity;
import com.talnono.doctor.utils.GlideUtil;

import java.util.List;

/**
 * The clinic's doctors in DoctorManagerActivity: photo and name, with buttons that open the
 * doctor's scheduling and the doctor's insurance.
 */
public class DoctorManagerAdapter extends BaseListAdapter<DoctorsByClinicDataBean> {

    public DoctorManagerAdapter(Context context, List<DoctorsByClinicDataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row creates its holder once; a recycled row reuses the holder in its tag, so
        // findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doctor_manager, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the listeners below capture this row's doctor. They are set again on every
        // call, because a recycled row would otherwise open the doctor it showed before.
        final DoctorsByClinicDataBean bean = list.get(position);
        // Without a photo the app logo stands in, as in the insurance list.
        if (bean.getPhoto() != null) {
            // A round photo is loaded from the image base URL plus the photo path. Only a null
            // path falls back to the logo; an empty path is still loaded.
            GlideUtil.glideCircleUrl(context, holder.img, HttpUrls.PRODUCT_IMG_URL + bean.getPhoto());
        } else {
            GlideUtil.glideCircleDrawable(context, holder.img, R.mipmap.app_logo);
        }
        holder.name.setText(bean.getName());

        // SchedulingActivity reads these two extras when the user is not a doctor.
        holder.scheduling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through the adapter's context, which is the one passed to the
                // constructor.
                Intent intent = new Intent(context, SchedulingActivity.class);
                intent.putExtra("doctorId", bean.getDoctor());
                intent.putExtra("doctorname", bean.getName());
                context.startActivity(intent);
            }
        });
        // InsuranceCenterActivity reads doctor_id when the user is not a doctor.
        holder.insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InsuranceCenterActivity.class);
                intent.putExtra("doctor_id", bean.getDoctor());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's photo, name and two button views, so a recycled row skips the lookups.
     */
    static class ViewHolder {
        ImageView img;
        TextView name;
        TextView scheduling;
        TextView insurance;

        ViewHolder(View view) {
            img = view.findViewById(R.id.item_doctor_manager_img);
            name = view.findViewById(R.id.item_doctor_manager_name);
            scheduling = view.findViewById(R.id.item_doctor_manager_scheduling);
            insurance = view.findViewById(R.id.item_doctor_manager_insurance);
        }
    }
}
