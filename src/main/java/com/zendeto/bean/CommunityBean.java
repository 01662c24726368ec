/*
 * One page of communities: the total count plus this page's rows. There are no setters, so values
 * arrive only by reflective filling; HomeBean's featured rows extend RecordListBean and so share
 * its fields.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 社群分页列表
 */
public class CommunityBean {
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
        private String shortName;
        private int currentNum;
        /**
         * Kept as raw text; readers parse it themselves.
         */
        private String imgJson;
        private List<String> userImgList;
        private boolean isJoin;

        public String getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public String getImgJson() {
            return imgJson;
        }

        public List<String> getUserImgList() {
            return userImgList;
        }

        public boolean isJoin() {
            return isJoin;
        }
    }
}
