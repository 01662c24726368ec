/*
 * Shows one community's page. On creation it builds three tabs, which only swap the empty-state
 * text and image, and a horizontal label list. initData reads the "id" extra into commId and then
 * sends two encrypted POSTs: one for details and one to record a view. The details reply fills the
 * name, avatar, follow icon and labels, and stores the profile text for the intro popup. The click
 * handler reads commId, isFollow and profiles, so follow, intro and share clicks depend on
 * initData having run, and on the details reply for the right follow state and text.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.CommunityMsgNoBean;
import com.zendeto.bean.ShareBean;
import com.zendeto.bean.TabEntity;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.zendeto.util.popup.GroupDataPopup;
import com.zendeto.util.popup.ShrePopup;
import com.zendeto.util.recycleview.RecyclerManager;
import com.zendeto.wxapi.WxLogin;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 社群主页
 */

public class CommunityGroupActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    private int currentIndex = 0;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles; their order gives the positions 0, 1 and 2 that the tab listener branches on.
     */
    private String[] mTitles = {"咨询", "课程", "问答"};
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment = new Fragment();
    @BindView(R.id.im_follow)
    ImageView im_follow;
    @BindView(R.id.mRecyclerView_biaoqian)
    RecyclerView mRecyclerView_biaoqian;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.tv_names)
    TextView tv_names;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    private String commId;
    /**
     * Mirrors the server's follow state. It is false until set from isCollect in the details
     * reply, and it is updated after each CommCollection reply with code 200.
     */
    private boolean isFollow;
    private CommonRecyclerAdapter<CommunityMsgNoBean.LabelListBean> mAdapter;
    /**
     * Intro text from the details reply; null until that reply arrives and passed unchanged to
     * GroupDataPopup.
     */
    private String profiles;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_groupd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the first tab's empty state so the page matches position 0 before any tab is
        // picked.
        tv_text.setText("还没有任何咨询记录喔～");
        img_1.setBackgroundResource(R.mipmap.default_zixun);
        initAdapter();
        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity takes a title plus selected and unselected icon resources; the same
            // launcher image is passed for both.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 or 1 falls to the else branch, which is the third tab.
                // Tabs 0 and 2 share the default_zixun image and differ only in text.
                if (position == 0) {
                    tv_text.setText("还没有任何咨询记录喔～");
                    img_1.setBackgroundResource(R.mipmap.default_zixun);
                } else if (position == 1) {
                    tv_text.setText("还没有任何课程喔～");
                    img_1.setBackgroundResource(R.mipmap.default_kecheng);
                } else {
                    tv_text.setText("还没有任何问答记录喔～");
                    img_1.setBackgroundResource(R.mipmap.default_zixun);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        commId = getIntent().getStringExtra("id");
        LogUtils.e("commId======" + commId);
        // The two requests run independently; the view is recorded without waiting for the details
        // reply.
        CommunityDetails(commId);
        CommBrowse(commId);//社群浏览量
    }

    private void initAdapter() {
        //标签
        mAdapter = new CommonRecyclerAdapter<CommunityMsgNoBean.LabelListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, final int position, final CommunityMsgNoBean.LabelListBean item) {
                holder.setText(R.id.tv_name, item.getName());
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_serchlable;

            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView_biaoqian, RecyclerView.HORIZONTAL);
        mRecyclerView_biaoqian.setAdapter(mAdapter);
    }

    @OnClick({R.id.im_follow, R.id.img_left, R.id.tv_jianjie, R.id.im_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_follow://收藏
                // Sends the opposite of the current state. When followed it sends "0", otherwise
                // "1"; before the details reply isFollow is false, so a tap sends "1".
                if (isFollow) {//已收藏，取消收藏
                    CommCollection("0");
                } else {
                    CommCollection("1");
                }
                break;
            case R.id.img_left://返回键
                finish();
                break;
            case R.id.tv_jianjie://简介
                // profiles is null if the details reply has not arrived yet.
                GroupDataPopup groupDataPopup = new GroupDataPopup(mContext, profiles);
                new XPopup.Builder(mContext)
                        .hasShadowBg(true) // 是否有半透明蒙层，默认true
                        .hasBlurBg(true)
                        .asCustom(groupDataPopup)
                        .show();
                break;
            case R.id.im_share://分享
                // Each share choice fetches fresh share data. onsginWeixin passes "1" and
                // onsginCircle passes "2", and ShareFind branches on that value only after the
                // reply.
                ShrePopup shrePopup = new ShrePopup(mContext, new ShrePopup.onChatClickListener() {
                    @Override
                    public void onsginWeixin() {
                        ShareFind("1");
                    }

                    @Override
                    public void onsginCircle() {
                        ShareFind("2");
                    }
                });
                new XPopup.Builder(mContext)
                        .hasShadowBg(true) // 是否有半透明蒙层，默认true
                        .asCustom(shrePopup)
                        .show();
                break;
        }
    }

    //去详情
    public void CommunityDetails(String commId) {
        // BaseParams collects the fields and toEncryptString turns them into the request body. The
        // reply's data field is decrypted with AESUtils before Gson parses it.
        BaseParams params = new BaseParams();
        params.put("commId", commId);
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/community/findDetails", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String result = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + result);
                CommunityMsgNoBean bean = GsonUtil.GsonToBean(result, CommunityMsgNoBean.class);
                tv_names.setText(bean.getShortName());//简称
                String imgJson = bean.getImgJson();
                if (IsNull.isNotEmpty(imgJson)) {
                    // imgJson is itself a JSON object string, and only its "big" entry is used as
                    // the avatar URL. When imgJson is empty the layout's image stays.
                    String bigImg = GsonUtil.GsonJsonObject(imgJson).get("big").getAsString();
                    GlideUtil.loadImage(bigImg, imageView);//头像
                }
                String isCollect = bean.getIsCollect();//0表示未关注，1位已关注
                // Any isCollect other than "0" or "1" leaves both the icon and isFollow unchanged.
                if (isCollect.equals("0")) {
                    im_follow.setBackgroundResource(R.mipmap.ic_unfollow);
                    isFollow = false;
                } else if (isCollect.equals("1")) {
                    isFollow = true;
                    im_follow.setBackgroundResource(R.mipmap.ic_follow);
                }
                List<CommunityMsgNoBean.LabelListBean> labelList = bean.getLabelList();
                // A null or empty label list leaves the adapter's previous data in place instead
                // of clearing it.
                if (IsNull.isNotEmpty(labelList)) {
                    mAdapter.setNewData(labelList);
                }
                profiles = bean.getProfiles();


            }
        });
    }

    //关注/取消关注
    public void CommCollection(final String type) {
        BaseParams params = new BaseParams();
        params.put("commId", commId);
        params.put("sourceType", "0");
        // type is the target state, not a toggle: "1" follows and "0" unfollows, and the reply
        // handler applies the same value.
        params.put("status", type);//1=关注  0=取消关注
        OkUtil.postJsonRequest("https://api.example/messageProduct/messagePro/commCollection", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                int code = response.body().getCode();//状态码
                String message = response.body().getMessage();//提示
                // Only code 200 updates isFollow and the icon and shows the server's message. Any
                // other code changes nothing and shows no toast.
                if (code == 200) {
                    if (type.equals("0")) {
                        im_follow.setBackgroundResource(R.mipmap.ic_unfollow);
                        isFollow = false;
                        ToastUtils.showShort(message);
                    } else {
                        isFollow = true;
                        im_follow.setBackgroundResource(R.mipmap.ic_follow);
                        ToastUtils.showShort(message);
                    }
                }
            }
        });
    }

    //分享---
    public void ShareFind(final String type) {
        BaseParams params = new BaseParams();
        // Only bizType and the community id are sent; the share type stays local and is used when
        // the reply arrives.
        params.put("bizType", "1");
        params.put("bizId", commId);//详情id
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/share/community", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String result = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + result);
                ShareBean bean = GsonUtil.GsonToBean(result, ShareBean.class);
                LogUtils.e("type======" + type);
                // Example: the circle option passes "2", which fails equals("1") and goes to
                // shareWeb with the page URL, title and image. Any value other than "1" takes the
                // same path.
                if (type.equals("1")) {//微信
                    WxLogin.shareMiniGroup(bean.getWebpageUrl(), bean.getUserName(), bean.getPath(), bean.getTitle(), bean.getHdImageDataUrl(), bean.getMiniprogramType());
                } else {//朋友圈
                    WxLogin.shareWeb(bean.getWebpageUrl(), bean.getTitle(), bean.getHdImageDataUrl(), "", "");
                }


            }
        });
    }

    //浏览量
    public void CommBrowse(final String commId) {
        // The community id is posted as commId. The reply is ignored.
        BaseParams params = new BaseParams();
        params.put("commId", commId);
        params.put("sourceType", "0");
        params.put("status", "1");
        OkUtil.postJsonRequest("https://api.example/messageProduct/messagePro/commBrowse", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

            }
        });
    }
}
