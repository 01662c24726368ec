/*
 * Shows the share screen and, when one of its two buttons is tapped, fetches share details from
 * the server and hands them to WxLogin.shareWeb. onViewClicked maps each button to a type string.
 * ShareFind then calls OkUtil.postJsonRequest with an empty string where the other screens pass
 * encrypted parameters. It decrypts the response data with AESUtils, parses it into a
 * PersonShareBean and passes the bean's path, title and content on, with a flag taken from the
 * type.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.bean.PersonShareBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.wxapi.WxLogin;
import com.lzy.okgo.model.Response;

/**
 * 分享好友：微信
 */
public class MyShareActivity extends BaseActivity {


    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("分享好友");

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_friends, R.id.tv_friends_circle})
    public void onViewClicked(View view) {
        // Only tv_friends and tv_friends_circle are wired to this method; they pass "1" and "2".
        switch (view.getId()) {
            case R.id.tv_friends:
                ShareFind("1");
                break;
            case R.id.tv_friends_circle:
                ShareFind("2");
                break;
        }
    }

    /**
     * type is read inside the callback after the request returns, so it must stay effectively
     * final.
     */
    public void ShareFind(String type) {
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/share/app", "", new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String content = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + content);

                PersonShareBean bean = GsonUtil.GsonToBean(content, PersonShareBean.class);

                LogUtils.e("type======" + type);

                //shareType 1微信好友 2微信朋友圈
                if (type.equals("1")) {
                    WxLogin.shareWeb(bean.getPath(), bean.getTitle(), "", "1", bean.getContent());

                } else {
                    // Any type other than "1", including "2", takes this branch and passes an
                    // empty fourth argument in place of "1".
                    WxLogin.shareWeb(bean.getPath(), bean.getTitle(), "", "", bean.getContent());
                }

            }

        });
    }


}
