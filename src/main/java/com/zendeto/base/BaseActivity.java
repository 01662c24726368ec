/*
 * Builds every screen's window itself: a vertical root holding the hidden title bar and then the
 * subclass layout, followed by view binding, initView and initData in that order. It also holds
 * the paging fields subclasses use, routes title bar clicks to overridable hooks, and makes back
 * on the home screen ask for a second press.
 */
package com.zendeto.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zendeto.util.ToastUtils;

import java.util.List;

/**
 * Base of the app's screens: setContentView(setLayoutContent()), ButterKnife.bind, initView,
 * initData. The title bar sits above the content and shows only after setTitleText.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected BaseActivity mContext = this;
    protected Intent mIntent;
    /**
     * 分页：页码从1开始
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected int total;
    /**
     * 0 = 首页，返回键需在2秒内按两次才退出；其他值为普通返回
     */
    protected int exitState = -1;
    private long lastBackTime;
    private TitleBar mTitleBar;

    protected abstract int setLayoutContent();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏 + 页面内容，布局本身不需要标题栏
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Created before the content so it sits on top; TitleBar inflates against root only for
        // layout params, so the bar is added here.
        mTitleBar = new TitleBar(this, root);
        root.addView(mTitleBar.getView());
        View content = getLayoutInflater().inflate(setLayoutContent(), root, false);
        // Height 0 with weight 1 lets the content fill whatever the title bar leaves, whether the
        // bar is shown or GONE.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Must follow setContentView, because binding looks views up in the window's content.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    protected void getData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * After a recreation the fragment manager already holds the tab fragments it restored, tagged
     * with their index: they take the place of the new ones in fragments. Returns the restored one
     * that was showing, else current.
     */
    protected Fragment restoreTabs(List<Fragment> fragments, Fragment current) {
        for (int i = 0; i < fragments.size(); i++) {
            // Tags are the indices as strings, so tabs must be added with tags "0", "1" and so on;
            // if several restored tabs are not hidden, the last one wins.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
                if (!restored.isHidden()) {
                    current = restored;
                }
            }
        }
        return current;
    }

    public void setTitleText(String title) {
        mTitleBar.setTitle(title);
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    /**
     * 标题栏返回键，默认关闭页面
     */
    public boolean onLeftBtnClick(View v) {
        finish();
        return true;
    }

    /**
     * 标题栏右侧文字或图标，默认不处理
     */
    public void onRightBtnClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms is more than 2000 ms after lastBackTime 0, so it only
        // shows the toast; a press at 11500 then exits, while one at 12500 shows the toast again.
        if (exitState == 0 && System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }
}
