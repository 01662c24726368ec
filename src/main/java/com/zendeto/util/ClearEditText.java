/*
 * EditText that shows a clear icon in the right compound-drawable slot whenever it holds text, and
 * clears itself when that icon is tapped. init picks the icon once, onTextChanged keeps the slot
 * in step through updateClearIcon, and onTouchEvent treats an ACTION_UP over the icon's column as
 * a clear and then notifies the optional listener.
 */
package com.zendeto.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空并回调
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private onClearClickListener mOnClearClickListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 布局里设置了 drawableRight 就用它，否则用系统的清除图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon is a square 1.2 times the text size, so 40px text gives a 48px
            // icon; setCompoundDrawables needs bounds set, or the icon would not be drawn.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // Applies the starting state, which removes even a layout drawableRight while the field is
        // empty.
        updateClearIcon();
    }

    public void setOnClearClickListener(onClearClickListener listener) {
        mOnClearClickListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    /**
     * 有内容时显示清除图标
     */
    private void updateClearIcon() {
        // 父类构造时也会回调 onTextChanged，此时图标还没初始化
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 ? mClearDrawable : null;
        // The identity check skips the call when the slot already holds the wanted drawable, so
        // typing more text does not reset the drawables on each keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点在右侧图标范围内
            int left = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= left) {
                // Clearing the text triggers onTextChanged, which removes the icon again.
                setText("");
                if (mOnClearClickListener != null) {
                    mOnClearClickListener.onClearClick();
                }
                // Returning true consumes the tap so the EditText does not also move the cursor or
                // open a selection.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface onClearClickListener {
        void onClearClick();
    }
}
