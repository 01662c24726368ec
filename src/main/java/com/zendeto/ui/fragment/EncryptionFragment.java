/*
 * Shows a paged browsing-history list that can switch into a selection mode for removing records.
 * A Boolean posted on the event bus toggles that mode, which shows the bottom bar and the check
 * boxes. Tapping a row toggles its own selection, the select-all button sets every row, and the
 * delete button sends the selected ids to the server and reloads from page 1 on success. Paging
 * uses pageNum and total the same way through getData, and both refresh indicators are finished
 * after every reply.
 */
package com.zendeto.ui.fragment;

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
import com.google.gson.JsonObject;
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
import com.zendeto.util.LiveDataBus;
import com.zendeto.util.RecyclerEmptyView;
import com.zendeto.util.ToastUtils;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class EncryptionFragment extends BaseFragment {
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
    private BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder> mAdapter;

    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // Each Boolean on the "EncryptionFragment" bus key switches selection mode. This view's
        // lifecycle owns the observer, so it goes when the view is destroyed.
        LiveDataBus.get().with("EncryptionFragment", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                LogUtils.e("data=========" + data);
                if (data) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                // onBind reads select, so the full rebind that follows is what shows or hides each
                // row's check box.
                select = data;
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * Selection-mode flag, false until the bus posts true. It controls only whether the check
     * boxes are visible, not which rows are selected.
     */
    private boolean select = false;

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CourseBean.RecordListBean, RecyclerViewHolder>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CourseBean.RecordListBean bean) {
                ImageView imgView = holder.getView(R.id.iv_img);
                ImageView cx_1 = holder.getView(R.id.cx_1);
                LinearLayout ll_quanbu = holder.getView(R.id.ll_quanbu);
                String img = bean.getImgUrl();
                if (IsNull.isNotEmpty(img)) {
                    GlideUtil.loadGrayscaleImage(imgView, img, 30);
                } else {
                    Glide.with(imgView).clear(imgView);
                }
                holder.setText(R.id.tv_name, bean.getOriginalName());
                holder.setText(R.id.tv_personnumber, bean.getNum() + "人加入学习");
                holder.setText(R.id.tv_createTime, bean.getCreateTime());

                //是否显示选择框
                if (select) {
                    cx_1.setVisibility(View.VISIBLE);
                } else {
                    cx_1.setVisibility(View.GONE);
                }
                //是否选择
                if (bean.isSelect()) {
                    cx_1.setBackgroundResource(R.mipmap.check_true);// 选择
                } else {
                    cx_1.setBackgroundResource(R.mipmap.check_false);

                }
                // Tapping a row flips its select flag even when selection mode is off, and rebinds
                // only that position.
                ll_quanbu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setSelect(!bean.isSelect());
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_my_brower;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Refresh resets to page 1, and load-more requests the current pageNum, which each
        // non-empty reply advances.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            getData();
        }).setOnLoadMoreListener(refreshlayout -> {
            getData();
        });
    }

    @Override
    protected void getData() {
        BaseParams params = new BaseParams();
        params.put("pageIndex", pageNum);
        params.put("pageSize", pageSize);
        // pageIndex and pageSize go out in the encrypted body built by toEncryptString.
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/browse_record_file/findPage", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                String decrypt = AESUtils.decrypt(data);
                LogUtils.e("解密结果========" + decrypt);
                if (IsNull.isNotEmpty(decrypt)) {
                    CourseBean bean = GsonUtil.GsonToBean(decrypt, CourseBean.class);
                    List<CourseBean.RecordListBean> list = bean.getRecordList();
                    total = bean.getTotal();
                    // An empty first page replaces the list and shows the empty-history view; an
                    // empty later page leaves the list as it is.
                    if (!IsNull.isNotEmpty(list) && pageNum == 1) {
                        mAdapter.setNewData(list);
                        RecyclerEmptyView emptyView = new RecyclerEmptyView(mContext);
                        emptyView.setEmptyImage(R.mipmap.default_zuji);
                        emptyView.setEmptyContent("还没有任何浏览记录喔～");
                        mAdapter.setEmptyView(emptyView);

                    } else {
                        if (IsNull.isNotEmpty(list)) {
                            if (pageNum == 1) {
                                mAdapter.setNewData(list);
                                pageNum++;
                            } else {
                                // Pages are appended only while total exceeds the rows held. With
                                // total 12 and 10 rows shown, page 2 is added. Once 12 are held,
                                // more pages are dropped without advancing pageNum.
                                if (total > mAdapter.getData().size()) {
                                    mAdapter.addData(list);
                                    pageNum++;
                                }
                            }
                        }
                    }
                }
                // These run after every successful reply, including one with an empty decryption,
                // so whichever indicator started the request stops.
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
     * The select-all state toggles on each press and is not derived from the rows. If the user
     * selects every row by hand and then presses the button, the rows are selected again instead
     * of cleared.
     */
    private boolean isAllSelect;

    @OnClick({R.id.tv_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Both bottom-bar buttons come here and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_all_select:
                //全选
                isAllSelect = !isAllSelect;
                List<CourseBean.RecordListBean> itemList = mAdapter.getData();
                // Every row, visible or not, gets the same flag, and the full rebind updates the
                // check boxes.
                for (int i = 0; i < itemList.size(); i++) {
                    CourseBean.RecordListBean recordListBean = itemList.get(i);
                    recordListBean.setSelect(isAllSelect);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                cancelCollect();
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // With an empty list nothing happens, not even the prompt below.
        if (IsNull.isNotEmpty(mAdapter.getData())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                CourseBean.RecordListBean recordListBean = mAdapter.getData().get(i);
                if (IsNull.isNotEmpty(recordListBean.getId()) && recordListBean.isSelect()) {
                    // Selected rows with a non-empty id are joined with commas, so ids 7 and 9
                    // become "7,9"; the comma goes only before the second and later ids.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                        stringBuilder.append(recordListBean.getId());
                    } else {
                        stringBuilder.append(recordListBean.getId());
                    }
                }
            }
            // An empty string here means no selected row had an id, so the user gets a prompt and
            // no request is sent.
            if (IsNull.isNotEmpty(stringBuilder.toString())) {
                BaseParams params = new BaseParams();
                params.put("ids", stringBuilder.toString());
                OkUtil.postJsonRequest("https://api.example/webapp/careu/app/browse_record_file/upload", params.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        String data = response.body().getData();
                        String decrypt = AESUtils.decrypt(data);
                        LogUtils.e("解密结果========" + decrypt);
                        if (IsNull.isNotEmpty(decrypt)) {
                            JsonObject jsonObject = GsonUtil.GsonJsonObject(decrypt);
                            // Only a decrypted code of 200 triggers the reload from page 1, which
                            // replaces the list with fresh records. Any other code leaves the list
                            // and its selections unchanged.
                            int code = jsonObject.get("code").getAsInt();
                            if (code == 200) {
                                pageNum = 1;
                                getData();
                            }


                        }

                    }
                });
            } else {
                ToastUtils.showShort("请选择要删除课程！");
            }
        }
    }
}
