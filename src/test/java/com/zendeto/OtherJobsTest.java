/*
 * Robolectric tests that drive three screens through AppTest's helpers: the city picker's dialog,
 * the alternate home's tab bar with the fragments it swaps, and what the app does when the server
 * refuses its stored token. cityPicker opens the picker and returns the newest dialog, so it is
 * called again for each new pass. The tab test switches tabs both by clicking and by show, then
 * recreates the activity through its kept controller to check what the fragment manager restores.
 * The session test writes the token and alias before calling initOkGo and opening the screen that
 * sends them.
 */
package com.zendeto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.zendeto.net.OkGoConfig;
import com.zendeto.ui.activity.ChooseCityActivity;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.ui.activity.MainActivity1;
import com.zendeto.ui.activity.MyCommunityActivity;
import com.zendeto.ui.fragment.CommunityFragment;
import com.zendeto.ui.fragment.MainFragment;
import com.zendeto.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27 (city picker dialog), 28 (alternate home) and 29 (session expiry). */
public class OtherJobsTest extends AppTest {

    private static AlertDialog cityPicker() {
        // The count is taken before opening, so the check below sees only toasts raised while the
        // picker screen starts, not ones left by earlier steps.
        int toasts = ShadowToast.shownToastCount();
        open(ChooseCityActivity.class);
        // the raw BaseParams body of its city request was accepted: no error toast
        assertEquals(toasts, ShadowToast.shownToastCount());
        // getLatestDialog gives the dialog shown most recently, so each call returns the picker
        // this open raised; the cast expects it to be an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cityPickerListsHotCitiesAndToastsPickOrCancel() {
        AlertDialog dialog = cityPicker();
        ListAdapter rows = dialog.getListView().getAdapter();
        String[] hot = {"北京", "上海", "广州", "深圳", "杭州"};
        // Five hot names must give exactly five rows, so an extra row for the located city would
        // fail here.
        assertEquals(hot.length, rows.getCount()); // the unnamed located city is left out
        for (int i = 0; i < hot.length; i++) {
            assertEquals(hot[i], rows.getItem(i).toString());
        }
        // Index 2 is the third row, so the toast must carry that row's name.
        shadowOf(dialog).clickOnItem(2);
        settle();
        assertEquals("广州", toast());

        // A fresh picker is opened for the cancel path instead of reusing the dialog the pick has
        // already answered.
        dialog = cityPicker();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("取消选择", toast());
    }

    @Test
    public void alternateHomeTabBarSwitchesFragments() {
        signIn();
        // Built here rather than through open so the controller is kept, which the recreate step
        // below needs.
        ActivityController<MainActivity1> screen = Robolectric.buildActivity(MainActivity1.class).setup();
        settle();
        MainActivity1 home = screen.get();
        FragmentManager fm = home.getSupportFragmentManager();
        // Fragments are tagged with their tab index as text; at start only tab "0" exists, and the
        // null for "1" shows that the others must be added on first selection, not up front.
        assertTrue(fm.findFragmentByTag("0") instanceof MainFragment);
        assertFalse(fm.findFragmentByTag("0").isHidden());
        assertNull(fm.findFragmentByTag("1"));

        JPTabBar bar = home.findViewById(R.id.mJPTabBar);
        click(bar.getChildAt(1));
        assertTrue(fm.findFragmentByTag("1") instanceof CommunityFragment);
        // Switching must hide the old fragment rather than remove it, so its instance stays in the
        // manager.
        assertTrue(fm.findFragmentByTag("0").isHidden());
        assertFalse(fm.findFragmentByTag("1").isHidden());

        click(bar.getChildAt(2));
        MyFragment me = (MyFragment) fm.findFragmentByTag("2");
        assertFalse(me.isHidden());
        assertTrue(fm.findFragmentByTag("1").isHidden());
        assertEquals("学习者小张", ((TextView) me.getView().findViewById(R.id.tv_nikename)).getText().toString());

        // show(1) goes through the tab bar back to the community fragment added before
        CommunityFragment community = (CommunityFragment) fm.findFragmentByTag("1");
        home.show(1);
        settle();
        // assertSame proves show reuses the fragment already added rather than adding a second one
        // under the same tag.
        assertSame(community, fm.findFragmentByTag("1"));
        assertFalse(community.isHidden());
        assertTrue(me.isHidden());

        click(bar.getChildAt(0));
        assertFalse(fm.findFragmentByTag("0").isHidden());
        assertTrue(community.isHidden());

        // recreated on the last tab: the restored tabs stay the only ones, and the first shows
        click(bar.getChildAt(2));
        // Recreate destroys and rebuilds the activity from its saved state, so the fragment
        // manager is fetched again from the new instance below.
        screen.recreate();
        settle();
        fm = screen.get().getSupportFragmentManager();
        // Three fragments means the rebuilt activity added none beside the three it got back from
        // saved state.
        assertEquals(3, fm.getFragments().size());
        assertFalse(fm.findFragmentByTag("0").isHidden());
        assertTrue(fm.findFragmentByTag("2").isHidden());
    }

    @Test
    public void expiredSessionSignsOutAndOpensLogin() {
        // No sign-in in this test issued this token, so the server holds no session for it.
        SPUtils.getInstance().put("token", "expired-token");
        SPUtils.getInstance().put("alias", "zendeto_1");
        OkGoConfig.initOkGo();
        MyCommunityActivity screen = open(MyCommunityActivity.class);
        // SPUtils.getString gives "" for an absent key, so these pass whether the values were
        // removed or overwritten with "".
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("alias"));
        assertOpened(LoginActivity.class);
        assertTrue(screen.isFinishing());
        // This is the same text the backend sends with code 403 for paths that need a session.
        assertEquals("请先登录", toast());
    }
}
