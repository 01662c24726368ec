/*
 * Login screen that signs in with an account and password. initView builds the agreement line,
 * whose two clickable spans open the user agreement and the privacy policy in WebViewActivity. It
 * also wires the checkbox image that flips the agreed flag. The login button runs check, which
 * needs a non-empty account, a non-empty password and agreed set, before AccountLogin posts the
 * credentials. A reply with a non-empty token stores the token, re-initialises OkGo and replaces
 * every open activity with MainActivity.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseApplication;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.HttpParam;
import com.zendeto.bean.LoginBean;
import com.zendeto.net.OkGoConfig;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.LiveDataBus;
import com.lzy.okgo.model.Response;

/**
 * Describe：登录页
 */
public class AccountLoginActivity extends BaseActivity {

    @BindView(R.id.tv_left) TextView tv_left;
    @BindView(R.id.tv_password_login) TextView tv_password_login;
    @BindView(R.id.tv_alterpassword)  TextView tv_alterpassword;
    @BindView(R.id.tv_xieyi)          TextView tv_xieyi;
    @BindView(R.id.img_btn)           ImageView img_btn;
    @BindView(R.id.et_phone)          EditText et_phone;
    @BindView(R.id.et_password)       EditText et_password;
    /**
     * Trimmed field text. Both check and AccountLogin refresh it from the fields.
     */
    private String USERPHONE;
    private String PASSWORD;
    /**
     * Checkbox state. Only the image click listener changes it, and check refuses to log in while
     * it is false.
     */
    private boolean agreed = false;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initData() {
        // observe(this, ...) ties the subscription on the "AccountLoginActivity" channel to this
        // activity's lifecycle.
        LiveDataBus.get().with("AccountLoginActivity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The offsets index this text: 6 to 12 covers 《用户协议》 (characters 6 to 11), and from 13 on
        // covers 《隐私政策》. The color spans and the click spans share these ranges, so changing the
        // text means changing every offset. The second range ends at the length of the text
        // tv_xieyi holds before setText.
        final SpannableStringBuilder style = new SpannableStringBuilder("已阅读并同意《用户协议》和《隐私政策》");
        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#01B97E")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文字的前景色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#01B97E")), 13, tv_xieyi.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps. Without it, the spans would
        // show but not respond.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new userClick();
        style.setSpan(clickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanPrivacy = new ysClicks();
        style.setSpan(clickableSpanPrivacy, 13, tv_xieyi.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xieyi.setText(style);
        // Sets the highlight color drawn while a span is being tapped.
        avoidHintColor(tv_xieyi);

        // The starting image matches agreed == false.
        img_btn.setBackgroundResource(R.mipmap.login_kong);
        // Each tap flips agreed and swaps the image between login_kong, which matches false, and
        // login_shi, which matches true.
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
    }


    @OnClick({R.id.tv_password_login, R.id.tv_left, R.id.tv_alterpassword})
    public void onViewClicked(View view) {
        // The login button validates before posting, tv_left closes the screen and
        // tv_alterpassword opens AlterPasswordLoginActivity.
        switch (view.getId()) {
            case R.id.tv_password_login: //登录
                if (check()) {
                    AccountLogin();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_alterpassword: //修改密码
                 startActivity(AlterPasswordLoginActivity.class);
                break;
        }

    }

    // 调整 HintColor
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(0xffa9afbe);
        }
    }

    /**
     * Click span over 《用户协议》. It opens the agreement page in WebViewActivity with a title extra,
     * and stores its Intent in mIntent, which the privacy span reuses too.
     */
    private class userClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtra("url", "https://app.example/share/#/agreement");
            mIntent.putExtra("title", "用户使用协议");
            startActivity(mIntent);
        }

        /**
         * Drops the default link underline, so only the ForegroundColorSpan color marks the link.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    // 隐私政策
    private class ysClicks extends ClickableSpan{
        /**
         * Works like the agreement span but opens the privacy policy page.
         */
        @Override
        public void onClick(View widget) {
            mIntent = new Intent(mContext,WebViewActivity.class);
            mIntent.putExtra("url","https://app.example/share/#/privacy");
            mIntent.putExtra("title","隐私政策");
            startActivity(mIntent);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
    /**
     * Checks in order account, password, agreement, and stops at the first failure. An empty field
     * gets focus and an inline error, while a missing agreement shows a toast. For example, an
     * account of two spaces trims to empty and fails the first check, even if the password is
     * filled.
     */
    private boolean check() {
        USERPHONE = et_phone.getText().toString().trim();
        PASSWORD = et_password.getText().toString().trim();
        // The error is shown when IsNull.isNotEmpty returns false for the trimmed text.
        if (!IsNull.isNotEmpty(USERPHONE)) {
            et_phone.requestFocus();
            et_phone.setError("请输入账号");
            return false;
        }
        if (!IsNull.isNotEmpty(PASSWORD)) {
            et_password.requestFocus();
            et_password.setError("请输入密码");
            return false;
        }
        if (!agreed) {
            Toast.makeText(BaseApplication.getContext(), "请先勾选相关用户协议！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Re-reads the fields and puts username and password into BaseParams. It wraps the params'
     * string form in HttpParam and posts HttpParam's string as the JSON body.
     */
    public void AccountLogin() {
        USERPHONE = et_phone.getText().toString().trim();
        PASSWORD = et_password.getText().toString().trim();
        BaseParams baseParams = new BaseParams();
        baseParams.put("username", USERPHONE);
        baseParams.put("password", PASSWORD);

        OkUtil.postJsonRequest("https://app.example/register/signIn/assPasSign", new HttpParam(baseParams.toString()).toString(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // data arrives encrypted. It is decrypted with AESUtils, then parsed into
                // LoginBean to get the token.
                String strData = response.body().getData();
                strData = AESUtils.decrypt(strData);
                LoginBean loginBean = GsonUtil.GsonToBean(strData, LoginBean.class);
                String token = loginBean.getToken();
                // Login continues only when IsNull.isNotEmpty(token) is true; otherwise nothing
                // visible happens.
                if (IsNull.isNotEmpty(token)) {
                    // Stores the token under "token" in SPUtils' default preferences before OkGo
                    // is re-initialised. Then every activity, including this one, is finished and
                    // MainActivity starts.
                    SPUtils.getInstance().put("token", token);
                    OkGoConfig.initOkGo();
                    ActivityUtils.finishAllActivities();
                    startActivity(MainActivity.class);
                }

            }
        });
    }

}
