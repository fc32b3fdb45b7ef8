/*
 * Stores six string fields of a reply. Only the comment text and the user name can be read,
 * through getters.
 */
package com.evritor.community.data;

public class AppraisalReplyModel {

    private String appraisalId;
    private String appraisalComment;
    private String userId;
    private String userName;
    private String id;
    private String subId;

    public String getAppraisalComment(){
        return appraisalComment;
    }

    public String getUserName(){
        return userName;
    }
}
