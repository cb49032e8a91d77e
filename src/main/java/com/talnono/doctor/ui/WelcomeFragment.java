/*
 * Builds one page of the welcome pager from the page number and showEnter flag that newInstance
 * stores in the fragment's arguments. onCreateView uses the 1-based page number to pick an image
 * and a text by index page - 1. The page number, or the flag, decides whether the enter button is
 * shown and wired to onClick. A click picks the next activity and then finishes the host activity.
 */
package com.talnono.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.ui.login.CheckUserTypeActivity;

/**
 * 欢迎界面的一页：一张图和一句话。最后一页（或showEnter为true的页）显示进入按钮：
 * 保持登录时进入主界面，否则进入选择登录方案界面，欢迎界面随之关闭。
 */
public class WelcomeFragment extends Fragment implements View.OnClickListener {
    /**
     * 欢迎页的页数，第LAST_PAGE页是最后一页
     */
    public static final int LAST_PAGE = 3;
    private static final String ARG_PAGE = "page";
    private static final String ARG_SHOW_ENTER = "showEnter";
    /**
     * Both arrays are indexed by page - 1, so their length of three must match LAST_PAGE; page 0
     * or 4 throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final int[] PAGE_IMAGES = {R.drawable.welcome_page1, R.drawable.welcome_page2, R.drawable.welcome_page3};
    private static final int[] PAGE_TEXTS = {R.string.welcome_page1, R.string.welcome_page2, R.string.welcome_page3};

    /**
     * @param page      第几页，从1开始
     * @param showEnter 不是最后一页时是否也显示进入按钮
     */
    public static WelcomeFragment newInstance(int page, boolean showEnter) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putBoolean(ARG_SHOW_ENTER, showEnter);
        // The values travel in the arguments Bundle rather than in fields, so they are still there
        // when the FragmentManager recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_welcome, container, false);
        int page = getArguments().getInt(ARG_PAGE);
        ImageView image = view.findViewById(R.id.fg_welcome_img);
        TextView text = view.findViewById(R.id.fg_welcome_text);
        TextView enter = view.findViewById(R.id.fg_welcome_enter);
        image.setImageResource(PAGE_IMAGES[page - 1]);
        text.setText(PAGE_TEXTS[page - 1]);
        // For example, page 2 with showEnter false hides the button, while page 2 with showEnter
        // true, or page 3, shows it.
        if (page == LAST_PAGE || getArguments().getBoolean(ARG_SHOW_ENTER)) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(this);
        } else {
            enter.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        //保持登录时直接进入主界面
        if (P.getBool(activity, P.KeepLogin)) {
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            CheckUserTypeActivity.actionStart(activity);
        }
        // Runs after either branch, so the welcome screen is closed and pressing back on the next
        // screen does not return to it.
        activity.finish();
    }
}
