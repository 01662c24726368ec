/*
 * Binds MyCollectionActivity's tab layout field to R.id.mCommonTabLayout and nulls it on unbind,
 * after which the base binding unbinds its own part.
 */
package com.zendeto.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyCollectionActivity target;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when binding if the view is missing or is not a CommonTabLayout.
        target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTabLayout = null;

        super.unbind();
    }
}
