/*
 * Binds MyNewPasswordActivity's text and layout fields to their views and routes clicks on the
 * password-login and back views to onViewClicked. References to both clicked views are kept so
 * unbind can remove their listeners. Unbind nulls every bound field, detaches both listeners and
 * then lets the base binding clean up.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MyNewPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyNewPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View passwordLoginView;

  private View leftView;

  public MyNewPasswordActivity_ViewBinding(MyNewPasswordActivity target) {
    // Without a source view, the activity window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyNewPasswordActivity_ViewBinding(MyNewPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onViewClicked'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    passwordLoginView = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_alterpassword = Utils.findRequiredViewAsType(source, R.id.tv_alterpassword, "field 'tv_alterpassword'", TextView.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.rl_l1 = Utils.findRequiredViewAsType(source, R.id.rl_l1, "field 'rl_l1'", RelativeLayout.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    // The back view has no field in the activity; it is only looked up so its clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewPasswordActivity target = this.target;
    // Unbinding twice throws here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_password_login = null;
    target.tv_alterpassword = null;
    target.ll_password = null;
    target.rl_l1 = null;
    target.rl_phone = null;

    // Listeners are cleared before the view references are dropped, so the views no longer point
    // back into the activity.
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    super.unbind();
  }
}
