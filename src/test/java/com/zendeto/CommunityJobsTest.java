/*
 * Robolectric tests for search, the page of a joined community and the join page; each drives the
 * real activities against the server AppTest starts. The assertions follow the server's seeded
 * data: twelve communities paged ten at a time, community 1 joined by the seeded user, community 2
 * titled 考研英语打卡 and community 5 costing 199. Helpers read a view's background resource, build
 * intents with an id extra and count WeChat requests, clearing the count after each check.
 */
package com.zendeto;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.ui.activity.FirstSerchActivity;
import com.zendeto.ui.activity.MyFootPrintActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12–14: search, a joined community's page, and the join page. */
public class CommunityJobsTest extends AppTest {

    /** Job 12 and the paging rule: hot keywords, Done and keyword searches, paging, empty view, clear, rows. */
    @Test
    public void search() {
        FirstSerchActivity search = open(FirstSerchActivity.class);
        RecyclerView hot = search.findViewById(R.id.mRecyclerView_changyong);
        RecyclerView results = search.findViewById(R.id.mRecyclerView);
        EditText box = search.findViewById(R.id.ce_content);
        // Before anything is typed, the hot-keyword list shows six entries with Java first.
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("Java", text(row(hot, 0), R.id.tv_name));

        // Tapping a hot keyword fills the box and searches at once, swapping the hot panel for the
        // results.
        click(row(hot, 0));
        assertEquals("Java", box.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.ll_remen).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_msg).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Java 入门社群", text(row(results, 0), R.id.tv_name));
        // Without signIn, even community 1 opens the join page rather than the group page.
        click(row(results, 0)); // a guest has joined nothing
        assertOpened(CommunityNoGroupActivity.class, "1");

