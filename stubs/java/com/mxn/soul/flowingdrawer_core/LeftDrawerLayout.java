/*
 * Stand-in for LeftDrawerLayout of FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no
 * registry here serves. Its first child is the content; every later child (the FlowingView and
 * the menu's container, or a view holding both) is the side menu, drawn over the content and
 * hidden (GONE) while closed. toggle() opens the menu (telling the MenuFragment onOpenMenu) or
 * closes it; a tap outside the open menu closes it. Closing never calls the fragment's
 * onCloseMenu, since a fragment may toggle from there.
 */
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class LeftDrawerLayout extends FrameLayout {

    private FlowingView fluidView;
    private MenuFragment menuFragment;
    private boolean open;
    private final Rect hit = new Rect();

    public LeftDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showMenu(false);
    }

    public void setFluidView(FlowingView fluidView) {
        this.fluidView = fluidView;
    }

    public void setMenuFragment(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    public void toggle() {
        showMenu(!open);
        if (open && menuFragment != null) {
            menuFragment.onOpenMenu();
        }
    }

    private void showMenu(boolean show) {
        open = show;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
        if (fluidView != null) {
            fluidView.setVisibility(show ? VISIBLE : GONE);
            fluidView.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (open && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !onMenu(ev)) {
            showMenu(false);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean onMenu(MotionEvent ev) {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(hit);
            if (child.getVisibility() == VISIBLE && hit.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return false;
    }
}
