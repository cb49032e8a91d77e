/*
 * Stand-in for BaseToolbar of zbaselib (com.duyangs.zbaselib.toolbar), which no registry here
 * serves: a support Toolbar with a title and a back arrow, set up by a Builder. The Builder uses
 * the first Toolbar of the activity's layout, or puts a new one above the layout.
 */
package com.duyangs.zbaselib.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BaseToolbar extends Toolbar {

    public BaseToolbar(Context context) {
        super(context);
    }

    /** Clicks on the back arrow and on menu items. */
    public interface OnClickListener {
        void navigationOnClick(View v);

        boolean onMenuItemClick(MenuItem item);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private OnClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRsIdTitle(@StringRes int titleId) {
            this.title = activity.getString(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Without a listener the back arrow finishes the activity. */
        public Builder setOnClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Toolbar build() {
            Toolbar toolbar = findOrAddToolbar();
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            final OnClickListener l = listener;
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) {
                        l.navigationOnClick(v);
                    } else {
                        activity.finish();
                    }
                }
            });
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return l != null && l.onMenuItemClick(item);
                }
            });
            return toolbar;
        }

        private Toolbar findOrAddToolbar() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            Toolbar found = find(content);
            if (found != null) {
                return found;
            }
            BaseToolbar toolbar = new BaseToolbar(activity);
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
            toolbar.setBackgroundColor(a.getColor(0, 0xFF3F51B5));
            a.recycle();
            toolbar.setTitleTextColor(0xFFFFFFFF);
            // The layout moves into a vertical column below the new toolbar.
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            while (content.getChildCount() > 0) {
                View child = content.getChildAt(0);
                content.removeViewAt(0);
                column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return toolbar;
        }

        private static Toolbar find(View view) {
            if (view instanceof Toolbar) {
                return (Toolbar) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    Toolbar t = find(group.getChildAt(i));
                    if (t != null) {
                        return t;
                    }
                }
            }
            return null;
        }
    }
}
