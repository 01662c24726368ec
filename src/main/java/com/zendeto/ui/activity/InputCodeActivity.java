/*
 * Verification-code entry screen that reuses the account login layout. initView hides the password
 * row, changes the title and hint to ask for a code, shows the get-code button and starts a
 * countdown on it. Clicks close the screen, switch to NewPasswordActivity, or restart the
 * countdown.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.CountDownTimerUtils;

public class InputCodeActivity extends BaseActivity {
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
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_alterpassword.setVisibility(View.GONE);
        tv_title.setText("请输入验证码");
        et_phone.setHint("请输入验证码");
        image_1.setBackgroundResource(R.mipmap.code);
        ll_password.setVisibility(View.GONE);
        rl_l1.setVisibility(View.GONE);
        tv_get_code.setVisibility(View.VISIBLE);
        CountDownTimerUtils mCountDownTimerUtils;
        // Counts down 90000 ms in 1000 ms steps, that is 90 ticks over 90 seconds, on tv_get_code,
        // starting as soon as the screen opens.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 90000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @OnClick({R.id.tv_password_login, R.id.tv_get_code, R.id.tv_left})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_password_login:
                // Finishing after the start means going back from the new screen skips this one.
                startActivity(NewPasswordActivity.class);
                finish();
                break;
            case R.id.tv_get_code:
                CountDownTimerUtils mCountDownTimerUtils;
                // Each tap builds and starts a fresh timer with the same 90-second span.
                mCountDownTimerUtils = new CountDownTimerUtils(tv_get_code, 90000L, 1000L);
                mCountDownTimerUtils.start();
                break;
        }
    }

}
