/*
 * Groups the park messages in one list typed as ServiceItemBean, so entries of the six message
 * classes below can share it. Every class is read-only, has an id and a createTime, and keeps its
 * times as strings.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * 消息: the park messages shown in the home page marquee, one bean per template type
 * (invitation, reward, announcement, subscription, complaint, repair).
 */
public class ServiceMessageInfo {
    /**
     * Null until setList stores the caller's list itself.
     */
    private List<ServiceItemBean> mList;

    public List<ServiceItemBean> getList() {
        return mList;
    }

    public void setList(List<ServiceItemBean> list) {
        this.mList = list;
    }

    /**
     * An invitation: the guest, a free-text description, and subscribeTime next to createTime.
     */
    public static class MessageInvitationInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String subscribeTime;
        private String guest;
        private String description;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public String getGuest() {
            return guest;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A reward: the user's name and occupation, with recordNum kept as a string.
     */
    public static class MessageRewardInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String occupation;
        private String userName;
        private String recordNum;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getUserName() {
            return userName;
        }

        public String getRecordNum() {
            return recordNum;
        }
    }

    /**
     * An announcement, which carries only a title.
     */
    public static class MessageAnnouncementInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String title;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A subscription: the product's name and currStep, its current step as a string.
     */
    public static class MessageSubInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String productName;
        private String currStep;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getCurrStep() {
            return currStep;
        }
    }

    /**
     * A complaint, read through replyName and appraisalComment.
     */
    public static class MessageCmplainInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String replyName;
        private String appraisalComment;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyName() {
            return replyName;
        }

        public String getAppraisalComment() {
            return appraisalComment;
        }
    }

    /**
     * A repair: its subject and incidentState, with the state kept as a string.
     */
    public static class MessageRepairInfo extends ServiceItemBean {
        private String id;
        private String createTime;
        private String incidentState;
        private String subject;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIncidentState() {
            return incidentState;
        }

        public String getSubject() {
            return subject;
        }
    }
}
