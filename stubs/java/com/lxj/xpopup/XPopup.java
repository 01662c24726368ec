// Stand-in for XPopup 2.x's builder (not served by Maven Central here): gives a popup the dialog it
// is shown in, with the page behind dimmed when it has a shadow background.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean shadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        /** Blur is not drawn here; the shadow (dim) is the only background effect. */
        public Builder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dialog = new Dialog(context);
            if (shadowBg) {
                popup.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                popup.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return popup;
        }
    }
}
