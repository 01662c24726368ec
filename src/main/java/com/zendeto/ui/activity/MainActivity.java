/*
 * Main screen with a three-tab bar, built as a 3-column RecyclerView, and three fragments shown
 * one at a time in fragment_container. currentIndex is the shared state. A tab tap or show(i) sets
 * it, showFragment hides the previous fragment and adds or shows the selected one, and
 * notifyDataSetChanged redraws the bar so the selected tab plays its APNG icon. initView also
 * requests location, phone and storage permissions and sets up JPush with any stored alias.
 * onActivityResult repeats the push setup.
 */
package com.zendeto.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.bean.CommonBean;
import com.zendeto.common.Common;
import com.zendeto.ui.fragment.CommunityFragment;
import com.zendeto.ui.fragment.MainFragment;
import com.zendeto.ui.fragment.MyFragment;
import com.zendeto.util.IsNull;
import com.zendeto.util.NetHelper;
import com.zendeto.util.NotificationsUtils;
import com.zendeto.util.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CommonRecyclerAdapter<CommonBean> mAdapter;
    /**
     * mTitles, mNormalIcons and mPic are parallel arrays indexed by tab position, so all three
     * must keep the same length and order.
     */
    private static final String[] mTitles = {
            "首页", "社群", "我的"};
    private static final int[] mNormalIcons = {
            R.mipmap.ic_main_tab_normal_1,
            R.mipmap.ic_main_tab_normal_2,
            R.mipmap.ic_main_tab_normal_4,
    };
    private static final String[] mPic = {
            "home_sss.png",
            "community_sss.png",
            "mine_sss.png",
    };
    int currentIndex = 0;
    int firstBindDone = 0;
    private List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    /**
     * Replaced by the result of restoreTabs before the first switch. After each switch it holds
     * the fragment just shown, which the next switch hides.
     */
    private Fragment currentFragment = new Fragment();


    @Override
    protected void initView(Bundle savedInstanceState) {
        exitState = 0;
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Permissions are requested with request code 0 but not waited for. initView goes on to
        // build the tabs whatever the user answers.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e("location", "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
        // 检测通知栏权限
        if (NotificationsUtils.isNotificationEnabled(mContext)) {
            LogUtils.e(TAG, "--> showPromptDialog -- 通知权限 已开启 = ");
        } else {
            LogUtils.i(TAG, "--> showPromptDialog -- 通知权限 未开启 = ");
        }
       initAdapter();
        initPager();
        String registrationID = JPushInterface.getRegistrationID(mContext);

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        String alias = SPUtils.getInstance().getString("alias");
        LogUtils.e("别名：========"+alias);
        // The alias is set only when one is stored, and sequence number 1 is passed every time.
        if(IsNull.isNotEmpty(alias)) {
            JPushInterface.setAlias(mContext,1,alias);
        }
        LogUtils.e("registrationID======="+registrationID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request code, repeats the push setup, so an alias
        // stored after initView gets applied.
        String registrationID = JPushInterface.getRegistrationID(mContext);

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        String alias = SPUtils.getInstance().getString("alias");
        LogUtils.e("别名：========"+alias);
        if(IsNull.isNotEmpty(alias)) {
            JPushInterface.setAlias(mContext,1,alias);
        }
        LogUtils.e("registrationID======="+registrationID);
    }

    @Override
    protected void initData() {
        NetHelper.getVersion(mContext, "");
    }

    private void initAdapter() {

        mAdapter = new CommonRecyclerAdapter<CommonBean>() {
            @Override
            public void onBind(RecyclerViewHolder holder, int position, CommonBean tab) {
                TextView titleView = holder.getView(R.id.tv_title);
                titleView.setText(tab.getTitle());
                // firstBindDone marks the first bind after creation. That bind gets the static
                // selected icon, and every later bind uses currentIndex.
                if (firstBindDone == 0) {
                    firstBindDone = 1;
                    holder.setImageByUrl(R.id.iv_img, R.mipmap.ic_main_tab_selected_1);
                    titleView.setTextColor(Common.getColor(R.color.collectioncolor));
                } else {
                    // The selected tab gets the highlight text color and a new APNG from mPic that
                    // plays once. Every notifyDataSetChanged rebinds it, so its animation replays.
                    if (currentIndex == position) {
                        titleView.setTextColor(Common.getColor(R.color.collectioncolor));
                        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext, mPic[position]);


                        APNGDrawable drawable = new APNGDrawable(assetStreamLoader);
                        drawable.setLoopLimit(1);
                        ImageView iconView = holder.getView(R.id.iv_img);
                        iconView.setImageDrawable(drawable);

                        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);


                            }
                        });


                    } else {
                        // Unselected tabs show the static icon that initAdapter stored in the
                        // bean's number field, with the normal text color.
                        holder.setImageByUrl(R.id.iv_img, tab.getNumber());
                        titleView.setTextColor(Common.getColor(R.color.notice_text_color));
                    }
                }

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_organize_manage1;
            }
        };
        // Three columns for three tabs puts them all in one row.
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView, 3, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        // The order matters. currentIndex is set before showFragment, which reads it, and the list
        // is refreshed afterwards so the bar redraws with the new selection.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommonBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, CommonBean data) {
                currentIndex = position;
                showFragment();
                adapter.notifyDataSetChanged();
            }
        });

        List<CommonBean> lBean = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            CommonBean bean = new CommonBean();
            bean.setTitle(mTitles[i]);
            // The bean's number field holds a drawable resource id, which onBind later passes to
            // setImageByUrl.
            bean.setNumber(mNormalIcons[i]);
            lBean.add(bean);
        }
        mAdapter.setNewData(lBean);
    }

    private void initPager() {
        fragmentManager = getSupportFragmentManager();
        MainFragment mHomeFragment = new MainFragment();//首页
        CommunityFragment mCommunityFragment = new CommunityFragment();//社群
        MyFragment mMyFragment = new MyFragment();//我的


        // The list order must match the tab order, because showFragment indexes this list with the
        // tab position. Each fragment is added to the manager only when its tab is first selected.
        fragments.add(mHomeFragment);
        fragments.add(mCommunityFragment);
        fragments.add(mMyFragment);
        // after a recreation: the restored tabs, the one that was showing hidden by the first switch
        currentFragment = restoreTabs(fragments, currentFragment);
        showFragment();
    }

    /**
     * 页面切换
     */
    public void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // An empty list or a null slot returns early, leaving the current fragment shown; the
        // transaction begun above is never committed.
        if (!IsNull.isNotEmpty(fragments) || fragments.get(currentIndex) == null)
            return;

        // The first selection of a tab adds its fragment with a tag equal to its index, for
        // example "1" for the community tab. Later selections only show it, so each fragment keeps
        // its state while hidden.
        if (!fragments.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.fragment_container, fragments.get(currentIndex),
                            currentIndex + "");
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        transaction.commit();
        // Set after commit so the next switch hides this fragment. Selecting the current tab again
        // hides and shows the same fragment in one transaction, so it stays visible.
        currentFragment = fragments.get(currentIndex);
    }

    /**
     * Switches tabs from outside the tab bar, in the same order as a tab tap: set the index,
     * switch the fragment, redraw the bar. i must be 0 to 2, or fragments.get throws.
     */
    public void show(int i) {
        currentIndex = i;
        showFragment();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_construction;
    }

}
