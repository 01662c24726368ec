/*
 * Shows the signed-in user's profile header and menu. The nickname and round avatar are first
 * filled from values cached in SPUtils. They are then refreshed from a personal-center request
 * whose encrypted reply is decrypted and parsed into a PersonBean. That request runs on the first
 * data load, each time the fragment is un-hidden, and when the profile screen opened with request
 * code 100 returns RESULT_OK. Taps on the menu rows all reach one click handler, which opens the
 * matching activity or clears the cache.
 */
package com.zendeto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.base.BaseFragment;
import com.zendeto.bean.PersonBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.ui.activity.MyAboutActivity;
import com.zendeto.ui.activity.MyCollectionActivity;
import com.zendeto.ui.activity.MyCommunityActivity;
import com.zendeto.ui.activity.MyFootPrintActivity;
import com.zendeto.ui.activity.MyGiveActivity;
import com.zendeto.ui.activity.MySetActivity;
import com.zendeto.ui.activity.MyShareActivity;
import com.zendeto.ui.activity.PersonActivity;
import com.zendeto.util.AESUtils;
import com.zendeto.util.CircleImageView;
import com.zendeto.util.DataCleanManager;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.lzy.okgo.model.Response;

public class MyFragment extends BaseFragment {

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_first_me;
    }

    /**
     * Both view fields are filled by MyFragment_ViewBinding and set back to null when it unbinds,
     * so they are usable only between those two points.
     */
    @BindView(R.id.img_1)
    CircleImageView img_1;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;

    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);

        // Cached values let the header show something before the network reply arrives; an empty
        // cached nickname leaves the text the layout supplies.
        if (IsNull.isNotEmpty(SPUtils.getInstance().getString("nickname"))) {
            tv_nikename.setText(SPUtils.getInstance().getString("nickname"));
        }
        // Without a cached avatar URL the bundled default image is shown instead.
        if (IsNull.isNotEmpty(SPUtils.getInstance().getString("headimgurl"))) {
            GlideUtil.loadImg(SPUtils.getInstance().getString("headimgurl"), img_1);
        } else {
            GlideUtil.loadImg(R.mipmap.me_touxiang_girl, img_1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void getData() {
        String url = "https://api.service.example/webapp/app/personal_center/find";

        // The body is an empty string; the reply's data field holds an encrypted string that must
        // be decrypted before it can be parsed.
        OkUtil.postJsonRequest(url, "", new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String decrypt = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + decrypt);
                // An empty decryption or a bean that failed to parse leaves the header as it was.
                if (IsNull.isNotEmpty(decrypt)) {
                    PersonBean bean = GsonUtil.GsonToBean(decrypt, PersonBean.class);
                    if (IsNull.isNotEmpty(bean)) {
                        // Only the phone number is stored for later reads; the nickname and avatar
                        // URL are shown but not written back, so initView on a later creation
                        // still starts from the older cached values.
                        SPUtils.getInstance().put("CustomerPhone", bean.getCustomerPhone());
                        tv_nikename.setText(bean.getNickName());
                        if (IsNull.isNotEmpty(bean.getFaceUrlKey())) {
                            GlideUtil.loadImg(bean.getFaceUrlKey(), img_1);
                        } else {
                            GlideUtil.loadImg(R.mipmap.me_touxiang_girl, img_1);
                        }
                    }
                }
            }
        });
    }

    /**
     * All nine rows share this handler; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.ll_set, R.id.ll_give, R.id.ll_collection, R.id.ll_community, R.id.ll_footprint, R.id.ll_share, R.id.ll_about, R.id.ll_cache, R.id.ll_myhead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set:   //设置
                startActivity(MySetActivity.class);
                break;
            case R.id.ll_give:
                startActivity(MyGiveActivity.class);
                break;
            case R.id.ll_collection:    //我的收藏
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_community:     //我的社群
                startActivity(MyCommunityActivity.class);
                break;
            case R.id.ll_footprint: //学习足迹
                startActivity(MyFootPrintActivity.class);
                break;
            case R.id.ll_share: //分享给好友
                startActivity(MyShareActivity.class);
                break;
            case R.id.ll_about: //关于我们
                startActivity(MyAboutActivity.class);
                break;
            case R.id.ll_cache: //清理缓存
                // This is the only row that opens nothing: it clears cached data and stays on this
                // screen, showing the toast right after the call.
                DataCleanManager.clearAllCache(mContext);
                ToastUtils.showShort("清除成功");
                break;
            case R.id.ll_myhead: //个人主页
                // Opened for a result so that returning with RESULT_OK triggers a reload; the code
                // 100 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, PersonActivity.class), 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a profile screen closed without RESULT_OK, leaves the header
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
