/*
 * Collects a phone number on the account-login layout, with the password row, the change-password
 * link and the rl_l1 block hidden, then forwards it to PhoneCodeActivity. The optional type extra
 * read in initData is passed through unchanged, so PhoneCodeActivity uses it to choose its request
 * route and whether to include idenJson.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseApplication;
import com.zendeto.util.IsNull;

public class PhoneLoginActivity extends  BaseActivity{

    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_alterpassword)
    TextView tv_alterpassword;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.rl_l1)
    RelativeLayout rl_l1;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * type stays null when the intent has no such extra, and it is forwarded as it is.
     */
    private String type, phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_alterpassword.setVisibility(View.GONE);
        tv_title.setText("手机号登录");
        ll_password.setVisibility(View.GONE);
        rl_l1.setVisibility(View.GONE);
        // Replaces the image with the phone icon for this mode.
        image_1.setBackgroundResource(R.mipmap.phone);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_login;
    }

    @OnClick({R.id.tv_left, R.id.tv_password_login})
    public void onViewClicked(View view) {
        // The number is read and trimmed on every click, including back, so surrounding spaces do
        // not count toward the length.
        phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_password_login:
                // Accepted only when the number is present and its length is exactly 11. No digit
                // check is made, so "1234567890a" passes.
                if (IsNull.isNotEmpty(phone) && phone.length() == 11) {
                    mIntent = new Intent(mContext, PhoneCodeActivity.class);
                    mIntent.putExtra("type", type);
                    mIntent.putExtra("phone", phone);
                    startActivity(mIntent);
                } else {
                    // Uses the application context, so the toast does not depend on this activity.
                    Toast.makeText(BaseApplication.getContext(), "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
