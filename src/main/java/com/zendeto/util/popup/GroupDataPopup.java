/*
 * Bottom sheet that puts the profiles string from the constructor into tv_name and closes when
 * ll_diss is tapped. It has no listener and reports nothing back, and its height is capped at 90%
 * of the window height.
 */
package com.zendeto.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zendeto.R;

public class GroupDataPopup extends BottomPopupView {


    private TextView tv_name;
    private String profiles;
    private LinearLayout ll_diss;

    public GroupDataPopup(Context context, String profiles) {
        super(context);
        this.profiles = profiles;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_diss = findViewById(R.id.ll_diss);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText(profiles);

        ll_diss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Truncated to int, so a 2000 px window gives a cap of 1800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_groups;
    }

}
