// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// a group chat.
package com.tencent.qcloud.tuikit.deskchat.bean;

public class GroupChatInfo extends ChatInfo {
    private String groupName, groupType, notice;
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
}
