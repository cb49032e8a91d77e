/*
 * Plays one video full screen in landscape. startAction puts the url, name and thumbnail path into
 * the intent under keys that onCreate reads back. onCreate then sets up the player with them and
 * hides its back controls, and playback is released whenever the screen pauses.
 */
package com.talnono.doctor.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.utils.GlideUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity extends AppCompatActivity {
    private String url;
    private String name;
    private String imgPath;
    JCVideoPlayerStandard jcVideoPlayer;

    /**
     * The extra keys used here must match the ones read back in onCreate.
     */
    public static void startAction(Context context, String url, String name, String imgPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("imgPath", imgPath);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.lists.add(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.ac_video);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        imgPath = getIntent().getStringExtra("imgPath");
        jcVideoPlayer = findViewById(R.id.videoplayer);
        jcVideoPlayer.setUp(url, 2, name);
        // The thumbnail path is loaded, center cropped, into the player's own thumbnail view.
        GlideUtil.glideCenterCrop(this, jcVideoPlayer.thumbImageView, imgPath);
        jcVideoPlayer.backButton.setVisibility(View.GONE);
        jcVideoPlayer.tinyBackImageView.setVisibility(View.GONE);
        jcVideoPlayer.startButton.setImageResource(R.drawable.video_play);
    }

    @Override
    public void onBackPressed() {
        // The result of backPress is not acted on, and super.onBackPressed runs in every case.
        if (JCVideoPlayer.backPress()) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on every pause stops playback whenever the screen is left or
        // covered.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the add to AppApplication.lists in onCreate.
        AppApplication.lists.remove(this);
        super.onDestroy();
    }
}
