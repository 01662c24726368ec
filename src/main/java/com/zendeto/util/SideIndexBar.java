/*
 * Vertical letter index that divides its height, less an optional bottom inset, into 27 equal rows
 * for # and A to Z. onDraw paints each letter centered in its row and highlights the touched one.
 * onTouchEvent maps the finger's y to a row, shows that letter on an optional overlay TextView and
 * notifies the listener only when the row changes. mTouchedIndex is shared by both and is -1 when
 * nothing is touched.
 */
package com.zendeto.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的索引条："#" 加 A–Z。
 * 触摸时在 overlay 上显示当前字母，并回调 (字母, 在索引条中的序号)；"#" 的序号 0 对应列表第一行（当前城市）
 */
public class SideIndexBar extends View {
    /**
     * The order fixes the position passed to the listener: # is 0, A is 1 and Z is 26.
     */
    private static final String[] INDEX_ITEMS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int TEXT_SELECTED_COLOR = Color.parseColor("#333333");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels taken off the bottom; rows are laid out only in the remaining height.
     */
    private int mNavigationBarHeight;
    /**
     * -1 means no row is touched; any other value lies in 0..26 and that row is drawn bold in the
     * darker color.
     */
    private int mTouchedIndex = -1;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels with the display metrics, so the letter size follows the
        // user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 绘制高度减去导航栏高度
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    private float getItemHeight() {
        // A 560px view with a 20px navigation bar gives 540 / 27 = 20px per row.
        return (getHeight() - mNavigationBarHeight) / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // A height no larger than the inset gives rows of zero or negative height, and nothing is
        // drawn.
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Half of ascent plus descent is the distance from the baseline to the middle of the
        // glyphs; subtracting it puts each letter's vertical middle on its row center.
        float offset = (metrics.descent + metrics.ascent) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            mPaint.setColor(i == mTouchedIndex ? TEXT_SELECTED_COLOR : TEXT_COLOR);
            mPaint.setFakeBoldText(i == mTouchedIndex);
            // Row i is centered at itemHeight * i + itemHeight / 2, so with 20px rows A (i = 1) is
            // centered at y = 30.
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2f - offset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // With no usable rows the event goes to View's default handling.
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y = 45 with 20px rows gives row 2, which is B; y above the bar or below the last
                // row is clamped to 0 or 26, so a drag past either end keeps the end letter.
                int index = (int) (event.getY() / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Further MOVE events within the same row do nothing, so the listener fires once
                // for each row entered.
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setText(INDEX_ITEMS[index]);
                        mOverlayTextView.setVisibility(VISIBLE);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                // Returning true for DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancel clears the highlight and hides the overlay; the
                // listener is not told.
                mTouchedIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                // Other actions, such as a second pointer, are consumed with no effect.
                return true;
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
