/*
 * Runs jobs 15 to 19 against the backend in AppTest's server field. Each test signs in, opens a
 * screen, taps through it and checks the text shown, the toasts, the next started intent and
 * stored preferences such as "token", "nickname" and "CustomerPhone". Screens reached by intent
 * are opened from the intent that next() returned, so the extras the caller set reach them.
 * cacheFile writes a zero-filled file into a cache directory, giving the cache size and clear
 * actions something to measure and delete.
 */
package com.zendeto;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendeto.ui.activity.AccountLoginActivity;
import com.zendeto.ui.activity.AccountOutActivity;
import com.zendeto.ui.activity.AccountSecurityActivity;
import com.zendeto.ui.activity.AccountSuccessActivity;
import com.zendeto.ui.activity.CancelAccountActivity;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.ui.activity.MainActivity;
import com.zendeto.ui.activity.MyAboutActivity;
import com.zendeto.ui.activity.MyCollectionActivity;
import com.zendeto.ui.activity.MyCommunityActivity;
import com.zendeto.ui.activity.MyFootPrintActivity;
import com.zendeto.ui.activity.MyGiveActivity;
import com.zendeto.ui.activity.MySetActivity;
import com.zendeto.ui.activity.MyShareActivity;
import com.zendeto.ui.activity.NewPhoneCodeActivity;
import com.zendeto.ui.activity.NewPhoneLoginActivity;
import com.zendeto.ui.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 15-19: the me tab, settings, account security, change phone, cancel account. */
public class MeJobsTest extends AppTest {

    /** Job 15: cached nickname then the server's, customer phone stored, the rows, clear cache. */
    @Test
    public void meTab() throws Exception {
        signIn();
        // A cached nickname is stored first, so the tab can show it before the server answers;
        // settle then lets the reply replace it.
        SPUtils.getInstance().put("nickname", "旧昵称");
        MainActivity main = open(MainActivity.class);
        // The bottom tab bar is the second child of the container's parent; its row 2 is the me
        // tab, whose fragment is tagged "2".
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.fragment_container).getParent();
        row((RecyclerView) frame.getChildAt(1), 2).performClick();
        // Runs the pending fragment transaction now, so the fragment and its view exist for the
        // lookup below.
        main.getSupportFragmentManager().executePendingTransactions();
        View me = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        TextView name = me.findViewById(R.id.tv_nikename);
        assertEquals("旧昵称", name.getText().toString());
        settle();
        assertEquals("学习者小张", name.getText().toString());
        assertEquals("400-800-0000", SPUtils.getInstance().getString("CustomerPhone"));

