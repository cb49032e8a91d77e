/*
 * Renders one denture order into a bound layout: the clinic, doctor and patient rows, the price
 * line and, when the order has a lab prescription, the crown, pontic, tooth color, shading and
 * color-requirement section. The host passes the order through setOrderDetailsBean and the
 * new-or-existing flag through setIsNew. onCreateView inflates and binds the views and then calls
 * initData, which reads the stored order and writes every field. initData needs both the order and
 * the bound views, so it runs from onCreateView once the order is set, or from setOrderDetailsBean
 * once the views exist. The helpers turn coded strings such as "1"–"4" into display text or
 * images.
 */
package com.talnono.doctor.ui.work.denture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.denture.DentureColorStyleBean;
import com.talnono.doctor.eBean.denture.DentureOrderDetailsBean;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;
import com.talnono.doctor.view.MyListView;

import java.util.List;

/**
 * The fragment keeps the order between renders, so a rebuilt view is filled again from the same
 * bean without another setter call.
 */
public class DProductOrderFragment extends BaseFragment {


    @BindView(R.id.fg_d_order_clinic_name)
    TextView fgDOrderClinicName;//诊所
    @BindView(R.id.fg_d_custom_code_lt)
    TextView fgDCustomCodeLt;
    @BindView(R.id.fg_d_custom_code_rt)
    TextView fgDCustomCodeRt;
    @BindView(R.id.fg_d_custom_code_lb)
    TextView fgDCustomCodeLb;
    @BindView(R.id.fg_d_custom_code_rb)
    TextView fgDCustomCodeRb;
    @BindView(R.id.fg_d_order_doctor_name)
    TextView fgDOrderDoctorName;//医生
    @BindView(R.id.fg_d_order_patient_name)
    TextView fgDOrderPatientName;//病人
    @BindView(R.id.fg_d_order_patient_sex)
    TextView fgDOrderPatientSex;//性别
    @BindView(R.id.fg_d_order_patient_age)
    TextView fgDOrderPatientAge;//年龄
    @BindView(R.id.fg_d_order_patient_mobile)
    TextView fgDOrderPatientMobile;//电话
    @BindView(R.id.fg_d_order_pro_lv)
    MyListView fgDOrderProLv;//ListView
    @BindView(R.id.fg_d_order_denture_material)
    TextView fgDOrderDentureMaterial;//材质
    @BindView(R.id.fg_d_order_denture_name)
    TextView fgDOrderDentureName;//名字
    @BindView(R.id.fg_d_order_denture_brand)
    TextView fgDOrderDentureBrand;//品牌
    @BindView(R.id.fg_d_order_denture_num)
    TextView dentureNumText;//数量
    @BindView(R.id.fg_d_order_denture_addition)
    TextView fgDOrderDentureAddition;
    @BindView(R.id.fg_d_order_crown)
    TextView fgDOrderCrown;//冠的类型
    @BindView(R.id.fg_d_order_pontic)
    ImageView fgDOrderPontic;//桥体的类型
    @BindView(R.id.fg_d_order_dye)
    TextView fgDOrderDye;//面染
    @BindView(R.id.fg_d_order_color)
    TextView fgDOrderColor;//颜色
    @BindView(R.id.fg_d_order_triangle)
    TextView fgDOrderTriangle;//三角区
    @BindView(R.id.fg_d_order_touch)
    TextView fgDOrderTouch;//接触
    @BindView(R.id.fg_d_order_bite)
    TextView fgDOrderBite;//咬合接触
    @BindView(R.id.fg_d_order_color_one_text)
    TextView fgDOrderColorOneText;//要求1
    @BindView(R.id.fg_d_order_color_one)
    LinearLayout fgDOrderColorOne;
    @BindView(R.id.fg_d_order_color_two_text)
    TextView fgDOrderColorTwoText;//要求2
    @BindView(R.id.fg_d_order_color_two)
    LinearLayout fgDOrderColorTwo;
    @BindView(R.id.fg_d_order_color_three_text)
    TextView fgDOrderColorThreeText;//要求3
    @BindView(R.id.fg_d_order_color_three)
    LinearLayout fgDOrderColorThree;
    @BindView(R.id.fg_d_order_diy)
    LinearLayout fgDOrderDiy;
    @BindView(R.id.fg_d_order_leave)
    LinearLayout fgDOrderLeave;
    @BindView(R.id.fg_d_order_leave_paper_toast)
    TextView fgDOrderLeavePaperToast;

