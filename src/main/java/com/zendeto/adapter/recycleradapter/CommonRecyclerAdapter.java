/*
 * BaseQuickAdapter with RecyclerViewHolder holders; the list constructor copies the list through
 * setNewData, and null gives an empty list.
 */
package com.zendeto.adapter.recycleradapter;

import java.util.List;

/**
 * ViewHolder 固定为 RecyclerViewHolder 的通用适配器
 */
public abstract class CommonRecyclerAdapter<T> extends BaseQuickAdapter<T, RecyclerViewHolder> {

    public CommonRecyclerAdapter() {
    }

    public CommonRecyclerAdapter(List<T> data) {
        setNewData(data);
    }
}
