/*
 * Bottom sheet that shows a four-column vertical grid of DataBean cells under a cancel text.
 * Tapping cancel only closes the sheet. Tapping any grid cell closes it and then calls the
 * listener's onsginCommunity, which receives neither the position nor the item. The sheet's height
 * is capped at a fraction of the window height.
 */
package com.zendeto.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.bean.DataBean;
import com.zendeto.util.recycleview.RecyclerManager;

public class CommunityPopup extends BottomPopupView {


    private TextView tv_quxiao;


    private onChatClickListener listener;
    private RecyclerView mRecyclerView_shaixuan;
    private CommonRecyclerAdapter<DataBean> baseQuickAdapter;
    private Context context;

    /**
     * The listener is called on every cell tap without a null check, so it must be non-null. The
     * context is kept for building the grid's layout manager later in initAdapter.
     */
    public CommunityPopup(Context context, onChatClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_quxiao = findViewById(R.id.tv_quxiao);
        mRecyclerView_shaixuan = findViewById(R.id.mRecyclerView_shaixuan);
        tv_quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Must run after both views are looked up, because initAdapter uses mRecyclerView_shaixuan
        // and would fail on a null view.
        initAdapter();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 65% of the window height, truncated to int; a 2000 px window gives a
        // cap of 1300 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65f);
    }


    private void initAdapter() {
        baseQuickAdapter = new CommonRecyclerAdapter<DataBean>() {


            @Override
            protected void onBind(RecyclerViewHolder holder, int position, DataBean bean) {

            }

            @Override
            public int setLayoutId(int position) {
                return R.layout.item_screen;
            }
        };

        // Sets a vertical GridLayoutManager with four columns on the list before the adapter is
        // attached and filled.
        RecyclerManager.GridLayoutManager(context, mRecyclerView_shaixuan, 4, RecyclerView.VERTICAL);
        mRecyclerView_shaixuan.setAdapter(baseQuickAdapter);


        baseQuickAdapter.setNewData(DataBean.getTestData8());

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position, DataBean item) {
                // The sheet is dismissed before the callback runs, so the listener is called after
                // the close has started.
                dialog.dismiss();
                listener.onsginCommunity();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_community;
    }


    public interface onChatClickListener {
        void onsginCommunity();
    }
}
