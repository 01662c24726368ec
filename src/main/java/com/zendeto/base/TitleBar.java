/*
 * Inflates the bar layout against BaseActivity's root without attaching it, wires the back button
 * to onLeftBtnClick and both right-side views to onRightBtnClick, and starts GONE. setTitle is the
 * only call that shows the whole bar; the right text and icon setters show only their own view.
 */
package com.zendeto.base;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendeto.R;

/**
 * The title bar BaseActivity puts above the content: back arrow, centred title, right text or
 * icon. It stays hidden until the screen calls setTitleText.
 */
public class TitleBar {
    private final View mView;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleBar(final BaseActivity activity, ViewGroup parent) {
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_title_bar, parent, false);
        tvTitle = mView.findViewById(R.id.tv_bar_title);
        tvRight = mView.findViewById(R.id.tv_bar_right);
        ivRight = mView.findViewById(R.id.iv_bar_right);
        // onLeftBtnClick returns a boolean, which this click listener discards.
        mView.findViewById(R.id.tv_bar_left).setOnClickListener(activity::onLeftBtnClick);
        // 右侧文字和图标都交给 onRightBtnClick
        tvRight.setOnClickListener(activity::onRightBtnClick);
        ivRight.setOnClickListener(activity::onRightBtnClick);
        mView.setVisibility(View.GONE);
    }

    public View getView() {
        return mView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        mView.setVisibility(View.VISIBLE);
    }

    public void setRightTitle(String text) {
        // While the bar is still GONE, this text stays off screen until setTitle is called.
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
        ivRight.setVisibility(View.VISIBLE);
    }
}
