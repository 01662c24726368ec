/*
 * Keeps the fragment it was created for until unbind clears it; a second unbind throws
 * IllegalStateException because target is already null, which BaseFragment avoids by dropping its
 * Unbinder after one call.
 */
package com.zendeto.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of BaseFragment itself (nothing to bind). Subclass bindings call super(target, source)
 * and super.unbind(); ButterKnife also falls back to it for fragments without a binding.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
