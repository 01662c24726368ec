/*
 * Robolectric tests for the main screen and its tabs, the home page with and without a stored
 * city, the city picker and the community tab, all run against the server AppTest starts. Each
 * test sets its starting point through SPUtils keys (cityCode, cityName, alias) and package info
 * before opening MainActivity, then finds the tab fragments by the tags 0, 1 and 2. Helpers lay
 * out lists through row, read private JPushInterface fields by reflection and play touch gestures
 * by hand. These include a pull-to-refresh whose animations are drawn frame by frame, because
 * Robolectric draws none.
 */
package com.zendeto;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.youth.banner.Banner;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.bean.HomeBean;
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.ui.activity.FirstSerchActivity;
import com.zendeto.ui.activity.MainActivity;
import com.zendeto.ui.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8–11: the main screen, its home and community tabs, and the city picker. */
public class HomeJobsTest extends AppTest {
    /**
     * This is Robolectric's application for the running test; a new one is built for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 8: tabs switch fragments and recolour; show(1); permissions; push alias; version check. */
    @Test
    public void mainScreen() throws Exception {
        signIn();
        // Stored before MainActivity opens; the test later expects the app to have set this as the
        // push alias.
        SPUtils.getInstance().put("alias", "zendeto_1");
        // Clears any alias already held by JPushInterface, so the later check shows that
        // MainActivity set it.
        JPushInterface.deleteAlias(app, 1);
        // Lowers the installed version name to 0.9.0; the dialog checked below expects the version
        // check to offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        MainActivity main = open(MainActivity.class);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Expects request code 0, with fine location among the permissions asked for on open.
        assertEquals(0, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals("zendeto_1", push("alias"));
        assertFalse(push("registrationId").toString().isEmpty());
        assertEquals("发现新版本", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title));

        RecyclerView tabs = tabBar(main);
        // Tab 0 is shown on open; the other tabs are hidden or not yet added.
        assertShown(main, "0");
        click(row(tabs, 2));
        assertShown(main, "2");
        assertTab(tabs, 2, true);
        assertTab(tabs, 0, false);
        click(row(tabs, 0));
        assertShown(main, "0");
        // A link in the home fragment switches to tab 1 and recolours the bar just as a tab tap
        // does.
        click(main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.tv_moresss));
        assertShown(main, "1");
        assertTab(tabs, 1, true);
        assertTab(tabs, 2, false);
    }

    /** Job 9: the home page for the stored city, rows by isJoin, city picker result, search bar. */
    @Test
    public void homeForStoredCity() {
        signIn();
        SPUtils.getInstance().put("cityCode", "110100");
        SPUtils.getInstance().put("cityName", "北京");
        MainActivity main = open(MainActivity.class);
        // Four seconds of simulated time let delayed work on the home page run, then settle
        // collects its requests.
        advance(4000);
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        assertEquals("北京", text(home, R.id.tv_city));
        // A signed-in user gets ll_shequn; the guest test below expects ll_im instead.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_shequn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_im).getVisibility());
        assertEquals(3, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        assertEquals(3, ((Banner<?, ?>) home.findViewById(R.id.img_banner)).getRealCount());
        RecyclerView featured = home.findViewById(R.id.mRecyclerView_shequn);
        RecyclerView local = home.findViewById(R.id.mRecyclerView_remen);
        assertEquals(4, featured.getAdapter().getItemCount());
        assertEquals(5, local.getAdapter().getItemCount());
        assertEquals("考研英语打卡", text(row(local, 0), R.id.tv_name));
        // the joined row with two labels, recycled for each other item, shows that item's join label and labels
        RecyclerViewHolder recycled = (RecyclerViewHolder) local.findViewHolderForAdapterPosition(0);
        List<HomeBean.LocalTopCommunityPageBean.RecordsBeanX> items = ((BaseQuickAdapter) local.getAdapter()).getData();
        int[] labels = {R.id.tv_1, R.id.tv_2, R.id.tv_3};
        for (int i = 1; i < 5; i++) {
            ((BaseQuickAdapter) local.getAdapter()).onBindViewHolder(recycled, i);
            assertEquals(items.get(i).isJoin() ? "已入群" : "加入", text(recycled.itemView, R.id.tv_join));
            for (int k = 0; k < 3; k++) {
                // Label slot k is filled only when the item has more than k labels; for example,
                // two labels fill tv_1 and tv_2 and leave tv_3 empty with no background.
                boolean has = k < items.get(i).getLabelList().size();
                assertEquals(has ? items.get(i).getLabelList().get(k).getName() : "", text(recycled.itemView, labels[k]));
                assertEquals(has, recycled.itemView.findViewById(labels[k]).getBackground() != null);
            }
        }

        click(row(featured, 0)); // community 2, joined
        assertOpened(CommunityGroupActivity.class, "2");
        click(row(featured, 1)); // community 5, not joined
        assertOpened(CommunityNoGroupActivity.class, "5");

        click(home.findViewById(R.id.tv_city));
        Intent pick = next();
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("110100", pick.getStringExtra("cityCode"));
        // The captured intent is opened by hand, because Robolectric does not launch started
        // activities.
        SelectCityActivity picker = open(SelectCityActivity.class, pick);
        click(row(grid(picker.findViewById(R.id.mRecyclerView), 3), 0)); // C: 成都
        // The picker's result is delivered back to MainActivity by hand, together with the
        // original request intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        assertEquals("成都", text(home, R.id.tv_city));
        assertEquals(View.GONE, home.findViewById(R.id.rl_l1).getVisibility()); // no local communities

        click(home.findViewById(R.id.ll_sousuo));
        assertOpened(FirstSerchActivity.class);
    }

    /** Job 9: a guest with no stored city: the join panel, and the location asked for returns nothing. */
    @Test
    public void homeWithoutCity() {
        MainActivity main = open(MainActivity.class);
        advance(4000);
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        assertEquals("全国", text(home, R.id.tv_city));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_im).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_shequn).getVisibility());
        // rl_l1 is shown here, unlike for 成都 after a pick.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_l1).getVisibility());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.mRecyclerView_remen)).getAdapter().getItemCount());
        // Nothing was stored, because the location request returned no city.
        assertTrue(SPUtils.getInstance().getString("cityCode").isEmpty());
    }

    /** Job 10: current city, then the groups; the index bar scrolls; a pick returns and stores. */
    @Test
    public void cityPicker() {
        SelectCityActivity picker = open(SelectCityActivity.class, new Intent(app, SelectCityActivity.class)
                .putExtra("cityCode", "110100").putExtra("cityName", "北京"));
        RecyclerView groups = picker.findViewById(R.id.mRecyclerView);
        // Position 0 is the current-city group and positions 1 to 26 are the letters, so a
        // letter's position equals its place in the alphabet: B is 2 and S is 19.
        assertEquals(27, groups.getAdapter().getItemCount()); // A to Z
        assertEquals("当前城市", text(row(groups, 0), R.id.tv_key));
        assertEquals("北京", text(row(grid(groups, 0), 0), R.id.tv_city));
        assertEquals("B", text(row(groups, 2), R.id.tv_key));

        // Row 19 starts off screen, so any scroll to it below comes from the index bar.
        assertNull(groups.findViewHolderForAdapterPosition(19));
        View bar = picker.findViewById(R.id.cp_side_index_bar);
        // The touch aims at the middle of slot 19 when the height, less the navigation bar height,
        // is split into 27 equal slots; for example, 1350 usable pixels give y = 975.
        touch(bar, (bar.getHeight() - com.zaaach.citypicker.util.ScreenUtil.getNavigationBarHeight(picker)) * 19.5f / 27);
        settle();
        // S ends up as the last fully visible row, scrolled up from below.
        assertEquals(19, ((LinearLayoutManager) groups.getLayoutManager()).findLastCompletelyVisibleItemPosition()); // S

        // Picking 上海 finishes the picker with RESULT_OK and also stores the choice in SPUtils.
        click(row(grid(groups, 19), 0));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("310100", shadowOf(picker).getResultIntent().getStringExtra("cityCode"));
        assertEquals("上海", SPUtils.getInstance().getString("cityName"));
        assertEquals("310100", SPUtils.getInstance().getString("cityCode"));

        SelectCityActivity unlocated = open(SelectCityActivity.class);
        // Without a passed city, the current-city slot shows 定位 instead of a name.
        assertEquals("定位", text(row(grid(unlocated.findViewById(R.id.mRecyclerView), 0), 0), R.id.tv_city));
    }

    /** Job 11 and the paging rule: page 1, load more until total, refresh replaces, empty city, pick, rows. */
    @Test
    public void communityTab() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        RecyclerView tabs = tabBar(main);
        click(row(tabs, 1));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("1");
        RecyclerView list = tab.getView().findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount()); // all 12 communities, first page
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        // A pull to refresh reloads page 1, so the twelve rows are replaced by ten.
        pullDown((ViewGroup) tab.getView().findViewById(R.id.mSmartRefreshLayout));
        assertEquals(10, list.getAdapter().getItemCount());

        click(tab.getView().findViewById(R.id.tv_city));
        Intent pick = next();
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        // The result intent is built here, so this test does not run the picker itself.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityCode", "510100").putExtra("cityName", "成都"));
        settle();
        assertEquals("成都", text(tab.getView(), R.id.tv_city));
        // 成都 has no communities for this user, so the list shows its empty row.
        assertEquals("还没有加入任何社群喔～", text(row(list, 0), R.id.tv_empty));

        click(tab.getView().findViewById(R.id.tv_city));
        pick = next();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityCode", "110100").putExtra("cityName", "北京"));
        settle();
        // Back in 北京, the list holds seven communities on one page.
        assertEquals(7, list.getAdapter().getItemCount());
        click(row(list, 0)); // community 1, joined
        assertOpened(CommunityGroupActivity.class, "1");
        click(row(list, 2)); // community 3
        assertOpened(CommunityNoGroupActivity.class, "3");
    }

    // ---- small helpers ----

    /** A value the push stand-in keeps in a private field. */
    private static Object push(String name) throws Exception {
        Field f = JPushInterface.class.getDeclaredField(name);
        f.setAccessible(true);
        // get(null) reads a static field, so name must be a static field of JPushInterface.
        return f.get(null);
    }

    /** The tab bar: the list below the fragment container (the tabs' fragments have lists of that id too). */
    private static RecyclerView tabBar(MainActivity main) {
        // Takes child 1 of the container's parent, which is the view right after the container in
        // that layout.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.fragment_container).getParent()).getChildAt(1);
    }

    private void assertTab(RecyclerView tabs, int i, boolean selected) {
        View cell = row(tabs, i);
        // A selected tab uses collectioncolor text and an animated APNG icon; the others use
        // notice_text_color and a plain drawable.
        int color = app.getColor(selected ? R.color.collectioncolor : R.color.notice_text_color);
        assertEquals(color, ((TextView) cell.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(selected, ((ImageView) cell.findViewById(R.id.iv_img)).getDrawable() instanceof APNGDrawable);
    }

    private static void assertShown(MainActivity main, String tag) {
        for (String t : new String[]{"0", "1", "2"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(t);
            // Only the tagged fragment may be visible; a fragment that was never added counts as
            // hidden.
            assertEquals("tab " + t, t.equals(tag), f != null && f.isVisible());
        }
    }

    static RecyclerView grid(RecyclerView groups, int i) {
        // Each group row holds its own nested list of cities, with the id itemRecyclerView.
        return row(groups, i).findViewById(R.id.itemRecyclerView);
    }

    /**
     * A finger pulls the list down from its top. Robolectric draws no frames, so the spinner's view
     * animations (settling, whose end announces the refresh, then shrinking) are drawn here.
     */
    static void pullDown(ViewGroup layout) throws Exception {
        // Starts from the list's top, where a downward pull reaches the refresh header instead of
        // scrolling the list.
        layout.<RecyclerView>findViewById(R.id.mRecyclerView).scrollToPosition(0);
        advance(20);
        // Real view animations are needed to see the spinner's animation objects; the finally
        // block turns them off again so later tests are unaffected.
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            // Fourteen moves from y 20 to y 410, in steps of 30, drag the header 400 pixels below
            // the initial touch at 10.
            for (int y = 20; y <= 410; y += 30) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
            View spinner = null;
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Keeps the last child that still has an animation after the release.
                spinner = layout.getChildAt(i).getAnimation() != null ? layout.getChildAt(i) : spinner;
            }
            assertNotNull("the pull started no refresh", spinner);
            // View.draw(Canvas, ViewGroup, long) is hidden, so it is called through reflection; it
            // is the call that steps a view's animation.
            Method draw = View.class.getDeclaredMethod("draw", Canvas.class, ViewGroup.class, long.class);
            draw.setAccessible(true);
            // A 1x1 bitmap is enough, because only the animation's progress matters, not the
            // pixels.
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            // Each pass moves the drawing time on by 50 ms, for up to 40 passes or 2 seconds, and
            // stops once the spinner's animation has ended and been cleared.
            for (int i = 0; i < 40 && spinner.getAnimation() != null; i++, t += 50) {
                draw.invoke(spinner, canvas, layout, t);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        // settle lets the refresh request that the animation's end started return.
        settle();
    }

    private static void touch(View view, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point make a tap at height y, centred horizontally.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }
}
