/*
 * Butter Knife binding for LoginActivity. The constructor looks up six views by id, stores them in
 * the activity's fields, and attaches click listeners to three views that all forward to
 * onViewClicked, which switches on the view id. unbind clears those fields and listeners, and
 * calling it a second time throws IllegalStateException. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; null means the binding has already been released.
   */
  private LoginActivity target;

  /**
   * These view references let unbind detach the listeners from exactly the views they were set on.
   */
  private View tvOtherLoginView;

  private View llLoginView;

  private View tvYoukeView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tv_other_login' and method 'onViewClicked'");
    target.tv_other_login = Utils.castView(view, R.id.tv_other_login, "field 'tv_other_login'", TextView.class);
    tvOtherLoginView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_btn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'img_btn'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // tv_youke has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_youke, "method 'onViewClicked'");
    tvYoukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xieyi = null;
    target.tv_other_login = null;
    target.img_btn = null;
    target.iv_image = null;
    target.ll_login = null;
    target.ll_parent = null;

    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvYoukeView.setOnClickListener(null);
    tvYoukeView = null;

    // The base binding releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