        clear(box);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_remen).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_msg).getVisibility());

        // Done on an empty box searches everything instead of doing nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE); // nothing typed: all 12 communities
        settle();
        // The count is ten, not eleven, because the first page replaced the earlier single result
        // instead of adding to it.
        assertEquals(10, results.getAdapter().getItemCount()); // page 1 replaced the one row
        scrollToEnd(results);
        assertEquals(12, results.getAdapter().getItemCount());
        // Twelve reached the total, so a further scroll loads nothing more.
        scrollToEnd(results);
        assertEquals(12, results.getAdapter().getItemCount());

        box.setText("量子");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // No match shows a single empty-view row with this text.
        assertEquals("搜索不到相关结果哦～", text(row(results, 0), R.id.tv_empty));
    }

    /** Job 13: details, browse recorded, follow/unfollow, intro, share, tabs. */
    @Test
    public void joinedCommunity() {
        signIn();
        // Opening this page is also what records the browse that MyFootPrintActivity shows at the
        // end.
        CommunityGroupActivity group = open(CommunityGroupActivity.class, withId(CommunityGroupActivity.class, "2"));
        assertEquals("考研英语打卡", text(group, R.id.tv_names));
        assertEquals(R.mipmap.ic_unfollow, background(group, R.id.im_follow));
        assertEquals("考研", text(row(group.findViewById(R.id.mRecyclerView_biaoqian), 0), R.id.tv_name));

        click(group, R.id.im_follow);
        assertEquals("关注成功", toast());
        assertEquals(R.mipmap.ic_follow, background(group, R.id.im_follow));
        // A second instance reads the follow state back from the server, which shows the state was
        // saved and not just drawn.
        CommunityGroupActivity again = open(CommunityGroupActivity.class, withId(CommunityGroupActivity.class, "2"));
        assertEquals(R.mipmap.ic_follow, background(again, R.id.im_follow));
        // Unfollows through the first instance, which still holds the followed state.
        click(group, R.id.im_follow);
        assertEquals("取消关注成功", toast());
        assertEquals(R.mipmap.ic_unfollow, background(group, R.id.im_follow));

        click(group, R.id.tv_jianjie);
        // The intro opens a dialog whose decor view holds the description.
        assertEquals("每天一篇阅读，坚持打卡。", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_name));
        click(group, R.id.im_share);
        // Choosing WeChat in the share dialog must send exactly one request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin));
        assertHandedOn();

        // Child 0 of the tab layout is the strip that holds one view per tab; children 1 and 2 of
        // that strip are the second and third tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) group.findViewById(R.id.mCommonTabLayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        assertEquals("还没有任何课程喔～", text(group, R.id.tv_text));
        click(tabs.getChildAt(2));
        assertEquals("还没有任何问答记录喔～", text(group, R.id.tv_text));

        MyFootPrintActivity prints = open(MyFootPrintActivity.class);
        // The community browsed above comes first in the footprint list.
        assertEquals("考研英语打卡", text(row(prints.findViewById(R.id.mRecyclerView), 0), R.id.tv_name));
    }

    /** Job 14: details with fee and avatars, follow, intro, share, join creates an unpaid order. */
    @Test
    public void joinPage() {
        signIn();
        CommunityNoGroupActivity member = open(CommunityNoGroupActivity.class, withId(CommunityNoGroupActivity.class, "1"));
        assertEquals("¥99 立即加入", text(member, R.id.tv_money));
        assertEquals(View.VISIBLE, member.findViewById(R.id.img_3).getVisibility());
        // Community 1 is already joined, so the button only shows a toast and creates no order.
        click(member, R.id.tv_money); // already joined
        assertEquals("已加入该社群", toast());
        assertTrue(server.getOrders().isEmpty());

        CommunityNoGroupActivity page = open(CommunityNoGroupActivity.class, withId(CommunityNoGroupActivity.class, "5"));
        assertEquals("产品经理成长营", text(page, R.id.tv_name));
        assertEquals("¥199 立即加入", text(page, R.id.tv_money));
        assertEquals("210人加入学习", text(page, R.id.tv_personnumber));
        assertEquals("产品经理的方法论与案例。", text(page, R.id.expandable_text));
        // For this community img_2 shows and img_3 stays hidden, unlike community 1.
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.img_3).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.mRecyclerView_biaoqian)).getAdapter().getItemCount());

        click(page, R.id.im_follow);
        assertEquals("关注成功", toast());
        assertEquals(R.mipmap.ic_follow, background(page, R.id.im_follow));
        click(page, R.id.im_follow);
        assertEquals("取消关注成功", toast());
        // The unfollowed state shows the collect icon here, unlike the group page's ic_unfollow.
        assertEquals(R.mipmap.collect, background(page, R.id.im_follow));

        click(page, R.id.tv_jianjie);
        assertEquals("产品经理的方法论与案例。", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_name));
        click(page, R.id.im_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pengyouquan));
        assertHandedOn();

        // Joining a paid community posts an unpaid order that holds the community id and the fee
        // as strings, then hands one request to WeChat.
        click(page, R.id.tv_money);
        List<Map<String, Object>> orders = server.getOrders();
        assertEquals(1, orders.size());
        assertEquals("5", orders.get(0).get("commId"));
        assertEquals("199", orders.get(0).get("payable"));
        assertEquals("unpaid", orders.get(0).get("status"));
        assertHandedOn();
    }

    private static void assertHandedOn() {
        assertEquals(1, WeChatShadow.SENT.size());
        // Cleared so the next check counts only requests made after this one.
        WeChatShadow.SENT.clear();
    }

    private static Intent withId(Class<?> type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
    }

    private static int background(android.app.Activity activity, int id) {
        // Compares resource ids, since Robolectric records which resource each drawable came from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Taps the clear icon at the right end of the search box. */
    private static void clear(EditText box) {
        long t = SystemClock.uptimeMillis();
        // Targets the last pixel inside the right padding, where the clear icon sits; for example,
        // a width of 600 and padding of 40 give x 559.
        float x = box.getWidth() - box.getPaddingRight() - 1;
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, box.getHeight() / 2f, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, box.getHeight() / 2f, 0));
        settle();
    }
}
