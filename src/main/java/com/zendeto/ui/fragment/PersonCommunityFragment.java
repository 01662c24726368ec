/*
 * Shows a paged list of courses with pull-to-refresh and load-more. Each request sends the current
 * page index and page size as an encrypted string, then decrypts the reply and parses it into a
 * CourseBean. Its record list either replaces the adapter's data on page one or is appended on
 * later pages. pageNum, pageSize and total are inherited fields; pageNum advances only after a
 * non-empty page is accepted, and a refresh resets it to one before requesting. Both refresh
 * indicators are closed after each reply, whether it succeeds or fails.
 */
package com.zendeto.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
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

/**
 * 描 述：我的社群
 */
public class PersonCommunityFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; getData's callback writes into it, so it must exist before the first
     * reply arrives.
     */
    private BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder> mAdapter;


    /**
     * 加载界面
     */
    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        initAdapter();

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh restarts from the first page; load-more reuses the current pageNum, which
        // already points at the next page after a successful load.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> getData());


    }


    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder>() {
            @Override
            public int setLayoutId(int itemType) {
                return R.layout.item_my_give;
            }

            @Override
            protected void onBind(RecyclerViewHolder helper, int position, CourseBean.RecordListBean item) {
                ImageView imageView = helper.getView(R.id.iv_img);

                String imgUrl = item.getImgUrl();
                // Rows are recycled, so an empty URL clears any image left by an earlier item
                // instead of leaving it on screen.
                if (IsNull.isNotEmpty(imgUrl)) {
                    GlideUtil.loadGrayscaleImage(imageView, imgUrl, 30);
                } else {
                    Glide.with(imageView).clear(imageView);
                }
                helper.setText(R.id.tv_name, item.getShortName());
                // The item's count is followed by fixed text, so a count of 12 gives "12人加入学习".
                helper.setText(R.id.tv_personnumber, item.getNum() + "人加入学习");
                helper.setText(R.id.tv_createTime, item.getCreateTime());
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void getData() {
        BaseParams params = new BaseParams();
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);

        String url = "https://api.service.example/webapp/app/course_collection/findPage";
        OkUtil.postJsonRequest(url, params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String decrypt = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + decrypt);
                if (IsNull.isNotEmpty(decrypt)) {
                    CourseBean bean = GsonUtil.GsonToBean(decrypt, CourseBean.class);
                    // total is the server's count of all records; it is used below to stop
                    // appending once the list holds that many.
                    List<CourseBean.RecordListBean> recordList = bean.getRecordList();
                    total = bean.getTotal();
                    // An empty first page clears the list and installs an empty view with a
                    // placeholder image and text; an empty later page changes nothing and leaves
                    // pageNum as is.
                    if (!IsNull.isNotEmpty(recordList) && pageNum == 1) {
                        mAdapter.setNewData(recordList);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyImage(R.mipmap.default_shoucang);
                        emptyView.setEmptyContent("还没有加入任何收藏喔～");
                        mAdapter.setEmptyView(emptyView);
                    } else if (IsNull.isNotEmpty(recordList)) {
                        // On page one the data is replaced and pageNum moves to 2, so a refresh
                        // while many items were shown leaves only the new page.
                        if (pageNum == 1) {
                            mAdapter.setNewData(recordList);
                            pageNum++;
                        } else {
                            // Later pages are appended only while the list holds fewer than total
                            // items. With total 25 and 20 shown, page 3 is added and pageNum
                            // becomes 4; with 25 shown, a further reply is ignored and pageNum
                            // stays.
                            if (total > mAdapter.getData().size()) {
                                mAdapter.addData(recordList);
                                pageNum++;
                            }
                        }
                    }
                }

                // Both indicators are closed whichever gesture started the request, since the
                // callback is not told which one it was.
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
