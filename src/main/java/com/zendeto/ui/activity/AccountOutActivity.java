/*
 * Account deletion screen. It shows the bound phone saved in SPUtils. The get-code button calls
 * LogoutSend, and a reply with code 200 starts a countdown on that button. The confirm button
 * sends the entered SMS code through Cancellation, but only if the code is non-empty. A 200 reply
 * to Cancellation closes this screen and opens AccountSuccessActivity.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.CountDownTimerUtils;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Describe：账号注销
 */
public class AccountOutActivity extends BaseActivity {

    @BindView(R.id.tv_get_code) TextView tv_get_code;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.et_phone) EditText et_phone;
    /**
     * Recomputed from the code field on every confirm click. Its initial true is never read before
     * that.
     */
    private        boolean   hasCode = true;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_out;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账号注销");
        // Reads the phone stored under "phone" in SPUtils' default preferences.
        tv_phone.setText("已绑定手机号："+ SPUtils.getInstance().getString("phone"));
    }


    @OnClick({R.id.tv_get_code, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: //获取验证码
                LogoutSend();
                break;
            case R.id.ll_login: // 注销
                // The trimmed code must be non-empty. For example, "  " fails and shows a toast
                // instead of sending a request.
                hasCode = IsNull.isNotEmpty(et_phone.getText().toString().trim());
                if (hasCode) {
                    Cancellation();
                }else{
                    ToastUtils.showShort("请输入短信验证码！");
                }
                break;
        }
    }

    public void Cancellation() {
        BaseParams baseParams = new BaseParams();
        baseParams.put("verificationCode", et_phone.getText().toString().trim());
        // The code is sent with toEncryptString, unlike login, which sends HttpParam's string
        // form.
        OkUtil.postJsonRequest("https://app.example/register/signIn/cancellation", baseParams.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<String> responseBean = response.body();
                // Only 200 leaves the screen. Any other code that reaches onSuccess changes
                // nothing.
                if(responseBean.getCode()==200){
                    finish();
                    startActivity(AccountSuccessActivity.class);
                }
            }
        });
    }

    // 注销验证码
    public void LogoutSend() {
        // Requests the SMS code with an empty body.
        OkUtil.postJsonRequest("https://app.example/register/signIn/logoutSend", "", new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<String> responseBean = response.body();
                if (responseBean.getCode() == 200) {
                    // The countdown runs 1000 * 90 ms in 1000 ms steps, that is 90 seconds shown
                    // on tv_get_code.
                    CountDownTimerUtils countDownTimerUtils  = new CountDownTimerUtils(tv_get_code, 1000 * 90, 1000);
                    countDownTimerUtils.start();
                }
            }
        });
    }
}
