/*
 * Holds ButterKnife's view bindings for MeFragment. The constructor looks up each annotated view
 * id in the inflated layout and stores the view in the matching fragment field, and unbind sets
 * those fields back to null. ButterKnife.bind in MeFragment.onCreateView creates this object, so
 * the fields are filled before initViews uses them. unbind may run only once.
 */
package com.talnono.doctor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
     */
    protected T target;

    @UiThread
    public MeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so dropping or retyping a view in the layout fails
        // at bind time rather than later.
        target.fgMePassword = Utils.findRequiredViewAsType(source, R.id.fg_me_password, "field 'fgMePassword'", TextView.class);
        target.fgMePai = Utils.findRequiredViewAsType(source, R.id.fg_me_pai, "field 'fgMePai'", TextView.class);
        target.fgMeAddClinic = Utils.findRequiredViewAsType(source, R.id.fg_me_add_clinic, "field 'fgMeAddClinic'", TextView.class);
        target.fgMeOrder = Utils.findRequiredViewAsType(source, R.id.fg_me_order, "field 'fgMeOrder'", TextView.class);
        target.fgMeAddress = Utils.findRequiredViewAsType(source, R.id.fg_me_address, "field 'fgMeAddress'", TextView.class);
        // The update row's layout and its version text have separate ids, bound to fgMeUpdate and
        // fgMeUpdateText; MeFragment listens on the layout and writes into the text.
        target.fgMeUpdate = Utils.findRequiredViewAsType(source, R.id.fg_me_update_lay, "field 'fgMeUpdate'", LinearLayout.class);
        target.fgMeUpdateText = Utils.findRequiredViewAsType(source, R.id.fg_me_update, "field 'fgMeUpdateText'", TextView.class);
        target.fgMeAddInsurance = Utils.findRequiredViewAsType(source, R.id.fg_me_add_insurance, "field 'fgMeAddInsurance'", TextView.class);
        target.fgMeHousekeeper = Utils.findRequiredViewAsType(source, R.id.fg_me_housekeeper, "field 'fgMeHousekeeper'", TextView.class);
        target.fgMeDoctorManager = Utils.findRequiredViewAsType(source, R.id.fg_me_doctor_manager, "field 'fgMeDoctorManager'", TextView.class);
        target.fgMeAccountBalance = Utils.findRequiredViewAsType(source, R.id.fg_me_account_balance, "field 'fgMeAccountBalance'", TextView.class);
        target.fgMeAddCoupon = Utils.findRequiredViewAsType(source, R.id.fg_me_add_coupon, "field 'fgMeAddCoupon'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layMeInfo = Utils.findRequiredViewAsType(source, R.id.lay_me_info, "field 'layMeInfo'", LinearLayout.class);
        target.btnExitLogin = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'btnExitLogin'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        target.ivDoctorIcon = Utils.findRequiredViewAsType(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and the clearing use one reference; a
        // second call finds null and throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each bound view field so the fragment no longer holds the views once the binding
        // is released; any later use of them in MeFragment would see null.
        target.fgMePassword = null;
        target.fgMePai = null;
        target.fgMeAddClinic = null;
        target.fgMeOrder = null;
        target.fgMeAddress = null;
        target.fgMeUpdate = null;
        target.fgMeUpdateText = null;
        target.fgMeAddInsurance = null;
        target.fgMeHousekeeper = null;
        target.fgMeDoctorManager = null;
        target.fgMeAccountBalance = null;
        target.fgMeAddCoupon = null;
        target.tvTitle = null;
        target.layMeInfo = null;
        target.btnExitLogin = null;
        target.tvName = null;
        target.tvAddress = null;
        target.llCallPhone = null;
        target.ivDoctorIcon = null;

        // Clearing target last is what makes a repeated unbind throw at the check above.
        this.target = null;
    }
}
