/*
 * Binds AccountOutActivity's get-code button, phone label and code field from a root view. Clicks
 * on the get-code button and on ll_login go to onViewClicked. ll_login has no field in the
 * activity, so only this class keeps its view, for unbind. unbind nulls the three fields and
 * detaches both listeners, and it works once: a second call throws IllegalStateException.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class AccountOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountOutActivity target;

  private View tvGetCodeView;

  private View llLoginView;

  public AccountOutActivity_ViewBinding(AccountOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountOutActivity_ViewBinding(final AccountOutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The message names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountOutActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_code = null;
    target.tv_phone = null;
    target.et_phone = null;

    // Listeners are removed from the views held in this class, not through the activity fields,
    // which are already null at this point.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;

    super.unbind();
  }
}
