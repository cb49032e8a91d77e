/*
 * Stand-in for Banner of the banner library (com.youth.banner), which no registry here serves.
 * A frame with one page per image (its children, in image order), one shown at a time: start()
 * builds the pages through the ImageLoader; the pages turn every few seconds while auto-play runs
 * and on a sideways fling; a tap on a page tells the OnBannerListener its index.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages swap by visibility alone, with no slide animation, no indicator and no titles, where the
 * library's Banner pages through a looping ViewPager and draws a circle indicator by default; the
 * 2000 ms turn delay is fixed here, while the library lets setDelayTime change it.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 2000;

    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int current;
    private final GestureDetector gestureDetector;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            showPage(current + 1);
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (getChildCount() < 2 || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                showPage(velocityX < 0 ? current + 1 : current - 1);
                return true;
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one page per image, shows the first and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        current = 0;
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(turnPage);
        if (getChildCount() > 1) {
            postDelayed(turnPage, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(turnPage);
    }

    private void showPage(int index) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        current = ((index % count) + count) % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
