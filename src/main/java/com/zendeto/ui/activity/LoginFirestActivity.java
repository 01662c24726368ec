/*
 * Intro screen that plays the login.png APNG from assets once and then replaces itself with
 * LoginActivity. The animation-end callback is the only place that leaves this screen.
 */
package com.zendeto.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;

public class LoginFirestActivity extends BaseActivity {
    public static final int REQUEST_CODE_SCAN = 1;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //Asset load
        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(mContext,"login.png");


        APNGDrawable drawable = new APNGDrawable(assetStreamLoader);
        // A loop limit of 1 makes onAnimationEnd fire after a single play, which drives the move
        // to the login screen.
        drawable.setLoopLimit(1);
        iv_img.setImageDrawable(drawable);

        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
                LogUtils.e("开始了");
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                // Finishing before starting LoginActivity removes the intro, so Back from the
                // login screen does not return here.
                finish();
                startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_login_first;
    }
}
