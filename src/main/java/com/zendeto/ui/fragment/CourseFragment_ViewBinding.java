/*
 * Binds the refresh layout and recycler view of a CourseFragment from the source view tree,
 * failing if either is missing or of the wrong type, and nulls both fields in unbind, which may
 * run only once before delegating to the base binding.
 */
package com.zendeto.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // The cleared target marks the binding as used, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
