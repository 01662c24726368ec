/*
 * Robolectric shadow for AMapLocationClient in which every shadowed method, the constructor
 * included, has an empty body. Creating a client, setting its option and listener, and starting
 * location therefore do nothing, and no listener is ever kept or called.
 */
package com.zendeto;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's location service in tests (there is none here): the AMap client
 * gets no fix and calls nothing over the network.
 */
@Implements(AMapLocationClient.class)
public class LocationShadow {
    /**
     * Shadowing the constructor keeps the real client's setup from running when the app creates
     * one.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    @Implementation
    protected static void updatePrivacyAgree(Context context, boolean agree) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
    }

    @Implementation
    protected void startLocation() {
    }
}
