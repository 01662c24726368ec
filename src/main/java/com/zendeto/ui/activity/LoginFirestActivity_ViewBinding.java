/*
 * Butter Knife binding that puts the required iv_img view into LoginFirestActivity and clears it
 * in unbind. A second unbind throws IllegalStateException.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class LoginFirestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginFirestActivity target;

  public LoginFirestActivity_ViewBinding(LoginFirestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginFirestActivity_ViewBinding(LoginFirestActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no iv_img or if that view is not an
    // ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFirestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;

    super.unbind();
  }
}
