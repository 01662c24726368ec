/*
 * Connects MyGiveActivity's refresh layout and recycler view fields to their views and nulls them
 * on unbind.
 */
package com.zendeto.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyGiveActivity target;

  public MyGiveActivity_ViewBinding(MyGiveActivity target) {
    // Uses the window's decor view as the root that both views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public MyGiveActivity_ViewBinding(MyGiveActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change shows up at bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGiveActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
