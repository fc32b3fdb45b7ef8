// Stand-in for the Alibaba IM (YunWang) SDK's customer-service contact: the service account id and
// its group.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    private final String userId;
    private final int groupId;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    public String getContactId() {
        return userId;
    }

    public int getGroupId() {
        return groupId;
    }
}