        // Drains every intent the main screen started, so each later assertOpened sees only the
        // screen its row opened.
        while (next() != null) {
            // drop what the main screen opened
        }
        // rows and screens are parallel arrays: tapping rows[i] must open screens[i].
        int[] rows = {R.id.ll_set, R.id.ll_give, R.id.ll_collection, R.id.ll_community, R.id.ll_footprint,
                R.id.ll_share, R.id.ll_about, R.id.ll_myhead};
        Class<?>[] screens = {MySetActivity.class, MyGiveActivity.class, MyCollectionActivity.class,
                MyCommunityActivity.class, MyFootPrintActivity.class, MyShareActivity.class, MyAboutActivity.class,
                PersonActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me.findViewById(rows[i]));
            assertOpened(screens[i]);
        }

        File junk = cacheFile(main, 100);
        click(me.findViewById(R.id.ll_cache));
        assertEquals("清除成功", toast());
        assertFalse(junk.exists());
    }

    /** Job 16: cache size shown and cleared, account security, version check, sign-out confirm. */
    @Test
    public void settings() throws Exception {
        signIn();
        // 2048 zero bytes in the application cache directory show as "2.0KB" (2048 / 1024), and
        // "0.0B" once cleared.
        cacheFile(RuntimeEnvironment.getApplication(), 2048);
        MySetActivity set = open(MySetActivity.class);
        assertEquals("2.0KB", text(set, R.id.tv_huancun));
        click(set, R.id.rl_huancun);
        assertEquals("清除成功", toast());
        assertEquals("0.0B", text(set, R.id.tv_huancun));

        click(set, R.id.rl_zhanghao);
        assertOpened(AccountSecurityActivity.class);
        click(set, R.id.rl_version);
        assertEquals("已是最新版本", toast());

        // The first exit is cancelled, so no screen opens and the token stays; only the second
        // exit, confirmed with ok, clears it.
        click(set, R.id.tv_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        click(confirm.findViewById(R.id.tv_dialog_cancel));
        assertNull(next());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());

        click(set, R.id.tv_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertOpened(LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    /** Job 17: phone and WeChat state from the backend; binding starts WeChat sign-in; the two rows. */
    @Test
    public void accountSecurity() {
        signIn();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        assertEquals(PHONE, text(security, R.id.tv_phone));
        TextView wx = security.findViewById(R.id.tv_weixin_wei);
        assertEquals("绑定", wx.getText().toString());
        // Tapping bind stores "1" under "Authorization" and sends a SendAuth.Req, the first
        // request recorded in WeChatShadow.SENT.
        click(wx);
        assertEquals("1", SPUtils.getInstance().getString("Authorization"));
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WeChatShadow.SENT.get(0)).scope);
        click(security, R.id.rl_zhanghao);
        assertOpened(NewPhoneLoginActivity.class);
        click(security, R.id.rl_cancel);
        assertOpened(CancelAccountActivity.class);

        // Signing in as the second account, whose WeChat is already bound, shows the bound label
        // and disables it.
        signIn("13900000000", "654321");
        wx = open(AccountSecurityActivity.class).findViewById(R.id.tv_weixin_wei);
        assertEquals("已绑定", wx.getText().toString());
        assertFalse(wx.isEnabled());
    }

    /** Job 18: empty and taken numbers refused; a wrong code refused; the right one changes the phone. */
    @Test
    public void changePhone() {
        String free = "13600000000";
        signIn();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.rl_zhanghao);
        // next() here is the intent from tapping rl_zhanghao, so this number screen is the one the
        // security screen started.
        NewPhoneLoginActivity number = open(NewPhoneLoginActivity.class, next());
        // An empty field is refused first, then a number already registered, and neither starts a
        // screen.
        click(number, R.id.tv_password_login);
        assertEquals("请输入手机号", toast());
        type(number, R.id.et_phone, "13900000000");
        click(number, R.id.tv_password_login);
        assertEquals("该手机号已注册", toast());
        assertNull(next());

        type(number, R.id.et_phone, free);
        click(number, R.id.tv_password_login);
        Intent intent = next();
        assertEquals(NewPhoneCodeActivity.class.getName(), intent.getComponent().getClassName());
        NewPhoneCodeActivity code = open(NewPhoneCodeActivity.class, intent);
        assertEquals(free, text(code, R.id.et_phone));
        click(code, R.id.tv_password_login);
        assertEquals("请输入验证码", ((TextView) code.findViewById(R.id.et_code)).getError().toString());
        // Appending "0" to the server's code for this number makes a wrong code, and the screen
        // must stay open.
        type(code, R.id.et_code, server.codeFor(free) + "0");
        click(code, R.id.tv_password_login);
        assertEquals("验证码错误", toast());
        assertFalse(code.isFinishing());

        type(code, R.id.et_code, server.codeFor(free));
        click(code, R.id.tv_password_login);
        assertEquals("手机号修改成功", toast());
        // On success both the code screen and the number screen finish, leaving the security
        // screen, and a freshly opened security screen shows the new number.
        assertTrue(code.isFinishing() && number.isFinishing());
        assertFalse(security.isFinishing());
        assertEquals(free, text(open(AccountSecurityActivity.class), R.id.tv_phone));
    }

    /** Job 19: the agreement, the code and its countdown, the success screen signing out. */
    @Test
    public void cancelAccount() {
        signIn();
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        click(security, R.id.rl_cancel);
        CancelAccountActivity cancel = open(CancelAccountActivity.class, next());
        // The agreement box starts ticked: one tap clears it and the button is refused, and a
        // second tap ticks it again.
        click(cancel, R.id.img_btn);
        click(cancel, R.id.ll_login);
        assertEquals("请先勾选相关用户协议！", toast());
        assertNull(next());
        click(cancel, R.id.img_btn);
        click(cancel, R.id.ll_login);
        assertTrue(cancel.isFinishing());

        Intent intent = next();
        assertEquals(AccountOutActivity.class.getName(), intent.getComponent().getClassName());
        AccountOutActivity out = open(AccountOutActivity.class, intent);
        assertEquals("已绑定手机号：" + PHONE, text(out, R.id.tv_phone));
        click(out, R.id.tv_get_code);
        // The countdown starts at 90 s on the tap and drops by one per second of test clock, so
        // after 1000 ms it reads 89.
        assertEquals("90秒后重新获取", text(out, R.id.tv_get_code));
        assertFalse(out.findViewById(R.id.tv_get_code).isEnabled());
        advance(1000);
        assertEquals("89秒后重新获取", text(out, R.id.tv_get_code));
        type(out, R.id.et_phone, server.codeFor(PHONE) + "0");
        click(out, R.id.ll_login);
        assertEquals("验证码错误", toast());
        assertNull(next());

        type(out, R.id.et_phone, server.codeFor(PHONE));
        click(out, R.id.ll_login);
        assertTrue(out.isFinishing());
        intent = next();
        assertEquals(AccountSuccessActivity.class.getName(), intent.getComponent().getClassName());
        AccountSuccessActivity success = open(AccountSuccessActivity.class, intent);
        // Leaving the success screen signs out: it opens login and empties the token.
        click(success, R.id.tv_bar_left);
        assertOpened(LoginActivity.class);
        assertTrue(success.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));

        // Password sign-in as the cancelled account is refused with the cancelled-account toast.
        AccountLoginActivity login = open(AccountLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.img_btn);
        click(login, R.id.tv_password_login);
        assertEquals("该账号已注销", toast());
    }

    private static File cacheFile(Context context, int bytes) throws Exception {
        // The file name is always "junk", so a second call in one test overwrites the file rather
        // than adding one.
        File file = new File(context.getCacheDir(), "junk");
        // Files.write creates or truncates the file, so it holds exactly the given number of zero
        // bytes.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }
}
