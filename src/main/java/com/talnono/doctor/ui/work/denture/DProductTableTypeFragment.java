/*
 * Offers a choice between offline and online table types as two tappable text views, both routed
 * to this fragment's onClick, which dispatches on the tapped view's id.
 */
package com.talnono.doctor.ui.work.denture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;

public class DProductTableTypeFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private TextView offlineText;
    private TextView onlineText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so later onCreateView calls reuse it and initView finds the
        // same text views again and re-registers this listener on them.
        if(view == null){
            view = inflater.inflate(R.layout.fg_d_table_type, null);
        }
        initView();
        return view;
    }

    private void initView() {
        offlineText = view.findViewById(R.id.fg_d_table_type_offline);
        onlineText = view.findViewById(R.id.fg_d_table_type_online);
        offlineText.setOnClickListener(this);
        onlineText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so another clickable view needs both a listener registration in
        // initView and a case here.
        switch (v.getId()){
            case R.id.fg_d_table_type_offline:
                break;
            case R.id.fg_d_table_type_online:
                break;
        }
    }
}
