/*
 * Item decoration that reserves space for, and paints, a coloured strip below and to the right of
 * each list row; it is built through a fluent Builder. getItemOffsets and onDraw apply one shared
 * rule, hasDivider, so the space reserved and the colour painted always cover the same rows. The
 * last footerCount rows get neither.
 */
package com.zendeto.util.recycleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：每个 item 下方画 height 高、右侧画 width 宽的色块，最后 footerCount 个 item 不画（负数表示都画）
 */
public class RecyclerViewCommonDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mWidth;
    private final int mFooterCount;

    private RecyclerViewCommonDivider(Builder builder) {
        mPaint.setColor(builder.color);
        mHeight = builder.height;
        mWidth = builder.width;
        // Negative counts clamp to zero, so every row gets a divider.
        mFooterCount = Math.max(builder.footerCount, 0);
    }

    public static Builder builder() {
        return new Builder();
    }

    private boolean hasDivider(int position, int itemCount) {
        // With 10 items and footerCount 2, positions 0 to 7 qualify and 8 and 9 do not;
        // NO_POSITION never qualifies.
        return position != RecyclerView.NO_POSITION && position < itemCount - mFooterCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            // Offsets go only to the right and bottom, matching where onDraw paints.
            outRect.set(0, 0, mWidth, mHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the margins, so the strip starts outside the row's margin box.
            int bottom = child.getBottom() + params.bottomMargin;
            int right = child.getRight() + params.rightMargin;
            if (mHeight > 0) {
                // The bottom strip runs on by mWidth so it also fills the corner where both strips
                // meet.
                c.drawRect(child.getLeft(), bottom, right + mWidth, bottom + mHeight, mPaint);
            }
            if (mWidth > 0) {
                // The right strip stops at bottom, because the corner is already painted above.
                c.drawRect(right, child.getTop(), right + mWidth, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private int color;
        private int height;
        private int width;
        private int footerCount;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder footerCount(int footerCount) {
            this.footerCount = footerCount;
            return this;
        }

        public RecyclerViewCommonDivider build() {
            return new RecyclerViewCommonDivider(this);
        }
    }
}
