/*
 * Lists the communities the user has joined, page by page, in a RecyclerView inside a
 * pull-to-refresh layout. getData posts the inherited pageNum and pageSize as an encrypted body,
 * decrypts the data string in the reply and parses it. It then replaces, appends to or empties the
 * adapter, and advances pageNum after each page it keeps. Pulling down resets pageNum to 1 before
 * loading, while pulling up loads with the current pageNum. initData makes the first request, and
 * tapping a row opens CommunityGroupActivity with that row's id.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.MyCommunityBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.RecyclerEmptyView;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class MyCommunityActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private BaseQuickAdapter<MyCommunityBean.RecordListBean, RecyclerViewHolder> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_give;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("我的社群");
        initAdapter();

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//下拉刷新样式
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//上拉加载样式
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // pageNum is reset before the request so the reply replaces the list instead of being
            // appended to it.
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshlayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<MyCommunityBean.RecordListBean, RecyclerViewHolder>() {
            protected void onBind(RecyclerViewHolder vh, int position, MyCommunityBean.RecordListBean mbean) {
                ImageView imageView = vh.getView(R.id.iv_img);
                String imgJson = mbean.getImgJson();
                // The image is loaded only when IsNull.isNotEmpty(imgJson) is true. The JSON
                // must have a "small" string entry, or getAsString() throws.
                if (IsNull.isNotEmpty(imgJson)) {
                    JsonObject jsonObject = GsonUtil.GsonJsonObject(imgJson);
                    JsonElement small = jsonObject.get("small");
                    GlideUtil.loadGrayscaleImage(imageView, small.getAsString(), 30);
                } else {
                    // Clearing the pending load stops a recycled row from keeping the previous
                    // row's image.
                    Glide.with(imageView).clear(imageView);
                }

                vh.setText(R.id.tv_name, mbean.getShortName());
                // When the count is empty, the row shows a zero count instead of leaving the text
                // blank.
                if (IsNull.isNotEmpty(mbean.getCurrentNum())) {
                    vh.setText(R.id.tv_personnumber, mbean.getCurrentNum() + "人加入学习");
                } else {
                    vh.setText(R.id.tv_personnumber, "0人加入学习");
                }
                vh.setText(R.id.tv_createTime, mbean.getJoinDate());

            }

            public int setLayoutId(int position) {
                return R.layout.item_my_give;
            }

        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyCommunityBean.RecordListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, MyCommunityBean.RecordListBean bean) {
                Intent intent = new Intent(mContext, CommunityGroupActivity.class);
                intent.putExtra("id", bean.getId());
                startActivityForResult(intent, 100);
            }
        });
    }

    protected void getData() {
        BaseParams params = new BaseParams();
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);
        OkUtil.postJsonRequest("https://service.example/webapp/careu/app/community/find_by_user",
                params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String data = response.body().getData();
                        // If decryption yields nothing, the adapter is left as it is, but the
                        // refresh and load-more indicators below are still finished.
                        String decryptData = AESUtils.decrypt(data);
                        if (IsNull.isNotEmpty(decryptData)) {
                            MyCommunityBean myCommunityBean = GsonUtil.GsonToBean(decryptData, MyCommunityBean.class);
                            List<MyCommunityBean.RecordListBean> recordList = myCommunityBean.getRecordList();
                            total = myCommunityBean.getTotal();
                            // An empty first page clears the list through setNewData and puts the
                            // empty view in place. An empty later page changes nothing, and
                            // pageNum stays where it is.
                            if (!IsNull.isNotEmpty(recordList) && pageNum == 1) {
                                mAdapter.setNewData(recordList);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyImage(R.mipmap.default_shequn);
                                emptyView.setEmptyContent("还没有加入任何社群喔～");
                                mAdapter.setEmptyView(emptyView);
                            } else if (IsNull.isNotEmpty(recordList)) {
                                // For example, a first page of 10 rows replaces the list and moves
                                // pageNum to 2, so the next load-more asks for page 2.
                                if (pageNum == 1) {
                                    mAdapter.setNewData(recordList);
                                    pageNum++;
                                } else if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(recordList);
                                    pageNum++;
                                }
                            }

                        }
                        // Both indicators are finished on every reply, because the same callback
                        // serves refresh and load-more.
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
}
