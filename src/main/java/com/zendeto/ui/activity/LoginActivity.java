/*
 * Login screen with an agreement line holding two tappable links, a tick icon that must be set
 * before WeChat login, and a first-run privacy dialog whose acceptance is stored. initView builds
 * the spans, the tick toggle and the dialog. initData fires the version and key requests, plays a
 * one-shot APNG intro, then reveals the login form with a slide. onViewClicked handles three bound
 * clicks: WeChat login, a popup offering account or phone login, and guest entry into
 * MainActivity.
 */
package com.zendeto.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;

import com.blankj.utilcode.util.SPUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lxj.xpopup.XPopup;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.dialog.YinSiDialog;
import com.zendeto.util.IsNull;
import com.zendeto.util.NetHelper;
import com.zendeto.util.StatusBarUtil;
import com.zendeto.util.ToastUtils;
import com.zendeto.util.popup.UrgingBottomPopup;
import com.zendeto.wxapi.WxLogin;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_other_login)
    TextView tv_other_login;
    @BindView(R.id.img_btn)
    ImageView img_btn;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    private BatteryReceiver receiver = null;
    /**
     * electricity holds the latest battery percentage string written by BatteryReceiver.
     */
    private String electricity, USERNAME, PASSWORD;
    private boolean agreed = false;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int PRIVATE_CODE = 1315;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(mContext);
        //1 设置整体的字符串
        SpannableStringBuilder spannableString = new SpannableStringBuilder("已阅读并同意《用户协议》和《隐私政策》");
        //2 设置颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#01B97E")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In the 19-character text, indices 6 to 12 cover 《用户协议》 and 13 to the end cover 《隐私政策》.
        // The end index comes from the TextView's current text length, read before setText
        // replaces it. It must not exceed the builder's 19 characters, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#01B97E")), 13, tv_xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //设置TextView可点击
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        //3 设置部分文字点击事件
        ClickableSpan clickableSpan = new userClick();
        // The click spans reuse the color ranges, so each colored segment is also its own click
        // target. Taps reach the spans only because LinkMovementMethod was set above.
        spannableString.setSpan(clickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanPrivacy = new ysClicks();
        spannableString.setSpan(clickableSpanPrivacy, 13, tv_xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(spannableString);
        avoidHintColor(tv_xieyi);
        img_btn.setBackgroundResource(R.mipmap.login_kong);
        // agreed is the agreement flag. It flips on every tap, and the icon shows its state.
        // ll_login reads it before allowing WeChat login.
        img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    img_btn.setBackgroundResource(R.mipmap.login_kong);
                } else {
                    agreed = true;
                    img_btn.setBackgroundResource(R.mipmap.login_shi);
                }

            }
        });

        // An empty "xieyi" means the privacy dialog has not been accepted yet. Accepting stores
        // "1" so the dialog is skipped next time, and grants the Jiguang SDK collection consent.
        // Declining closes the login screen.
        String xieyi = SPUtils.getInstance().getString("xieyi");
        if (!IsNull.isNotEmpty(xieyi)) {
            YinSiDialog yinSiDialog = YinSiDialog.show(mContext, R.style.dianfu_full_window_dialog, new YinSiDialog.BtnClickListener() {
                @Override
                public void btnOK() {
                    SPUtils.getInstance().put("xieyi", "1");
                    JCollectionAuth.setAuth(mContext, true);

                }

                @Override
                public void btnNO() {
                    finish();
                }
            });
            // Touches outside the dialog do not dismiss it, so the user has to choose one of its
            // buttons.
            yinSiDialog.show();
            yinSiDialog.setCanceledOnTouchOutside(false);
        }

    }

    @Override
    protected void initData() {
        // The version check and the key request start before the intro animation, and nothing in
        // this screen waits for their results.
        NetHelper.getVersion(mContext, "");
        NetHelper.getAeskey();
        ResourceStreamLoader resourceStreamLoader = new ResourceStreamLoader(mContext, R.mipmap.login_apng);

        APNGDrawable drawable = new APNGDrawable(resourceStreamLoader);
        // A loop limit of 1 plays the APNG once, so onAnimationEnd runs once and swaps the intro
        // image for the login form.
        drawable.setLoopLimit(1);
        iv_image.setImageDrawable(drawable);
        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                iv_image.setVisibility(View.GONE);
                // ll_parent is made visible first, then slides from 20% of the parent's height
                // below its place up to its final position over 1000 ms. The X offset stays 0.
                ll_parent.setVisibility(View.VISIBLE);
                //平移动画
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, 0.2f,
                        Animation.RELATIVE_TO_PARENT, 0f);
                animation.setDuration(1000);//动画持续时间
                animation.setRepeatCount(0);//只有1次
                //开始动画
                ll_parent.startAnimation(animation);
            }
        });
    }

    @OnClick({R.id.tv_other_login, R.id.ll_login, R.id.tv_youke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login://登录

                // The agreed flag, toggled by img_btn, is the only gate on WeChat login. Without
                // it, a toast asks the user to tick the agreement.
                if (agreed) {
                    WxLogin.longWx();
                } else {
                    ToastUtils.showShort("请先勾选相关用户协议！");
                }

                break;
            case R.id.tv_other_login://其他登录方式
                // The popup's two callbacks open the account login screen or the phone login
                // screen. This screen is not finished, so it stays under them on the back stack.
                UrgingBottomPopup popup = new UrgingBottomPopup(mContext, new UrgingBottomPopup.onChatClickListener() {
                    @Override
                    public void onsginZhanghao() {
                        startActivity(AccountLoginActivity.class);

                    }

                    @Override
                    public void onsginPhone() {
                        startActivity(PhoneLoginActivity.class);

                    }
                });
                new XPopup.Builder(mContext)
                        .hasShadowBg(true) // 显示半透明背景
                        .asCustom(popup)
                        .show();
                break;
            // Guest entry skips login: this screen finishes and MainActivity opens.
            case R.id.tv_youke:
                finish();
                startActivity(MainActivity.class);
                break;
        }
    }

    /**
     * 避免选中文字变色问题
     *
     * @param view
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(0xffa9afbe);
    }


    /**
     * Turns a battery broadcast's level and scale into a percentage with integer math, which
     * truncates. For example, level 45 with scale 50 gives 45*100/50 = 90, stored as "90%". A
     * scale of 0 would throw ArithmeticException.
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getExtras().getInt("level");// 获得当前电量
            int scale = intent.getExtras().getInt("scale");// 获得最大电量
            int percent = level * 100 / scale;
            electricity = percent + "%";
        }

    }





    /**
     * Click target for the 《用户协议》 span. It opens WebViewActivity with the agreement URL and title
     * through the inherited mIntent field. updateDrawState turns off the underline, so only the
     * color marks the link.
     */
    private class userClick extends ClickableSpan {

        @Override
        public void onClick(View view) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("url", "https://www.app.example/share/#/agreement");
            mIntent.putExtra("title", "用户使用协议");
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as userClick, but it opens the privacy policy page with its own title.
     */
    private class ysClicks extends ClickableSpan {

        @Override
        public void onClick(View view) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("url", "https://www.app.example/share/#/privacy");
            mIntent.putExtra("title", "隐私政策");
            startActivity(mIntent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
