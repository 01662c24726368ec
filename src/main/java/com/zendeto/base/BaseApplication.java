/*
 * Stores the application context statically at start, then initialises the utility library and the
 * network layer; getContext, which Common uses, returns null before onCreate.
 */
package com.zendeto.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.zendeto.net.OkGoConfig;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        // 网络请求初始化（带上已保存的 token）
        OkGoConfig.initOkGo();
    }

    public static Context getContext() {
        return context;
    }
}
