/*
 * Groups what a repair order's detail view needs: the order model, its appraisals, the action
 * buttons and the comment records, each with a getter and a setter. The buttons field is read and
 * written through setButtonList and getButtonList, whose names do not match the field. The setters
 * store the given reference without copying, so a list passed in stays shared with the caller.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

/**
 * 报修订单详情
 */
public class RepairSubscribeDetail implements Serializable {

    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfos;// 评价
    private RepairSubscribeDetailModle subscribeDetailModle;//详情
    private List<RetSubscribeDetails.ButtonInfo> buttons;
    private List<RetSubscribeDetails.CommentInfo> commentRecords;


    public List<RetSubscribeDetails.CommentInfo> getCommentRecords() {
        return commentRecords;
    }

    public void setCommentRecords(List<RetSubscribeDetails.CommentInfo> commentRecords) {
        this.commentRecords = commentRecords;
    }

    public void setSubscribeDetailModle(RepairSubscribeDetailModle subscribeDetailModle) {
        this.subscribeDetailModle = subscribeDetailModle;
    }

    public void setAppraisalInfos(List<RetSubscribeDetails.AppraisalInfo> appraisalInfos) {
        this.appraisalInfos = appraisalInfos;
    }

    public RepairSubscribeDetailModle getSubscribeDetailModle() {
        return subscribeDetailModle;
    }

    public List<RetSubscribeDetails.AppraisalInfo> getAppraisalInfos() {
        return appraisalInfos;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getButtonList.
     */
    public void setButtonList(List<RetSubscribeDetails.ButtonInfo> list) {
        this.buttons = list;
    }

    public List<RetSubscribeDetails.ButtonInfo> getButtonList() {
        return buttons;
    }
}
