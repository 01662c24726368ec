/*
 * Keeps the activity it was created for until unbind clears it; unbind works once, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.zendeto.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of BaseActivity itself (nothing to bind). Subclass bindings call super(target, source)
 * and super.unbind(); ButterKnife also falls back to it for activities without a binding.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        // The source view goes unused, as there is nothing to look up.
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
