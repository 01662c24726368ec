/*
 * Loads images into ImageViews through Glide, skipping the load when the view's context is an
 * Activity that has already been destroyed. Each method applies its own treatment: a plain load, a
 * center crop with rounded corners, or a circle crop, and the last two show a light gray drawable
 * while loading and on error.
 */
package com.zendeto.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /**
     * 页面已销毁时不再加载（网络回调可能晚于页面关闭）
     */
    private static boolean canLoad(ImageView imageView) {
        Context context = imageView.getContext();
        // Contexts that are not an Activity, such as the application, always pass this check.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImg(url, imageView);
    }

    /**
     * source 可以是网址或图片资源 id
     */
    public static void loadImg(Object source, ImageView imageView) {
        if (canLoad(imageView)) {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host, and
            // source may be anything Glide can load, such as a URL string or a resource id.
            Glide.with(imageView).load(source).into(imageView);
        }
    }

    /**
     * 圆角图片，radius 为圆角像素，加载中和失败时显示灰色
     */
    public static void loadGrayscaleImage(ImageView imageView, String url, int radius) {
        if (canLoad(imageView)) {
            Glide.with(imageView).load(url)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .placeholder(new ColorDrawable(Color.LTGRAY))
                    .error(new ColorDrawable(Color.LTGRAY))
                    .into(imageView);
        }
    }

    /**
     * 圆形头像，加载中和失败时显示灰色；size 为头像边长（像素），显示大小由 ImageView 决定
     */
    public static void loadHeadGrayscaleImage(ImageView imageView, Object source, int size) {
        if (canLoad(imageView)) {
            Glide.with(imageView).load(source)
                    .circleCrop()
                    .placeholder(new ColorDrawable(Color.LTGRAY))
                    .error(new ColorDrawable(Color.LTGRAY))
                    .into(imageView);
        }
    }
}
