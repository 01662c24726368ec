/*
 * Binds each page of the home banner carousel by loading that item's imgUrl into the holder's
 * image view through GlideUtil; the carousel library calls onBindView once for each page it shows.
 */
package com.zendeto.adapter;

import com.youth.banner.holder.BannerImageHolder;
import com.zendeto.bean.HomeBean;
import com.zendeto.util.GlideUtil;

import java.util.List;

/**
 * 首页广告轮播：显示每条广告的 imgUrl
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerImageAdapter<HomeBean.BannerListBean> {

    public BannerAdapter(List<HomeBean.BannerListBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBean.BannerListBean data, int position, int size) {
        GlideUtil.loadImage(data.getImgUrl(), holder.imageView);
    }
}
