/*
 * Shows the settings screen. It displays the current cache size and handles five rows: logout
 * after confirmation, clearing the cache, opening this app's system details page, opening account
 * security, and a version check. Every click arrives in onViewClicked, which switches on the view
 * id. The cache label is computed at startup and again after each clear.
 */
package com.zendeto.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.dialog.CommonAlertDialog;
import com.zendeto.util.ActivityManager;
import com.zendeto.util.DataCleanManager;
import com.zendeto.util.NetHelper;
import com.zendeto.util.ToastUtils;

/**
 * @Description 我的   >  设置
 */
public class MySetActivity extends BaseActivity {
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("设置");
        try {
            // If the size cannot be computed, the stack trace is printed and the label keeps its
            // layout text.
            tv_huancun.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_exit, R.id.rl_huancun, R.id.rl_anquan, R.id.rl_zhanghao, R.id.rl_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                CommonAlertDialog.show(mContext, R.style.dianfu_full_window_dialog, new String[]{"", "确定退出登录吗？", "确认", "取  消"}, new CommonAlertDialog.BtnClickListener() {
                    @Override
                    public void btnOK() {
                        // Confirming logout starts the login screen, then finishes all activities,
                        // then calls ActivityManager.Logout, in that order.
                        startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                        ActivityManager.Logout();
                    }

                    @Override
                    public void btnNO() {

                    }
                }).show();
                break;
            case R.id.rl_huancun:
                // The label is computed again right after clearing so it shows the new size.
                DataCleanManager.clearAllCache(mContext);
                ToastUtils.showShort("清除成功");
                try {
                    tv_huancun.setText(DataCleanManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_anquan:
                tiaozhuan(mContext);
                break;
            case R.id.rl_zhanghao:
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl_version:
                // Passes "1" to the version check.
                NetHelper.getVersion(mContext, "1");
                break;
        }
    }

    /**
     * Opens this app's page in the system settings and picks the intent form by API level.
     */
    private void tiaozhuan(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // From API 9 on, the standard app-details action is used with a package: URI built
            // from this app's package name.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            // On API 8 and below, the settings app's app-details screen is named directly, and the
            // package name goes in an extra.
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }
}
