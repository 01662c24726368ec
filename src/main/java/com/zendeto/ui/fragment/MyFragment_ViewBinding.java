/*
 * Connects MyFragment to its inflated layout. The constructor finds the name label, the avatar and
 * nine clickable rows in the given root view. It stores the label and avatar in the fragment's
 * fields, keeps the rows in its own fields, and routes every row's click to the fragment's single
 * handler. unbind reverses this and may run only once; after it, the fragment's view fields are
 * null.
 */
package com.zendeto.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseFragment_ViewBinding;
import com.zendeto.util.CircleImageView;

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind, where a null value marks the bindings as already
   * released.
   */
  private MyFragment target;

  /**
   * Each row view is kept only so unbind can remove the listener that holds a reference to the
   * fragment.
   */
  private View llSetView;
  private View llGiveView;
  private View llCollectionView;
  private View llCommunityView;
  private View llFootprintView;
  private View llShareView;
  private View llAboutView;
  private View llCacheView;
  private View llMyheadView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is a required find, which throws an exception naming the quoted field or method
    // if the layout lacks that id, instead of leaving a null field.
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onViewClicked'");
    llSetView = view;
    // The debouncing listener drops clicks that come too soon after an accepted one, so a quick
    // double tap on a row starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's switch can tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for every row; each value is copied to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_give, "method 'onViewClicked'");
    llGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
    llCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onViewClicked'");
    llFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myhead, "method 'onViewClicked'");
    llMyheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws at once rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the view tree be freed while the fragment lives on; any
    // use of them after this point gets null.
    target.tv_nikename = null;
    target.img_1 = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment through the anonymous listeners.
    llSetView.setOnClickListener(null);
    llSetView = null;
    llGiveView.setOnClickListener(null);
    llGiveView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    llFootprintView.setOnClickListener(null);
    llFootprintView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llMyheadView.setOnClickListener(null);
    llMyheadView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
