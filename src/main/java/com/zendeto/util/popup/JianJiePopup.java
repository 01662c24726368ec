/*
 * Bottom sheet that puts the name string from the constructor into tv_name, inflated from
 * item_jianjie, and closes when ll_diss is tapped. It reports nothing back to its caller.
 */
package com.zendeto.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zendeto.R;

public class JianJiePopup extends BottomPopupView {


    private TextView tv_name;
    private String name;
    private LinearLayout ll_diss;

    public JianJiePopup(Context context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_diss = findViewById(R.id.ll_diss);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name);

        ll_diss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the window, truncated to int; a 2000 px window gives 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_jianjie;
    }

}
