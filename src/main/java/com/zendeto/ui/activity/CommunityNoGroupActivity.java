/*
 * Shows a community's detail page to a user who has not joined it, and lets them follow or
 * unfollow it, share it, read its profile and start an order to join. initData takes the community
 * id from the intent's "id" extra and sends two encrypted POSTs. The first is the detail request:
 * its decrypted reply fills the name, cover image, profile, fee, follow icon, label row and up to
 * three member avatars. The second records the view, and its reply is ignored. commId, money,
 * message and isFollow are shared with the click handler, and money and message stay null until
 * the detail reply has been handled.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.CommunityMsgNoBean;
import com.zendeto.bean.OrderBean;
import com.zendeto.bean.ShareBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.CircleImageView;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.ToastUtils;
import com.zendeto.util.popup.JianJiePopup;
import com.zendeto.util.popup.ShrePopup;
import com.zendeto.util.recycleview.RecyclerManager;
import com.zendeto.wxapi.WxLogin;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CommunityNoGroupActivity extends BaseActivity {
    @BindView(R.id.expandable_text)
    TextView expandable_text;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * commId is set in initData; money and message are set by the detail reply and read later by
     * Generate and the profile popup.
     */
    private String commId, money,message;

    /**
     * Backs the horizontal label row. CommunityDetails replaces its data only when the reply's
     * label list is non-empty, so an empty list leaves the row as it was.
     */
    private CommonRecyclerAdapter<CommunityMsgNoBean.LabelListBean> mAdapter;


    @BindView(R.id.im_follow)
    ImageView im_follow;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Local copy of the follow state. It is set from isCollect in the detail reply and changed
     * only after a CommCollection reply with code 200, and it decides which status the follow
     * button sends.
     */
    private boolean isFollow;
    @BindView(R.id.img_1)
    CircleImageView img_1;
    @BindView(R.id.img_2)
    CircleImageView img_2;
    @BindView(R.id.img_3)
    CircleImageView img_3;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_no_group;
    }

    /**
     * The adapter must exist before a detail reply arrives, because that reply writes its labels
     * into mAdapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initAdapter();
    }

    @BindView(R.id.tv_personnumber)
    TextView tv_personnumber;

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that value is still passed to
        // both requests below.
        commId = getIntent().getStringExtra("id");
        LogUtils.e("commId======" + commId);
        //查询详情
        CommunityDetails(commId);
        //浏览操作
        CommBrowse(commId);
    }


    @BindView(R.id.mRecyclerView_biaoqian)
    RecyclerView mRecyclerView_biaoqian;


    /**
     * Each label item shows only its name, in the item_lable layout. The holder's tv_name is an id
     * inside the item layout, not the activity's tv_name field.
     */
    private void initAdapter() {
        mAdapter = new CommonRecyclerAdapter<CommunityMsgNoBean.LabelListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CommunityMsgNoBean.LabelListBean item) {
                holder.setText(R.id.tv_name, item.getName());
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_lable;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView_biaoqian, LinearLayoutManager.HORIZONTAL);
        mRecyclerView_biaoqian.setAdapter(mAdapter);

    }

    /**
     * A single handler serves the five views whose listeners the binding class sets; the clicked
     * view's id chooses the action.
     */
    @OnClick({R.id.im_follow, R.id.im_share, R.id.img_left, R.id.tv_jianjie, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_follow:
                // Followed sends status "0", and a successful reply then clears isFollow; not
                // followed sends "1", and success then sets it.
                if (isFollow) {//已收藏
                    CommCollection("0");
                } else {//未收藏
                    CommCollection("1");
                }

                break;
            case R.id.im_share:
                // The popup's two callbacks map to share types "1" and "2". ShareFind keeps the
                // type and uses it only once the share reply arrives.
                ShrePopup popup = new ShrePopup(mContext,
                        new ShrePopup.onChatClickListener() {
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
                        .hasShadowBg(true)//是否有阴影背景
                        .asCustom(popup)
                        .show();

                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_jianjie:
                //详情弹窗
                JianJiePopup jianJiePopup = new JianJiePopup(mContext, message);
                new XPopup.Builder(mContext)
                        .hasShadowBg(true)//是否有阴影背景
                        .hasBlurBg(true)//是否有模糊背景
                        .asCustom(jianJiePopup)
                        .show();
                break;
            case R.id.tv_money:
                // The order carries whatever fee is in money, which the detail reply sets.
                Generate();
                break;

        }

    }


    //收藏和取消收藏
    public void CommCollection(String type) {
        BaseParams params = new BaseParams();
        params.put("commId", commId);
        params.put("sourceType", "0");
        params.put("status", type);

        OkUtil.postJsonRequest("https://api.example/messageProduct/messagePro/commCollection", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                int code = response.body().getCode();
                String message = response.body().getMessage();
                if (code == 200) {
                    if (type.equals("0")) {
                        im_follow.setBackgroundResource(R.mipmap.collect);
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

    //社群详情
    public void CommunityDetails(String commId) {
        BaseParams params = new BaseParams();
        params.put("commId", commId);
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/community/findDetails", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                String newstring = AESUtils.decrypt(data);
                LogUtils.e("解密结果========" + newstring);
                CommunityMsgNoBean communityMsgNoBean = GsonUtil.GsonToBean(newstring, CommunityMsgNoBean.class);

                tv_name.setText(communityMsgNoBean.getShortName());

                String imgJson = communityMsgNoBean.getImgJson();
                // The image JSON must hold a string under "big". That URL is loaded in greyscale
                // into the cover, with the value 50 passed to GlideUtil.
                if (IsNull.isNotEmpty(imgJson)) {
                    JsonObject jsonObject = GsonUtil.GsonJsonObject(imgJson);
                    String big = jsonObject.get("big").getAsString();
                    GlideUtil.loadGrayscaleImage(imageView, big, 50);
                }
                message = communityMsgNoBean.getProfiles();
                expandable_text.setText(message);
                // The fee text is kept as it arrives and shown as "¥" + money + " 立即加入", so "19.9"
                // displays as "¥19.9 立即加入".
                money = communityMsgNoBean.getMembershipFee();
                tv_money.setText("¥" + money + " 立即加入");


                //收藏状态
                String isCollect = communityMsgNoBean.getIsCollect();
                // Any value other than "0" or "1" leaves isFollow and the icon unchanged.
                if (isCollect.equals("0")) {
                    im_follow.setBackgroundResource(R.mipmap.collect);
                    isFollow = false;
                } else if (isCollect.equals("1")) {
                    isFollow = true;
                    im_follow.setBackgroundResource(R.mipmap.ic_follow);
                }
                //标签
                List<CommunityMsgNoBean.LabelListBean> labelList = communityMsgNoBean.getLabelList();
                if (IsNull.isNotEmpty(labelList)) {
                    mAdapter.setNewData(labelList);
                }

                //加入人头像集合
                List<String> userImgList = communityMsgNoBean.getUserImgList();

                // The three size checks add up rather than exclude one another. With two URLs the
                // first two blocks run, img_1 and img_2 are shown, and img_3 keeps its layout
                // visibility. With five URLs only the first three are used.
                if (IsNull.isNotEmpty(userImgList)) {
                    if (userImgList.size() > 0) {
                        img_1.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(userImgList.get(0), img_1);
                    }
                    if (userImgList.size() > 1) {
                        img_1.setVisibility(View.VISIBLE);
                        img_2.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(userImgList.get(0), img_1);
                        GlideUtil.loadImage(userImgList.get(1), img_2);
                    }
                    if (userImgList.size() > 2) {
                        img_1.setVisibility(View.VISIBLE);
                        img_2.setVisibility(View.VISIBLE);
                        img_3.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(userImgList.get(0), img_1);
                        GlideUtil.loadImage(userImgList.get(1), img_2);
                        GlideUtil.loadImage(userImgList.get(2), img_3);
                    }
                }
                // currentNum is joined to the text as it is, so a value of 12 shows "12人加入学习".
                tv_personnumber.setText(communityMsgNoBean.getCurrentNum() + "人加入学习");
            }
        });
    }


    /**
     * Creates an order for this community, with commId as relationId and money as payable. It
     * passes the decrypted reply's path, userName and miniprogramType to WxLogin.SmallProgram to
     * carry on the payment flow.
     */
    public void Generate() {
        BaseParams params = new BaseParams();
        params.put("bizType", "100");
        params.put("orderType", "1");
        params.put("relationId", commId);
        params.put("payable", money);
        params.put("payType", "1");
        params.put("sourceType", "1");
        OkUtil.postJsonRequest("https://api.example/order/careu/universal/order/generate", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                String newstring = AESUtils.decrypt(data);
                LogUtils.e("解密结果========" + newstring);
                OrderBean orderBean = GsonUtil.GsonToBean(newstring, OrderBean.class);
                WxLogin.SmallProgram(orderBean.getPath(), orderBean.getUserName(), orderBean.getMiniprogramType());
            }
        });
    }



    //分享
    public void ShareFind(String type) {
        BaseParams params = new BaseParams();
        params.put("bizType", "1");
        params.put("bizId", commId);

        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/share/community", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                String newstring = AESUtils.decrypt(data);
                LogUtils.e("解密结果========" + newstring);
                ShareBean shareBean = GsonUtil.GsonToBean(newstring, ShareBean.class);
                LogUtils.e("type======" + type);
                // Type "1", from the popup's first callback, shares a mini-program card built from
                // the reply. Any other type shares the web page URL, title and image, with two
                // empty strings as the last arguments.
                if (type.equals("1")) {
                    WxLogin.shareMiniGroup(shareBean.getWebpageUrl(), shareBean.getUserName(), shareBean.getPath(), shareBean.getTitle(), shareBean.getHdImageDataUrl(), shareBean.getMiniprogramType());
                } else {
                    WxLogin.shareWeb(shareBean.getWebpageUrl(), shareBean.getTitle(), shareBean.getHdImageDataUrl(), "", "");
                }

            }
        });

    }


    //浏览
    public void CommBrowse(String commId) {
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
