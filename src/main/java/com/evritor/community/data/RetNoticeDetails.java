/*
 * Holds one notice-detail record on top of RetBase: the outer object wraps a single Serializable
 * NoticeDetailsInfo, stored with setNoticeInfo and read back with getNoticeInfo. print first runs
 * RetBase's own print, then either logs "data:null" or hands off to the inner record's print, so
 * both levels log under their own tags. clear drops the reference, so getNoticeInfo returns null
 * until a new record is set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 公告详情
 */
public class RetNoticeDetails extends RetBase {
    /**
     * Passed to the base constructor, so base-level output is tagged "NoticeDetails", while the
     * inner record logs under its own "Notice" tag.
     */
    private static final String TAG = "NoticeDetails";

    public static class NoticeDetailsInfo implements Serializable {
        /**
         * A final instance field, not static, so this tag is stored in each object and serialized
         * with it rather than shared as a class constant.
         */
        private final  String TAG="Notice";
        /**
         * A fixed serialVersionUID keeps previously serialized copies readable after compatible
         * field changes; without it the runtime derives one from the class shape.
         */
        private static final long serialVersionUID = 7315020254472982538L;
        private String id        ;
        private String title     ;
        private String images    ;
        private String content   ;
        private String createTime;
        private String reader;//阅读数
        private String publisher;//发布者
        private String announcementType;//状态1,见证;3,业委会定制;0,公告
        private String importantDegree;
        private String announcementName;
        private String viewNum;

        private String status	;//1	草稿箱
        private String receiveType	;//发送方式1	推送 2 短信
        private String projectId	;//项目id
        private String createBy	;//创建人
        private String modifyTime	;//修改时间
        private String auditStatus	;//审核状态0	未审核
        private String timeStamp	;//时间戳

        public NoticeDetailsInfo() {
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages() {
            return images;
        }

        /**
         * The text accessors read and write the content field, so the value logged as "content" is
         * the one callers get through getText.
         */
        public void setText(String text) {
            this.content = text;
        }

        public String getText() {
            return content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setReader(String reader) {
            this.reader = reader;
        }

        public String getReader() {
            return reader;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setAnnouncementType(String announcementType) {
            this.announcementType = announcementType;
        }

        public String getAnnouncementType() {
            return announcementType;
        }

        public void setImportantDegree(String importantDegree) {
            this.importantDegree = importantDegree;
        }

        public String getImportantDegree() {
            return importantDegree;
        }

        public void setAnnouncementName(String announcementName) {
            this.announcementName = announcementName;
        }

        public String getAnnouncementName() {
            return announcementName;
        }

        /**
         * Logs one field per line, with the first line prefixed "info:" and the rest "    :" so
         * they read as a block; viewNum and the status, receiveType, projectId, createBy,
         * modifyTime, auditStatus and timeStamp fields are not logged.
         */
        public void print() {
            LogUtils.d(TAG, "info:id="+id);
            LogUtils.d(TAG, "    :title="+title);
            LogUtils.d(TAG, "    :images="+images);
            LogUtils.d(TAG, "    :content="+content);
            LogUtils.d(TAG, "    :createTime="+createTime);
            LogUtils.d(TAG, "    :reader="+reader);
            LogUtils.d(TAG, "    :publisher="+publisher);
            LogUtils.d(TAG, "    :announcementType="+announcementType);
            LogUtils.d(TAG, "    :importantDegree="+importantDegree);
            LogUtils.d(TAG, "    :announcementName="+announcementName);
        }
    }

    private NoticeDetailsInfo mInfo;

    public RetNoticeDetails() {
        super(TAG);
    }

    public void setNoticeInfo(NoticeDetailsInfo info) {
        mInfo = info;
    }

    public NoticeDetailsInfo getNoticeInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        // Covers both the never-set case and the state after clear, so print is callable at any
        // time without a NullPointerException.
        if (mInfo == null)
            LogUtils.d(TAG, "data:null");
        else
            mInfo.print();
    }

    @Override
    public void clear() {
        // After this, getNoticeInfo returns null; any caller that still holds the old record keeps
        // it unchanged.
        mInfo = null;
    }
}
