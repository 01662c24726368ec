/*
 * Binds the community screen's views to a CommunityFragment and routes clicks on three of them to
 * the fragment's onViewClicked, which receives the clicked view. The constructor looks up each
 * view in the source tree and fails if one is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run only once and then passes
 * on to the base binding.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommunityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommunityFragment target;

  private View tvCityView;

  /**
   * img_btn and tv_selection get no field on the fragment; the binding holds them only so unbind
   * can remove their listeners.
   */
  private View imgBtnView;

  private View tvSelectionView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // All three listeners call the same onViewClicked, so the fragment tells them apart by the
    // view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'onViewClicked'");
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selection, "method 'onViewClicked'");
    tvSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_screen = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tv_city = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    tvSelectionView.setOnClickListener(null);
    tvSelectionView = null;

    super.unbind();
  }
}
