/*
 * Contract returning the Animators to play on a given view.
 */
package com.zendeto.util.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 默认动画接口类
 *
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
