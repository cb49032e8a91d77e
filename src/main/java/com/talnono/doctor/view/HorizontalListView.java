package com.talnono.doctor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that lays the views of its adapter side by side and scrolls them sideways (drag, fling).
 * A tap on a row goes to the OnItemClickListener. It holds a view for every row of the adapter,
 * which suits short strips such as the mall's categories; the adapter's notifyDataSetChanged
 * builds the rows again, handing each old row view back as convertView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private float downX;
    /** Width of all rows side by side, from the last measure. */
    private int rowsWidth;
    /** View type of each row view now shown, so a row view is reused only for its own type. */
    private final List<Integer> rowTypes = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View row = getChildAt(i);
                    if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) {
                        performItemClick(row, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts from its first row.
        removeAllViewsInLayout();
        rowTypes.clear();
        scroller.forceFinished(true);
        scrollTo(0, 0);
        fillRows();
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Rows are not selectable, only tapped.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the row at the position starts at the left edge, as far as the rows reach.
     */
    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            scroller.forceFinished(true);
            scrollTo(clampScroll(getChildAt(position).getLeft() - getPaddingLeft()), 0);
        }
    }

    private void fillRows() {
        List<View> oldRows = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldRows.add(getChildAt(i));
        }
        List<Integer> oldTypes = new ArrayList<>(rowTypes);
        removeAllViewsInLayout();
        rowTypes.clear();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            View convertView = i < oldRows.size() && oldTypes.get(i) == type ? oldRows.get(i) : null;
            View row = adapter.getView(i, convertView, this);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            addViewInLayout(row, -1, params, true);
            rowTypes.add(type);
        }
        requestLayout();
        invalidate();
    }

    /**
     * A row without layout params is as wide as its content and as tall as the strip.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int innerHeight = Math.max(0, heightSize - verticalPadding);
        int width = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            int rowWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int rowHeightSpec;
            if (params.height >= 0) {
                rowHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                rowHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                rowHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                rowHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            }
            row.measure(rowWidthSpec, rowHeightSpec);
            width += row.getMeasuredWidth();
            tallest = Math.max(tallest, row.getMeasuredHeight());
        }
        rowsWidth = width;

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = tallest + verticalPadding;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
            // Rows that fill the strip get its height once the tallest row has set it.
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                if (row.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    row.measure(MeasureSpec.makeMeasureSpec(row.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height - verticalPadding, MeasureSpec.EXACTLY));
                }
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            row.layout(left, top, left + row.getMeasuredWidth(), top + row.getMeasuredHeight());
            left += row.getMeasuredWidth();
        }
        // Fewer or narrower rows may leave the old offset past the end.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int maxScroll() {
        return Math.max(0, rowsWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(clampScroll(scroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll();
    }

    /**
     * Lets a row that handles taps itself keep them, and takes the gesture over once the finger
     * has moved sideways past the touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                gestureDetector.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
