// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// a quick-message button of the service chat: its text, whether a tap sends that text, and a tap listener.
package com.tencentcloud.tencentcloudcustomer.Model;

import android.view.View;

public class TencentAiDeskCustomerQuickMessageInfo {
    public interface OnItemClickListener {
        void onItemClick(View chatView, int index, TencentAiDeskCustomerQuickMessageInfo data);
    }

    private String content;
    private boolean autoSendMessageUseContent = true;
    private OnItemClickListener onItemClickListener;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean getAutoSendMessageUseContent() { return autoSendMessageUseContent; }
    public void setAutoSendMessageUseContent(boolean send) { autoSendMessageUseContent = send; }
    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
}
