/*
 * Reuses the account login layout as a password reset screen. initView retitles it and hides the
 * alter-password link, the password row and rl_l1. What remains is tv_password_login, which opens
 * InputCodeActivity, and tv_left, which finishes this screen.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendeto.R;
import com.zendeto.base.BaseActivity;

public class AlterPasswordLoginActivity extends BaseActivity {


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


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These fields must already be bound from R.layout.activity_account_login. GONE also
        // removes each hidden view's space from the layout.
        tv_alterpassword.setVisibility(View.GONE);
        tv_title.setText("重置密码");
        ll_password.setVisibility(View.GONE);
        rl_l1.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    /**
     * Clicks on both ids reach this method through debouncing listeners set in
     * AlterPasswordLoginActivity_ViewBinding.
     */
    @OnClick({R.id.tv_password_login,R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.tv_password_login:             //登录按钮
                startActivity(InputCodeActivity.class);
                break;
            case R.id.tv_left:                               //返回
                finish();
                break;
        }
    }


}
