/*
 * Base class for Robolectric tests that drive app screens against a local BackendServer. Each test
 * gets a fresh server, cleared preferences and a cleared list of WeChat requests, and runs the
 * app's own AES key fetch before its body. Helpers open activities, click and type, and call
 * settle after each step so that OkGo requests and main-looper tasks have finished before anything
 * is asserted. signIn goes through the password screen, so tests that need a user must call it
 * before opening other screens.
 */
package com.zendeto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.zendeto.ui.activity.AccountLoginActivity;
import com.zendeto.ui.activity.WebViewActivity;
import com.zendeto.util.NetHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in for each test, the app pointed at it with the
 * zendeto.server setting, and the AES key fetched by the app's own NetHelper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    protected BackendServer server;

    @Before
    public void startBackend() {
        // SPUtils keeps its preferences object across Robolectric's per-test applications
        SPUtils.getInstance().clear();
        // Cleared so each test's share checks count only its own requests.
        WeChatShadow.SENT.clear();
        server = BackendServer.start(0);
        // Set before the key fetch so the app's requests reach this test's server.
        System.setProperty("zendeto.server", server.getUrl());
        NetHelper.getAeskey();
        settle();
        // The fetch must have stored a non-empty aesKey before any test body runs.
        assertFalse(SPUtils.getInstance().getString("aesKey").isEmpty());
    }

    @After
    public void stopBackend() {
        server.stop();
        // Cleared so the next test cannot reach a stopped server's URL.
        System.clearProperty("zendeto.server");
    }

    /** Runs the main looper until no request is in flight and nothing is due on it. */
    protected static void settle() {
        // Uses a real ten-second deadline, because OkHttp calls run on real threads outside the
        // looper.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            // Both conditions must hold at once: a finished call may post its callback to the
            // looper, and a looper task may start a new call.
            if (d.runningCallsCount() + d.queuedCallsCount() == 0 && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
            try {
                // A short pause lets background calls progress between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("requests still running");
    }

    /** Lets the clock run on (splash delays, animations, countdowns), then settles. */
    protected static void advance(long millis) {
        // Runs the tasks due within millis of simulated time, then waits for any requests they
        // started.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives create, start and resume; settle then lets the screen's first requests
        // land.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started, or null. */
    protected static Intent next() {
        // Each call removes the intent it returns, so checks see started activities one by one in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent assertOpened(Class<?> type) {
        Intent intent = next();
        assertNotNull("nothing was started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Also checks the "id" extra the screen was given. */
    protected static void assertOpened(Class<?> type, String id) {
        assertEquals(id, assertOpened(type).getStringExtra("id"));
    }

    protected static void assertWebPage(String url, String title) {
        Intent intent = assertOpened(WebViewActivity.class);
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** A list row's view, laying the list out as a screen would when it has not done so yet. */
    protected static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // Rows exist only after layout; an exact 1080 by 1920 measure gives the list a
            // phone-sized viewport.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls a list to its last row as a user would; a refresh layout around it then loads more. */
    protected static void scrollToEnd(RecyclerView list) {
        // advance(20) lets the scroll's callbacks and any load-more request run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(20);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        // Settles after the click so any request the click triggered has returned.
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Returns the latest toast of the whole test, so a toast shown by an earlier step can
        // still match.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the seeded user in through the password screen, as the app does. */
    protected void signIn() {
        signIn(PHONE, PASSWORD);
    }

    protected void signIn(String phone, String password) {
        AccountLoginActivity login = open(AccountLoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.img_btn);
        click(login, R.id.tv_password_login);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // Draining the queue keeps later assertOpened calls from seeing screens the sign-in
        // opened.
        while (next() != null) {
            // drop the screens the sign-in opened
        }
    }
}
