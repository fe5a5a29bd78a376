// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// an unsent draft of a chat.
package com.tencent.qcloud.tuikit.deskchat.bean;

public class DraftInfo {
    private String draftText;
    private long draftTime;
    public String getDraftText() { return draftText; }
    public void setDraftText(String draftText) { this.draftText = draftText; }
    public long getDraftTime() { return draftTime; }
    public void setDraftTime(long draftTime) { this.draftTime = draftTime; }
}
