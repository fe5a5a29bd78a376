// Stand-in for the Tencent TUI engines (TUICallEngine / TUIRoomEngine, native TRTC; not on Maven Central):
// receives the call events of TUICallEngine.
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;

public abstract class TUICallObserver {
    public void onCallReceived(String callId, String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType,
                               TUICallDefine.CallObserverExtraInfo info) {}
    public void onCallBegin(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType callMediaType, TUICallDefine.Role callRole) {}
    public void onCallEnd(String callId, TUICallDefine.MediaType mediaType, TUICallDefine.CallEndReason reason, String userId,
                          long totalTime, TUICallDefine.CallObserverExtraInfo info) {}
    public void onUserNetworkQualityChanged(List<TUICommonDefine.NetworkQualityInfo> networkQualityList) {}
    public void onUserLineBusy(String userId) {}
    public void onUserNoResponse(String userId) {}
    public void onUserReject(String userId) {}
    public void onUserSigExpired() {}
    public void onKickedOffline() {}
}
