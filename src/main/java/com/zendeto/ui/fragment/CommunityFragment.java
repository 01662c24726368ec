/*
 * Lists communities for a city, page by page, and lets the user change the city or open a
 * community. The city code comes from SharedPreferences on first load and on each re-show, and
 * from the SelectCityActivity result after a pick. getData posts an encrypted request for that
 * code and the current pageNum, fills the adapter from the decrypted CommunityBean, and only then
 * attaches refresh and load-more listeners that repeat the request for the same code.
 */
package com.zendeto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseFragment;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.CommunityBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.ui.activity.FirstSerchActivity;
import com.zendeto.ui.activity.SelectCityActivity;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.RecyclerEmptyView;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.mSmartRefreshLayout)
    RefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;

    /**
     * Adapter whose rows show name, member count, a cover image and a strip of member avatars.
     */
    private CommonRecyclerAdapter<CommunityBean.RecordListBean> mAdapter;
    /**
     * The record list from the most recent successful response, kept so a city change can clear
     * it.
     */
    private List<CommunityBean.RecordListBean> allData;

    private String code;
    /**
     * Declared here, so they hide the inherited pageNum and pageSize; total is still the inherited
     * field. pageNum advances after each page with rows and returns to 1 on refresh, re-show and
     * city change.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View mView) {
        super.initView(savedInstanceState, mView);

        initAdapter();

        code = SPUtils.getInstance().getString("cityCode");

        // Only the header and footer are set here; the refresh and load-more listeners are
        // attached in getData's success path.
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    boolean isRefresh = true;

    /**
     * Each time the fragment is shown again it restarts from page 1 with the saved city; unlike
     * initData, the label takes cityName with no fallback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 在最前端显示 相当于调用了onResume();
            pageNum = 1;
            tv_city.setText(SPUtils.getInstance().getString("cityName"));
            getData(SPUtils.getInstance().getString("cityCode"));
        }
    }

    @Override
    protected void initData() {
        super.initData();

        pageNum = 1;
        // The label names the saved city the first request uses, or the nationwide text.
        String cityName = SPUtils.getInstance().getString("cityName");
        tv_city.setText(IsNull.isNotEmpty(cityName) ? cityName : "全国");
        getData(SPUtils.getInstance().getString("cityCode"));
    }


    /**
     * Sets up row binding and row taps only; paging listeners belong to getData.
     */
    private void initAdapter() {
        mAdapter = new CommonRecyclerAdapter<CommunityBean.RecordListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CommunityBean.RecordListBean item) {
                holder.setText(R.id.tv_name, item.getShortName());
                holder.setText(R.id.tv_personnumber, item.getCurrentNum() + "人加入学习");
                ImageView img_head = holder.getView(R.id.img_head);
                String imgJson = item.getImgJson();
                // imgJson is a JSON object string whose "small" member is the URL loaded as the
                // cover.
                if (IsNull.isNotEmpty(imgJson)) {
                    GlideUtil.loadGrayscaleImage(img_head, GsonUtil.GsonJsonObject(imgJson).get("small").getAsString(), 30);
                } else {
                    Glide.with(img_head).clear(img_head);
                }

                List<String> userImgList = item.getUserImgList();
                LinearLayout ll_user_list_parent = holder.getView(R.id.ll_user_list_parent);
                LogUtils.e("userImgList==" + position + "   size==" + userImgList.size());
                // The avatar strip is rebuilt on every bind, so views left from the row this
                // holder showed before are removed first.
                ll_user_list_parent.removeAllViews();
                for (int i = 0; i < userImgList.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    // Each avatar is 40 by 40 in pixels, since LinearLayout.LayoutParams takes raw
                    // pixel sizes, and they are added in list order.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
                    imageView.setLayoutParams(layoutParams);
                    GlideUtil.loadHeadGrayscaleImage(imageView, userImgList.get(i), 30);
                    ll_user_list_parent.addView(imageView);
                }

            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_community;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);

        // Joined communities open CommunityGroupActivity, others CommunityNoGroupActivity, each
        // with the item id under "id".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommunityBean.RecordListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, CommunityBean.RecordListBean item) {
                Intent intent;
                if (item.isJoin()) { //已加入过圈子
                    intent = new Intent(mContext, CommunityGroupActivity.class);
                } else {
                    intent = new Intent(mContext, CommunityNoGroupActivity.class);
                }
                intent.putExtra("id", item.getId());

                startActivityForResult(intent, 100);
            }
        });


    }

    /**
     * Requests one page for the given city code; an empty decrypted body skips both the adapter
     * update and the listener setup.
     */
    protected void getData(String code) {
        BaseParams params = new BaseParams();
        params.put("code", code);
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);

        OkUtil.postJsonRequest("https://api.service.example/webapp/careu/app/community/findPage",
                params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String decrypt = AESUtils.decrypt(response.body().getData());
                        if (IsNull.isNotEmpty(decrypt)) {
                            CommunityBean bean = GsonUtil.GsonToBean(decrypt, CommunityBean.class);
                            allData = bean.getRecordList();
                            total = bean.getTotal();
                            // Same paging as the browse list: an empty first page shows the empty
                            // view, an empty later page changes nothing, and rows advance pageNum
                            // only while total exceeds the loaded count. E.g. total 12, page size
                            // 10: page 1 loads 10 and sets pageNum 2, page 2 appends 2 and sets
                            // pageNum 3.
                            if (!IsNull.isNotEmpty(allData) && pageNum == 1) {
                                mAdapter.setNewData(allData);

                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyContent("还没有加入任何社群喔～");
                                mAdapter.setEmptyView(emptyView);
                            } else if (IsNull.isNotEmpty(allData)) {
                                LogUtils.e("长度======" + mAdapter.getData().size());
                                if (pageNum == 1) {
                                    mAdapter.setNewData(allData);
                                    pageNum++;
                                } else {
                                    if (total > mAdapter.getData().size()) { //当前list集合长度<总数 可以无限加载数据
                                        mAdapter.addData(allData);
                                        pageNum++;
                                    }
                                }

                            }

                            // The listeners are replaced on each successful response and capture
                            // this call's code, so pulling repeats the city of the latest request.
                            // Refresh finishes both indicators at once, resets pageNum and
                            // reloads.
                            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                                mSmartRefreshLayout.finishRefresh();
                                mSmartRefreshLayout.finishLoadMore();
                                pageNum = 1;
                                getData(code);

                            }).setOnLoadMoreListener(refreshLayout -> {
                                getData(code);
                            });

                        }

                        // Reached for empty and non-empty bodies alike, so no indicator is left
                        // running after a successful call.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        // A failed request ends the refresh or load-more that started it too.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Search opens FirstSerchActivity; the city label opens SelectCityActivity with the saved code
     * and name as extras under request code 100; tv_selection only hides ll_screen.
     */
    @OnClick({R.id.img_btn, R.id.tv_city, R.id.tv_selection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn:
                startActivity(FirstSerchActivity.class);
                break;
            case R.id.tv_city:
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                String code = SPUtils.getInstance().getString("cityCode");
                String name = SPUtils.getInstance().getString("cityName");
                intent.putExtra("cityCode", code);
                intent.putExtra("cityName", name);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_selection:
                ll_screen.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A picked city arrives as cityCode and cityName extras; a result without data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                // The previous response's list is emptied and the adapter told, before pageNum
                // resets and the chosen city's first page is requested.
                if (allData != null && allData.size() > 0) {
                    allData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                getData(data.getStringExtra("cityCode"));
                // The label is set from the result right away, while the request is still in
                // flight.
                tv_city.setText(data.getStringExtra("cityName"));
            }
        }
    }
}
