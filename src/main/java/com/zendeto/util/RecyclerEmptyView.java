/*
 * Vertical, centered LinearLayout that inflates an image-and-text empty-state layout into itself
 * and lets callers set the picture and the message.
 */
package com.zendeto.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendeto.R;

/**
 * 列表空布局：图片 + 提示文字
 */
public class RecyclerEmptyView extends LinearLayout {
    private final ImageView iv_empty;
    private final TextView tv_empty;

    public RecyclerEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // inflate with this as the root attaches the layout's views as children, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.view_recycler_empty, this);
        iv_empty = findViewById(R.id.iv_empty);
        tv_empty = findViewById(R.id.tv_empty);
    }

    public void setEmptyImage(int resId) {
        iv_empty.setImageResource(resId);
        // setting an image always makes it visible, whatever visibility the layout gave it;
        // setEmptyContent leaves visibility alone.
        iv_empty.setVisibility(View.VISIBLE);
    }

    public void setEmptyContent(String content) {
        tv_empty.setText(content);
    }
}