    /**
     * The order being shown. It must be set before the view is created, because onCreateView calls
     * initData, which reads it straight away.
     */
    private DentureOrderDetailsBean orderDetailsBean;
    /**
     * Root view kept across onCreateView calls, so later calls reuse the first inflation instead
     * of inflating again. The leave-message click handler also takes its Context from it.
     */
    private View view;
    /**
     * Starts as true, which keeps the leave-message row hidden until setIsNew(false) is called
     * before the next render.
     */
    private boolean isNew = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent, and only on the first call, because the view is cached in
            // the field.
            view = inflater.inflate(R.layout.fg_d_order, null);
        }
        // Binding runs on every call, so the fields point at the cached view before initData reads
        // them.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Stores the order and re-renders at once if the views are already bound, using the
     * clinic-name field as the bound test. Otherwise the next onCreateView renders it.
     */
    public void setOrderDetailsBean(DentureOrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        if (fgDOrderClinicName != null) {
            initData();
        }
    }

    /**
     * Only records the flag. The leave row changes on the next initData call, so call it before
     * setOrderDetailsBean or before the view is created.
     */
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    private void initData() {
        if (isNew) {
            fgDOrderLeave.setVisibility(View.GONE);
        } else {
            fgDOrderLeave.setVisibility(View.VISIBLE);
        }
        // Each render sets a new listener, which replaces the earlier one. The listener reads
        // orderDetailsBean when clicked, so it uses the order that was set most recently.
        fgDOrderLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(view.getContext(), DentureLeaveActivity.class);
                intent.putExtra("orderId", orderDetailsBean.getOrder_id());
                intent.putExtra("packageId", orderDetailsBean.getPackage_id());
                // The workManId extra is added only when StringUtil.isStringNull returns false.
                // Otherwise DentureLeaveActivity gets no such key at all.
                if (!StringUtil.isStringNull(orderDetailsBean.getWorkerMan_id()))
                    intent.putExtra("workManId", orderDetailsBean.getWorkerMan_id());
                intent.putExtra("buyerId", orderDetailsBean.getBuyer_id());
                view.getContext().startActivity(intent);
            }
        });
        fgDOrderClinicName.setText(orderDetailsBean.getClinic_name());
        setStyleText(fgDOrderDoctorName, "医生姓名：", orderDetailsBean.getDname());
        // This holds the patient name shown below: Cname, falling back to
        // Nickname. If Nickname is also null the row shows "**".
        String patientName;
        if (!StringUtil.isStringNull(orderDetailsBean.getCname()))
            patientName = orderDetailsBean.getCname();
        else
            patientName = orderDetailsBean.getNickname();

        // This guard is needed because setStyleText concatenates the value, and a null would be
        // shown as the text "null".
        if (patientName != null)
            setStyleText(fgDOrderPatientName, "患者姓名：", patientName);
        else
            setStyleText(fgDOrderPatientName, "患者姓名：", "**");
        // Any present sex value other than "0" shows 女, for example "1" or "2". A missing value
        // hides the row instead of showing a placeholder.
        if (!StringUtil.isStringNull(orderDetailsBean.getSex())) {
            String sex = "女";
            if (orderDetailsBean.getSex().equals("0"))
                sex = "男";
            setStyleText(fgDOrderPatientSex, "患者性别：", sex);
        } else
            fgDOrderPatientSex.setVisibility(View.GONE);
        // Writes "**" into the bean itself, so anything else that reads this order later sees the
        // placeholder, not the original value.
        if (StringUtil.isStringNull(orderDetailsBean.getMobile())) {
            orderDetailsBean.setMobile("**");
        }
        setStyleText(fgDOrderPatientMobile, "联系电话：", orderDetailsBean.getMobile());
        fgDOrderDentureName.setText(orderDetailsBean.getDenture_name());
        fgDOrderDentureMaterial.setText(orderDetailsBean.getMaterial());
        fgDOrderDentureBrand.setText(orderDetailsBean.getBrand());
        // Price and count are joined as given. For example, price 120 and num 2 give "￥120 x2".
        dentureNumText.setText("￥" + orderDetailsBean.getPrice() + " x" + orderDetailsBean.getNum());
        // The prescription section is shown for any value other than null or "0". In the else
        // branch only visibility changes, so texts written by an earlier render stay in the hidden
        // views.
        if (orderDetailsBean.getLaboratoryPrescription() != null && !orderDetailsBean.getLaboratoryPrescription().equals("0")) {
            fgDOrderDiy.setVisibility(View.VISIBLE);
            fgDOrderLeavePaperToast.setVisibility(View.GONE);
            String addition = "无";
            if (!StringUtil.isStringNull(orderDetailsBean.getAddition()))
                addition = orderDetailsBean.getAddition();
            fgDOrderDentureAddition.setText(addition);
            // Each corner code is written when present, and a missing one shows the layout's "-".
            if (!StringUtil.isStringNull(orderDetailsBean.getLeftTop()))
                fgDCustomCodeLt.setText(orderDetailsBean.getLeftTop());
            else
                fgDCustomCodeLt.setText("-");
            if (!StringUtil.isStringNull(orderDetailsBean.getRightTop()))
                fgDCustomCodeRt.setText(orderDetailsBean.getRightTop());
            else
                fgDCustomCodeRt.setText("-");
            if (!StringUtil.isStringNull(orderDetailsBean.getLeftBottom()))
                fgDCustomCodeLb.setText(orderDetailsBean.getLeftBottom());
            else
                fgDCustomCodeLb.setText("-");
            if (!StringUtil.isStringNull(orderDetailsBean.getRightBottom()))
                fgDCustomCodeRb.setText(orderDetailsBean.getRightBottom());
            else
                fgDCustomCodeRb.setText("-");
            // Crown text likewise falls back to the layout's 无 when the value is missing. A present
            // value other than "1" or "2" shows 无 too.
            if (!StringUtil.isStringNull(orderDetailsBean.getCrown())) {
                /**
                 * 冠的类型
                 * 1—单冠
                 * 2—连冠
                 * */
                if (orderDetailsBean.getCrown().equals("1"))
                    fgDOrderCrown.setText("单冠");
                else if (orderDetailsBean.getCrown().equals("2"))
                    fgDOrderCrown.setText("连冠");
                else
                    fgDOrderCrown.setText("无");
            } else
                fgDOrderCrown.setText("无");
            // Missing values and codes outside "1"–"4" both keep the empty drawable. Setting it
            // also replaces a pontic image left from an earlier render.
            int pontic = R.drawable.empty;
            if (!StringUtil.isStringNull(orderDetailsBean.getPontic())) {
                // 桥体类型 1-4 对应各自的图标
                switch (orderDetailsBean.getPontic()) {
                    case "1":
                        pontic = R.drawable.qiaoti_icon_tooth1_normal;
                        break;
                    case "2":
                        pontic = R.drawable.qiaoti_icon_tooth2_normal;
                        break;
                    case "3":
                        pontic = R.drawable.qiaoti_icon_tooth3_normal;
                        break;
                    case "4":
                        pontic = R.drawable.qiaoti_icon_tooth4_normal;
                        break;
                }
            }
            fgDOrderPontic.setImageResource(pontic);
            // Set to an empty string instead of being skipped, so an earlier order's tooth color
            // does not stay on screen.
            if (!StringUtil.isStringNull(orderDetailsBean.getToothColor()))
                fgDOrderColor.setText("齿色：" + orderDetailsBean.getToothColor());
            else
                fgDOrderColor.setText("");
            // 0-面染  1-接触 2-咬合接触点 3-三角区
            searchDyeTouchTxt(fgDOrderDye, orderDetailsBean.getDye(), 0);
            searchDyeTouchTxt(fgDOrderTouch, orderDetailsBean.getTouch(), 1);
            searchDyeTouchTxt(fgDOrderBite, orderDetailsBean.getBite(), 2);
            searchDyeTouchTxt(fgDOrderTriangle, orderDetailsBean.getTriangle(), 3);
            // The list is passed on as given. setColorStyle treats a null or empty list by leaving
            // all three requirement texts hidden.
            setColorStyle(orderDetailsBean.getColor());
        } else {
            fgDOrderDiy.setVisibility(View.GONE);
            fgDOrderLeavePaperToast.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Hides all three requirement texts first, so values from an earlier render disappear. It then
     * shows one text for each entry whose type is "1", "2" or "3". When two entries share a type,
     * the later text wins, and other types are ignored. Only the inner text views change; the
     * LinearLayout rows around them are left as the layout has them.
     */
    private void setColorStyle(List<DentureColorStyleBean> colorStyles) {
        fgDOrderColorOneText.setVisibility(View.GONE);
        fgDOrderColorTwoText.setVisibility(View.GONE);
        fgDOrderColorThreeText.setVisibility(View.GONE);
        if (colorStyles != null && colorStyles.size() > 0)
            for (DentureColorStyleBean bean : colorStyles) {
                String context = StringUtil.commaToNextLine(bean.getContext());
                switch (bean.getType()) {
                    case "1":
                        fgDOrderColorOneText.setText(context);
                        fgDOrderColorOneText.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        fgDOrderColorTwoText.setText(context);
                        fgDOrderColorTwoText.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        fgDOrderColorThreeText.setText(context);
                        fgDOrderColorThreeText.setVisibility(View.VISIBLE);
                        break;
                }
            }
    }

    /**
     * Turns a level code and a row kind into one labeled line. The code picks a word from three
     * parallel scales, and type picks the scale and label: 0 shading, 1 contact point, 2 bite
     * contact, 3 triangle. Bite uses the touch scale, so both of those rows read 空, 一般 or 紧. For
     * example, id "2" with type 1 gives "接触点：一般". A missing or unknown id leaves "*", giving
     * "颌面染色：*". A type outside 0–3 leaves the text view unchanged.
     */
    private void searchDyeTouchTxt(TextView textView, String id, int type) {
        String dye = "*";
        String touch = "*";
        String triangle = "*";
        /**
         * 染色的深浅度：
         * 1—轻
         * 2—中
         * 3—重
         * */
        if (!StringUtil.isStringNull(id)) {
            switch (id) {
                case "1":
                    dye = "轻";
                    touch = "空";
                    triangle = "常规";
                    break;
                case "2":
                    dye = "中";
                    touch = "一般";
                    triangle = "空开";
                    break;
                case "3":
                    dye = "重";
                    touch = "紧";
                    triangle = "关闭";
                    break;
            }
        }
        // 0-面染  1-接触 2-咬合接触点 3-三角区
        switch (type) {
            case 0:
                textView.setText("颌面染色：" + dye);
                break;
            case 1:
                textView.setText("接触点：" + touch);
                break;
            case 2:
                textView.setText("咬合接触：" + touch);
                break;
            case 3:
                textView.setText("牙龈乳头三角区：" + triangle);
                break;
        }

    }


    /**
     * Builds a two-part spannable: the label tinted with R.color.bg_green, then a space and the
     * value in the default style. For example, "联系电话：" and "**" become "联系电话： **" with only the
     * label colored.
     */
    private void setStyleText(TextView textView, String greenString, String defaluteString) {
        textView.setText(new TextStyleSpannable().
                addTextAndStyle(
                        new TextStyle()
                                .setText(greenString)
                                .setTextColorSpan(getResources().getColor(R.color.bg_green))).
                addTextAndStyle(
                        " " + defaluteString).
                toSpannableString());
    }

    /**
     * Only calls the base class. Nothing is refreshed here, so a resumed fragment shows whatever
     * the last initData wrote.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
