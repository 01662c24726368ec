/*
 * Detail of one community, read-only: private fields without setters, so values come only from
 * reflective filling. Flags and money stay strings, while the member count is an int and defaults
 * to 0.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 社群详情
 */
public class CommunityMsgNoBean {
    private String shortName;
    private String imgJson;
    private String isCollect;
    private List<LabelListBean> labelList;
    private String profiles;
    /**
     * Kept as text as received; it is not parsed into a number here.
     */
    private String membershipFee;
    private List<String> userImgList;
    private int currentNum;

    public String getShortName() {
        return shortName;
    }

    public String getImgJson() {
        return imgJson;
    }

    /**
     * "1" 已收藏，"0" 未收藏
     */
    public String getIsCollect() {
        return isCollect;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public String getProfiles() {
        return profiles;
    }

    public String getMembershipFee() {
        return membershipFee;
    }

    public List<String> getUserImgList() {
        return userImgList;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public static class LabelListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
