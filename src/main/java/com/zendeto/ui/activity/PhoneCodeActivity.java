/*
 * Runs the verification-code step of phone login. On opening it reads a phone number and an
 * optional type from the launching intent, shows the number and asks the server to send a code.
 * When type is non-empty, both the send request and the login request also carry the saved
 * nickname, headimgurl, openid and unionid as an idenJson string, and they go to a second pair of
 * endpoints. The reply code to the send request picks what happens next: 200 starts a 90-second
 * countdown, 205 asks for confirmation before ConfirmLogin runs, and every other code sends the
 * user back to LoginActivity. A successful login stores the token and alias, then restarts the app
 * at MainActivity.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.LoginBean;
import com.zendeto.dialog.CommonAlertDialog;
import com.zendeto.net.OkGoConfig;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.util.AESUtils;
import com.zendeto.util.CountDownTimerUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.lzy.okgo.model.Response;

public class PhoneCodeActivity extends  BaseActivity{
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * phone and type are set once from the intent and used by every later request. sendUrl is
     * chosen again on each send.
     */
    private String sendUrl, phone,type;
    /**
     * USERPHONE and USERCODE are filled by check(); url is chosen by phoneLogin before each post.
     */
    private String USERCODE,USERPHONE,url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_get_code.setVisibility(View.VISIBLE);
        // The number field is already filled from the intent, so focus goes straight to the code
        // field.
        et_code.requestFocus();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            phone=intent.getStringExtra("phone");
            type=intent.getStringExtra("type");
            // Editing this field does not change the number sent, because both requests read the
            // phone field, not this text.
            et_phone.setText(phone);
            // The first code is requested as soon as the screen opens. Without an intent, no code
            // is sent until the button is tapped.
            Requestsend(phone,type);
        }

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_phone_login;
    }

    @OnClick({R.id.tv_left,  R.id.tv_password_login,R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Requests a new code as on opening; its reply restarts the countdown.
                Requestsend(phone, type);
                break;
            case R.id.tv_password_login:
                // Login is posted only after both fields pass the emptiness check.
                if (check()) {
                    phoneLogin();
                }
                break;
        }
    }

    /**
     * Either empty field stops the login and takes focus.
     */
    private boolean check() {
        // The phone field is checked first, so when both fields are empty only it gets the error
        // and the focus.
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

    public void phoneLogin(){
        // Builds the profile values saved in SPUtils into their own params object. Its toString
        // form becomes the idenJson value.
        BaseParams json = new BaseParams();
        json.put("nickname", SPUtils.getInstance().getString("nickname"));
        json.put("headimgurl", SPUtils.getInstance().getString("headimgurl"));
        json.put("openid", SPUtils.getInstance().getString("openid"));
        json.put("unionid", SPUtils.getInstance().getString("unionid"));

        BaseParams params = new BaseParams();
        params.put("phone", phone);
        params.put("verificationCode",et_code.getText().toString().trim());

        // A non-empty type picks the route that also sends idenJson. An empty or missing type
        // sends only the phone and the trimmed code.
        if (IsNull.isNotEmpty(type)){
            url= "https://api.example/register/signIn/wechat_bind_phone";
            params.put("idenJson",json.toString());
        }else{
            url= "https://api.example/register/signIn/phoneSign";
        }

        // The body is encrypted as a whole by toEncryptString before posting.
        OkUtil.postJsonRequest(url, params.toEncryptString(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The data is decrypted before the code is checked. A reply whose code is not 200
                // is ignored, with no message.
                String decrypt = AESUtils.decrypt(response.body().getData());

                if (response.body().getCode()==200){
                    LoginBean loginBean = GsonUtil.GsonToBean(decrypt, LoginBean.class);
                    String token = loginBean.getToken();
                    // An empty token leaves the user on this screen with no message.
                    if (IsNull.isNotEmpty(token)){
                        SPUtils.getInstance().put("token",token);
                        // When an alias from an earlier login is stored,
                        // JPushInterface.deleteAlias is called with sequence 1 before the new
                        // alias overwrites it.
                        if (IsNull.isNotEmpty(SPUtils.getInstance().getString("alias"))) {
                            JPushInterface.deleteAlias(mContext, 1);
                        }
                        SPUtils.getInstance().put("alias",loginBean.getAlias());
                        // Runs only after the new token is stored.
                        OkGoConfig.initOkGo();
                        // Clears the activity stack so that MainActivity is the only screen left.
                        ActivityUtils.finishAllActivities();
                        startActivity(MainActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Called from initData and from the get-code button. The parameters shadow the fields of the
     * same names; ConfirmLogin receives the phone argument.
     */
    public void Requestsend(String phone,String type){
        BaseParams json = new BaseParams();
        json.put("nickname", SPUtils.getInstance().getString("nickname"));
        json.put("headimgurl", SPUtils.getInstance().getString("headimgurl"));
        json.put("openid", SPUtils.getInstance().getString("openid"));
        json.put("unionid", SPUtils.getInstance().getString("unionid"));

        BaseParams params = new BaseParams();
        if (IsNull.isNotEmpty(type)) {
            params.put("idenJson", json.toString());
            sendUrl = "https://api.example/register/signIn/send_with_auth";
        }else {
            sendUrl = "https://api.example/register/signIn/requestSend";
        }
        params.put("phone", phone);
        OkUtil.postJsonRequest(sendUrl, params.toEncryptString(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The raw and the decrypted data are only logged; the branches below use just the
                // code and the message.
                String result = response.body().getData();
                String message = response.body().getMessage();
                int code = response.body().getCode();

                LogUtils.e("data==========" + result);
                LogUtils.e("解密结果========" + AESUtils.decrypt(result));
                if (code==205){
                    // Shows the server message in a dialog. Confirming calls ConfirmLogin with
                    // this call's phone; cancelling closes the dialog and does nothing else.
                    CommonAlertDialog.show(PhoneCodeActivity.this,  R.style.dianfu_full_window_dialog,
                            new String[]{"", message, "确认", "取  消"}, new CommonAlertDialog.BtnClickListener() {
                        @Override
                        public void btnOK() {
                            ConfirmLogin(phone);
                        }

                        @Override
                        public void btnNO() {

                        }
                    }).show();
                }else if (code==305){
                    ToastUtils.showShort(message);
                    ActivityUtils.finishAllActivities();
                    PhoneCodeActivity.this.startActivity(LoginActivity.class);
                }else  if (code==200){
                    ToastUtils.showShort("验证码已下发");
                    // 90000 ms at 1000 ms per tick gives 90 one-second ticks on the get-code
                    // button.
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 90000, 1000);
                    mCountDownTimerUtils.start();
                }else {
                    ToastUtils.showShort(message);
                    ActivityUtils.finishAllActivities();
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Posts only the phone to a separate endpoint. On 200 it starts the same 90-second countdown
     * as a successful send; other codes are ignored.
     */
    public void ConfirmLogin(String phone){
        BaseParams params = new BaseParams();
        params.put("phone",phone);
        OkUtil.postJsonRequest("https://api.example/register/signIn/noConfirmLogin", params.toEncryptString(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
               int code=response.body().getCode();
               if (code==200){
                   ToastUtils.showShort("验证码已下发");
                   CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 90000, 1000);
                   mCountDownTimerUtils.start();
               }
            }
        });
    }

}
