/*
 * Second step of binding a new phone number: the screen receives the new number in the "phone"
 * extra, shows it and takes the message code. A 90-second countdown runs on the get-code button
 * from setup and restarts on each tap of it. Confirming runs check on both inputs and then
 * phoneLogin, which posts the number and code encrypted to updatePhone. It decrypts and parses the
 * reply, toasts its message and, on code 200, returns to AccountSecurityActivity.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.LoginBean;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.util.AESUtils;
import com.zendeto.util.CountDownTimerUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 绑定新手机-填写验证码
 */
public class NewPhoneCodeActivity extends BaseActivity {
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * USERPHONE and USERCODE hold the trimmed inputs from the last check call; phone holds the
     * number from the intent and is what the request sends.
     */
    private String USERPHONE;
    private String USERCODE;
    private String phone;


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The "phone" key must match the extra that NewPhoneLoginActivity puts before starting
            // this screen.
            phone = intent.getStringExtra("phone");
            //手机号
            et_phone.setText(phone);
        }
    }


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_get_code.setVisibility(View.VISIBLE);
        et_code.requestFocus();
        // The arguments work out to 90 * 1000 = 90,000 ms with a 1,000 ms step.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(tv_get_code, 90 * 1000L, 1000L);
        timerUtils.start();

    }

    @OnClick({R.id.tv_left, R.id.tv_password_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_password_login:
                //登录
                if (check()) {
                    phoneLogin();
                }

                break;
            case R.id.tv_get_code:
                // Each tap creates a new timer on tv_get_code with the same 90-second span as
                // initView.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(tv_get_code, 90 * 1000L, 1000L);
                timerUtils.start();

                break;
        }
    }

    /**
     * Each field fails when IsNull.isNotEmpty returns false. On failure the field gets focus
     * and an inline error, and the method returns at the first failure. It returns true only when
     * both fields pass.
     */
    private boolean check() {
        USERPHONE = et_phone.getText().toString().trim();
        USERCODE = et_code.getText().toString().trim();

        if (!IsNull.isNotEmpty(USERPHONE)) {
            et_phone.requestFocus();
            et_phone.setError("请输入手机号");
            return false;
        }
        if (!IsNull.isNotEmpty(USERCODE)) {
            et_code.requestFocus();
            et_code.setError("请输入验证码");
            return false;
        }
        return true;
    }

    public void phoneLogin() {
        BaseParams params = new BaseParams();
        // The number sent is the one from the intent, not the et_phone text that check validated,
        // so editing that field does not change the request.
        params.put("newPhone", phone);
        // The code is read again from the field instead of reusing USERCODE; both are trimmed the
        // same way.
        params.put("messageCode", et_code.getText().toString().trim());


        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/personal_center/updatePhone", params.toEncryptString(),
                new JsonCallback<ResponseBean<String>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String content = AESUtils.decrypt(response.body().getData());
                        LogUtils.e("解密结果========" + content);

                        LoginBean bean = GsonUtil.GsonToBean(content, LoginBean.class);

                        // On 200, every activity above AccountSecurityActivity is finished, this
                        // one included, and AccountSecurityActivity stays open; any other code
                        // only shows the server's message.
                        if (bean.getCode() == 200) {
                            ToastUtils.showShort(bean.getMessage());
                            ActivityUtils.finishToActivity(AccountSecurityActivity.class, false);
                        } else {
                            ToastUtils.showShort(bean.getMessage());

                        }
                    }
                });
    }
}
