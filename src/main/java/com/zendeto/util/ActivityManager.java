/*
 * Signs the user out by removing each session value from SPUtils and then re-running initOkGo, so
 * later requests carry an empty token header. Logout is static, and calling it through
 * getInstance() reaches the same method.
 */
package com.zendeto.util;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.net.OkGoConfig;

/**
 * Sign-out. Both ActivityManager.Logout() and ActivityManager.getInstance().Logout() are used.
 * Starting the login screen is left to the callers.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private static final String[] SESSION_KEYS = {
            "token", "alias", "phone", "nickname", "headimgurl", "openid", "unionid", "Authorization"};

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * 清除登录信息，并重新初始化 OkGo（不再带 token）
     */
    public static void Logout() {
        SPUtils sp = SPUtils.getInstance();
        for (String key : SESSION_KEYS) {
            sp.remove(key);
        }
        // This must come after the removals, because initOkGo reads the token at the moment it
        // builds the header.
        OkGoConfig.initOkGo();
    }
}
