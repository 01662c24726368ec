/*
 * Shows a collection page with two tabs in a CommonTabLayout. It switches between two fragments in
 * one container by hiding the fragment shown last and adding or showing the chosen one. initView
 * builds one tab entry per title and sets the listener. initPager then builds the fragments, takes
 * what restoreTabs returns as the current fragment, derives currentIndex from it and shows that
 * page. Tab positions index straight into the fragments list, so the list needs one fragment for
 * every title.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;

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
import com.zendeto.ui.fragment.CourseFragment;
import com.zendeto.ui.fragment.PersonCommunityFragment;
import com.zendeto.util.IsNull;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity{
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    private int currentIndex = 0;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"社群", "课程"};
    private List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    private Fragment currentFragment = new Fragment();

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("收藏");

        // Each tab uses the launcher icon for both its selected and unselected state.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentIndex = position;
                showFragment();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initPager();
    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        CourseFragment courseFragment = new CourseFragment();
        PersonCommunityFragment personCommunityFragment = new PersonCommunityFragment();
        fragments.add(courseFragment);
        fragments.add(personCommunityFragment);
        // after a recreation: the restored tabs, showing the one the tab layout restored
        currentFragment = restoreTabs(fragments, currentFragment);
        // If restoreTabs hands back the bare placeholder, indexOf gives -1 and max turns it into
        // 0, the first page. If it hands back the second fragment, the result is 1.
        currentIndex = Math.max(0, fragments.indexOf(currentFragment));
        showFragment();
    }

    public void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Nothing is shown unless IsNull.isNotEmpty(fragments) is true. currentIndex must stay
        // below fragments.size().
        if (IsNull.isNotEmpty(fragments) && fragments.get(currentIndex) != null) {
            if (!fragments.get(currentIndex).isAdded()) {
                // The tag is the index as a string, for example "1" for the second fragment.
                // Fragments that are already added are only shown, so they keep their state.
                transaction.hide(currentFragment).add(R.id.fragment_project_detail, fragments.get(currentIndex),
                        "" + currentIndex);
            } else {
                transaction.hide(currentFragment).show(fragments.get(currentIndex));
            }
            transaction.commit();
            currentFragment = fragments.get(currentIndex);
        }
    }

    @Override
    protected void initData() {

    }
}
