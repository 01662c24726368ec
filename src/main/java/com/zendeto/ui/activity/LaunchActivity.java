/*
 * Splash screen that waits briefly, then opens the guide screen, the login screen or the main
 * screen depending on values stored in SharedPreferences. initData posts one delayed message to
 * mHandler. handleMessage starts the chosen screen and then finishes this one.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.IsNull;

public class LaunchActivity extends BaseActivity {
    /**
     * 延迟
     */
    private static final long SPLASH_DELAY_MILLIS = 600;
    /**
     * 跳转至引导页
     */
    private static final int GO_GUIDE = 1001;
    /**
     * 跳转至主界面
     */
    private static final int GO_MAIN = 1002;


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 600 ms after start, GO_GUIDE is posted while "isGuide" is not stored as true, GO_MAIN once it is.
     */
    @Override
    protected void initData() {
        //判断是否是第一次开启应用
        boolean guideSeen = SPUtils.getInstance().getBoolean("isGuide");
        // 延时后进入主页面
        mHandler.sendEmptyMessageDelayed(guideSeen ? GO_MAIN : GO_GUIDE, SPLASH_DELAY_MILLIS);
    }

    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it
     * uses the main thread's looper. The delayed message from initData is therefore handled on the
     * UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_MAIN:
                    // A non-empty stored token opens MainActivity, whatever postCode holds. An
                    // empty or missing token opens LoginActivity.
                    String token = SPUtils.getInstance().getString("token");
                    if(IsNull.isNotEmpty(token)) {
                        String postCode = SPUtils.getInstance().getString("postCode");
                        if (!IsNull.isNotEmpty(postCode)) {
                            startActivity(MainActivity.class);
                        }else{
                            startActivity(MainActivity.class);
                        }
                    }else{
                        startActivity(LoginActivity.class);
                    }
                    // Finishing right after startActivity takes the splash off the back stack, so
                    // Back from the next screen does not return here.
                    finish();
                    break;
                case GO_GUIDE:
                    startActivity(GuideActivity.class);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_launch;
    }

}
