/*
 * Grid decoration that spreads the spare row width across the cells by shifting each cell right by
 * a fixed step times its column index. It puts half of space above and below each cell. The first
 * row gets no top offset and the last row gets no bottom offset.
 */
package com.zendeto.util.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item 分割线
 *
 */
public class InnerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "InnerItemDecoration";
    private int space;
    private int columns;
    private int width;
    private int height;
    private int itemHeight;
    private int itemWidth;

    public InnerItemDecoration(int space, int height, int width, int itemHeight, int itemWidth, int columns) {
        this.space = space;
        this.columns = columns;
        this.width = width;
        this.height = height;

        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter().getItemCount();

        outRect.top = space / 2;
        outRect.bottom = space / 2;

        // Spare width divided by (columns-1)*columns, times the column index. For width 1000,
        // itemWidth 220 and 4 columns: (1000-880)/12 = 10, so the columns shift by 0, 10, 20 and
        // 30. With one column the index is always 0, and the NaN result casts to 0.
        outRect.left = (int) (((double) width - itemWidth * columns) / ((columns - 1) * columns) * (itemPosition % columns));

        if (itemPosition < columns) {
            outRect.top = 0;
        }
        // Start index of the last row. For 10 items in 4 columns: ceil(2.5)=3, 3*4-4 = 8, so
        // positions 8 and 9 get no bottom offset.
        if (itemPosition >= (int) (Math.ceil(childCount / (double) columns) * columns) - columns) {
            outRect.bottom = 0;
        }
    }
}
