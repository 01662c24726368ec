/*
 * One page of the user's communities: a total plus rows with id, image JSON, name, member count
 * and join date, all read-only. Unlike CommunityBean, the member count here is a string, so it
 * cannot be compared as a number without parsing.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 我的社群分页列表
 */
public class MyCommunityBean {
    private int total;
    private List<RecordListBean> recordList;

    public int getTotal() {
        return total;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public static class RecordListBean {
        private String id;
        private String imgJson;
        private String shortName;
        private String currentNum;
        private String joinDate;

        public String getId() {
            return id;
        }

        public String getImgJson() {
            return imgJson;
        }

        public String getShortName() {
            return shortName;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public String getJoinDate() {
            return joinDate;
        }
    }
}
