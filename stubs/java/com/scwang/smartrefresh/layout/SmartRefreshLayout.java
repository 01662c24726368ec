// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central here): pull-to-refresh is androidx
// SwipeRefreshLayout's, around the one content view given in XML; load-more fires once (until
// finishLoadMore) when the RecyclerView inside is scrolled to its end. Header and footer are shown
// over the content, at the top and bottom, while their action runs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    // Fully qualified: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // At the end of a list that was scrolled (not merely laid out too short to scroll).
            if (loadMoreListener != null && !loading && (dy > 0 || rv.canScrollVertically(-1))
                    && !rv.canScrollVertically(1)) {
                loading = true;
                if (footer != null) {
                    footer.setActive(true);
                    footer.getView().setVisibility(VISIBLE);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading && loadMoreListener != null) {
                            loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                        }
                    }
                });
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener == null) {
                    setRefreshing(false);
                    return;
                }
                if (header != null) {
                    header.setActive(true);
                    header.getView().setVisibility(VISIBLE);
                }
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        // Ask the list, not a wrapper around it, whether it can still scroll up.
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                View v = findList() != null ? list : child;
                return v != null && v.canScrollVertically(-1);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findList();
    }

    /**
     * Load-more works here only when a RecyclerView is found inside; SmartRefreshLayout itself
     * also detects the end of other scrolling content, such as a ListView or ScrollView.
     */
    private RecyclerView findList() {
        if (list == null) {
            list = find(this);
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
        }
        return list;
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = find(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addHidden(newHeader.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addHidden(newFooter.getView());
        return this;
    }

    // Added after the content, so SwipeRefreshLayout still takes the XML child as its target.
    private void addHidden(View view) {
        view.setVisibility(GONE);
        addView(view);
    }

    @Override
    public RefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        findList();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        if (header != null) {
            header.setActive(false);
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setActive(false);
            footer.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (View v : extras()) {
            if (v != null) {
                v.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View[] views = extras();
        for (int i = 0; i < 2; i++) {
            if (views[i] != null) {
                int h = views[i].getMeasuredHeight();
                int y = i == 0 ? 0 : getMeasuredHeight() - h;
                views[i].layout(0, y, getMeasuredWidth(), y + h);
            }
        }
    }

    private View[] extras() {
        return new View[]{header == null ? null : header.getView(), footer == null ? null : footer.getView()};
    }
}
