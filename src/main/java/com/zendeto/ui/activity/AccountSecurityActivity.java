/*
 * Shows the account's phone number and WeChat binding state, and sends taps on the account rows to
 * other screens. initData calls getUserInfo. getUserInfo posts an empty JSON body, decrypts the
 * response's data field with AESUtils and parses it into a PersonBean. It then caches the phone in
 * SPUtils and fills the two TextViews. Those TextViews, and the click routing to onViewClicked,
 * are set up by AccountSecurityActivity_ViewBinding.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.bean.PersonBean;
import com.zendeto.common.Common;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.wxapi.WxLogin;
import com.lzy.okgo.model.Response;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_weixin_wei)
    TextView tv_weixin_wei;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账号安全");
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * Clicks on these four ids arrive through listeners that AccountSecurityActivity_ViewBinding
     * attaches and forwards here.
     */
    @OnClick({ R.id.rl_password, R.id.rl_cancel,R.id.rl_zhanghao,R.id.tv_weixin_wei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_password:
                break;
            case R.id.rl_cancel:
                startActivity(CancelAccountActivity.class);
                break;
            case R.id.rl_zhanghao:
                startActivity(NewPhoneLoginActivity.class);
                break;
            case R.id.tv_weixin_wei:
                // Stores "1" under the "Authorization" key in the default SPUtils store before
                // calling WxLogin.longWx(). This key is separate from the "phone" key written by
                // getUserInfo.
                SPUtils.getInstance().put("Authorization","1");
                WxLogin.longWx();
                break;
        }
    }

    /**
     * The result arrives later in onSuccess, so both labels keep their layout text until a reply
     * is decrypted and parsed.
     */
    public void getUserInfo() {
        String url = "https://app-server.example/webapp/careu/app/personal_center/find";
        OkUtil.postJsonRequest(url, "", new DialogCallback<ResponseBean<String>>(mContext) {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The response's data field holds encrypted text, and decrypting it yields the
                // JSON for a PersonBean.
                String json = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + json);

                // An empty decrypted string, or a null PersonBean, leaves both labels unchanged
                // and caches nothing.
                if (IsNull.isNotEmpty(json)) {
                    PersonBean personBean = GsonUtil.GsonToBean(json, PersonBean.class);
                    if (IsNull.isNotEmpty(personBean)) {
                        String phone = personBean.getPhone();
                        // Each successful fetch overwrites the cached "phone" value with the
                        // server's current one.
                        SPUtils.getInstance().put("phone", phone);
                        String wx = personBean.getIsAuthorization();
                        tv_phone.setText(phone);
                        // Only the exact string "1" counts as bound. The label is then greyed and
                        // disabled, so taps on it no longer reach onViewClicked. Any other value
                        // re-enables it as a bind action.
                        if(wx.equals("1")){
                            tv_weixin_wei.setText("已绑定");
                            tv_weixin_wei.setTextColor(Common.getColor(R.color.default_text_color));
                            tv_weixin_wei.setEnabled(false);
                        }else {
                            tv_weixin_wei.setText("绑定");
                            tv_weixin_wei.setTextColor(Common.getColor(R.color.collectioncolor));
                            tv_weixin_wei.setEnabled(true);
                        }
                    }
                }
            }
        });
    }
}
