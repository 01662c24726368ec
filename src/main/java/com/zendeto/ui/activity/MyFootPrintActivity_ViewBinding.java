/*
 * Connects MyFootPrintActivity's tab layout field to its view and clears it again on unbind.
 */
package com.zendeto.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MyFootPrintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFootPrintActivity target;

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target) {
    // Without an explicit source view, the activity window's decor view is used as the root to
    // search.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MyFootPrintActivity target = this.target;
    // A second unbind fails with this exception because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;

    super.unbind();
  }
}
