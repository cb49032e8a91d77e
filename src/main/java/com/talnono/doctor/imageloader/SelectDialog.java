package com.talnono.doctor.imageloader;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talnono.doctor.R;

import java.util.List;

/**
 * A list of choices at the bottom of the screen with a cancel button under it. Tapping a choice
 * closes the dialog and hands the choice's position to the listener; cancel, back or a tap outside
 * only close it.
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final SelectDialogListener mListener;
    private final List<String> mNames;

    public SelectDialog(Context context, int theme, SelectDialogListener listener, List<String> names) {
        super(context, theme);
        this.mListener = listener;
        this.mNames = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        ListView list = findViewById(R.id.dialog_select_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select, mNames));
        list.setOnItemClickListener(this);
        findViewById(R.id.dialog_select_cancel).setOnClickListener(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        mListener.onItemClick(parent, view, position, id);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
