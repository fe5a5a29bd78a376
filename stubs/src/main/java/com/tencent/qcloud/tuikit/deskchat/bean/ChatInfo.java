// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// what a chat screen shows: the peer or group id, name and options.
package com.tencent.qcloud.tuikit.deskchat.bean;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

public class ChatInfo {
    private int type;
    private String id, chatName, faceUrl;
    private DraftInfo draft;
    private boolean topChat, enableAudioCall, enableVideoCall, enableRoom;
    private TUIMessageBean locateMessage;
    private List<V2TIMGroupAtInfo> atInfoList;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public DraftInfo getDraft() { return draft; }
    public void setDraft(DraftInfo draft) { this.draft = draft; }
    public boolean isTopChat() { return topChat; }
    public void setTopChat(boolean topChat) { this.topChat = topChat; }
    public TUIMessageBean getLocateMessage() { return locateMessage; }
    public void setLocateMessage(TUIMessageBean locateMessage) { this.locateMessage = locateMessage; }
    public List<V2TIMGroupAtInfo> getAtInfoList() { return atInfoList; }
    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) { this.atInfoList = atInfoList; }
    public boolean isEnableAudioCall() { return enableAudioCall; }
    public void setEnableAudioCall(boolean enable) { enableAudioCall = enable; }
    public boolean isEnableVideoCall() { return enableVideoCall; }
    public void setEnableVideoCall(boolean enable) { enableVideoCall = enable; }
    public boolean isEnableRoom() { return enableRoom; }
    public void setEnableRoom(boolean enable) { enableRoom = enable; }
}
