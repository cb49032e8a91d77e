/*
 * Stand-in for OnRefreshListener of LRecyclerView (com.github.jdsjlzx.interfaces), which no
 * registry here serves: called when the list is pulled down (or forced) to refresh.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
