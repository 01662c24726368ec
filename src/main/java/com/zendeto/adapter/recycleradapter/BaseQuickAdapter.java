/*
 * Generic RecyclerView adapter that keeps its own copy of the rows and asks subclasses for a
 * layout per view type and for each row's binding. While there is no data and an empty view is
 * set, the whole list becomes one full-size empty row. getItemCount and getItemViewType both go
 * through isEmptyShown, so onCreateViewHolder builds a container for that row and onBindViewHolder
 * moves the current empty view into it. Row clicks are wired once per created holder and report
 * the row's current position and item.
 */
package com.zendeto.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类给出布局和绑定，数据为空时显示空布局
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Returned instead of the default view type while the empty row shows; both onCreateViewHolder
     * and onBindViewHolder branch on it.
     */
    private static final int TYPE_EMPTY = 0x10000555;
    private List<T> mData = new ArrayList<>();
    private View mEmptyView;
    private OnItemClickListener<T> mOnItemClickListener;

    protected abstract void onBind(VH holder, int position, T item);

    public abstract int setLayoutId(int viewType);

    /**
     * 替换数据，null 视为空列表
     */
    public void setNewData(List<T> data) {
        // The list is copied, so later edits to the caller's list are not seen until the next
        // setNewData; for example, null gives an empty list and, with an empty view set, one row.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to the adapter's own list; getData returns that same list, so changes made
        // through it show only after a notify call.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 数据为空时代替列表显示的 View
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    private boolean isEmptyShown() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        // Example: no rows and an empty view give 1; three rows give 3, whether or not an empty
        // view is set.
        return isEmptyShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyShown() ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // 空布局放在一个容器里，绑定时再放入当前的 mEmptyView
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (VH) new RecyclerViewHolder(container);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(setLayoutId(viewType), parent, false);
        VH holder = (VH) new RecyclerViewHolder(view);
        view.setOnClickListener(v -> {
            // Read at click time rather than bind time, so the position follows moved rows;
            // NO_POSITION means the row is being removed or not yet laid out.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position, mData.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            FrameLayout container = (FrameLayout) holder.itemView;
            // A View may have only one parent, so it leaves its old parent first; rebinding a
            // container that already holds it does nothing.
            if (mEmptyView != null && mEmptyView.getParent() != container) {
                container.removeAllViews();
                if (mEmptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
                }
                container.addView(mEmptyView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return;
        }
        onBind(holder, position, mData.get(position));
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, T item);
    }
}
