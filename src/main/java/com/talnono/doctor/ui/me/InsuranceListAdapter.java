/*
 * Backs a list of insurance records, one row per InsInfosBean, and takes each row's doctor name
 * and photo from the application-wide doctor list. getView reuses rows through a ViewHolder kept
 * as the view's tag, then fills in the avatar and name by looking up the record's doctor id. It
 * then hands the row to setStatus, which sets the status text, policy fields, button labels,
 * colours and click actions. At most one row is expanded at a time: showNumber holds its position,
 * and a tap on a row's top area toggles it. notifyDataSetChanged then redraws every row, so any
 * previously expanded row collapses.
 */
package com.talnono.doctor.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.eBean.ins.InsInfosBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.ui.me.insurance.InsuranceCenterActivity;
import com.talnono.doctor.ui.me.insurance.InsuredInfoActivity;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.SDKActionUtils;
import com.talnono.doctor.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InsuranceListAdapter extends BaseAdapter {
    private Context context;
    private List<InsInfosBean> list;
    /**
     * The doctor list is read once, in the constructor. Doctors added to the application list
     * later are not seen by getPhoto or getName.
     */
    private List<DoctorsByClinicDataBean> doctors;

    /**
     * The pattern formats policy dates in the device's default time zone. For example, expiry
     * 1700000000 seconds becomes 2023/11/14 or 2023/11/15, depending on the zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * This is the position of the single expanded row, or -1 when every row is collapsed. It is
     * shared by the top-area listener, the first button's collapse action and getView.
     */
    private int showNumber = -1;
    private int btn2clinic = 0;

    public InsuranceListAdapter(Context context, List<InsInfosBean> list) {
        this.context = context;
        this.list = list;
        this.doctors = AppApplication.getDocotors();
    }

    @Override
    public int getCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder travels with the recycled view as its tag. A reused convertView therefore
        // skips inflation and rebinding.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_insurance_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        final InsInfosBean bean = (InsInfosBean) getItem(position);
        // getPhoto returns null when no doctor matches the id or the doctor has no photo. In that
        // case the app logo is drawn instead, which also overwrites the image left from a recycled
        // row.
        String url = getPhoto(bean.getDoctor_id());
        if (url != null){
            GlideUtil.glideCircleUrl(context, holder.itemInsuranceListImg, HttpUrls.PRODUCT_IMG_URL + url);
        }else {
            GlideUtil.glideCircleDrawable(context, holder.itemInsuranceListImg, R.mipmap.app_logo);
        }

        holder.itemInsuranceListName.setText(getName(bean.getDoctor_id()));

        setStatus(bean, holder);

        // The visibility is set on every bind, not only when expanding. Otherwise a recycled view
        // could keep the expanded state of the row it showed before.
        if (showNumber == position) {
            holder.itemInsuranceListContent.setVisibility(View.VISIBLE);
            holder.itemInsuranceListBtns.setVisibility(View.VISIBLE);
        }else{
            holder.itemInsuranceListContent.setVisibility(View.GONE);
            holder.itemInsuranceListBtns.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it always carries the current position and
        // holder. For example, tapping row 3 while it is collapsed sets showNumber to 3. Tapping
        // it again resets it to -1.
        final ViewHolder clickHolder = holder;
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickHolder.itemInsuranceListContent.getVisibility() == View.VISIBLE) {
                    showNumber = -1;
                } else {
                    showNumber = position;
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * The default click actions are set first: the first button collapses the row, and the second
     * opens the insured-info screen. The branches below may then override them. The order matters
     * because recycled views keep whatever listener was set last.
     */
    private void setStatus(final InsInfosBean bean, ViewHolder holder) {
        holder.itemInsuranceListBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumber = -1;
                notifyDataSetChanged();
            }
        });
        holder.itemInsuranceListBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InsuredInfoActivity.class);
                intent.putExtra("doctor_id", bean.getDoctor_id());
                intent.putExtra("doctor_name", getName(bean.getDoctor_id()));
                context.startActivity(intent);
            }
        });

        // A record with no policy number is treated as uninsured. Every policy field then shows
        // placeholder dashes.
        if (StringUtil.isStringNull(bean.getPolicyNo())) {
            holder.itemInsuranceListStatus.setText("未保障");
            holder.itemInsuranceListStatus.setTextColor(Color.GRAY);

            holder.itemInsuranceListCode.setText("保单号 -- --");
            holder.itemInsuranceListDate.setText("保单期限 -- --");
            holder.itemInsuranceListContent.setText("投保项目 -- --");

            holder.itemInsuranceListBtn1.setText("取消");
            holder.itemInsuranceListBtn1.setTextColor(Color.GRAY);
            holder.itemInsuranceListBtn1.setBackgroundResource(R.drawable.bg_white_radius_gray);

            holder.itemInsuranceListBtn2.setText("点击投保");
            holder.itemInsuranceListBtn2.setTextColor(Color.WHITE);
            holder.itemInsuranceListBtn2.setBackgroundResource(R.drawable.bg_green_radius_null);

        }else{
            // day stays 0 when either date is blank. A record with a policy number but no dates
            // therefore falls into the expired branch below.
            long day = 0;
            long date_day = 1000 * 60 * 60 * 24;
            // Both dates must be non-blank digit strings. A non-numeric value would make
            // Long.valueOf throw NumberFormatException.
            if (StringUtil.isStringNull(bean.getEffectiveDate()) || StringUtil.isStringNull(bean.getExpiryDate())) {
                holder.itemInsuranceListDate.setText("保单期限 -- --");
            }else {
                Date d = new Date();
                // dates arrive as epoch seconds; append "000" to get milliseconds
                day = (Long.valueOf(bean.getExpiryDate() + "000")  - d.getTime() + date_day - 1) / date_day;
                // Appending "000" multiplies the seconds by 1000. For example, "1700000000"
                // becomes the milliseconds value 1700000000000, which is the form Date expects.
                long lastDay = Long.valueOf(bean.getEffectiveDate() + "000");
                long nextDay = Long.valueOf(bean.getExpiryDate() + "000");
                holder.itemInsuranceListDate.setText("保单期限 " + simpleDateFormat.format(new Date(lastDay)) + " -- " + simpleDateFormat.format(new Date(nextDay)));
            }
            holder.itemInsuranceListCode.setText("保单号 " + bean.getPolicyNo());
            holder.itemInsuranceListContent.setText("投保项目 " + bean.getPackageName());

            holder.itemInsuranceListBtn1.setText("查看保单");
            holder.itemInsuranceListBtn1.setTextColor(Color.WHITE);
            holder.itemInsuranceListBtn1.setBackgroundResource(R.drawable.bg_blue_radius_null);

            // Worked example of the day count: an expiry 1.5 days ahead gives (129600000 +
            // 86399999) / 86400000 = 2. One that passed 1 second ago gives (-1000 + 86399999) /
            // 86400000 = 0.
            holder.itemInsuranceListBtn2.setTextColor(Color.WHITE);

            // day is rounded up to whole days, so any policy whose expiry still lies in the future
            // gives at least 1 and shows as in force.
            if (day > 0) {
                holder.itemInsuranceListStatus.setText("保障中");
                holder.itemInsuranceListStatus.setTextColor(Color.GREEN);

                holder.itemInsuranceListBtn2.setText("申请理赔");
                holder.itemInsuranceListBtn2.setBackgroundResource(R.drawable.bg_yellow_radius_null);

                // While the policy is in force, the second button places a call to the number in
                // the sos_coll string resource. This replaces the insured-info action set above.
                holder.itemInsuranceListBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDKActionUtils.callPhone(context, context.getString(R.string.sos_coll));
                    }
                });

                // The first button opens the insurance centre for this doctor instead of
                // collapsing the row.
                holder.itemInsuranceListBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentCenter(bean.getDoctor_id());
                    }
                });
            }else{
                // In the expired branch the second button keeps the insured-info action set at the
                // top of the method. The first button keeps the collapse action.
                holder.itemInsuranceListStatus.setText("已过期");
                holder.itemInsuranceListStatus.setTextColor(Color.RED);

                holder.itemInsuranceListBtn2.setText("申请续保");
                holder.itemInsuranceListBtn2.setBackgroundResource(R.drawable.bg_green_radius_null);

                holder.itemInsuranceListBtn1.setTextColor(Color.GRAY);
                holder.itemInsuranceListBtn1.setBackgroundResource(R.drawable.bg_green_radius_null2);
            }
        }
    }

    /**
     * This passes only the doctor id, under the same "doctor_id" key that the insured-info intent
     * uses.
     */
    private void intentCenter(String doctorId) {
        Intent intent = new Intent(context, InsuranceCenterActivity.class);
        intent.putExtra("doctor_id", doctorId);
        context.startActivity(intent);
    }

    /**
     * This is a linear scan that stops at the first doctor whose id equals the given one. It
     * returns null when nothing matches, and getView relies on that to fall back to the logo.
     */
    private String getPhoto(String id) {
        String photo = null;
        for (DoctorsByClinicDataBean bean : doctors) {
            if (bean.getDoctor().equals(id)) {
                photo = bean.getPhoto();
                break;
            }
        }
        return photo;
    }

    /**
     * This is the same first-match scan as getPhoto, returning the name or null. The null value
     * reaches both the row's name label and the "doctor_name" intent extra.
     */
    private String getName(String id) {
        String name = null;
        for (DoctorsByClinicDataBean bean : doctors) {
            if (bean.getDoctor().equals(id)) {
                name = bean.getName();
                break;
            }
        }
        return name;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor, through the companion
     * binding class. They must keep these names and view types to match the ids in
     * item_insurance_list.
     */
    static class ViewHolder {
        @BindView(R.id.item_insurance_list_img)
        ImageView itemInsuranceListImg;
        @BindView(R.id.item_insurance_list_status)
        TextView itemInsuranceListStatus;
        @BindView(R.id.item_insurance_list_name)
        TextView itemInsuranceListName;
        @BindView(R.id.item_insurance_list_code)
        TextView itemInsuranceListCode;
        @BindView(R.id.item_insurance_list_date)
        TextView itemInsuranceListDate;
        @BindView(R.id.item_insurance_list_content)
        TextView itemInsuranceListContent;
        @BindView(R.id.item_insurance_list_btn1)
        TextView itemInsuranceListBtn1;
        @BindView(R.id.item_insurance_list_btn2)
        TextView itemInsuranceListBtn2;
        @BindView(R.id.item_insurance_list_btns)
        LinearLayout itemInsuranceListBtns;
        @BindView(R.id.item_insurance_list_top)
        RelativeLayout topLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
