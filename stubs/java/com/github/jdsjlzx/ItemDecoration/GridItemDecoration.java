/*
 * Stand-in for GridItemDecoration of LRecyclerView (com.github.jdsjlzx.ItemDecoration), which no
 * registry here serves: coloured gaps of given widths to the right of and below each cell of a
 * grid. Header views and the footer of an LRecyclerViewAdapter get none.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontal, int vertical, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (DividerDecoration.isRow(view, parent)) {
            outRect.set(0, 0, horizontal, vertical);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!DividerDecoration.isRow(child, parent)) {
                continue;
            }
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            // The gap on the right, then the gap below (including the corner).
            c.drawRect(child.getRight() + dx, child.getTop() + dy, child.getRight() + dx + horizontal,
                    child.getBottom() + dy, paint);
            c.drawRect(child.getLeft() + dx, child.getBottom() + dy, child.getRight() + dx + horizontal,
                    child.getBottom() + dy + vertical, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontal;
        private int vertical;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** The gap between columns. */
        public Builder setHorizontal(@DimenRes int resId) {
            this.horizontal = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        /** The gap between rows. */
        public Builder setVertical(@DimenRes int resId) {
            this.vertical = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setColorResource(@ColorRes int resId) {
            this.color = ContextCompat.getColor(context, resId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontal, vertical, color);
        }
    }
}
