/*
 * Bottom sheet with three texts. Cancel only closes the sheet. tv_paizhao and tv_tupain each close
 * it and then call onsginpaizhao or onsgintupian on the listener given to the constructor. Each
 * tap fires at most one callback, and the height is capped at 65% of the window.
 */
package com.zendeto.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zendeto.R;

public class PersonHeadPopup extends BottomPopupView {


    private TextView tv_quxiao;
    private TextView tv_paizhao;
    private TextView tv_tupain;


    private PersonHeadPopup.onChatClickListener listener;

    /**
     * The listener is used in both action handlers without a null check, so it must be non-null
     * before either text is tapped.
     */
    public PersonHeadPopup(Context context, onChatClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_quxiao = findViewById(R.id.tv_quxiao);
        tv_paizhao = findViewById(R.id.tv_paizhao);
        tv_tupain = findViewById(R.id.tv_tupain);

        tv_quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_paizhao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the callback, so the sheet is already closing when the
                // listener runs; the same order holds for tv_tupain.
                dialog.dismiss();
                listener.onsginpaizhao();
            }
        });

        tv_tupain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onsgintupian();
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
        return R.layout.popup_person_head;
    }


    public interface onChatClickListener {
        void onsginpaizhao();

        void onsgintupian();
    }
}
