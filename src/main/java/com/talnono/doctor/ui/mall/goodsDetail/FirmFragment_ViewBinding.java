/*
 * Connects FirmFragment's @BindView fields to views in a given view tree and clears them again.
 * The constructor looks up each id and assigns the typed view to the matching field. unbind sets
 * every field back to null and drops the target, so one instance can be unbound only once.
 */
package com.talnono.doctor.ui.mall.goodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnono.doctor.R;

public class FirmFragment_ViewBinding<T extends FirmFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FirmFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and
        // puts the quoted field name into the error message.
        target.fgFirmInfo = Utils.findRequiredViewAsType(source, R.id.fg_firm_info, "field 'fgFirmInfo'", TextView.class);
        target.fgFirmName = Utils.findRequiredViewAsType(source, R.id.fg_firm_name, "field 'fgFirmName'", TextView.class);
        target.fgFirmClass = Utils.findRequiredViewAsType(source, R.id.fg_firm_class, "field 'fgFirmClass'", TextView.class);
        target.fgFirmUser = Utils.findRequiredViewAsType(source, R.id.fg_firm_user, "field 'fgFirmUser'", TextView.class);
        target.fgFirmEmail = Utils.findRequiredViewAsType(source, R.id.fg_firm_email, "field 'fgFirmEmail'", TextView.class);
        target.fgFirmMobile = Utils.findRequiredViewAsType(source, R.id.fg_firm_mobile, "field 'fgFirmMobile'", TextView.class);
        target.fgFirmAddress = Utils.findRequiredViewAsType(source, R.id.fg_firm_address, "field 'fgFirmAddress'", TextView.class);
        target.fgIntroduceIntro = Utils.findRequiredViewAsType(source, R.id.fg_introduce_intro, "field 'fgIntroduceIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so the fields cannot be cleared
        // twice through one binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fgFirmInfo = null;
        target.fgFirmName = null;
        target.fgFirmClass = null;
        target.fgFirmUser = null;
        target.fgFirmEmail = null;
        target.fgFirmMobile = null;
        target.fgFirmAddress = null;
        target.fgIntroduceIntro = null;

        this.target = null;
    }
}
