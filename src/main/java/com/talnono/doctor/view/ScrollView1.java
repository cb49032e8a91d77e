/*
 * ScrollView that intercepts a touch only when the drag is mostly vertical and otherwise passes it
 * to its children. canScroll is shared with the gesture detector: once a scroll step is judged
 * horizontal it stays false until ACTION_UP resets it.
 */
package com.talnono.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollView1 extends ScrollView {
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean canScroll = true;

    public ScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        //判断出现用户手指抬起，即将不触摸到屏幕的时候，重置canScroll属性
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            canScroll = true;
        }

        //判断是否是竖直滑动
        if (super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev)) {
            return true;//竖直滑动则拦截
        } else {
            return false;//否则直接传递给子控件
        }

    }
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (canScroll) {
                // Example: distanceY 10 with distanceX 4 counts as vertical; distanceX 12 sets
                // false, and the false value stays until the finger lifts.
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }
}
