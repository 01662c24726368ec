/*
 * Binds AlterPasswordLoginActivity to its view tree. The constructor assigns five view fields by
 * id and sets debouncing click listeners on tv_password_login and tv_left, both forwarding to
 * onViewClicked. unbind reverses this by nulling the fields and detaching both listeners. It can
 * run only once, since it clears target first.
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

public class AlterPasswordLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlterPasswordLoginActivity target;

  private View passwordLoginView;

  private View leftView;

  public AlterPasswordLoginActivity_ViewBinding(AlterPasswordLoginActivity target) {
    // Without an explicit root, ids are searched from the window's decor view, which holds
    // everything the activity set as content.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPasswordLoginActivity_ViewBinding(final AlterPasswordLoginActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_password_login is both a bound field and a click target, so this one lookup serves the
    // cast and the listener. findRequiredView throws if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onViewClicked'");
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
    // tv_left is only a click target. Its view is kept in leftView solely so that unbind can
    // remove the listener.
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
    AlterPasswordLoginActivity target = this.target;
    // Because target is nulled on the next line, a repeated unbind stops here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_password_login = null;
    target.tv_alterpassword = null;
    target.ll_password = null;
    target.rl_l1 = null;

    // Removing the listeners ends the views' references to the anonymous listeners and, through
    // them, to the activity.
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    super.unbind();
  }
}
