/*
 * Bottom sheet with a close text and two targets, tv_share_weixin and tv_pengyouquan. Close only
 * dismisses. Each target dismisses and then calls onsginWeixin or onsginCircle on the listener
 * given to the constructor, passing nothing else. The height is capped at 65% of the window
 * height.
 */
package com.zendeto.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zendeto.R;

/**
 * 分享
 *
 */

public class ShrePopup extends BottomPopupView {


    private TextView tv_diss;
    private TextView tv_pengyouquan;
    private TextView tv_share_weixin;


    private onChatClickListener listener;

    /**
     * The listener is dereferenced in both target handlers without a null check, so it must be
     * non-null.
     */
    public ShrePopup(Context context, onChatClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_diss = findViewById(R.id.tv_diss);
        tv_share_weixin = findViewById(R.id.tv_share_weixin);
        tv_pengyouquan = findViewById(R.id.tv_pengyouquan);
        tv_diss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_share_weixin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dismiss is issued before the callback, so the listener runs after the close
                // has started.
                listener.onsginWeixin();
            }
        });

        tv_pengyouquan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onsginCircle();
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Truncated to int; a 2000 px window caps the sheet at 1300 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }


    public interface onChatClickListener {
        void onsginWeixin();

        void onsginCircle();
    }


}
