/*
 * Binds an EncryptionFragment's refresh layout, recycler view and bottom bar. Its select-all and
 * delete text views become both fields and click sources that call onViewClicked with the clicked
 * view. Each lookup fails if the view is missing or has another type. The two clickable views are
 * also kept here, so unbind can remove their listeners after clearing the fragment's fields.
 * unbind may run only once and then passes on to the base binding.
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

public class EncryptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EncryptionFragment target;

  private View tvAllSelectView;

  private View tvDeleteView;

  public EncryptionFragment_ViewBinding(final EncryptionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // The view is found as a plain View first and then cast, so the same object serves as both the
    // field and the listener's source.
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onViewClicked'");
    target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    tvAllSelectView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EncryptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_bottom = null;
    target.tv_all_select = null;
    target.tv_delete = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    super.unbind();
  }
}
