/*
 * First step of binding a new phone number, built on the account-login layout with the password
 * and alter-password parts hidden and a phone icon shown. On confirm, the typed number is trimmed.
 * If it is not empty, it is posted encrypted to isRegister and the decrypted reply is parsed as a
 * LoginBean. Code 200 opens NewPhoneCodeActivity with the number in the "phone" extra, and any
 * other code shows the server's message. An empty number shows a prompt and sends nothing.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.LoginBean;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 绑定新手机
 */
public class NewPhoneLoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_alterpassword)
    TextView tv_alterpassword;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.rl_l1)
    RelativeLayout rl_l1;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.image_1)
    ImageView image_1;
    /**
     * Set from et_phone on every click, the back button included.
     */
    private String phone;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_alterpassword.setVisibility(View.GONE);
        tv_title.setText("绑定新手机");
        ll_password.setVisibility(View.GONE);
        rl_l1.setVisibility(View.GONE);
        image_1.setBackgroundResource(R.mipmap.phone);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_left, R.id.tv_password_login})
    public void onViewClicked(View view) {
        // Read before the switch, so it runs for both buttons even though only the confirm case
        // uses it.
        phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_password_login:
                //手机登录
                if (IsNull.isNotEmpty(phone)) {
                    phoneLogin(phone);

                } else {
                    ToastUtils.showShort("请输入手机号");
                }
                break;
        }
    }

    /**
     * The parameter shadows the field and is captured by the callback, so the number sent and the
     * number passed to the next screen are the same.
     */
    public void phoneLogin(String phone) {
        BaseParams params = new BaseParams();
        params.put("newPhone", phone);


        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/personal_center/isRegister", params.toEncryptString(),
                new JsonCallback<ResponseBean<String>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String content = AESUtils.decrypt(response.body().getData());
                        LogUtils.e("解密结果========" + content);

                        LoginBean bean = GsonUtil.GsonToBean(content, LoginBean.class);

                        if (bean.getCode() == 200) {
                            // mIntent is inherited; the "phone" key is the one
                            // NewPhoneCodeActivity reads in initData.
                            mIntent = new Intent(mContext, NewPhoneCodeActivity.class);
                            mIntent.putExtra("phone", phone);
                            startActivity(mIntent);
                        } else {
                            ToastUtils.showShort(bean.getMessage());

                        }
                    }
                });
    }

}
