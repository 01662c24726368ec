/*
 * Final screen after account cancellation. Leaving it by either the title bar's left button or the
 * back key finishes every activity, calls ActivityManager.Logout() and opens LoginActivity.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.ActivityManager;

public class AccountSuccessActivity extends BaseActivity {

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账号注销");
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onLeftBtnClick(View v) {
        // Finishing all activities first leaves LoginActivity as the only screen once it starts.
        ActivityUtils.finishAllActivities();
        ActivityManager.Logout();
        startActivity(LoginActivity.class);
        return super.onLeftBtnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of the back key triggers this, so one press runs it once,
        // however long the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            ActivityUtils.finishAllActivities();
            ActivityManager.Logout();
            startActivity(LoginActivity.class);
        }
        // Returns false for every key code, including the back key after it has been handled
        // above.
        return false;
    }

}
