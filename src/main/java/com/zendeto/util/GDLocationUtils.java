/*
 * Runs one-shot AMap location fixes. Each startLocalService call declares privacy consent to the
 * SDK, creates its own client set to locate once, and reports a successful fix to the listener.
 * The client stops and destroys itself inside its own callback, so nothing is kept between calls,
 * and the singleton holds no state.
 */
package com.zendeto.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.zendeto.base.BaseApplication;

/**
 * 高德单次定位
 */
public class GDLocationUtils {
    private static GDLocationUtils instance;

    private GDLocationUtils() {
    }

    public static synchronized GDLocationUtils getInstance() {
        if (instance == null) {
            instance = new GDLocationUtils();
        }
        return instance;
    }

    /**
     * 开始一次定位，定位成功（errorCode 为 0）时回调，之后停止定位
     */
    public void startLocalService(OnLocationListener listener) {
        Context context = BaseApplication.getContext();
        // 高德 SDK 要求先声明隐私弹窗已展示并已同意
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClient client;
        // Building the client can throw; the call then logs the error and returns without ever
        // calling the listener.
        try {
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            LogUtils.e("定位初始化失败", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // Failures are only logged and the listener hears nothing, so callers must not wait
            // for a reply.
            if (location != null && location.getErrorCode() == 0) {
                listener.onLocation(location, location.getLatitude(), location.getLongitude());
            } else {
                LogUtils.e("定位失败", location == null ? null : location.getErrorCode() + " " + location.getErrorInfo());
            }
            // The client is freed after its first result, whether success or failure, so each call
            // uses its client for one fix.
            client.stopLocation();
            client.onDestroy();
        });
        client.startLocation();
    }

    public interface OnLocationListener {
        void onLocation(AMapLocation location, double latitude, double longitude);
    }
}
