/*
 * One page of records, a total plus rows, shared by several list screens; rows carry display
 * fields and a client-side selection flag, which is the only field with a setter.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 浏览记录、收藏、课程等分页列表
 */
public class CourseBean {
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
        private String imgUrl;
        private String originalName;
        private String shortName;
        private int num;
        private String createTime;
        private boolean isJoin;
        // 仅客户端使用的勾选状态，不参与序列化
        private transient boolean isSelect;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOriginalName() {
            return originalName;
        }

        public String getShortName() {
            return shortName;
        }

        public int getNum() {
            return num;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isJoin() {
            return isJoin;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
