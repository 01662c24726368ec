/*
 * Shows a two-tab footprint screen whose tab strip switches between a community fragment and a
 * course fragment inside one container, and whose title-bar right icon toggles an editing mode for
 * the visible tab. initView fills the tab strip from mTitles, attaches the selection listener and
 * calls initPager, which creates the two fragments in the same order as the titles and shows the
 * starting one. Tab selection and startup both go through showFragment, which swaps what is
 * visible. The right-button handler keeps one editing flag per tab and posts it on a LiveDataBus
 * channel named after that tab's fragment.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.bean.TabEntity;
import com.zendeto.common.Common;
import com.zendeto.ui.fragment.CommunityBrowserFragment;
import com.zendeto.ui.fragment.EncryptionFragment;
import com.zendeto.util.IsNull;
import com.zendeto.util.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MyFootPrintActivity
 * @Description 足迹
 */
public class MyFootPrintActivity extends BaseActivity {

    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Position of the visible tab, used to index both mTitles and fragments: 0 is the community
     * tab and 1 the course tab.
     */
    private int currentIndex = 0;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab order here must match the order fragments are added in initPager, since one index
     * selects both the title and the fragment.
     */
    private String[] mTitles = {"社群", "课程"};

    public FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment currently shown; showFragment hides it before showing the next one and then
     * replaces it.
     */
    private Fragment currentFragment = new Fragment();


    /**
     * Each tab keeps its own editing flag, so switching tabs does not change the other tab's mode.
     */
    private boolean communityEditing = false;
    private boolean courseEditing = false;


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTitleBar().setRightIcon(Common.getDrawable(R.mipmap.zuji_shanchu));
        setTitleText("足迹");
        for (int i = 0; i < mTitles.length; i++) {
            // Both tabs use the same icon for the selected and unselected states.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The index is stored before showFragment runs because showFragment reads it to
                // pick the fragment.
                currentIndex = position;
                showFragment();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the listener is attached, so the first fragment is shown once the tab strip
        // is ready.
        initPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        // Example: two taps while tab 0 is visible post true and then false on the community
        // channel, and the course flag stays unchanged.
        if (currentIndex == 0) {
            communityEditing = !communityEditing;
            LiveDataBus.get().with("CommunityBrowserFragment").setValue(communityEditing);
        } else {
            courseEditing = !courseEditing;
            LiveDataBus.get().with("EncryptionFragment").setValue(courseEditing);
        }
    }

    private void initPager() {

        // The fragment manager is stored here because showFragment starts every transaction from
        // it.
        fragmentManager = getSupportFragmentManager();

        CommunityBrowserFragment communityBrowserFragment = new CommunityBrowserFragment();
        EncryptionFragment encryptionFragment = new EncryptionFragment();

        fragments.add(communityBrowserFragment);
        fragments.add(encryptionFragment);
        // after a recreation: the restored tabs, showing the one the tab layout restored
        currentFragment = restoreTabs(fragments, currentFragment);
        // indexOf returns -1 when the returned fragment is not in the list, and Math.max turns
        // that into tab 0.
        currentIndex = Math.max(0, fragments.indexOf(currentFragment));
        showFragment();
    }

    public void showFragment() {

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Nothing happens when the list is empty or the slot holds null, so currentFragment only
        // changes after a committed transaction.
        if (IsNull.isNotEmpty(fragments)) {
            if (fragments.get(currentIndex) != null) {
                // A fragment is added only once, tagged with its index ("0" or "1"); on later
                // visits it is only shown again.
                if (!fragments.get(currentIndex).isAdded()) {
                    ft.hide(currentFragment).add(R.id.fragment_project_detail, fragments.get(currentIndex), currentIndex + "");
                } else {
                    ft.hide(currentFragment).show(fragments.get(currentIndex));
                }
                ft.commit();
                currentFragment = fragments.get(currentIndex);
            }
        }

    }
}
