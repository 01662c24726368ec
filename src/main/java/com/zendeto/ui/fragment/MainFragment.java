/*
 * Loads the home screen of the main tab from an encrypted POST keyed by a city code, then fills
 * two banners and two community lists from the decrypted reply. The city code comes from SPUtils
 * ("cityCode"/"cityName"), from the city picker's result, or from a device location lookup started
 * 4 seconds after initData through mHandler. Every reload goes through HomePage, which first shows
 * the stored city name and then applies each section of the reply on its own. The row adapters and
 * the join banner open CommunityGroupActivity or CommunityNoGroupActivity depending on each item's
 * join flag.
 */
package com.zendeto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zendeto.R;
import com.zendeto.adapter.BannerAdapter;
import com.zendeto.adapter.BannerImageAdapter;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseFragment;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.HomeBean;
import com.zendeto.common.Common;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.ui.activity.FirstSerchActivity;
import com.zendeto.ui.activity.MainActivity;
import com.zendeto.ui.activity.SelectCityActivity;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GDLocationUtils;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 第一个 主tab
 */

public class MainFragment extends BaseFragment  {

    /**
     * ll_im and ll_shequn are alternates: after a reply with a non-null body, exactly one of them
     * is VISIBLE, depending on whether joinedCommunityList is empty.
     */
    @BindView(R.id.ll_im)
    LinearLayout ll_im;

    @BindView(R.id.ll_shequn)
    LinearLayout ll_shequn;

    /**
     * mbanner shows the joined communities and img_banner shows bannerList; both are configured
     * inside HomePage's success callback, not here.
     */
    @BindView(R.id.banner)
    Banner mbanner;

