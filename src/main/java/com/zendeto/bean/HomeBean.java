/*
 * Home screen payload in four parts: joined communities and banners as lists, and featured and
 * local top communities as pages. BannerAdapter shows BannerListBean rows and BannerImageAdapter
 * shows JoinedCommunityListBean rows. All fields are private without setters, so any part missing
 * from the source stays null, and screens must check before use.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 首页数据：已加入社群、广告、精选社群、本地热门
 */
public class HomeBean {
    private List<JoinedCommunityListBean> joinedCommunityList;
    private List<BannerListBean> bannerList;
    private BoutiqueCommunityPageBean boutiqueCommunityPage;
    private LocalTopCommunityPageBean localTopCommunityPage;

    public List<JoinedCommunityListBean> getJoinedCommunityList() {
        return joinedCommunityList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public BoutiqueCommunityPageBean getBoutiqueCommunityPage() {
        return boutiqueCommunityPage;
    }

    public LocalTopCommunityPageBean getLocalTopCommunityPage() {
        return localTopCommunityPage;
    }

    public static class JoinedCommunityListBean {
        private String id;
        /**
         * BannerImageAdapter parses this as a JSON object and takes the big entry, or small when
         * big is absent.
         */
        private String imgJson;

        public String getId() {
            return id;
        }

        public String getImgJson() {
            return imgJson;
        }
    }

    public static class BannerListBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class BoutiqueCommunityPageBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 精选社群，字段同社群列表的一行
         */
        public static class RecordsBean extends CommunityBean.RecordListBean {
        }
    }

    public static class LocalTopCommunityPageBean {
        /**
         * A long here, unlike the int totals of the other pages.
         */
        private long total;
        private List<RecordsBeanX> records;

        public long getTotal() {
            return total;
        }

        public List<RecordsBeanX> getRecords() {
            return records;
        }

        /**
         * A separate type from the featured row: it has labels but no member count or avatars.
         */
        public static class RecordsBeanX {
            private String id;
            private String shortName;
            private String imgJson;
            private boolean isJoin;
            private List<LabelListBeanX> labelList;

            public String getId() {
                return id;
            }

            public String getShortName() {
                return shortName;
            }

            public String getImgJson() {
                return imgJson;
            }

            public boolean isJoin() {
                return isJoin;
            }

            public List<LabelListBeanX> getLabelList() {
                return labelList;
            }

            public static class LabelListBeanX {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
