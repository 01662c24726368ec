/*
 * End-to-end sign-in tests that run real activities against the backend: password sign-in with its
 * field checks and agreement box, phone sign-in by SMS code with its countdown and resend, the two
 * non-200 answers to a code request, and the password reset screens that reuse one sign-in layout.
 * Screens are chained by clicking a button, taking the intent next() returns and opening it, which
 * codeScreen and openNext wrap. The countdown moves only through advance, so the order of clicks,
 * advances and checks within each test matters.
 */
package com.zendeto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.ui.activity.AccountLoginActivity;
import com.zendeto.ui.activity.AlterPasswordLoginActivity;
import com.zendeto.ui.activity.InputCodeActivity;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.ui.activity.MainActivity;
import com.zendeto.ui.activity.MyNewPasswordActivity;
import com.zendeto.ui.activity.NewPasswordActivity;
import com.zendeto.ui.activity.PhoneCodeActivity;
import com.zendeto.ui.activity.PhoneLoginActivity;
import com.zendeto.util.LiveDataBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 5–7: password sign-in, phone sign-in and the password reset screens. */
public class SignInJobsTest extends AppTest {
    @Test
    public void passwordSignIn() {
        // Written before the screens open, so they start with this value.
        SPUtils.getInstance().put("xieyi", "1");
        LoginActivity start = open(LoginActivity.class);
        AccountLoginActivity login = open(AccountLoginActivity.class);
        // With both fields empty only the account error shows; the password check is reached only
        // once an account is typed.
        click(login, R.id.tv_password_login);
        assertEquals("请输入账号", error(login, R.id.et_phone));
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_password_login);
        assertEquals("请输入密码", error(login, R.id.et_password));
        type(login, R.id.et_password, "000000");
        click(login, R.id.tv_password_login);
        // The agreement check comes after both field checks and blocks the request, so nothing is
        // sent until img_btn is clicked.
        assertEquals("请先勾选相关用户协议！", toast());

