/*
 * Builds a themed dialog from a fixed layout, fills the title, message and two buttons from one
 * array, and makes each button dismiss the dialog before calling its listener method.
 */
package com.zendeto.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zendeto.R;

/**
 * 通用确认弹窗：标题、内容、确认、取消
 */
public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 只创建弹窗，由调用方再 show()。texts 依次为 {标题, 内容, 确认文字, 取消文字}，标题为空时不显示标题
     */
    public static CommonAlertDialog show(Context context, int themeResId, String[] texts, BtnClickListener listener) {
        CommonAlertDialog dialog = new CommonAlertDialog(context, themeResId);
        dialog.setContentView(R.layout.dialog_common_alert);
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_dialog_message);
        TextView tvOk = dialog.findViewById(R.id.tv_dialog_ok);
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_cancel);

        // Fewer than four entries throw ArrayIndexOutOfBoundsException; a null message or button
        // text shows as empty.
        if (texts[0] == null || texts[0].isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(texts[0]);
        }
        tvMessage.setText(texts[1]);
        tvOk.setText(texts[2]);
        tvCancel.setText(texts[3]);

        tvOk.setOnClickListener(v -> {
            // The dialog is dismissed first so the listener may open another one; with a null
            // listener the button only closes the dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.btnOK();
            }
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.btnNO();
            }
        });
        return dialog;
    }

    public interface BtnClickListener {
        void btnOK();

        void btnNO();
    }
}
