/*
 * Binds MySetActivity's cache-size label and sends clicks from five views to onViewClicked, which
 * tells them apart by id. Each clickable view is stored in its own field so unbind can detach its
 * listener. Unbind throws if called twice; otherwise it nulls the label, clears all five listeners
 * and view references, then calls the base unbind.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MySetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySetActivity target;

  /**
   * Each of these five fields holds one clickable view only so unbind can remove its listener.
   */
  private View exitView;

  private View clearCacheView;

  private View securityView;

  private View accountView;

  private View versionView;

  public MySetActivity_ViewBinding(MySetActivity target) {
    // The decor view of the activity's window is the root used for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public MySetActivity_ViewBinding(MySetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no TextView with this id.
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    View view;
    // The clickable views are found with findRequiredView because none of them is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    exitView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap on logout opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huancun, "method 'onViewClicked'");
    clearCacheView = view;
    // All five listeners call the same onViewClicked, so a new row needs both a listener here and
    // a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anquan, "method 'onViewClicked'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhanghao, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySetActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_huancun = null;

    // Detaching each listener stops the retained views from calling back into the finished
    // activity.
    exitView.setOnClickListener(null);
    exitView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    versionView.setOnClickListener(null);
    versionView = null;

    // The base binding's cleanup runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
