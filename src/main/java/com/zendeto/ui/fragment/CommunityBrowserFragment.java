/*
 * Shows the user's paged browse history of communities and lets them select rows and delete them
 * in one batch. initView builds the adapter, then subscribes to the "CommunityBrowserFragment"
 * LiveDataBus channel, whose Boolean switches an edit mode that shows the bottom bar and per-row
 * checkboxes. getData posts an encrypted page request and merges the decrypted CourseBean into the
 * adapter, advancing the inherited pageNum only when rows arrive. Selection state lives on each
 * RecordListBean, so select-all, row taps and cancelCollect all read and write the same flags, and
 * a successful delete reloads from page 1.
 */
package com.zendeto.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zendeto.ui.activity.CommunityGroupActivity;
import com.zendeto.ui.activity.CommunityNoGroupActivity;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.LiveDataBus;
import com.zendeto.util.RecyclerEmptyView;
import com.zendeto.util.ToastUtils;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class CommunityBrowserFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Holds the loaded rows; its data list is the single source for binding, select-all and the
     * delete id list.
     */
    private BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder> mAdapter;
    /**
     * Edit-mode flag written only by the LiveDataBus observer and read in onBind to show or hide
     * each row's checkbox.
     */
    private boolean select = false;
    /**
     * Flipped by each select-all tap and copied onto every loaded row; row taps change only the
     * row flags, not this value.
     */
    private boolean isAllSelect; //是否全选   点击默认为false


    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View mView) {
        super.initView(savedInstanceState, mView);
        // The adapter must exist before the observer is registered, because the observer calls
        // mAdapter.notifyDataSetChanged and would hit a null adapter otherwise.
        initAdapter();


        // The posted Boolean is unboxed by "if (data)", so posters must send true or false, never
        // null. Refresh and load-more are finished here so a spinner does not stay visible when
        // the mode switches. The observer goes with this view, which a rebuilt view replaces.
        LiveDataBus.get().with("CommunityBrowserFragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                LogUtils.e("data=========" + data);
                if (data) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                select = data;
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // Makes the first request with the inherited pageNum and pageSize.
        getData();
    }


    /**
     * Wires the list: row binding with selection checkboxes, row taps that open a community
     * screen, and pull-to-refresh and load-more that both call getData.
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CourseBean.RecordListBean item) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageView cx_1 = holder.getView(R.id.cx_1);
                String imgUrl = item.getImgUrl();
                // With no URL the view's pending Glide load is cleared, so a recycled row does not
                // keep the previous item's image.
                if (IsNull.isNotEmpty(imgUrl)) {
                    GlideUtil.loadGrayscaleImage(iv_img, imgUrl, 30);
                } else {
                    Glide.with(iv_img).clear(iv_img);
                }
                holder.setText(R.id.tv_name, item.getShortName());
                holder.setText(R.id.tv_personnumber, item.getNum() + "人加入学习");
                holder.setText(R.id.tv_createTime, item.getCreateTime());
                // Checkboxes show only in edit mode; the drawable still follows the item's flag,
                // so selections made earlier reappear when edit mode returns.
                if (select) {
                    cx_1.setVisibility(View.VISIBLE);
                } else {
                    cx_1.setVisibility(View.GONE);
                }
                if (item.isSelect()) {
                    cx_1.setBackgroundResource(R.mipmap.check_true);
                } else {
                    cx_1.setBackgroundResource(R.mipmap.check_false);
                }
                // Toggles the bean's own flag and rebinds just this row, using the position
                // captured when it was bound.
                cx_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelect(!item.isSelect());
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_my_brower;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);

        // Joined communities open CommunityGroupActivity, others CommunityNoGroupActivity; both
        // get the item id under "id" and request code 100.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CourseBean.RecordListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, CourseBean.RecordListBean item) {
                Intent intent;
                if (item.isJoin()){
                    intent = new Intent(mContext, CommunityGroupActivity.class);
                }else {
                    intent = new Intent(mContext, CommunityNoGroupActivity.class);
                }
                intent.putExtra("id", item.getId());
                startActivityForResult(intent, 100);
            }
        });

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Refresh resets pageNum to 1 before fetching; load-more fetches whatever pageNum the last
        // successful page left, which getData already advanced.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshLayout -> {
            getData();
        });


    }


    /**
     * Request parameters are encrypted by BaseParams, and the response data string is
     * AES-decrypted before Gson parses it into a CourseBean with a record list and a total.
     */
    @Override
    protected void getData() {
        BaseParams params = new BaseParams();
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);

        OkUtil.postJsonRequest("https://api.service.example/webapp/careu/app/browse_record_community/findPage",
                params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String decrypt = AESUtils.decrypt(response.body().getData());
                        LogUtils.e("解密结果========" + decrypt);
                        if (IsNull.isNotEmpty(decrypt)) {
                            CourseBean bean = GsonUtil.GsonToBean(decrypt, CourseBean.class);
                            List<CourseBean.RecordListBean> recordList = bean.getRecordList();
                            total = bean.getTotal();
                            // An empty first page installs the empty list plus an empty view; an
                            // empty later page changes nothing, so pageNum stays and the next
                            // load-more asks for the same page.
                            if(!IsNull.isNotEmpty(recordList) && pageNum == 1){
                                mAdapter.setNewData(recordList);
                                RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                                emptyView.setEmptyImage(R.mipmap.default_zuji);
                                emptyView.setEmptyContent("还没有任何浏览记录喔～");
                                mAdapter.setEmptyView(emptyView);
                            }else if (IsNull.isNotEmpty(recordList)) {
                                // Worked example with pageSize 10 and total 25: page 1 replaces
                                // the list (10 rows, pageNum 2), page 2 appends (20, pageNum 3),
                                // page 3 appends (25, pageNum 4); after that 25 > 25 fails, so
                                // further rows are dropped and pageNum stops.
                                if (pageNum == 1) {
                                    mAdapter.setNewData(recordList);
                                    pageNum++;
                                } else {
                                    if (total > mAdapter.getData().size()) { //当前list集合长度<总数 可以无限加载数据
                                        mAdapter.addData(recordList);
                                        pageNum++;
                                    }
                                }
                            }
                        }
                        // Both indicators are finished whichever gesture started this request,
                        // including when the decrypted body was empty.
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
     * Click entry for the bottom-bar buttons, bound by the generated ViewBinding class.
     */
    @OnClick({R.id.tv_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_select:
                isAllSelect = !isAllSelect;
                // Applies the new select-all value to every loaded row, then rebinds all rows so
                // the checkbox drawables follow.
                List<CourseBean.RecordListBean> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(isAllSelect);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                cancelCollect(); //批量取消收藏
                break;
        }
    }


    /**
     * Joins the ids of selected rows that have a non-empty id into a comma list, e.g. rows 5
     * (selected), 7 (not) and 9 (selected) give "5,9". With no rows loaded it does nothing, not
     * even the toast.
     */
    private void cancelCollect() {
        if (IsNull.isNotEmpty(mAdapter.getData())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                CourseBean.RecordListBean recordListBean = mAdapter.getData().get(i);
                if (IsNull.isNotEmpty(recordListBean.getId()) && recordListBean.isSelect()) {
                    // The comma goes only before the second and later ids, so the list never
                    // starts or ends with one.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                        stringBuilder.append(recordListBean.getId());
                    } else {
                        stringBuilder.append(recordListBean.getId());
                    }
                }
            }

            if(IsNull.isNotEmpty(stringBuilder.toString())){
                BaseParams params = new BaseParams();
                // The joined ids go in one commId value, with status and sourceType fixed to "0".
                params.put("commId", stringBuilder.toString());
                params.put("status", "0");
                params.put("sourceType", "0");

                OkUtil.postJsonRequest("https://api.service.example/messageProduct/messagePro/commBrowse",
                        params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
                            @Override
                            public void onSuccess(Response<ResponseBean<String>> response) {
                                String decrypt = AESUtils.decrypt(response.body().getData());
                                LogUtils.e("解密结果========" + decrypt);
                                // Only response code 200 leads to a reload from page 1; any other
                                // code leaves the list and selections as they are.
                                if (response.body().getCode() == 200) {
                                    //取消收藏成功
                                    pageNum = 1;
                                    getData();
                                }
                            }
                        });
            }else {
                // Reached when rows exist but none with an id is selected.
                ToastUtils.showShort("请选择要删除社群！");
            }

        }
    }
}
