// Stand-in for the Tencent TUI engines (TUICallEngine / TUIRoomEngine, native TRTC; not on Maven Central):
// one call at a time, held locally: calls() starts it (the callee side is taken as answering at once, so
// onCallBegin follows), hangup() ends it with onCallEnd and its length in seconds (SystemClock time).
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngine {
    private static final TUICallEngine INSTANCE = new TUICallEngine();
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private String callId;
    private TUICallDefine.MediaType mediaType;
    private TUICallDefine.CallObserverExtraInfo info;
    private long startedAt;

    public static TUICallEngine createInstance(Context context) { return INSTANCE; }

    public void addObserver(TUICallObserver observer) { if (!observers.contains(observer)) observers.add(observer); }
    public void removeObserver(TUICallObserver observer) { observers.remove(observer); }

    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        String error = V2TIMManager.getInstance().getLoginUser() == null ? "not logged in"
                : userIdList == null || userIdList.isEmpty() ? "no callee" : callId != null ? "a call is in progress" : null;
        if (error != null) { if (callback != null) callback.onError(-1, error); return; }
        callId = UUID.randomUUID().toString();
        this.mediaType = mediaType;
        info = new TUICallDefine.CallObserverExtraInfo();
        info.roomId = params != null && params.roomId != null ? params.roomId : new TUICommonDefine.RoomId();
        if (info.roomId.strRoomId == null && info.roomId.intRoomId == 0) info.roomId.strRoomId = callId;
        info.role = TUICallDefine.Role.Caller;
        startedAt = SystemClock.elapsedRealtime();
        if (callback != null) callback.onSuccess();
        // Observers get onCallBegin at once, as if the callee had answered, and no audio or video
        // is set up. The real engine invites the callees and reports the call as begun only when
        // one of them accepts.
        for (TUICallObserver o : observers) o.onCallBegin(info.roomId, mediaType, info.role);
    }

    public void hangup(TUICommonDefine.Callback callback) {
        if (callId == null) { if (callback != null) callback.onError(-1, "no call"); return; }
        String id = callId;
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        callId = null;
        if (callback != null) callback.onSuccess();
        for (TUICallObserver o : observers)
            o.onCallEnd(id, mediaType, TUICallDefine.CallEndReason.Hangup, V2TIMManager.getInstance().getLoginUser(), seconds, info);
    }
}
