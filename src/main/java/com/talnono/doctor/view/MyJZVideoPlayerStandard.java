package com.talnono.doctor.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The plan video of a case (ac_caselistdetails, id jz_video): the standard player with its controls
 * and its thumbImageView, which CaseListDetailsActivity fills before the video's address arrives.
 * The inflater calls the two-argument constructor; the player makes its full-screen copy through
 * the one-argument one (by reflection).
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
