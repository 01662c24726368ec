/*
 * Binds NewPhoneLoginActivity's seven view fields and attaches debouncing click listeners to its
 * confirm and back views, both calling onViewClicked. Each id is required in the source view, so a
 * layout without one of them fails when the binding is built. unbind nulls the fields, removes
 * both listeners and then unbinds the base.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class NewPhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPhoneLoginActivity target;

  private View passwordLoginView;
  private View leftView;

  public NewPhoneLoginActivity_ViewBinding(NewPhoneLoginActivity target) {
    // Searches the window's decor view, which holds the activity's layout once it is attached.
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneLoginActivity_ViewBinding(final NewPhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once as a View, so the same instance serves as the field after the cast and as the
    // listener holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onViewClicked'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_alterpassword = Utils.findRequiredViewAsType(source, R.id.tv_alterpassword, "field 'tv_alterpassword'", TextView.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.rl_l1 = Utils.findRequiredViewAsType(source, R.id.rl_l1, "field 'rl_l1'", RelativeLayout.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_left has no field in the activity; only its view is kept here so the listener can be
    // removed later.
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
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null; a repeated call throws.
    NewPhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_password_login = null;
    target.tv_alterpassword = null;
    target.ll_password = null;
    target.rl_l1 = null;
    target.image_1 = null;
    target.et_phone = null;

    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    super.unbind();
  }
}
