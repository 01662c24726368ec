/*
 * Connects MyAboutActivity to its layout. It finds tv_phone and wires three clickable views to
 * onViewClicked, keeping each view so unbind can remove its listener. All three listeners pass the
 * clicked view through, so the activity tells them apart by view id.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MyAboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyAboutActivity target;

    private View tvLeftView;
    private View rlZhengceView;
    private View rlXieyiView;

    public MyAboutActivity_ViewBinding(MyAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listener classes below can call it.
     */
    public MyAboutActivity_ViewBinding(final MyAboutActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // findRequiredView throws if the id is not in the layout; the message names the method the
        // view is bound for.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after an earlier one, so a
        // quick double tap does not open the same page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhengce, "method 'onViewClicked'");
        rlZhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onViewClicked'");
        rlXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;

        // Listeners are removed before the stored views are dropped, so a view that outlives the
        // binding no longer calls into the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        rlZhengceView.setOnClickListener(null);
        rlZhengceView = null;
        rlXieyiView.setOnClickListener(null);
        rlXieyiView = null;

        super.unbind();
    }
}
