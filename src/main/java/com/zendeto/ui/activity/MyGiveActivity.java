/*
 * Shows the user's liked courses in a paged list with pull-to-refresh and load-more. Each request
 * posts the page number and size as encrypted parameters, decrypts the response data and parses it
 * into a CourseBean. The list is then replaced or extended, or an empty view is shown. Refresh
 * resets the page counter to 1 before fetching. Load-more fetches whatever page the counter points
 * to. The counter advances only after a page that contained items is applied.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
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
 * @Description 我的点赞
 */
public class MyGiveActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_my_give;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("点赞");
        initAdapter();
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh finishes both indicators at once, then starts over from page 1 so the next
        // response replaces the list.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the current page number; the success handler advances it once a page
            // is applied.
            getData();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder>() {
            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_my_give;
            }

            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CourseBean.RecordListBean item) {
                ImageView mImageView = holder.getView(R.id.iv_img);
                String imgUrl = item.getImgUrl();
                if (IsNull.isNotEmpty(imgUrl)) {
                    // Images load in grayscale, with 30 passed to the loader.
                    GlideUtil.loadGrayscaleImage(mImageView, imgUrl, 30);
                } else {
                    // A row without an image clears any image Glide may still show from the item
                    // the recycled holder displayed before.
                    Glide.with(mImageView).clear(mImageView);
                }
                holder.setText(R.id.tv_name, item.getOriginalName());
                // The participant count is shown followed by a fixed text suffix.
                holder.setText(R.id.tv_personnumber, item.getNum() + "人加入学习");
                holder.setText(R.id.tv_createTime, item.getCreateTime());
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void getData() {
        BaseParams params = new BaseParams();
        // Page number and size are packed into the encrypted request body by toEncryptString.
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);

        OkUtil.postJsonRequest("https://api.service.example/webapp/careu/app/course/findPage", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String decrypt = AESUtils.decrypt(response.body().getData());
                LogUtils.e("解密结果========" + decrypt);
                if (IsNull.isNotEmpty(decrypt)) {
                    CourseBean bean = GsonUtil.GsonToBean(decrypt, CourseBean.class);
                    List<CourseBean.RecordListBean> list = bean.getRecordList();
                    total = bean.getTotal();
                    // An empty first page sets the empty list and attaches the empty view. An
                    // empty later page changes nothing and leaves pageNum as it is.
                    if (!IsNull.isNotEmpty(list) && pageNum == 1) {
                        mAdapter.setNewData(list);
                        RecyclerEmptyView view = new RecyclerEmptyView(mContext);
                        view.setEmptyImage(R.mipmap.default_dianzan);
                        view.setEmptyContent("还没有任何点赞内容喔～");
                        mAdapter.setEmptyView(view);
                    } else if (IsNull.isNotEmpty(list)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(list);
                            pageNum++;
                        } else if (total > mAdapter.getData().size()) {
                            mAdapter.addData(list);
                            pageNum++;
                        }
                    }
                }
                // The indicators are finished whichever branch ran, including when the decrypted
                // text was empty.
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
