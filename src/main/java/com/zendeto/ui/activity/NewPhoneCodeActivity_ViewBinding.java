/*
 * Binds NewPhoneCodeActivity's get-code button and two text fields. Taps on the get-code, back and
 * confirm views go to onViewClicked through debouncing listeners. Every id is required in the
 * source view. unbind clears the three fields and three listeners before handing off to the base
 * binding.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class NewPhoneCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPhoneCodeActivity target;

  private View getCodeView;
  private View leftView;
  private View passwordLoginView;

  public NewPhoneCodeActivity_ViewBinding(NewPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneCodeActivity_ViewBinding(final NewPhoneCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_get_code is looked up once and used both as the field and as the click target whose
    // listener unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_password_login is only a click target here; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can be nulled after this.target is cleared; calling
    // unbind twice throws.
    NewPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_code = null;
    target.et_phone = null;
    target.et_code = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;

    super.unbind();
  }
}
