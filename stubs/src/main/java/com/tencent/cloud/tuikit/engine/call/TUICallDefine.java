// Stand-in for the Tencent TUI engines (TUICallEngine / TUIRoomEngine, native TRTC; not on Maven Central):
// call types.
package com.tencent.cloud.tuikit.engine.call;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUICallDefine {
    public enum MediaType { Unknown, Audio, Video }
    public enum Role { None, Caller, Called }
    public enum CallEndReason { Unknown, Hangup }

    public static class CallParams {
        public TUICommonDefine.RoomId roomId;
    }

    public static class CallObserverExtraInfo {
        public TUICommonDefine.RoomId roomId;
        public Role role;
    }
}
