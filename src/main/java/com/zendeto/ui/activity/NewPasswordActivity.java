/*
 * Reuses the account-login layout as a set-new-password screen, hiding the parts it does not need.
 * The confirm button closes every activity above AccountLoginActivity and then posts 1 on the
 * "AccountLoginActivity" LiveDataBus channel. The back button just finishes this screen.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.LiveDataBus;

/**
 * 设置新密码 
 */
public class NewPasswordActivity extends BaseActivity {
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
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is shared with the login screen, so the alter-password link, the phone row
        // and rl_l1 are hidden here while ll_password stays visible.
        tv_alterpassword.setVisibility(View.GONE);
        tv_title.setText("请输入新密码");
        rl_phone.setVisibility(View.GONE);
        rl_l1.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_left, R.id.tv_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_password_login:
                // false keeps AccountLoginActivity itself open; this screen and anything above it
                // are finished before the bus value is posted.
                ActivityUtils.finishToActivity(AccountLoginActivity.class, false);
                LiveDataBus.get().with("AccountLoginActivity").setValue(1);
                break;
        }
    }


}
