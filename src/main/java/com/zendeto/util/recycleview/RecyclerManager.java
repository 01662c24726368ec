/*
 * Static helpers that give a RecyclerView its layout manager and item decorations. The two layout
 * helpers build a linear or grid manager and set its orientation. Most decoration helpers wrap the
 * RecyclerViewCommonDivider builder or SpacesItemDecoration. addItemDecorationGrid defers until
 * the view has laid out, then reads the view's and the first child's sizes to build an
 * InnerItemDecoration. Every add call appends a new decoration.
 */
package com.zendeto.util.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendeto.R;
import com.zendeto.common.Common;

/**
 * RecyclerView工具
 *
 */

public class RecyclerManager {

    /**
     * 设置RecyclerView布局
     */
    public static void LinearLayoutManager(Context context, RecyclerView mRecyclerView, int mOrientation) {
        // Any mOrientation other than VERTICAL gives horizontal.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }


        // Replaces whatever layout manager the view already had.
        mRecyclerView.setLayoutManager(mLayoutManager);

    }


    /**
     * 设置RecyclerView布局
     */
    public static void GridLayoutManager(Context context, RecyclerView mRecyclerView, int spanCount, int mOrientation) {
        // spanCount is the number of columns when vertical or rows when horizontal. Any
        // mOrientation other than VERTICAL means horizontal.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        // Replaces any existing layout manager. spanCount should match the column count that a
        // grid decoration such as InnerItemDecoration assumes.
        mRecyclerView.setLayoutManager(mLayoutManager);

    }


    /**
     * 添加间隔
     *
     */
    public static void addGridItemDecoration(RecyclerView mRecyclerView, int width) {
        // Uses the same value for height and width with R.color.transparent. Each call appends
        // another decoration, so calling it twice on one view doubles the gaps.
        mRecyclerView.addItemDecoration(RecyclerViewCommonDivider.builder()
                .color(Common.getColor(R.color.transparent))
                .height(width)
                .width(width)
                .footerCount(-1)
                .build());
    }

    /**
     * 添加间隔
     */
    public static void addItemDecoration(RecyclerView mRecyclerView, int height) {
        // Supplies R.color.transparent as the color and goes through the three-argument overload.
        addItemDecoration(mRecyclerView, height, Common.getColor(R.color.transparent));
    }


    /**
     * 添加间隔
     */
    public static void addItemDecoration(RecyclerView mRecyclerView, int height, int color) {
        // Delegates with left set to 0.
        addItemDecoration(mRecyclerView, 0, height, color);
    }

    /**
     * 添加间隔
     */
    public static void addItemDecoration(RecyclerView mRecyclerView, int left, int height, int color) {
        mRecyclerView.addItemDecoration(RecyclerViewCommonDivider.builder()
                .color(color)
                .height(height)
                .footerCount(-1)
                .build());
    }


    /**
     * 添加间隔
     */
    public static void addSpacesItemDecoration(RecyclerView mRecyclerView, int height) {

        // Appends a new SpacesItemDecoration built from height on each call.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(height));
    }



    public static void addItemDecoration(Context context, RecyclerView mRecyclerView) {

    }

    /**
     * 设置网格RecyclerView 格子之间的间隔
     */
    public static void addItemDecorationGrid(final Context context, final RecyclerView mRecyclerView) {

        // View.post queues the work on the view's message queue, so it runs after the pending
        // layout pass, when the width and the first laid-out child are usually available.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int width = mRecyclerView.getWidth();
                int height = mRecyclerView.getMeasuredHeight();
                int itemWidth = 0;
                int itemHeight = 0;
                try {
                    // If no child or no layout manager exists yet, the NullPointerException is
                    // caught and both item sizes stay 0. The whole width then counts as spare: a
                    // 1000 px view gives a column step of 1000/12 = 83 px.
                    itemWidth = mRecyclerView.getLayoutManager().getChildAt(0).getWidth();
                    itemHeight = mRecyclerView.getLayoutManager().getChildAt(0).getHeight();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // 50 dp converted to pixels by Common.dipToPx, used as the vertical space, so each
                // inner row edge gets half of it.
                int spacing = Common.dipToPx(50, context);

                // Assumes four columns, so the grid's spanCount must also be 4 for the offsets to
                // line up. Each run appends a new decoration.
                mRecyclerView.addItemDecoration(new InnerItemDecoration(spacing, height, width, itemHeight, itemWidth, 4));
            }
        });
    }

}
