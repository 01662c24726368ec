/*
 * Binds CommunityBrowserFragment's annotated fields to views from the inflated layout and routes
 * clicks on the select-all and delete views to its onViewClicked; unbind undoes all of it. The
 * base class binding runs first in the constructor and last in unbind.
 */
package com.zendeto.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityBrowserFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CommunityBrowserFragment target;

    /**
     * These two fields keep the clicked views so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View view7f0801ff;

    private View view7f080206;

    public CommunityBrowserFragment_ViewBinding(CommunityBrowserFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing or the view is not of the
        // given type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onViewClicked'");
        target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
        view7f0801ff = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, then calls the shared onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        view7f080206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling unbind twice throws because target is nulled on the first call; views are released
     * before super.unbind runs.
     */
    @Override
    public void unbind() {
        CommunityBrowserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.ll_bottom = null;
        target.tv_all_select = null;
        target.tv_delete = null;

        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f080206.setOnClickListener(null);
        view7f080206 = null;

        super.unbind();
    }
}
