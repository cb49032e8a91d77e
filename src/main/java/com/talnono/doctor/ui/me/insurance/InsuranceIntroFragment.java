package com.talnono.doctor.ui.me.insurance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;

/**
 * The insurance introduction: what the policy covers and how to apply. InsuranceCenterActivity
 * shows it when the doctor has no policy (its apply button sits below), InsuranceListActivity as
 * the notice beside the clinic's list.
 */
public class InsuranceIntroFragment extends BaseFragment {

    public static InsuranceIntroFragment newInstance() {
        return new InsuranceIntroFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_insurance_intro, container, false);
    }
}
