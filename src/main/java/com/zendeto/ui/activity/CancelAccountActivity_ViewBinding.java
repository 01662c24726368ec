/*
 * Attaches CancelAccountActivity to its views. img_btn is assigned by id, and ll_login gets a
 * debouncing click listener that forwards to onViewClicked. unbind nulls the field and removes the
 * listener, and it can run only once.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class CancelAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelAccountActivity target;

  private View loginView;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_btn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'img_btn'", ImageView.class);
    // findRequiredView throws if ll_login is absent. The view is kept in loginView only so that
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_btn = null;

    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}
