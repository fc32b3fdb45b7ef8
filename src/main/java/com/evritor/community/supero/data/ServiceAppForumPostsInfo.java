/*
 * Holds the forum posts as parsed data. The outer object carries the list, and each post is a list
 * row bean that pairs the post's own fields with its appraisals.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 同楼吧: the posts of the park's forum, each with its appraisals.
 */
public class ServiceAppForumPostsInfo {
    /**
     * Null until set; the setter keeps the given list itself.
     */
    private List<AppForumPostsInfo> appForumPostsInfoList;

    public List<AppForumPostsInfo> getAppForumPostsInfoList() {
        return appForumPostsInfoList;
    }

    public void setAppForumPostsInfoList(List<AppForumPostsInfo> appForumPostsInfoList) {
        this.appForumPostsInfoList = appForumPostsInfoList;
    }

    /**
     * A list row of its own, since it extends ServiceItemBean.
     */
    public static class AppForumPostsInfo extends ServiceItemBean {
        private BbsForumPostsReturnBean bbsForumPostsReturnBean;
        /**
         * Appraisals of this post, each one a user name with its text.
         */
        private List<Appraisal> appraisalList;

        public BbsForumPostsReturnBean getBbsForumPostsReturnBean() {
            return bbsForumPostsReturnBean;
        }

        public void setBbsForumPostsReturnBean(BbsForumPostsReturnBean bbsForumPostsReturnBean) {
            this.bbsForumPostsReturnBean = bbsForumPostsReturnBean;
        }

        public List<Appraisal> getAppraisalList() {
            return appraisalList;
        }

        public void setAppraisalList(List<Appraisal> appraisalList) {
            this.appraisalList = appraisalList;
        }

        public static class BbsForumPostsReturnBean {
            /**
             * These fields have getters only; nothing in this class sets them.
             */
            private String id;
            private String photoHead;
            private String userName;
            private String title;
            private String goodsDesc;
            private String createTime;
            /**
             * is_can_delete, appraisalNum and upStatus are kept as strings, so callers must parse
             * them before any check or count.
             */
            private String is_can_delete;
            private String appraisalNum;
            private String upStatus;
            private List<String> imageList;

            public String getId() {
                return id;
            }

            public String getPhotoHead() {
                return photoHead;
            }

            public String getUserName() {
                return userName;
            }

            public String getTitle() {
                return title;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIs_can_delete() {
                return is_can_delete;
            }

            public String getAppraisalNum() {
                return appraisalNum;
            }

            public String getUpStatus() {
                return upStatus;
            }

            public List<String> getImageList() {
                return imageList;
            }
        }

        /**
         * Read-only pair of a user name and a text, with no setters.
         */
        public static class Appraisal {
            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
