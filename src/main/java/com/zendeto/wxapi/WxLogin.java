/*
 * Builds WeChat OpenSDK requests for sign-in, sharing a web page or a mini program, and launching
 * a mini program, and routes every one through send. send creates and registers an IWXAPI with the
 * app id from resources on each call, stamps the request with a transaction and hands it to
 * WeChat. Nothing is returned to the caller, and a refused request is only logged.
 */
package com.zendeto.wxapi;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendeto.R;
import com.zendeto.base.BaseApplication;

/**
 * 微信登录、分享、打开小程序（微信 OpenSDK）。未安装微信时 SDK 不会发出请求
 */
public class WxLogin {

    /**
     * 创建并注册微信 api，appId 取自字符串资源 wx_app_id，然后发送请求
     */
    private static void send(BaseReq req) {
        Context context = BaseApplication.getContext();
        String appId = context.getString(R.string.wx_app_id);
        // A new api object is made per request, so no client state is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Tags the request with the current time in milliseconds as its transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        if (!api.sendReq(req)) {
            LogUtils.e("微信请求未发出（未安装微信？）");
        }
    }

    /**
     * 微信授权登录
     */
    public static void longWx() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state string is echoed back with the auth reply.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        send(req);
    }

    /**
     * 分享网页。shareType "1" 分享给微信好友，其他值分享到朋友圈；imageUrl 为网络图片，不下载作缩略图
     */
    public static void shareWeb(String url, String title, String imageUrl, String shareType, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Only the exact string "1" picks a chat; null or any other value posts to the timeline.
        req.scene = "1".equals(shareType) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        send(req);
    }

    /**
     * 分享小程序给微信好友；hdImageDataUrl 为网络图片，不下载作封面
     */
    public static void shareMiniGroup(String webpageUrl, String userName, String path, String title,
                                      String hdImageDataUrl, int miniprogramType) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.userName = userName;
        miniProgram.path = path;
        miniProgram.miniprogramType = miniprogramType;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The scene is fixed to a chat, so mini program cards are never posted to the timeline
        // here.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    /**
     * 打开小程序
     */
    public static void SmallProgram(String path, String userName, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniprogramType;
        send(req);
    }
}
