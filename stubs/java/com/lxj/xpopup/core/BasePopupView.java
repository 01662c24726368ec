// Stand-in for XPopup 2.x's BasePopupView (not served by Maven Central here): a view shown in an
// android.app.Dialog; on first show it inflates getImplLayoutId() into itself, then calls onCreate().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** The dialog the popup is shown in; dismiss it to close the popup. */
    public Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Places the dialog's window; called once, after the popup became its content. */
    protected void initWindow(Window window) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
        }
        if (!created) {
            created = true;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog.setContentView(this);
            initWindow(dialog.getWindow());
            onCreate();
        }
        dialog.show();
        return this;
    }
}
