/*
 * Binds MyCommunityActivity's refresh layout and recycler view fields to their views and clears
 * both on unbind, then lets the base binding unbind its own part.
 */
package com.zendeto.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommunityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyCommunityActivity target;

    public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCommunityActivity_ViewBinding(MyCommunityActivity target, View source) {
        super(target, source);

        this.target = target;

        // The field mSmartRefreshLayout is bound to the view with id R.id.refreshLayout. Each
        // lookup throws if its view is missing or is of another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCommunityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}
