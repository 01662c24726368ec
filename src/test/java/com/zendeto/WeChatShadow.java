/*
 * Robolectric shadow of WXAPIFactory: createWXAPI returns a dynamic proxy of IWXAPI that records
 * every sendReq argument in SENT and answers each call with a fixed default, so the app runs with
 * no WeChat app installed.
 */
package com.zendeto;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Stands in for the WeChat app (absent here): keeps the requests the app hands to WeChat's SDK. */
@Implements(WXAPIFactory.class)
public class WeChatShadow {
    /**
     * Static and never cleared here, so requests from every API created in a run add up in one
     * list.
     */
    static final List<BaseReq> SENT = new ArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) SENT.add((BaseReq) args[0]);
                    Class<?> type = method.getReturnType();
                    // Boolean methods answer true, int methods 0, and all others null.
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
    }
}
