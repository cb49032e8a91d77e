package com.talnono.doctor.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The plan video of a case (ac_caselistdetails, id jz_video): the standard player with its controls
 * and its thumbImageView, which CaseListDetailsActivity fills before the video's address arrives.
 * It is declared in the layout, so it takes the constructors the inflater calls.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
