/*
 * Binds AccountLoginActivity's views from a root view and routes clicks to its onViewClicked. The
 * constructor looks up each required id, casts it and stores it in the activity's field. The three
 * clickable views get DebouncingOnClickListeners and are also kept here, so unbind can detach
 * them. unbind clears the activity's fields and these listeners, then calls the superclass, and it
 * works only once: a second call throws IllegalStateException. When only the activity is given,
 * the window's decor view is the root.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class AccountLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountLoginActivity target;

  private View tvLeftView;

  private View tvPasswordLoginView;

  private View tvAlterpasswordView;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    // Uses the whole window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'onViewClicked'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alterpassword, "field 'tv_alterpassword' and method 'onViewClicked'");
    target.tv_alterpassword = Utils.castView(view, R.id.tv_alterpassword, "field 'tv_alterpassword'", TextView.class);
    tvAlterpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener here. img_btn's click handler is set in initView instead.
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.img_btn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'img_btn'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    // A null target means unbind already ran, so the field doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_password_login = null;
    target.tv_alterpassword = null;
    target.tv_xieyi = null;
    target.img_btn = null;
    target.et_phone = null;
    target.et_password = null;

    // Listeners are removed from the views kept in this class, so the views no longer call back
    // into the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvAlterpasswordView.setOnClickListener(null);
    tvAlterpasswordView = null;

    super.unbind();
  }
}
