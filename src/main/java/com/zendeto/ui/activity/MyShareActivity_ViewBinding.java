/*
 * Wires MyShareActivity's two share buttons to its onViewClicked and undoes that wiring on unbind.
 * The constructor looks up each required view in the source view, keeps it in a field and sets a
 * debouncing listener on it. unbind clears the listeners and references and then defers to the
 * base binding.
 */
package com.zendeto.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MyShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShareActivity target;

  private View friendsView;
  private View friendsCircleView;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Uses the window's decor view as the source, so the layout must already be attached when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onViewClicked'");
    friendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_circle, "method 'onViewClicked'");
    friendsCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    friendsView.setOnClickListener(null);
    friendsView = null;
    friendsCircleView.setOnClickListener(null);
    friendsCircleView = null;

    super.unbind();
  }
}
