/*
 * Drives the guide, the intro animation and the login screen through AppTest's helpers, checking
 * the stored "isGuide" and "xieyi" preferences, the JCollectionAuth flag, dialogs, toasts and the
 * requests recorded in WeChatShadow.SENT. Animated screens need two things: windows marked
 * visible, which the before and after methods set around each test, and a clock that also drives
 * the decoder's background loopers, which play advances in 50 ms steps. openAgreed stores the
 * agreement first, so the login screen opens without its privacy dialog.
 */
package com.zendeto;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.dialog.YinSiDialog;
import com.zendeto.ui.activity.AccountLoginActivity;
import com.zendeto.ui.activity.GuideActivity;
import com.zendeto.ui.activity.LaunchActivity;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.ui.activity.LoginFirestActivity;
import com.zendeto.ui.activity.MainActivity;
import com.zendeto.ui.activity.PhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import cn.jiguang.api.utils.JCollectionAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2–4: the guide page, the intro animation and the login screen.
 * The WeChat SDK's classes are class-file version 51 without stack map frames: the JVM rejects them
 * (VerifyError) unless Robolectric instruments them, which rewrites them with frames.
 */
public class LoginJobsTest extends AppTest {
    /**
     * System property read when windows are added; it is set for each test and cleared afterwards,
     * so it does not carry over to other test classes in the same JVM.
     */
    private static final String VISIBLE_WINDOWS = "robolectric.areWindowsMarkedVisible";

    /**
     * The APNG drawables start only when their window is visible; in legacy graphics Robolectric
     * adds windows as not app-visible unless this is set.
     */
    @Before
    public void visibleWindows() {
        System.setProperty(VISIBLE_WINDOWS, "true");
    }

    @After
    public void clearVisibleWindows() {
        System.clearProperty(VISIBLE_WINDOWS);
    }

    @Test
    public void guideButtonStoresFlagAndOpensLogin() {
        // The guide is reached the real way, through the splash after 700 ms, and it is opened
        // from the intent the splash started.
        open(LaunchActivity.class);
        advance(700);
        GuideActivity guide = open(GuideActivity.class, assertOpened(GuideActivity.class));
        View go = row(guide.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tv_go);
        assertEquals(View.VISIBLE, go.getVisibility());
        // The flag is still unset before the tap, so the true read afterwards proves the tap wrote
        // it.
        assertFalse(SPUtils.getInstance().getBoolean("isGuide"));
        click(go);
        assertTrue(SPUtils.getInstance().getBoolean("isGuide"));
        assertOpened(LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void introPlaysOnceThenOpensLogin() {
        LoginFirestActivity intro = open(LoginFirestActivity.class);
        // Nothing opens before the animation has run. After 500 ms of frames one login screen is
        // opened, and the second null shows it is not opened twice.
        assertNull(next());
        play(500);
        assertOpened(LoginActivity.class);
        assertNull(next());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void privacyDialogOnFirstStart() {
        // Turns collection auth off first, so the agree step below has to set it back to true.
        JCollectionAuth.setAuth(RuntimeEnvironment.getApplication(), false);
        LoginActivity first = open(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YinSiDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_yinsi_disagree));
        assertTrue(first.isFinishing());
        // Disagreeing leaves "xieyi" empty and the auth flag false, so the next open must show the
        // dialog again.
        assertEquals("", SPUtils.getInstance().getString("xieyi"));
        assertCollectionAuth(false);

        LoginActivity second = open(LoginActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        click(again.findViewById(R.id.tv_yinsi_agree));
        assertFalse(again.isShowing());
        assertFalse(second.isFinishing());
        assertEquals("1", SPUtils.getInstance().getString("xieyi"));
        assertCollectionAuth(true);

        // The agreement stored as "1" is read by this third open, so it adds no dialog and the
        // count stays at the two shown so far.
        open(LoginActivity.class);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void introRevealsPanelThenWeChatNeedsAgreement() {
        LoginActivity login = openAgreed();
        View panel = login.findViewById(R.id.ll_parent);
        assertEquals(View.GONE, panel.getVisibility());
        play(500);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.iv_image).getVisibility());

        // With the box unticked, the WeChat button only shows the agreement toast and records no
        // request.
        click(login, R.id.ll_login);
        assertEquals("请先勾选相关用户协议！", toast());
        assertTrue(WeChatShadow.SENT.isEmpty());
        // img_btn is the agreement checkbox; ticking it switches its background to the ticked
        // mipmap.
        click(login, R.id.img_btn);
        assertEquals(R.mipmap.login_shi,
                shadowOf(login.findViewById(R.id.img_btn).getBackground()).getCreatedFromResId());
        // Toasts are reset so that a zero count proves the second tap showed none.
        ShadowToast.reset();
        click(login, R.id.ll_login);
        // handed to WeChat (its test stand-in keeps the request)
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, WeChatShadow.SENT.size());
        assertNull(next());
    }

    @Test
    public void panelOpensOtherLoginsLinksAndGuest() {
        LoginActivity login = openAgreed();
        play(500);
        // otherLogin opens the popup afresh for each choice, because choosing an entry dismisses
        // it.
        otherLogin(login, R.id.tv_sgin_zhanghao);
        assertOpened(AccountLoginActivity.class);
        otherLogin(login, R.id.tv_sgin_phone);
        assertOpened(PhoneLoginActivity.class);

        TextView links = login.findViewById(R.id.tv_xieyi);
        clickSpan(links, "《用户协议》");
        assertWebPage("https://www.app.example/share/#/agreement", "用户使用协议");
        clickSpan(links, "《隐私政策》");
        assertWebPage("https://www.app.example/share/#/privacy", "隐私政策");

        click(login, R.id.tv_youke);
        assertOpened(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /**
     * Stores "xieyi" as "1" before opening, so the privacy dialog is skipped; the empty list of
     * shown dialogs proves it.
     */
    private static LoginActivity openAgreed() {
        SPUtils.getInstance().put("xieyi", "1");
        LoginActivity login = open(LoginActivity.class);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        return login;
    }

    /** The stand-in keeps the flag in a private field: read it here only. */
    private static void assertCollectionAuth(boolean expected) {
        assertEquals(expected, ReflectionHelpers.getStaticField(JCollectionAuth.class, "auth"));
    }

    private static void otherLogin(Activity login, int choice) {
        click(login, R.id.tv_other_login);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        click(popup.findViewById(choice));
        assertFalse(popup.isShowing());
    }

    private static void clickSpan(TextView view, String word) {
        // The span is looked up at the word's first character, so the link covering that word is
        // found wherever it sits in the text, and exactly one must match.
        int at = view.getText().toString().indexOf(word);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // onClick is called directly, as a tap would, and the loopers are settled before the
        // caller checks the page it opened.
        spans[0].onClick(view);
        settle();
    }

    /**
     * Runs the clock in frame-sized steps. The APNG decoder renders on its own HandlerThread, whose
     * delayed messages follow the same clock: idle it after each step so its frames and its end
     * message reach the main looper.
     */
    private static void play(long millis) {
        // Example: 500 ms gives ten steps, at t = 0, 50, …, 450. A length that is not a multiple
        // of 50 rounds up to a whole extra step.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // The main looper was just advanced for this step; every other looper whose thread
                // is alive is idled so that its messages already due run.
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            // Settling after each step lets the frames and messages those threads posted back to
            // the main looper run before the next 50 ms.
            settle();
        }
    }
}
