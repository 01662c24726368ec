/*
 * Shows cities grouped by key and returns the one the user picks. initData adds a current-city
 * group holding the intent's city, or a placeholder when no name was given. The reply to FindCity
 * appends the server's groups and hands the combined list to the outer adapter. Each group row
 * builds a nested three-column grid of its cities. Tapping a city returns its code and name as
 * RESULT_OK extras, saves them in SPUtils and closes the screen. The side index bar scrolls the
 * outer list.
 */
package com.zendeto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.zendeto.R;
import com.zendeto.adapter.recycleradapter.BaseQuickAdapter;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseActivity;
import com.zendeto.bean.CityBean;
import com.zendeto.common.Common;
import com.zendeto.net.DialogCallback;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.util.AESUtils;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;
import com.zendeto.util.SideIndexBar;
import com.zendeto.util.recycleview.RecyclerManager;
import com.lzy.okgo.model.Response;
import com.zaaach.citypicker.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;
    @BindView(R.id.cp_overlay)
    TextView mOverlayTextView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CommonRecyclerAdapter<CityBean> mAdapter;
    /**
     * Holds the current-city group from initData plus the groups appended by FindCity. The same
     * list is passed to setNewData.
     */
    private List<CityBean> cityBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("选择城市");
        initAdapter();

        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(mContext));
        mIndexBar.setOverlayTextView(mOverlayTextView)
                .setOnIndexChangedListener((key, index) -> {
                            // The index reported by the bar is used directly as the outer list
                            // position.
                            mRecyclerView.scrollToPosition(index);
                        }
                );
        FindCity();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String cityName = intent.getStringExtra("cityName");
        String cityCode = intent.getStringExtra("cityCode");

        CityBean currentCity = new CityBean();
        currentCity.setKey("当前城市");
        CityBean.CityList city = new CityBean.CityList();
        // A cityCode without a name is dropped. The placeholder has no code, so picking it returns
        // and saves a null code.
        if (IsNull.isNotEmpty(cityName)) {
            city.setName(cityName);
            city.setCode(cityCode);
        } else {
            city.setName("定位");
        }
        List<CityBean.CityList> cities = new ArrayList<>();
        cities.add(city);
        currentCity.setList(cities);
        cityBeans.add(currentCity);
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_city_select;
    }


    private void initAdapter() {
        mAdapter = new CommonRecyclerAdapter<CityBean>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, CityBean item) {

                // Rows 0 and 1 get their own icons. Every other row hides the icon, because a
                // recycled holder may still show one.
                if (position == 0) {
                    holder.setVisible(R.id.img_left, true);
                    holder.setImageDrawable(R.id.img_left, Common.getDrawable(R.mipmap.positioning_now));
                }else if (position == 1) {
                    holder.setVisible(R.id.img_left, true);
                    holder.setImageDrawable(R.id.img_left, Common.getDrawable(R.mipmap.positioning_city));
                }else {
                    holder.setVisible(R.id.img_left, false);
                }

                holder.setText(R.id.tv_key, item.getKey());

                RecyclerView itemRecyclerView = holder.getView(R.id.itemRecyclerView);
                List<CityBean.CityList> list = item.getList();

                // A new inner adapter is built on each bind, from the group's current list.
                CommonRecyclerAdapter<CityBean.CityList> mItemAdapter = new CommonRecyclerAdapter<CityBean.CityList>(list) {
                    @Override
                    protected void onBind(RecyclerViewHolder holder, int position, CityBean.CityList item) {
                        holder.setText(R.id.tv_city, item.getName());
                    }

                    @Override
                    public int setLayoutId(int layoutType) {
                        return R.layout.item_city_item;
                    }
                };

                // Sets a vertical grid with 3 columns, so 7 cities fill 3 rows (3, 3, 1).
                RecyclerManager.GridLayoutManager(mContext, itemRecyclerView, 3, RecyclerView.VERTICAL);
                itemRecyclerView.setAdapter(mItemAdapter);

                mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CityBean.CityList>() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position, CityBean.CityList data) {
                        Intent intent = new Intent();
                        intent.putExtra("cityCode", data.getCode());
                        intent.putExtra("cityName", data.getName());
                        // The result is set before finish() so the caller receives it.
                        setResult(RESULT_OK, intent);
                        SPUtils.getInstance().put("cityCode", data.getCode());
                        SPUtils.getInstance().put("cityName", data.getName());
                        finish();
                    }
                });
            }

            @Override
            public int setLayoutId(int layoutType) {
                return R.layout.item_city_parent;
            }
        };

        RecyclerManager.LinearLayoutManager(mContext, mRecyclerView, RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
    }


    public void FindCity() {
        // Posts an empty body. DialogCallback is built with the activity context.
        OkUtil.postJsonRequest("https://api.example/webapp/careu/app/area/find_all_city", "", new DialogCallback<ResponseBean<String>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String result = response.body().getData();

                String decrypt = AESUtils.decrypt(result);

                // If decryption yields nothing, setNewData is not called and the outer list is
                // left as it was.
                if (IsNull.isNotEmpty(decrypt)) {
                    List<CityBean> cityList = GsonUtil.jsonToList(decrypt, CityBean.class);
                    cityBeans.addAll(cityList);
                    mAdapter.setNewData(cityBeans);
                }
            }
        });
    }


}
