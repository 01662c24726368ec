/*
 * Adds a modal loading dialog to JsonCallback for the given activity: onStart creates and shows a
 * new dialog, and onFinish dismisses it and drops the reference. The dialog field holds one
 * request's dialog only between those two calls.
 */
package com.zendeto.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.lzy.okgo.request.PostRequest;
import com.zendeto.R;
import com.zendeto.net.callbck.JsonCallback;

/**
 * JsonCallback that shows a small loading dialog while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final Activity activity;
    private Dialog dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(PostRequest<T> request) {
        super.onStart(request);
        // For a finishing activity no dialog is created, the field stays null, and onFinish has
        // nothing to dismiss.
        if (activity.isFinishing()) return;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // Only touches outside the dialog are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // also when onSuccess has just finished the screen, so the dialog's window is not leaked
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
