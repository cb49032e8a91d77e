/*
 * Stand-in for MenuFragment of FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no registry
 * here serves: the fragment shown in the side menu of a LeftDrawerLayout. Its view (given to
 * setupReveal) shows when the drawer opens the menu (onOpenMenu) and hides on onCloseMenu.
 */
package com.mxn.soul.flowingdrawer_core;

import android.support.v4.app.Fragment;
import android.view.View;

public class MenuFragment extends Fragment {

    private View menuView;
    private boolean open;

    /** Keeps the menu's view for onOpenMenu/onCloseMenu and returns it as the fragment's view. */
    public View setupReveal(View menuView) {
        this.menuView = menuView;
        menuView.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        return menuView;
    }

    public void onOpenMenu() {
        open = true;
        if (menuView != null) {
            menuView.setVisibility(View.VISIBLE);
        }
    }

    public void onCloseMenu() {
        open = false;
        if (menuView != null) {
            menuView.setVisibility(View.INVISIBLE);
        }
    }
}