    @BindView(R.id.img_banner)
    Banner img_banner;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.rl_l1)
    RelativeLayout rl_l1;

    /**
     * Used as mbanner's external indicator.
     */
    @BindView(R.id.indicator)
    RectangleIndicator indicator;

    @BindView(R.id.indicators)
    RectangleIndicator indicators;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_main;
    }

    @BindView(R.id.mRecyclerView_shequn)
    RecyclerView mRecyclerView_shequn;
    @BindView(R.id.mRecyclerView_remen)
    RecyclerView mRecyclerView_remen;

    /**
     * The adapters must be attached before HomePage runs, because its callback calls setNewData on
     * them.
     */
    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        initAdapter();
        initLocalAdapter();
        // The empty code loads a first page straight away, while the real city is resolved later
        // by userLocation.
        HomePage("");
        // This overwrites the stored name that HomePage just wrote, so the label reads "全国" until
        // the delayed userLocation calls HomePage again.
        tv_city.setText("全国");

    }

    @Override
    protected void getData() {

    }

    /**
     * Each time the fragment is shown again, the page reloads with the stored code, so a city
     * saved while it was hidden takes effect.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            String cityCode = SPUtils.getInstance().getString("cityCode");
            HomePage(cityCode);
        }
    }
    /**
     * Adapter for the boutique community list; its data is replaced in HomePage only when the
     * reply has records.
     */
    BaseQuickAdapter<HomeBean.BoutiqueCommunityPageBean.RecordsBean, RecyclerViewHolder> baseQuickAdapter;

    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<HomeBean.BoutiqueCommunityPageBean.RecordsBean, RecyclerViewHolder>() {

            // Binds one boutique row: name, member count, grayscale cover, and one avatar per
            // entry of userImgList.
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, HomeBean.BoutiqueCommunityPageBean.RecordsBean item) {
                holder.setText(R.id.tv_name, item.getShortName());
                holder.setText(R.id.tv_personnumber, item.getCurrentNum() + "人加入学习");

                ImageView img_head = holder.getView(R.id.img_head);
                String imgJson = item.getImgJson();
                if (IsNull.isNotEmpty(imgJson)){
                // imgJson is a JSON object whose "small" string is used as the image URL; 30 is
                // passed through to GlideUtil unchanged.
                GlideUtil.loadGrayscaleImage(img_head, GsonUtil.GsonJsonObject(imgJson).get("small").getAsString(),30);
                } else {
                    // Clearing the view stops a recycled row from keeping the previous item's
                    // cover.
                    Glide.with(img_head).clear(img_head);
                }
                List<String> userImgList = item.getUserImgList();

                LinearLayout ll_user_list_parent = holder.getView(R.id.ll_user_list_parent);
                LogUtils.e("userImgList=="+position+"   size=="+userImgList.size());
                // Recycled rows still hold the avatars of the item they showed before, so they are
                // removed before adding this item's.
                ll_user_list_parent.removeAllViews();
                for (int i = 0; i < userImgList.size(); i++) {
                    ImageView iv = new ImageView(mContext);
                    // These LayoutParams values are pixels, not dp, so the avatar size changes
                    // with screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
                    iv.setLayoutParams(layoutParams);
                    GlideUtil.loadHeadGrayscaleImage(iv,userImgList.get(i), 30);
                    ll_user_list_parent.addView(iv);
                }

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_community;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView_shequn, RecyclerView.VERTICAL);
        mRecyclerView_shequn.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeBean.BoutiqueCommunityPageBean.RecordsBean>() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, HomeBean.BoutiqueCommunityPageBean.RecordsBean item) {
                // Members go to the group screen and non-members to the screen for communities
                // they have not joined; both get the community id as "id".
                boolean join = item.isJoin();
                LogUtils.e("精选社群=="+join);
                Intent intent;
                if (join) {
                    intent = new Intent(mContext, CommunityGroupActivity.class);
                } else {
                    intent = new Intent(mContext, CommunityNoGroupActivity.class);
                }
                intent.putExtra("id", item.getId());
                // The request code 100 is also used by the city picker, so results from these
                // screens reach the same check in onActivityResult.
                startActivityForResult(intent,100);
            }

        });
    }
    /**
     * Adapter for the local hot list, shown only when the reply's total is above 0.
     */
    private CommonRecyclerAdapter<HomeBean.LocalTopCommunityPageBean.RecordsBeanX> mAdapter;

    private void initLocalAdapter() {
        //本地热门
        mAdapter = new CommonRecyclerAdapter<HomeBean.LocalTopCommunityPageBean.RecordsBeanX>() {

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, HomeBean.LocalTopCommunityPageBean.RecordsBeanX item) {
                holder.setText(R.id.tv_name, item.getShortName());
                TextView tv_join = holder.getView(R.id.tv_join);
                TextView tv1 = holder.getView(R.id.tv_1);
                TextView tv2 = holder.getView(R.id.tv_2);
                TextView tv3 = holder.getView(R.id.tv_3);
                List<HomeBean.LocalTopCommunityPageBean.RecordsBeanX.LabelListBeanX> labelList = item.getLabelList();
                // Rows are recycled, so a label view with no label of this item is emptied.
                if (labelList.size()>0){
                    holder.setText(R.id.tv_1,labelList.get(0).getName());
                    tv1.setBackgroundResource(R.drawable.bg_yellow_corners_8dp);
                }else {
                    holder.setText(R.id.tv_1,"");
                    tv1.setBackground(null);
                }
                if (labelList.size()>1){
                    holder.setText(R.id.tv_2,labelList.get(1).getName());
                    tv2.setBackgroundResource(R.drawable.bg_fen_corners_8dp);

                }else {
                    holder.setText(R.id.tv_2,"");
                    tv2.setBackground(null);
                }
                if (labelList.size()>2){
                    holder.setText(R.id.tv_3,labelList.get(2).getName());
                    tv3.setBackgroundResource(R.drawable.bg_green_corners_8dp);

                }else {
                    holder.setText(R.id.tv_3,"");
                    tv3.setBackground(null);
                }

                ImageView img_head = holder.getView(R.id.img_head);
                String imgJson = item.getImgJson();
                if (IsNull.isNotEmpty(imgJson)){
                    GlideUtil.loadGrayscaleImage(img_head, GsonUtil.GsonJsonObject(imgJson).get("small").getAsString(),30);
                } else {
                    Glide.with(img_head).clear(img_head);
                }

                // join is captured by the listener below, so each bind sets a fresh listener that
                // matches the item now in this row.
                boolean join = item.isJoin();
                if (join) {
                    tv_join.setText("已入群");

                }else {
                    tv_join.setText("加入");
                }
                tv_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (join) {
                            intent = new Intent(mContext, CommunityGroupActivity.class);
                        } else {
                            intent = new Intent(mContext, CommunityNoGroupActivity.class);
                        }
                        intent.putExtra("id", item.getId());
                        startActivityForResult(intent,100);
                    }
                });

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_hot;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView_remen, RecyclerView.VERTICAL);
        mRecyclerView_remen.setAdapter(mAdapter);
        // Tapping the row and tapping tv_join open the same screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeBean.LocalTopCommunityPageBean.RecordsBeanX>() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, HomeBean.LocalTopCommunityPageBean.RecordsBeanX item) {
                boolean join = item.isJoin();
                LogUtils.e("本地热门=="+join);
                Intent intent;
                if (join) {
                    intent = new Intent(mContext, CommunityGroupActivity.class);
                } else {
                    intent = new Intent(mContext, CommunityNoGroupActivity.class);
                }
                intent.putExtra("id", item.getId());
                startActivityForResult(intent,100);
            }

        });
    }

    /**
     * Schedules the location check; onDestroyView removes it if the view is torn down first.
     */
    @Override
    protected void initData() {
        super.initData();
        mHandler.sendEmptyMessageDelayed(GO_MAIN, SPLASH_DELAY_MILLIS);

    }

    /**
     * GO_MAIN is the only message mHandler acts on; SPLASH_DELAY_MILLIS is the delay in
     * milliseconds before it is delivered.
     */
    private static final int GO_MAIN = 1002;
    private static final long SPLASH_DELAY_MILLIS = 4000;

    /**
     * Runs userLocation when GO_MAIN arrives; other message codes reach only the superclass call.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case GO_MAIN:
                    userLocation();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A location check still pending would reach views that are gone.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * tv_city, ce_content and ll_sousuo open other screens; ll_im, tv_moresss and tv_shequn all
     * ask MainActivity to show index 1.
     */
    @OnClick({R.id.tv_city, R.id.ll_sousuo, R.id.tv_moresss,  R.id.tv_shequn, R.id.ll_im,R.id.ce_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                // The picker is handed the currently stored code and name.
                String cityCode = SPUtils.getInstance().getString("cityCode");
                String cityName = SPUtils.getInstance().getString("cityName");
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent,100);
                break;
            case R.id.ce_content:
            case R.id.ll_sousuo:
                startActivity(FirstSerchActivity.class);
                break;
            // The cast needs the host activity to be MainActivity, otherwise it throws
            // ClassCastException.
            case R.id.tv_moresss:
            case R.id.tv_shequn:
                ((MainActivity) getActivity()).show(1);
                break;
            case R.id.ll_im:
                ((MainActivity) getActivity()).show(1);
                break;

        }
    }
    /**
     * Any request-100 result that is OK and has data reloads the page with its "cityCode" extra
     * and shows its "cityName". This method does not write the returned code to SPUtils itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String cityCode = data.getStringExtra("cityCode");
            HomePage(cityCode);
            tv_city.setText(data.getStringExtra("cityName"));
        }

    }

    /**
     * Shows the stored city name, then posts {"code": cityCode}, encrypted by BaseParams, and
     * rebuilds the page from the reply. An empty or null code is sent as is.
     */
    public void HomePage(String cityCode) {
        String cityName = SPUtils.getInstance().getString("cityName");
        tv_city.setText(cityName);
        BaseParams baseParams = new BaseParams();
        baseParams.put("code", cityCode);
        String url = "https://app.example/webapp/demo/app/home_page/find";
        // DialogCallback is built with mContext; UI updates happen only in onSuccess, so a failed
        // request leaves the previous page shown.
        OkUtil.postJsonRequest(url, baseParams.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {


            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                    String data = response.body().getData();
                    // The reply's data field is an encrypted string; it is decrypted before Gson
                    // parses it into HomeBean.
                    data = AESUtils.decrypt(data);
                                  LogUtils.e("解密结果========" + data);
                        HomeBean homeBean = GsonUtil.GsonToBean(data, HomeBean.class);
                        // If parsing gives no bean, nothing on screen changes.
                        if (IsNull.isNotEmpty(homeBean)){



                            List<HomeBean.JoinedCommunityListBean> joinedCommunityList = homeBean.getJoinedCommunityList();
                            if (IsNull.isNotEmpty(joinedCommunityList)){
                                ll_shequn.setVisibility(View.VISIBLE);
                                ll_im.setVisibility(View.GONE);
                                // The banner is set up again on every successful reload, with a
                                // new adapter over the latest list.
                                mbanner.setAdapter(new BannerImageAdapter(joinedCommunityList));
                                mbanner.addBannerLifecycleObserver(mContext);
                                mbanner.setIndicator(indicator, false);
                                mbanner.setIndicatorSelectedColor(-15152079);
                                mbanner.setIndicatorNormalColor(Common.getColor(R.color.grays));
                                mbanner.setIndicatorSelectedWidth(BannerUtils.dp2px(15));
                                mbanner.setBannerRound(30);

                                // position indexes joinedCommunityList from this reply, the same
                                // list the banner adapter shows. Joined communities always open
                                // the group screen.
                                mbanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        Intent intent  = new Intent(mContext, CommunityGroupActivity.class);
                                        intent.putExtra("id", joinedCommunityList.get(position).getId());
                                        startActivityForResult(intent,100);
                                    }
                                });

                            }else {
                                ll_im.setVisibility(View.VISIBLE);
                                ll_shequn.setVisibility(View.GONE);

                            }


                            List<HomeBean.BannerListBean> bannerList = homeBean.getBannerList();
                            // An empty bannerList leaves img_banner with whatever a previous reply
                            // set.
                            if (IsNull.isNotEmpty(bannerList)){
                                img_banner.setAdapter(new BannerAdapter(bannerList));
                                img_banner.addBannerLifecycleObserver(mContext);
                                img_banner.setIndicator(new CircleIndicator(mContext));
                                img_banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                img_banner.setIndicatorSelectedColor(-15152079);
                                img_banner.setIndicatorNormalColor(Common.getColor(R.color.grays));
                                img_banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15));
                                img_banner.setBannerRound(30);
                            }


                            HomeBean.BoutiqueCommunityPageBean boutiqueCommunityPage = homeBean.getBoutiqueCommunityPage();
                            if (IsNull.isNotEmpty(boutiqueCommunityPage)){

                                List<HomeBean.BoutiqueCommunityPageBean.RecordsBean> records = boutiqueCommunityPage.getRecords();
                                // Empty records also keep the previous rows; only a non-empty list
                                // replaces them.
                                if (IsNull.isNotEmpty(records)) {
                                    baseQuickAdapter.setNewData(records);
                                }
                            }


                            HomeBean.LocalTopCommunityPageBean localTopCommunityPage = homeBean.getLocalTopCommunityPage();
                            if (IsNull.isNotEmpty(localTopCommunityPage)) {
                                List<HomeBean.LocalTopCommunityPageBean.RecordsBeanX> records = localTopCommunityPage.getRecords();

                                // The section's visibility follows total, not the size of records.
                                // For example, total 0 hides the header and list even if records
                                // has items.
                                long total = localTopCommunityPage.getTotal();
                                if (total>0){
                                    rl_l1.setVisibility(View.VISIBLE);
                                    mRecyclerView_remen.setVisibility(View.VISIBLE);
                                    mAdapter.setNewData(records);
                                }else {
                                    rl_l1.setVisibility(View.GONE);
                                    mRecyclerView_remen.setVisibility(View.GONE);
                                }

                            }

                        }



            }
        });

    }

    /**
     * A stored code is used as it is. Without one, the location service is asked for the current
     * area, and its adCode and city are saved before loading the page.
     */
    public void userLocation() {
        String cityCode = SPUtils.getInstance().getString("cityCode");
        if (IsNull.isNotEmpty(cityCode)){
            HomePage(cityCode);
        }else {
            // The callback stores both values, so later onHiddenChanged reloads and the city
            // picker see the located city.
            GDLocationUtils.getInstance().startLocalService((aMapLocation, latitude, longitude) -> {
                String adCode = aMapLocation.getAdCode();
                SPUtils.getInstance().put("cityCode", adCode);
                SPUtils.getInstance().put("cityName", aMapLocation.getCity());
                HomePage(adCode);
            });
        }
    }
}
