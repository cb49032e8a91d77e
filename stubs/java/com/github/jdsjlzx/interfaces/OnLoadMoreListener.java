/*
 * Stand-in for OnLoadMoreListener of LRecyclerView (com.github.jdsjlzx.interfaces), which no
 * registry here serves: called when the list is scrolled to its last row and wants the next page.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
