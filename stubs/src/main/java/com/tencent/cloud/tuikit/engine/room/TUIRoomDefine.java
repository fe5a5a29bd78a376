// Stand-in for the Tencent TUI engines (TUICallEngine / TUIRoomEngine, native TRTC; not on Maven Central):
// room types.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUIRoomDefine {
    public static class RoomInfo {
        public String roomId;
        public String name;
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);
        void onError(TUICommonDefine.Error error, String message);
    }
}
