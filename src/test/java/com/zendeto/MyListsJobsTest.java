/*
 * Runs jobs 20 to 26 on the me tab's list screens: paged lists, a failed refresh, tabbed pages
 * held as fragments tagged "0" and "1", edit mode, WeChat sharing and the avatar popup. page, list
 * and tab reach into a tabbed screen the way a user does, by fragment tag and by tapping the tab
 * layout's child views, so each test checks the fragment views that are actually attached.
 * assertFailedRefreshEnds stops the server, pulls down, and expects the error toast and a refresh
 * layout that is no longer refreshing.
 */
package com.zendeto;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.ui.activity.MyAboutActivity;
import com.zendeto.ui.activity.MyCollectionActivity;
import com.zendeto.ui.activity.MyCommunityActivity;
import com.zendeto.ui.activity.MyFootPrintActivity;
import com.zendeto.ui.activity.MyGiveActivity;
import com.zendeto.ui.activity.MyShareActivity;
import com.zendeto.ui.activity.PersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 20-26: likes, my communities, collections, footprints, share, about, personal page. */
public class MyListsJobsTest extends AppTest {

    /** Job 20: the likes page in pages of 10 until the total (12). */
    @Test
    public void myLikes() {
        signIn();
        RecyclerView list = open(MyGiveActivity.class).findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Java语法基础.pdf", text(row(list, 0), R.id.tv_name));
        assertEquals("120人加入学习", text(row(list, 0), R.id.tv_personnumber));
        // The first page holds 10 of the 12 items. Scrolling to the end loads the last 2, and a
        // further scroll adds nothing because the total has been reached.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("构图十讲.mp4", text(row(list, 11), R.id.tv_name));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Job 21: joined communities, newest first; a row opens its group screen. */
    @Test
    public void myCommunities() throws Exception {
        signIn();
        MyCommunityActivity screen = open(MyCommunityActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("上海读书会", text(row(list, 0), R.id.tv_name));
        assertEquals("2024-04-10", text(row(list, 0), R.id.tv_createTime));
        row(list, 0).performClick();
        assertOpened(CommunityGroupActivity.class, "8");

        // Called last, because it stops the server for the rest of the test.
        assertFailedRefreshEnds(screen.findViewById(R.id.refreshLayout));
    }

    /** Job 22: the community tab lists the follows (a row opens the join page); no course collections shows the empty view. */
    @Test
    public void collections() throws Exception {
        // The second account follows one community and has no course collections.
        signIn("13900000000", "654321");
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        RecyclerView communities = list(screen, "0");
        assertEquals(1, communities.getAdapter().getItemCount());
        assertEquals("Java 入门社群", text(row(communities, 0), R.id.tv_name));
        row(communities, 0).performClick();
        assertOpened(CommunityNoGroupActivity.class, "1");

        tab(screen, 1);
        RecyclerView courses = list(screen, "1");
        // The adapter's data is empty, yet row 0 exists: it is the empty view.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size());
        assertEquals("还没有加入任何收藏喔～", text(row(courses, 0), R.id.tv_empty));

        // Switches back to the community tab, so its page is the one pulled down.
        tab(screen, 0);
        assertFailedRefreshEnds(page(screen, "0").findViewById(R.id.refreshLayout));
    }

    /** Job 23: edit mode on the visible tab, delete with none selected, delete one, select all. */
    @Test
    public void footprints() {
        signIn();
        MyFootPrintActivity screen = open(MyFootPrintActivity.class);
        RecyclerView communities = list(screen, "0");
        // Each tab page has its own ll_bottom bar, and the bar-right icon toggles edit mode on the
        // visible tab only.
        View communityBar = page(screen, "0").findViewById(R.id.ll_bottom);
        assertEquals(3, communities.getAdapter().getItemCount());
        assertEquals(View.GONE, communityBar.getVisibility());
        click(screen, R.id.iv_bar_right);
        assertEquals(View.VISIBLE, communityBar.getVisibility());
        assertEquals(View.VISIBLE, row(communities, 0).findViewById(R.id.cx_1).getVisibility());
        // Deleting with nothing ticked shows a toast and keeps all 3 rows. Ticking row 1 and then
        // deleting leaves 2, with the old rows 0 and 2 now at positions 0 and 1.
        click(communityBar.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除社群！", toast());
        click(row(communities, 1).findViewById(R.id.cx_1));
        click(communityBar.findViewById(R.id.tv_delete));
        assertEquals(2, communities.getAdapter().getItemCount());
        assertEquals("产品经理成长营", text(row(communities, 0), R.id.tv_name));
        assertEquals("Java 入门社群", text(row(communities, 1), R.id.tv_name));
        click(screen, R.id.iv_bar_right);
        assertEquals(View.GONE, communityBar.getVisibility());

        tab(screen, 1);
        RecyclerView courses = list(screen, "1");
        View courseBar = page(screen, "1").findViewById(R.id.ll_bottom);
        assertEquals(10, courses.getAdapter().getItemCount());
        click(screen, R.id.iv_bar_right);
        assertEquals(View.VISIBLE, courseBar.getVisibility());
        // The community tab's bar stays hidden, because edit mode went on for the course tab only.
        assertEquals(View.GONE, communityBar.getVisibility());
        // Select all covers the 10 loaded rows; after the delete, 2 rows remain.
        click(courseBar.findViewById(R.id.tv_all_select));
        click(courseBar.findViewById(R.id.tv_delete));
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("面向对象.pdf", text(row(courses, 0), R.id.tv_name));

        // edit mode on in both tabs; a second visit starts out of it, and its course tab lists its rows
        tab(screen, 0);
        click(screen, R.id.iv_bar_right);
        MyFootPrintActivity again = open(MyFootPrintActivity.class);
        assertEquals(View.GONE, page(again, "0").findViewById(R.id.ll_bottom).getVisibility());
        tab(again, 1);
        assertEquals(View.GONE, page(again, "1").findViewById(R.id.ll_bottom).getVisibility());
        // Its course tab starts with the same first row left after the earlier delete.
        assertEquals("面向对象.pdf", text(row(list(again, "1"), 0), R.id.tv_name));

        // a tab's view rebuilt while the screen stays: only the new view follows the icon
        ActivityController<MyFootPrintActivity> rebuilt = Robolectric.buildActivity(MyFootPrintActivity.class).setup();
        settle();
        FragmentManager fm = rebuilt.get().getSupportFragmentManager();
        for (int i = 0; i < 2; i++) {
            tab(rebuilt.get(), i);
            // Tab fragments are tagged with their position as a string.
            Fragment tabPage = fm.findFragmentByTag("" + i);
            // Detaching removes the tab's view while the fragment stays; the icon is turned on in
            // that state, and reattaching then gives the page a fresh view.
            fm.beginTransaction().detach(tabPage).commitNow();
            click(rebuilt.get(), R.id.iv_bar_right); // on, while the tab has no view
            fm.beginTransaction().attach(tabPage).commitNow();
            settle();
            // Two more taps turn edit mode off and on again. The bar is visible afterwards only if
            // the tab passes the mode to the view that exists now.
            click(rebuilt.get(), R.id.iv_bar_right);
            click(rebuilt.get(), R.id.iv_bar_right);
            assertEquals(View.VISIBLE, tabPage.getView().findViewById(R.id.ll_bottom).getVisibility());
        }
        // recreated on the course tab: the restored tabs are the only ones, and the course tab shows
        rebuilt.recreate();
        settle();
        fm = rebuilt.get().getSupportFragmentManager();
        // Two fragments means recreation reused the restored tabs rather than adding another pair.
        assertEquals(2, fm.getFragments().size());
        assertTrue(fm.findFragmentByTag("0").isHidden());
        assertFalse(fm.findFragmentByTag("1").isHidden());
        // After recreation the icon acts on the shown course tab.
        click(rebuilt.get(), R.id.iv_bar_right);
        assertEquals(View.VISIBLE, page(rebuilt.get(), "1").findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Job 24: both buttons fetch the share text and hand a web page to WeChat, to a chat or to Moments. */
    @Test
    public void shareTheApp() {
        MyShareActivity share = open(MyShareActivity.class);
        click(share, R.id.tv_friends);
        click(share, R.id.tv_friends_circle);
        // SENT keeps requests in tap order: the chat request first, then Moments.
        assertEquals(2, WeChatShadow.SENT.size());
        SendMessageToWX.Req chat = (SendMessageToWX.Req) WeChatShadow.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals("一起来社群学习吧", chat.message.title);
        assertEquals("加入兴趣社群，和同城伙伴一起学习。", chat.message.description);
        assertEquals("https://app.example/share/#/download", ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WeChatShadow.SENT.get(1)).scene);
    }

    /** Job 25: the stored customer phone; the two rows open the web pages; back closes. */
    @Test
    public void about() {
        // The phone is read from preferences, so it is stored before the screen opens.
        SPUtils.getInstance().put("CustomerPhone", "400-800-0000");
        MyAboutActivity about = open(MyAboutActivity.class);
        assertEquals("客服联系方式：400-800-0000", text(about, R.id.tv_phone));
        click(about, R.id.rl_zhengce);
        assertWebPage("https://service.example/share/#/privacy", "隐私政策");
        click(about, R.id.rl_xieyi);
        assertWebPage("https://service.example/share/#/agreement", "用户使用协议");
        click(about, R.id.tv_left);
        assertTrue(about.isFinishing());
    }

    /** Job 26: the masked phone; the avatar popup cancels, and its choice closes it and calls back. */
    @Test
    public void personalPage() {
        PersonActivity person = open(PersonActivity.class);
        // The phone shows its first three and last four digits, with the four in between replaced
        // by stars.
        assertEquals("138****0000", text(person, R.id.tv_phone));
        assertEquals("完成", text(person, R.id.tv_bar_right));
        click(person, R.id.img_btn);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.tv_quxiao));
        assertFalse(popup.isShowing());

        click(person, R.id.img_btn);
        popup = ShadowDialog.getLatestDialog();
        // Choosing this entry closes the popup and runs the callback, which is visible only
        // through its log message.
        click(popup.findViewById(R.id.tv_paizhao));
        assertFalse(popup.isShowing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("拍照！")));
    }

    /** With the backend gone, a pull down still ends in the list's refresh layout. */
    private void assertFailedRefreshEnds(SmartRefreshLayout layout) throws Exception {
        // Stopping the server makes the refresh request fail; the layout must still leave its
        // refreshing state once the error toast shows.
        server.stop();
        HomeJobsTest.pullDown(layout);
        assertEquals("网络连接失败，请稍后重试", toast());
        assertFalse(layout.isRefreshing());
    }

    /** The view of the tab fragment with this tag, and its list. */
    private static View page(FragmentActivity screen, String tag) {
        // A tag with no fragment yet throws a NullPointerException here, so the tests tap a tab
        // before reading its page.
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView list(FragmentActivity screen, String tag) {
        return page(screen, tag).findViewById(R.id.mRecyclerView);
    }

    /** Taps a tab of the screen's tab layout, as the user does. */
    private static void tab(Activity screen, int position) {
        // The tab layout's first child holds one view per tab, in position order; clicking one of
        // them is the user's tap.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.mCommonTabLayout)).getChildAt(0);
        click(tabs.getChildAt(position));
    }
}
