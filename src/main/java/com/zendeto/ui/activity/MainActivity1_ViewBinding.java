/*
 * Binds MainActivity1's tab bar field to its view in the activity layout and clears it again on
 * unbind.
 */
package com.zendeto.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class MainActivity1_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity1 target;

    public MainActivity1_ViewBinding(MainActivity1 target) {
        // When no root is given, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity1_ViewBinding(MainActivity1 target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not a JPTabBar, so a layout without R.id.mJPTabBar
        // fails when binding.
        target.mJPTabBar = Utils.findRequiredViewAsType(source, R.id.mJPTabBar, "field 'mJPTabBar'", JPTabBar.class);
    }

    @Override
    public void unbind() {
        MainActivity1 target = this.target;
        // Because target is nulled first, a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJPTabBar = null;

        super.unbind();
    }
}
