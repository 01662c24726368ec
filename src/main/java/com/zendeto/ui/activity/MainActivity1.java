/*
 * Hosts three tab pages under a JPTabBar and switches between them in one container by hiding the
 * fragment shown last and then adding or showing the one selected. The bar's annotated title and
 * icon arrays, the fragments list and currentIndex share one index order, so a tab index picks the
 * fragment at the same position. initView asks for location, phone-state and storage permissions,
 * styles the bar, sets the listener and calls initPager, which builds the fragments and shows the
 * first page. After that each tab selection goes through the listener to showFragment.
 */
package com.zendeto.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.animate.AnimationType;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.ui.fragment.CommunityFragment;
import com.zendeto.ui.fragment.MainFragment;
import com.zendeto.ui.fragment.MyFragment;
import com.zendeto.util.IsNull;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity1 extends BaseActivity {
    /**
     * The bar reads these three arrays through their annotations. They must keep the same length
     * and order as the fragments built in initPager, or a tab index reaches the wrong page or runs
     * past the end of the list.
     */
    @Titles
    private static final String[] mTitles = {"首页", "社群", "我的"};
    @SeleIcons
    private static final int[] mSeletIcons = {R.mipmap.ic_main_tab_selected_1, R.mipmap.ic_main_tab_selected_2,
            R.mipmap.ic_main_tab_selected_4};
    @NorIcons
    private static final int[] mNormalIcons = {R.mipmap.ic_main_tab_normal_1, R.mipmap.ic_main_tab_normal_2,
            R.mipmap.ic_main_tab_normal_4};
    @BindView(R.id.mJPTabBar)
    JPTabBar mJPTabBar;

    private List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Holds a bare placeholder until initPager replaces it with what restoreTabs returns.
     * showFragment then sets it to the fragment it just showed, so the next switch can hide that
     * fragment.
     */
    private Fragment currentFragment = new Fragment();
    private int currentIndex = 0;

    protected int setLayoutContent() {
        return R.layout.activity_main;
    }

    protected void initView(Bundle savedInstanceState) {
        exitState = 0;
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // If every permission is already held, only a log line is written. Otherwise a single
        // request, with request code 0, asks for all five.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e("location", "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }

        mJPTabBar.setSelectedColor(0xff03bb54);
        mJPTabBar.setTabTextSize(10);
        mJPTabBar.setAnimation(AnimationType.SCALE);
        mJPTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                currentIndex = index;
                showFragment();
                mJPTabBar.setSelectedColor(0xff03bb54);
            }

            @Override
            public boolean onInterruptSelect(int index) {
                return false;
            }
        });
        initPager();
    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        MainFragment mainFragment = new MainFragment();
        CommunityFragment communityFragment = new CommunityFragment();
        MyFragment myFragment = new MyFragment();
        fragments.add(mainFragment);
        fragments.add(communityFragment);
        fragments.add(myFragment);
        // after a recreation: the restored tabs, the one that was showing hidden by the first switch
        currentFragment = restoreTabs(fragments, currentFragment);
        showFragment();
    }

    public void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Nothing is shown unless IsNull.isNotEmpty(fragments) returns true. currentIndex must
        // be in range, or get() throws.
        if (IsNull.isNotEmpty(fragments) && fragments.get(currentIndex) != null) {
            if (!fragments.get(currentIndex).isAdded()) {
                // A fragment that is not yet added is attached with its index as its tag; index 2,
                // for example, gets the tag "2". A fragment that is already added is only shown
                // again, so each page keeps its state across switches.
                transaction.hide(currentFragment).add(R.id.fragment_container, fragments.get(currentIndex), "" + currentIndex);
            } else {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            currentFragment = fragments.get(currentIndex);
        }
    }

    /**
     * Moves the bar's selection to a tab. The index follows the same 0 to 2 order as the fragments
     * list.
     */
    public void show(int index) {
        mJPTabBar.setSelectTab(index);
    }

    protected void initData() {
    }
}
