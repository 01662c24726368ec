/*
 * Connects FirstSerchActivity to its layout. The constructor looks up six views by id, assigns
 * them to the activity's fields and wires tv_quxiao's click to onViewClicked; unbind reverses all
 * of it. The lookups are required, so a layout without one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;
import com.zendeto.util.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstSerchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FirstSerchActivity target;

  private View quxiaoView;

  @UiThread
  public FirstSerchActivity_ViewBinding(FirstSerchActivity target) {
    // The single-argument form binds against the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstSerchActivity_ViewBinding(final FirstSerchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView_changyong = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_changyong, "field 'mRecyclerView_changyong'", RecyclerView.class);
    target.ce_content = Utils.findRequiredViewAsType(source, R.id.ce_content, "field 'ce_content'", ClearEditText.class);
    target.ll_remen = Utils.findRequiredViewAsType(source, R.id.ll_remen, "field 'll_remen'", LinearLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    quxiaoView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstSerchActivity target = this.target;
    // A second unbind is treated as an error. Clearing target right after this check is what makes
    // the check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerView_changyong = null;
    target.ce_content = null;
    target.ll_remen = null;
    target.ll_msg = null;

    // Removing the listener drops the view's reference back to the activity.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;

    super.unbind();
  }
}
