/*
 * Shows one case picture at full size. onCreate reads two image paths from the launching Intent
 * and has Glide load at most one of them into the iv_casebigpic view. The title bar's back arrow
 * closes the screen.
 */
package com.talnono.doctor.ui.orthodonticscase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.caselist.CasesBean;
import com.talnono.doctor.utils.StringUtil;

import java.util.ArrayList;

public class CaseBigPicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private static Context contextcaselist;

    public static final String CASELIST = "caselist";
    private int page = 0;
    private ImageView casebigpic;
    private CaselistAdapter caselistAdapter;
    private String id;
    private ArrayList<CasesBean> casesBeens = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleText.setText("病例大图");

        casebigpic = findViewById(R.id.iv_casebigpic);
        Intent intent = getIntent();
        // Both paths are read as String extras by key. When neither passes the
        // StringUtil.isStringNull check, no load is started and the view keeps what the layout
        // gives it.
        String staging_path = intent.getStringExtra("staging_path");
        String fujian_path = intent.getStringExtra("fujian_path");
        // the attachment image takes precedence over the staging image
        if (!StringUtil.isStringNull(fujian_path)) {
            // The loading drawable shows until the image arrives, then Glide cross-fades to it.
            // Passing this to Glide.with ties the request to this activity's lifecycle.
            Glide.with(this).load(fujian_path).placeholder(R.drawable.image_loading).crossFade().into(casebigpic);
        } else if (!StringUtil.isStringNull(staging_path)) {
            Glide.with(this).load(staging_path).placeholder(R.drawable.image_loading).crossFade().into(casebigpic);
        }
    }

    @Override
    protected int getMainContentViewId() {
        // Supplies the layout id to BaseActivity; the view ids bound and looked up in onCreate
        // come from this layout.
        return R.layout.ac_casebigpic;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public static void actionStart(Context context, String caselistid){
        Bundle bundle = new Bundle();
        bundle.putString(CASELIST,caselistid);
      contextcaselist = context.getApplicationContext();
        StartActivityUtil.startActivity(context, CaseListDetailsActivity.class, bundle);
    }

    private void initAdapter() {

    }



    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        finish();
    }


    private void getData() {


    }
}
