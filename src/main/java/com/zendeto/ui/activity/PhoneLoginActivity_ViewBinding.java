/*
 * Connects PhoneLoginActivity to its account-login layout. It finds the title, password-login
 * button, change-password text, password row, rl_l1 block, image and phone field by id, casts each
 * one and assigns it to the matching field. Only the password-login and back views get debouncing
 * click listeners, and both call onViewClicked, which tells them apart by view id. unbind clears
 * every field and both listeners once and then calls the superclass; a second call throws
 * IllegalStateException.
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

public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneLoginActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvPasswordLoginView;

  private View tvLeftView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onViewClicked'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    tvPasswordLoginView = view;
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
    // The back view has no field; it is found only to attach its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_password_login = null;
    target.tv_alterpassword = null;
    target.ll_password = null;
    target.rl_l1 = null;
    target.image_1 = null;
    target.et_phone = null;

    // Detaching the listeners stops them from calling into a target that has already been cleared.
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;

    super.unbind();
  }
}
