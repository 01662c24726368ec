/*
 * Connects PhoneCodeActivity to its layout. It finds the get-code button and both text fields by
 * id, casts them to the field types and assigns them. Clicks on the get-code, back and
 * password-login views are routed to onViewClicked through debouncing listeners. unbind undoes
 * this once: it clears the fields and listeners, then calls the superclass.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class PhoneCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneCodeActivity target;

  /**
   * These view references are kept only so that unbind can detach their listeners.
   */
  private View tvGetCodeView;

  private View tvLeftView;

  private View tvPasswordLoginView;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and the method, and is used when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_code = null;
    target.et_phone = null;
    target.et_code = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;

    super.unbind();
  }
}
