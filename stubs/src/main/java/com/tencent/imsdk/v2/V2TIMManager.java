// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// the IM entry point, kept as a local in-process service: login state, user profiles, groups and their
// members, and a message store. Messages sent to the logged-in user reach the registered listeners.
// Callbacks run at once on the caller's thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014, ERR_INVALID_PARAMETERS = 6017, ERR_GROUP_NOT_FOUND = 10010;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    private final List<V2TIMMessage> messages = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() { return INSTANCE; }
    public static V2TIMGroupManager getGroupManager() { return GROUP_MANAGER; }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        boolean was = loginUser != null;
        loginUser = null;
        if (callback == null) return;
        if (was) callback.onSuccess(); else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    public synchronized String getLoginUser() { return loginUser; }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) { callback.onError(ERR_INVALID_PARAMETERS, "userIDList is empty"); return; }
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        for (String id : userIDList) out.add(profile(id).copy());
        callback.onSuccess(out);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = getLoginUser();
        if (me == null) { if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"); return; }
        synchronized (this) {
            V2TIMUserFullInfo p = profile(me);
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.nickName != null) p.nickName = info.nickName;
        }
        if (callback != null) callback.onSuccess();
    }

    /** Joins the group as the logged-in user; the local service opens the group on its first join. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = getLoginUser();
        if (me == null || groupID == null || groupID.isEmpty()) {
            if (callback != null) callback.onError(me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot join");
            return;
        }
        synchronized (this) {
            V2TIMGroupInfo g = groups.get(groupID);
            if (g == null) groups.put(groupID, g = new V2TIMGroupInfo(groupID));
            g.members.add(me);
        }
        if (callback != null) callback.onSuccess();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) { listeners.remove(listener); }

    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = getLoginUser();
        if (me == null || userID == null || userID.isEmpty() || text == null) {
            if (callback != null) callback.onError(me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot send");
            return null;
        }
        V2TIMMessage m = send(new V2TIMMessage(text, null, null), me, userID, null);
        if (callback != null) callback.onSuccess(m);
        return m;
    }

    /**
     * Stand-in only: the local server's delivery. Stores the message from sender to userID (one-to-one)
     * or to groupID, and hands a one-to-one message addressed to the logged-in user to the listeners.
     */
    public V2TIMMessage send(V2TIMMessage m, String sender, String userID, String groupID) {
        m.msgID = UUID.randomUUID().toString();
        m.sender = sender;
        m.userID = userID;
        m.groupID = groupID;
        m.timestamp = System.currentTimeMillis() / 1000;
        messages.add(m);
        if (groupID == null && userID != null && userID.equals(getLoginUser()) && !userID.equals(sender)) {
            V2TIMUserInfo from = profile(sender).copy();
            for (V2TIMSimpleMsgListener l : listeners) {
                if (m.getTextElem() != null) l.onRecvC2CTextMessage(m.msgID, from, m.getTextElem().getText());
                else if (m.getCustomData() != null) l.onRecvC2CCustomMessage(m.msgID, from, m.getCustomData());
            }
        }
        return m;
    }

    /** Stand-in only: the stored messages of a group (groupID given) or between the logged-in user and userID. */
    public List<V2TIMMessage> getMessages(String userID, String groupID) {
        String me = getLoginUser();
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            boolean hit = groupID != null ? groupID.equals(m.groupID) : m.groupID == null && me != null
                    && (me.equals(m.sender) && String.valueOf(userID).equals(m.userID) || me.equals(m.userID) && String.valueOf(userID).equals(m.sender));
            if (hit) out.add(m);
        }
        return out;
    }
}
