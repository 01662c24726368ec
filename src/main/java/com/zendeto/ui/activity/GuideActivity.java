/*
 * First-run guide screen. A horizontal RecyclerView, paged one screen at a time, shows guide
 * images, and a button on the last page records that the guide was seen and moves on to login.
 * initAdapter builds the data list, which holds one image resource, so that single page is also
 * the last.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.recycleview.RecyclerManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CommonRecyclerAdapter<Integer> mAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {

        initAdapter();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.com_recycler_view;
    }


    /**
     * 初始化 RecyclerView 的适配器
     */
    private void initAdapter() {
        mAdapter = new CommonRecyclerAdapter<Integer>() {
            @Override
            public void onBind(RecyclerViewHolder holder, int position, Integer itemBean) {
                // Each item is a drawable resource id, used directly as the page background.
                holder.setBackgroundRes(R.id.im_bg, itemBean);
                // Only the last position passes true to setGone for tv_go. With one item, position
                // 0 qualifies.
                if (mAdapter.getData().size() - 1 == position) {
                    holder.setGone(R.id.tv_go, true);
                } else {
                    holder.setGone(R.id.tv_go, false);
                }
                holder.setOnClickListener(R.id.tv_go, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing isGuide as true in the default SPUtils preferences records
                        // completion. Finishing keeps back navigation from returning here.
                        SPUtils.getInstance().put("isGuide", true);
                        startActivity(LoginActivity.class);
                        finish();

                    }
                });
            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_guide;
            }
        };
        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setAdapter(mAdapter);
        // PagerSnapHelper makes each fling stop on a whole page.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRecyclerView);
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.bg_guide_1);
        mAdapter.setNewData(list);
    }


}
