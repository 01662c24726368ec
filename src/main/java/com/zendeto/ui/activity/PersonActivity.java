/*
 * Shows the personal home screen with a masked phone number and a "完成" action in the title bar.
 * Tapping the avatar button opens a PersonHeadPopup over a shadowed background through XPopup. Of
 * the popup's two callbacks, the camera one logs and the picture one does nothing.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.StringUtils;
import com.zendeto.util.popup.PersonHeadPopup;

/**
 * 个人主页
 */
public class PersonActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_person;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("个人主页");

        getTitleBar().setRightTitle("完成");


        // The shown number is the fixed string given here, passed through StringUtils.hidePhone.
        tv_phone.setText(StringUtils.hidePhone(mContext, "13800000000"));
    }

    @Override
    public void onRightBtnClick(View v) {
        // Only the base behaviour runs when the right-hand title action is tapped.
        super.onRightBtnClick(v);

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.img_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn:
                //头像上传
                PersonHeadPopup headPopup = new PersonHeadPopup(mContext, new PersonHeadPopup.onChatClickListener() {
                    @Override
                    public void onsginpaizhao() {
                        LogUtils.e("拍照！");
                    }

                    @Override
                    public void onsgintupian() {

                    }
                });
                new XPopup.Builder(mContext)
                        .hasShadowBg(true)
                        .asCustom(headPopup)
                        .show();

                break;
        }
    }



}
