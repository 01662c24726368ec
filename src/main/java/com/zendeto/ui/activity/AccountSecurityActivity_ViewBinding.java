/*
 * Connects AccountSecurityActivity to its view tree. The constructor looks up each required view
 * by id, assigns the two TextView fields and gives four views a debouncing click listener that
 * forwards to onViewClicked. It keeps its own reference to each of those four views so that unbind
 * can detach their listeners. unbind can run only once, because it nulls target.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class AccountSecurityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSecurityActivity target;

  private View weixinView;
  private View passwordView;

  private View cancelView;

  private View zhanghaoView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // With no explicit root, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    // The base binding runs first, so inherited bindings are in place before this class adds its
    // own.
    super(target, source);

    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_weixin_wei is both a field and a click target, so a single lookup serves the cast and the
    // listener. findRequiredView throws if the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_weixin_wei, "field 'tv_weixin_wei' and method 'onViewClicked'");
    target.tv_weixin_wei = Utils.castView(view, R.id.tv_weixin_wei, "field 'tv_weixin_wei'", TextView.class);
    weixinView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhanghao, "method 'onViewClicked'");
    zhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_weixin_wei = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // anonymous listeners that reference the activity.
    weixinView.setOnClickListener(null);
    weixinView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    zhanghaoView.setOnClickListener(null);
    zhanghaoView = null;

    super.unbind();
  }
}
