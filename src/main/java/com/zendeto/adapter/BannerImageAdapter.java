/*
 * Carousel adapter for joined communities: for each page it reads the item's imgJson text, parses
 * it as a JSON object, and hands the chosen image address, or null, to GlideUtil for the holder's
 * image view.
 */
package com.zendeto.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.holder.BannerImageHolder;
import com.zendeto.bean.HomeBean;
import com.zendeto.util.GlideUtil;
import com.zendeto.util.GsonUtil;
import com.zendeto.util.IsNull;

import java.util.List;

/**
 * 首页已加入社群轮播：显示 imgJson 里的 big 图（没有则用 small）
 */
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<HomeBean.JoinedCommunityListBean> {

    public BannerImageAdapter(List<HomeBean.JoinedCommunityListBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBean.JoinedCommunityListBean data, int position, int size) {
        String imgJson = data.getImgJson();
        String url = null;
        if (IsNull.isNotEmpty(imgJson)) {
            JsonObject jsonObject = GsonUtil.GsonJsonObject(imgJson);
            // The big key wins whenever it is present, even with a JSON null value; in that case
            // small is not tried and url stays null, and get returns null for an absent small,
            // hence the check below.
            JsonElement img = jsonObject.has("big") ? jsonObject.get("big") : jsonObject.get("small");
            if (img != null && !img.isJsonNull()) {
                url = img.getAsString();
            }
        }
        GlideUtil.loadImage(url, holder.imageView);
    }
}
