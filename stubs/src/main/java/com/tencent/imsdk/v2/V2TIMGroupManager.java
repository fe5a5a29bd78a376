// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// group queries against the local store kept by V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {}

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String me = im.getLoginUser();
        if (me == null) { callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"); return; }
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (im) {
            for (V2TIMGroupInfo g : im.groups.values()) if (g.members.contains(me)) out.add(g);
        }
        callback.onSuccess(out);
    }

    /** filter and nextSeq are accepted as given; the whole list comes back in one page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (im.getLoginUser() == null) { callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"); return; }
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        V2TIMGroupInfo g;
        synchronized (im) {
            g = groupID == null ? null : im.groups.get(groupID);
            if (g != null) for (String id : g.members) {
                V2TIMUserFullInfo p = im.profile(id);
                V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                info.userID = id; info.nickName = p.nickName; info.faceUrl = p.faceUrl;
                out.add(info);
            }
        }
        if (g == null) callback.onError(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
        else callback.onSuccess(new V2TIMGroupMemberInfoResult(out));
    }
}
