/*
 * Bottom sheet with a close text and two choices. tv_delete only dismisses. tv_sgin_zhanghao and
 * tv_sgin_phone each dismiss and then call onsginZhanghao or onsginPhone on the listener given to
 * the constructor. Nothing else is passed back, and the height is capped at 65% of the window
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
 * 其他登录方式
 *
 */

public class UrgingBottomPopup extends BottomPopupView {


    private TextView tv_delete;
    private TextView tv_sgin_phone;
    private TextView tv_sgin_zhanghao;


    private onChatClickListener listener;

    /**
     * The listener is used in both choice handlers without a null check, so it must be non-null.
     */
    public UrgingBottomPopup(Context context, onChatClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_sgin_zhanghao = findViewById(R.id.tv_sgin_zhanghao);
        tv_sgin_phone = findViewById(R.id.tv_sgin_phone);
        tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_sgin_zhanghao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The sheet is dismissed first, then the listener is told which choice was made;
                // tv_sgin_phone follows the same order.
                listener.onsginZhanghao();
            }
        });

        tv_sgin_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onsginPhone();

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
        return R.layout.popup_other_login;
    }


    public interface onChatClickListener {
        void onsginZhanghao();

        void onsginPhone();

    }
}