        click(login, R.id.img_btn);
        click(login, R.id.tv_password_login);
        assertEquals("用户名或密码错误", toast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        // A failed sign-in starts no screen, so no intent is waiting.
        assertNull(next());

        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_password_login);
        // The backend issues tokens of 32 hexadecimal characters, so this length shows a real
        // session was stored.
        assertEquals(32, SPUtils.getInstance().getString("token").length());
        assertTrue(start.isFinishing() && login.isFinishing());
        assertOpened(MainActivity.class);
    }

    @Test
    public void phoneSignInWithCode() {
        // Clearing the alias first means the alias read at the end can only have been set by this
        // sign-in.
        JPushInterface.deleteAlias(RuntimeEnvironment.getApplication(), 1);
        PhoneLoginActivity phoneLogin = open(PhoneLoginActivity.class);
        // Ten digits, one short of a phone number, so the app must refuse it before any request
        // and open no code screen.
        type(phoneLogin, R.id.et_phone, "1380000000");
        click(phoneLogin, R.id.tv_password_login);
        assertEquals("请输入正确手机号", toast());
        assertNull(next());

        PhoneCodeActivity code = codeScreen(phoneLogin, PHONE);
        assertEquals("验证码已下发", toast());
        // The countdown starts at 90 seconds with the button disabled; one second of advance takes
        // it to 89.
        assertCountdown(code, "90秒后重新获取");
        advance(1000);
        assertCountdown(code, "89秒后重新获取");
        String first = server.codeFor(PHONE);
        // 1 000 plus 89 000 ms is the full 90 seconds, so the button is enabled again and the
        // click below is accepted.
        advance(89_000);
        click(code, R.id.tv_get_code); // a new code, and the countdown again
        assertNotEquals(first, server.codeFor(PHONE));
        assertCountdown(code, "90秒后重新获取");

        click(code, R.id.tv_password_login);
        assertEquals("请输入验证码", error(code, R.id.et_code));
        // Five digits can never equal the six-digit code the backend makes.
        type(code, R.id.et_code, "00000");
        click(code, R.id.tv_password_login);
        assertEquals("验证码错误", toast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(next());

        type(code, R.id.et_code, server.codeFor(PHONE));
        click(code, R.id.tv_password_login);
        assertEquals(32, SPUtils.getInstance().getString("token").length());
        // The backend builds the alias as "zendeto_" followed by the user's id.
        assertEquals("zendeto_1", SPUtils.getInstance().getString("alias"));
        assertTrue(phoneLogin.isFinishing() && code.isFinishing());
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The alias is checked only after MainActivity has run with the intent the sign-in
        // produced.
        open(MainActivity.class, main);
        assertPushAlias("zendeto_1");
    }

    @Test
    public void codeRequestAsksOrRefuses() {
        // Signing in first gives this phone a live session, so the code request answers 205 and
        // the app must ask before a code is sent.
        signIn();
        PhoneLoginActivity phoneLogin = open(PhoneLoginActivity.class);
        PhoneCodeActivity code = codeScreen(phoneLogin, PHONE);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已在其他设备登录，是否继续登录？", text(confirm, R.id.tv_dialog_message));
        // No code exists until the user confirms.
        assertNull(server.codeFor(PHONE));
        click(confirm.findViewById(R.id.tv_dialog_ok));
        assertNotNull(server.codeFor(PHONE));
        assertEquals("验证码已下发", toast());
        assertCountdown(code, "90秒后重新获取");

        // This number belongs to a cancelled account, for which the backend answers 305.
        PhoneCodeActivity cancelled = codeScreen(phoneLogin, "13700000000");
        assertEquals("该账号已注销", toast());
        assertTrue(cancelled.isFinishing() && phoneLogin.isFinishing());
        assertOpened(LoginActivity.class);
    }

    @Test
    public void resetPasswordSteps() {
        List<Object> posted = new ArrayList<>();
        Observer<Object> observer = posted::add;
        // observeForever needs no lifecycle owner, so the observer counts every post until it is
        // removed at the end.
        LiveDataBus.get().with("AccountLoginActivity").observeForever(observer);
        posted.clear(); // the key is sticky: drop what an earlier test posted
        AccountLoginActivity login = open(AccountLoginActivity.class);
        AlterPasswordLoginActivity alter = openNext(login, R.id.tv_alterpassword, AlterPasswordLoginActivity.class);
        // All three reset screens share the sign-in layout, and each hides a different set of its
        // rows.
        assertScreen(alter, "重置密码", R.id.ll_password, R.id.rl_l1, R.id.tv_alterpassword);

        InputCodeActivity input = openNext(alter, R.id.tv_password_login, InputCodeActivity.class);
        assertScreen(input, "请输入验证码", R.id.ll_password, R.id.rl_l1, R.id.tv_alterpassword);
        assertEquals("请输入验证码", ((EditText) input.findViewById(R.id.et_phone)).getHint().toString());
        assertCountdown(input, "90秒后重新获取");
        // After the full 90 seconds the button shows the retry text and is enabled again.
        advance(90_000);
        assertEquals("重新获取验证码", text(input, R.id.tv_get_code));
        assertTrue(input.findViewById(R.id.tv_get_code).isEnabled());

        // No code is typed here, yet the next screen must open and this one finish.
        NewPasswordActivity newPassword = openNext(input, R.id.tv_password_login, NewPasswordActivity.class);
        assertTrue(input.isFinishing());
        assertScreen(newPassword, "请输入新密码", R.id.rl_phone, R.id.rl_l1, R.id.tv_alterpassword);
        click(newPassword, R.id.tv_password_login);
        // Finishing the new-password screen also closes the reset screen, while the login screen
        // below stays open and receives exactly one post.
        assertTrue(newPassword.isFinishing() && alter.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals(1, posted.size());

        MyNewPasswordActivity mine = open(MyNewPasswordActivity.class);
        assertScreen(mine, "设置密码", R.id.rl_phone, R.id.rl_l1, R.id.tv_alterpassword);
        click(mine, R.id.tv_password_login);
        assertTrue(mine.isFinishing());
        assertFalse(login.isFinishing());
        // The in-app password screen posts on the same key, making a second event.
        assertEquals(2, posted.size());
        // Removed so the forever observer does not keep collecting in later tests.
        LiveDataBus.get().with("AccountLoginActivity").removeObserver(observer);
    }

    private static PhoneCodeActivity codeScreen(PhoneLoginActivity phoneLogin, String phone) {
        type(phoneLogin, R.id.et_phone, phone);
        click(phoneLogin, R.id.tv_password_login);
        Intent intent = next();
        // The phone must travel as the "phone" extra, which the code screen reads.
        assertEquals(PhoneCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(phone, intent.getStringExtra("phone"));
        return open(PhoneCodeActivity.class, intent);
    }

    private static <T extends Activity> T openNext(Activity from, int id, Class<T> type) {
        click(from, id);
        Intent intent = next();
        // The intent must name the expected class before it is opened, so a wrong target fails
        // here with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The title, and the rows of the shared sign-in layout the screen hides. */
    private static void assertScreen(Activity screen, String title, int... hidden) {
        assertEquals(title, text(screen, R.id.tv_title));
        for (int id : hidden) {
            // The resource entry name is the failure message, so a failing check names the row
            // that is still visible.
            assertEquals(screen.getResources().getResourceEntryName(id), View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    private static void assertCountdown(Activity screen, String shown) {
        assertEquals(shown, text(screen, R.id.tv_get_code));
        assertFalse(screen.findViewById(R.id.tv_get_code).isEnabled());
    }

    /** The stand-in keeps the alias in a private field: read it here only. */
    private static void assertPushAlias(String expected) {
        // ReflectionHelpers reads the private static field, which has no accessor.
        assertEquals(expected, ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    private static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        // null when the field shows no error, so callers can compare against null directly.
        return error == null ? null : error.toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
