/*
 * Shows an about page. initView writes the customer phone number saved under "CustomerPhone" into
 * tv_phone. onViewClicked either closes the page or opens a WebViewActivity for one of two
 * documents, passing a url extra and a title extra.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;

public class MyAboutActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label is set once, when the view is set up, so a number saved later appears only on
        // the next visit.
        tv_phone.setText("客服联系方式：" + SPUtils.getInstance().getString("CustomerPhone"));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_left, R.id.rl_zhengce, R.id.rl_xieyi})
    public void onViewClicked(View view) {
        // Only the three ids in the annotation reach this switch. Both row cases overwrite the
        // inherited mIntent field each time.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_zhengce:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://service.example/share/#/privacy");
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
                break;
            case R.id.rl_xieyi:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://service.example/share/#/agreement");
                mIntent.putExtra("title", "用户使用协议");
                startActivity(mIntent);
                break;
        }
    }
}
