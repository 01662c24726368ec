/*
 * Shows a paged, pull-to-refresh list of course records fetched from an encrypted endpoint, and
 * opens a community screen for the tapped record. initView builds the adapter and wires refresh
 * and load-more to getData, and initData makes the first request. pageNum and total come from
 * BaseFragment and carry the paging state between replies. Each reply is decrypted and parsed to a
 * CourseBean, and then it replaces the list, appends to it or installs an empty view. After that,
 * both refresh indicators are finished.
 */
package com.zendeto.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseFragment;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.CourseBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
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

public class CourseFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder> mAdapter;
    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_collection;
    }
    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        initAdapter();
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh restarts at page 1. Load-more reuses pageNum, which a successful reply
        // has already moved past the last page shown.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshlayout -> {
            getData();
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CourseBean.RecordListBean bean) {
                ImageView imageView = holder.getView(R.id.iv_img);
                String img = bean.getImgUrl();
                // A record with no image URL clears the view, so a recycled row does not keep the
                // previous record's picture.
                if (IsNull.isNotEmpty(img)) {
                    GlideUtil.loadGrayscaleImage(imageView, img, 30);
                } else {
                    Glide.with(imageView).clear(imageView);
                }
                holder.setText(R.id.tv_name, bean.getShortName());
                holder.setText(R.id.tv_personnumber, bean.getNum() + "人加入学习");
                holder.setText(R.id.tv_createTime, bean.getCreateTime());
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_my_give;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CourseBean.RecordListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, CourseBean.RecordListBean bean) {
                Intent intent;
                // Records the user has already joined open the group screen and the others open
                // the no-group screen; both get the record id as the "id" extra and request code
                // 100.
                if (bean.isJoin()) {
                    intent = new Intent(mContext,CommunityGroupActivity.class);
                }else {
                    intent = new Intent(mContext, CommunityNoGroupActivity.class);
                }
                intent.putExtra("id",bean.getId());
                startActivityForResult(intent,100);

            }
        });
    }

    @Override
    protected void getData() {
        BaseParams params = new BaseParams();
        // pageIndex and pageSize go out in the encrypted body built by toEncryptString.
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/community/find_collection", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                // The payload arrives as an encrypted string in data. An empty decryption skips
                // all list changes, but the indicators below are still finished.
                String decrypt = AESUtils.decrypt(data);
                if (IsNull.isNotEmpty(decrypt)) {
                    CourseBean bean = GsonUtil.GsonToBean(decrypt, CourseBean.class);
                    List<CourseBean.RecordListBean> list = bean.getRecordList();
                    total = bean.getTotal();
                    // An empty or missing first page still replaces the list and installs the
                    // empty view. pageNum stays 1, so the next request asks for page 1 again. An
                    // empty later page changes nothing.
                    if (!IsNull.isNotEmpty(list) && pageNum == 1) {
                        mAdapter.setNewData(list);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyImage(R.mipmap.default_shoucang);
                        emptyView.setEmptyContent("还没有加入任何收藏喔～");
                        mAdapter.setEmptyView(emptyView);

                    } else {
                        if (IsNull.isNotEmpty(list)) {
                            // Page 1 replaces the list instead of appending, so a refresh drops
                            // rows from earlier pages.
                            if (pageNum == 1) {
                                mAdapter.setNewData(list);
                                pageNum++;
                            } else {
                                // The size check runs before adding. With total 25 and 10 rows
                                // shown, page 2 is appended and pageNum goes to 3. Once the
                                // adapter holds 25 or more rows, further pages are discarded and
                                // pageNum stops advancing.
                                if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(list);
                                    pageNum++;
                                }
                            }
                        }
                    }
                }
                // Both indicators are finished on every successful reply, so whichever one is
                // spinning stops.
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
