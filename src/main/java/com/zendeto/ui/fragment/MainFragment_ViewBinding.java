/*
 * Wires MainFragment's view fields and click handlers to a layout, then undoes it on unbind. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it on
 * the target. For the six clickable ids, it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the fields, detaches
 * those listeners and can run only once.
 */
package com.zendeto.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseFragment_ViewBinding;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a second unbind finds it null and throws.
   */
  private MainFragment target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View llImView;

  private View tvCityView;

  private View llSousuoView;

  private View tvMoresssView;

  private View tvShequnView;

  private View ceContentView;

  /**
   * A missing id makes findRequiredView throw IllegalStateException, with the description string
   * in the message, so the layout must contain every id bound here.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ll_im is both a field and a click target, so it is looked up once, cast, and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_im, "field 'll_im' and method 'onViewClicked'");
    target.ll_im = Utils.castView(view, R.id.ll_im, "field 'll_im'", LinearLayout.class);
    llImView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a double tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shequn = Utils.findRequiredViewAsType(source, R.id.ll_shequn, "field 'll_shequn'", LinearLayout.class);
    target.mbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mbanner'", Banner.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_l1 = Utils.findRequiredViewAsType(source, R.id.rl_l1, "field 'rl_l1'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", RectangleIndicator.class);
    target.mRecyclerView_shequn = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_shequn, "field 'mRecyclerView_shequn'", RecyclerView.class);
    target.mRecyclerView_remen = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_remen, "field 'mRecyclerView_remen'", RecyclerView.class);
    // ll_sousuo, ce_content, tv_moresss and tv_shequn have no field in MainFragment; only their
    // click listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_sousuo, "method 'onViewClicked'");
    llSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_content, "method 'onViewClicked'");
    ceContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moresss, "method 'onViewClicked'");
    tvMoresssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shequn, "method 'onViewClicked'");
    tvShequnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Setting target to null right after this check makes any later call fail here rather than
    // touch views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_im = null;
    target.ll_shequn = null;
    target.mbanner = null;
    target.img_banner = null;
    target.tv_city = null;
    target.rl_l1 = null;
    target.indicator = null;
    target.indicators = null;
    target.mRecyclerView_shequn = null;
    target.mRecyclerView_remen = null;

    llImView.setOnClickListener(null);
    llImView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llSousuoView.setOnClickListener(null);
    llSousuoView = null;
    tvMoresssView.setOnClickListener(null);
    tvMoresssView = null;
    tvShequnView.setOnClickListener(null);
    tvShequnView = null;
    ceContentView.setOnClickListener(null);
    ceContentView = null;

    super.unbind();
  }
}
