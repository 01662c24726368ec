/*
 * Builds the first-launch privacy dialog: the body text gets two clickable spans, one per
 * bracketed title, and each opens WebViewActivity with a url and a title extra. The agree and
 * disagree buttons each dismiss the dialog and then call the matching listener method. show() only
 * builds and wires the dialog, so the caller must still call show() on the object it returns.
 */
package com.zendeto.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zendeto.R;
import com.zendeto.ui.activity.WebViewActivity;

/**
 * 首次启动的隐私政策弹窗：《用户协议》《隐私政策》可点击打开网页
 */
public class YinSiDialog extends Dialog {
    /**
     * These titles must appear word for word in the content string built in show(), because
     * setLink finds each span's position with indexOf on them.
     */
    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";

    public YinSiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 只创建弹窗，由调用方再 show()
     */
    public static YinSiDialog show(Context context, int themeResId, BtnClickListener listener) {
        YinSiDialog dialog = new YinSiDialog(context, themeResId);
        dialog.setContentView(R.layout.dialog_yinsi);
        TextView tvContent = dialog.findViewById(R.id.tv_yinsi_content);
        TextView tvAgree = dialog.findViewById(R.id.tv_yinsi_agree);
        TextView tvDisagree = dialog.findViewById(R.id.tv_yinsi_disagree);

        String content = "欢迎使用本App！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读"
                + USER_AGREEMENT + "和" + PRIVACY_POLICY
                + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString spannable = new SpannableString(content);
        // Each span covers the first occurrence of its title, from start to start plus the title
        // length; the two titles differ, so the spans never overlap.
        setLink(context, spannable, content, USER_AGREEMENT, "https://www.app.example/share/#/agreement", "用户使用协议");
        setLink(context, spannable, content, PRIVACY_POLICY, "https://www.app.example/share/#/privacy", "隐私政策");
        tvContent.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so the
        // titles would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog is dismissed before the callback, so the listener may open another screen or
        // finish the activity; with a null listener the button only closes the dialog.
        tvAgree.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.btnOK();
            }
        });
        tvDisagree.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.btnNO();
            }
        });
        return dialog;
    }

    /**
     * 把 link 这段文字设为可点击，点击后用 WebViewActivity 打开 url
     */
    private static void setLink(Context context, SpannableString spannable, String content, String link, String url, String title) {
        int start = content.indexOf(link);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The dialog's own context starts the page, and the title extra becomes the page
                // heading in WebViewActivity.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface BtnClickListener {
        void btnOK();

        void btnNO();
    }
}
