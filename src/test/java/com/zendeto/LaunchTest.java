/*
 * Drives the splash screen on the test clock and checks where it goes. With no stored flags it
 * waits past 500 ms and then opens the guide. The stored "isGuide" flag sends it to login instead,
 * or to the main screen when a token is also stored.
 */
package com.zendeto;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.ui.activity.GuideActivity;
import com.zendeto.ui.activity.LaunchActivity;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the splash opens the guide on a first start; once the guide was seen, the main screen
 * with a stored token, the login screen without.
 */
public class LaunchTest extends AppTest {
    @Test
    public void splashOpensGuideOnFirstStart() {
        LaunchActivity splash = open(LaunchActivity.class);
        // The check runs in two steps: nothing may be opened by 500 ms, yet the guide must be open
        // by 700 ms, so the delay lies between the two.
        advance(500);
        assertNull(next());
        advance(200);
        assertOpened(GuideActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensLoginWithoutToken() {
        SPUtils.getInstance().put("isGuide", true);
        LaunchActivity splash = open(LaunchActivity.class);
        advance(700);
        assertOpened(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainWithToken() {
        SPUtils.getInstance().put("isGuide", true);
        SPUtils.getInstance().put("token", "any");
        LaunchActivity splash = open(LaunchActivity.class);
        advance(700);
        assertOpened(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
