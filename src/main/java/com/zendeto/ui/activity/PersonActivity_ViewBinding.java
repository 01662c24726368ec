/*
 * Binds PersonActivity's tv_phone field and sends taps on img_btn to onViewClicked through a
 * debouncing listener; both ids are required in the source view. unbind clears the field and the
 * listener, then unbinds the base, and throws if called a second time.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class PersonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonActivity target;

  private View imgBtnView;

  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // img_btn has no field in the activity, so its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'onViewClicked'");
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;

    imgBtnView.setOnClickListener(null);
    imgBtnView = null;

    super.unbind();
  }
}
