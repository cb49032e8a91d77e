/*
 * Stand-in for LRecyclerViewAdapter (com.github.jdsjlzx.recyclerview), which no registry here
 * serves: wraps an adapter and adds, in this order, the refresh header of its LRecyclerView, the
 * header views, the wrapped rows and the load-more footer. Row clicks report the position in the
 * wrapped adapter.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps its positions to the wrapped adapter's by one offset: one for the refresh header once
 * LRecyclerView sets it, plus one per header view. Changes the wrapped adapter reports are passed
 * on shifted by that offset, except moves and whole-set changes, which become a full change. Its
 * own views take view types counting up from Integer.MIN_VALUE, so the wrapped adapter's types
 * pass through as they are.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** Header view i has the type TYPE_HEADER_FIRST + i. */
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter inner;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View footer;
    private OnItemClickListener onItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + rowOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + rowOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + rowOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + rowOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Whether the position holds a row of the wrapped adapter (not a header or the footer). */
    public boolean isItemPosition(int position) {
        int row = position - rowOffset();
        return row >= 0 && row < inner.getItemCount();
    }

    /** The number of rows of the wrapped adapter. */
    int getInnerItemCount() {
        return inner.getItemCount();
    }

    /** Set by LRecyclerView.setAdapter: its refresh header and load-more footer. */
    void setRefreshHeaderAndFooter(View refreshHeader, View footer) {
        this.refreshHeader = refreshHeader;
        this.footer = footer;
        notifyDataSetChanged();
    }

    private int rowOffset() {
        return (refreshHeader != null ? 1 : 0) + headerViews.size();
    }

    @Override
    public int getItemCount() {
        return rowOffset() + inner.getItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null && position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        int header = position - (refreshHeader != null ? 1 : 0);
        if (header < headerViews.size()) {
            return TYPE_HEADER_FIRST + header;
        }
        int row = position - rowOffset();
        if (row < inner.getItemCount()) {
            return inner.getItemViewType(row);
        }
        return TYPE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        return isItemPosition(position) ? inner.getItemId(position - rowOffset()) : RecyclerView.NO_ID;
    }

    private static boolean isOwnType(int viewType) {
        return viewType >= TYPE_REFRESH_HEADER && viewType < TYPE_HEADER_FIRST + 1000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = refreshHeader;
        } else if (viewType == TYPE_FOOTER) {
            view = footer;
        } else if (isOwnType(viewType)) {
            view = headerViews.get(viewType - TYPE_HEADER_FIRST);
        } else {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Headers and the footer take a whole line of a staggered grid.
            ViewGroup.LayoutParams old = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams lp = old != null
                    ? new StaggeredGridLayoutManager.LayoutParams(old)
                    : new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // One view each: never pooled or handed to another position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bind(holder, position, payloads);
    }

    private void bind(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isItemPosition(position)) {
            return;
        }
        int row = position - rowOffset();
        if (payloads == null || payloads.isEmpty()) {
            inner.onBindViewHolder(holder, row);
        } else {
            inner.onBindViewHolder(holder, row, payloads);
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int now = holder.getAdapterPosition();
                    if (onItemClickListener != null && isItemPosition(now)) {
                        onItemClickListener.onItemClick(v, now - rowOffset());
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        fitLayoutManager(recyclerView.getLayoutManager());
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    /** Headers and the footer take a whole line of a grid. */
    void fitLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            if (rows instanceof FullSpanLookup) {
                return;
            }
            grid.setSpanSizeLookup(new FullSpanLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isItemPosition(position) ? rows.getSpanSize(position - rowOffset()) : grid.getSpanCount();
                }
            });
        }
    }

    private abstract static class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            inner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            inner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) {
            inner.onViewRecycled(holder);
        }
    }
}
