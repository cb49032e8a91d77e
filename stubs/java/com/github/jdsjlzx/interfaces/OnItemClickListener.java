/*
 * Stand-in for OnItemClickListener of LRecyclerView (com.github.jdsjlzx.interfaces), which no
 * registry here serves: a click on a row of an LRecyclerViewAdapter.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** @param position the row's position in the wrapped adapter (header views not counted) */
    void onItemClick(View view, int position);
}
