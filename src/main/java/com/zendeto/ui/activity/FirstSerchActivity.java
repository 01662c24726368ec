/*
 * Keyword search screen for community groups. On open it fetches a list of hot search terms into a
 * grid. A query confirmed on the keyboard or picked from that grid is posted page by page, and the
 * results show in a vertical list with pull-to-refresh and load-more. Both requests go through
 * OkUtil, and their response data is decrypted with AESUtils before parsing. ll_remen (hot terms)
 * and ll_msg (results) are toggled so one is shown at a time. content and pageNum are the state
 * every SearchPage call reads, so callers set them first.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.CommunityBean;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.ClearEditText;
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

public class FirstSerchActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView_changyong)
    RecyclerView mRecyclerView_changyong;
    @BindView(R.id.ce_content)
    ClearEditText ce_content;
    @BindView(R.id.ll_remen)
    LinearLayout ll_remen;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    /**
     * Holds the last page of records returned by SearchPage. It is replaced on each response
     * rather than accumulated; the adapter holds the full list.
     */
    private List<CommunityBean.RecordListBean> allData;
    private CommonRecyclerAdapter<String> hotAdapter;
    private BaseQuickAdapter<CommunityBean.RecordListBean, RecyclerViewHolder> mAdapter;
    /**
     * Keyword sent as the search term. It is set from the edit text on the Done action or from a
     * tapped hot term, and reused unchanged by refresh and load-more.
     */
    private String content;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHotAdapter();
        initAdapter();
        ce_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action starts a search. Returning true consumes it, while any
                // other action returns false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ll_remen.setVisibility(View.GONE);
                    ll_msg.setVisibility(View.VISIBLE);
                    content = ce_content.getText().toString().trim();
                    LogUtils.e("content=======" + content);
                    // A new keyword restarts paging at page 1, so the response replaces the list
                    // instead of appending to it.
                    pageNum = 1;
                    SearchPage();
                    return true;
                }
                return false;
            }
        });
        // Clearing the field with its clear button and emptying it by hand (afterTextChanged
        // below) both switch back from results to the hot-term panel.
        ce_content.setOnClearClickListener(new ClearEditText.onClearClickListener() {
            @Override
            public void onClearClick() {
                ll_remen.setVisibility(View.VISIBLE);
                ll_msg.setVisibility(View.GONE);
            }
        });

        ce_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!IsNull.isNotEmpty(s)) {
                    ll_remen.setVisibility(View.VISIBLE);
                    ll_msg.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void initData() {
        TopSearch();
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_first_serch;
    }


    @OnClick({R.id.tv_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_quxiao://取消
                finish();
                break;
        }
    }


    /**
     * 初始化 RecyclerView 的适配器
     */
    private void initAdapter() {
        // Each row shows the group's short name, its member count, a grayscale cover taken from
        // the "small" entry of the JSON in imgJson, and a row of member avatars.
        mAdapter = new CommonRecyclerAdapter<CommunityBean.RecordListBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CommunityBean.RecordListBean itemBean) {

                holder.setText(R.id.tv_name, itemBean.getShortName());
                holder.setText(R.id.tv_personnumber, itemBean.getCurrentNum() + "人加入学习");
                ImageView imageView = holder.getView(R.id.img_head);
                String imgJson = itemBean.getImgJson();
                if (IsNull.isNotEmpty(imgJson)) {
                    JsonObject jsonObject = GsonUtil.GsonJsonObject(imgJson);
                    GlideUtil.loadGrayscaleImage(imageView, jsonObject.get("small").getAsString(), 30);
                } else {
                    // Rows are recycled, so without this clear a row with no cover would keep
                    // showing the previous item's image.
                    Glide.with(imageView).clear(imageView);
                }
                List<String> userImgList = itemBean.getUserImgList();
                LinearLayout linearLayout = holder.getView(R.id.ll_user_list_parent);

                LogUtils.e("userImgList==" + position + "   size==" + userImgList.size());
                // Avatar views are created on every bind. Removing the old ones first stops them
                // piling up when a holder is reused.
                linearLayout.removeAllViews();
                for (int i = 0; i < userImgList.size(); i++) {
                    ImageView imageView_user = new ImageView(mContext);

                    // LayoutParams sizes are in pixels, so each avatar is 40 by 40 px whatever the
                    // screen density.
                    imageView_user.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                    GlideUtil.loadHeadGrayscaleImage(imageView_user, userImgList.get(i), 30);
                    linearLayout.addView(imageView_user);
                }
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_community;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position, itemBean) -> {
            Intent it;
            // Joined groups open CommunityGroupActivity and others open CommunityNoGroupActivity.
            // Both get the group id under "id" and are started with request code 100.
            if (itemBean.isJoin()) {
                it = new Intent(mContext, CommunityGroupActivity.class);
            } else {
                it = new Intent(mContext, CommunityNoGroupActivity.class);
            }
            it.putExtra("id", itemBean.getId());
            startActivityForResult(it, 100);
        });

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh reloads from page 1 with the current keyword. Load-more calls SearchPage
        // with pageNum as the last successful page left it.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            SearchPage();
        }).setOnLoadMoreListener(refreshLayout -> SearchPage());


    }


    /**
     * Posts the encrypted keyword, page index and page size, then decrypts the reply into a
     * CommunityBean. Whether the list is replaced or extended depends on pageNum when the response
     * arrives, and pageNum advances only after records are shown.
     */
    public void SearchPage() {
        BaseParams baseParams = new BaseParams();
        baseParams.put("keyword", content);
        baseParams.put("pageIndex", pageNum);
        baseParams.put("pageSize", pageSize);
        OkUtil.postJsonRequest("https://app.example/webapp/careu/app/community/search_page", baseParams.toEncryptString(), new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().getData();
                String decrypt = AESUtils.decrypt(data);
                LogUtils.e("解密结果========" + decrypt);
                if (IsNull.isNotEmpty(decrypt)) {
                    CommunityBean communityBean = GsonUtil.GsonToBean(decrypt, CommunityBean.class);
                    allData = communityBean.getRecordList();
                    int total = communityBean.getTotal();

                    // An empty first page still replaces the list, clearing old results, and
                    // installs an empty view with the no-results image and message. An empty later
                    // page changes nothing.
                    if (!IsNull.isNotEmpty(allData) && pageNum == 1) {
                        mAdapter.setNewData(allData);
                        RecyclerEmptyView recyclerEmptyView = new RecyclerEmptyView(mContext);
                        recyclerEmptyView.setEmptyImage(R.mipmap.default_sousuo);
                        recyclerEmptyView.setEmptyContent("搜索不到相关结果哦～");
                        mAdapter.setEmptyView(recyclerEmptyView);
                    } else if (IsNull.isNotEmpty(allData)) {
                        if (pageNum == 1) {
                            mAdapter.setNewData(allData);
                            pageNum++;
                        } else if (total > mAdapter.getData().size()) {
                            mAdapter.addData(allData);
                            pageNum++;
                        }

                    }
                }

                // Both are finished whichever gesture started the request, and also when
                // decryption yields nothing, so the header or footer does not keep spinning after
                // a reply.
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


    public void TopSearch() {
        // Fetches the hot terms with an empty body. The decrypted data is a JSON array of strings.
        OkUtil.postJsonRequest("https://app.example/webapp/careu/app/community/top_search/findPage", "", new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String json = response.body().getData();
                String decrypt = AESUtils.decrypt(json);
                if (IsNull.isNotEmpty(decrypt)) {
                    // This local list shadows the allData field, so loading hot terms leaves the
                    // search results untouched.
                    List<String> allData = GsonUtil.jsonToList(decrypt, String.class);
                    hotAdapter.setNewData(allData);


                }

                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

            }
        });
    }

    private void initHotAdapter() {
        hotAdapter = new CommonRecyclerAdapter<String>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, String itemBean) {

                holder.setText(R.id.tv_name, itemBean);


            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_serchlable;
            }
        };
        RecyclerManager.GridLayoutManager(mContext, mRecyclerView_changyong, 3, RecyclerView.VERTICAL);
        mRecyclerView_changyong.setAdapter(hotAdapter);
        // Tapping a term runs the same search as the Done action. It shows the results panel, puts
        // the term in the field with the cursor at its end, and searches from page 1.
        hotAdapter.setOnItemClickListener((adapter, view, position, item) -> {
            ll_remen.setVisibility(View.GONE);
            ll_msg.setVisibility(View.VISIBLE);

            ce_content.setText(item);
            ce_content.setSelection(ce_content.getText().length());
            pageNum = 1;
            content = item;
            SearchPage();

        });


    }


}
