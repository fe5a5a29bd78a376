// Stand-in for the Tencent TUI engines (TUICallEngine / TUIRoomEngine, native TRTC; not on Maven Central):
// types shared by the call and room engines.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public enum Error { SUCCESS, FAILED, ROOM_ID_NOT_EXIST }

    public interface Callback {
        void onSuccess();
        void onError(int errorCode, String errorMessage);
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId;
    }

    public static class NetworkQualityInfo {
        public String userId;
        public int quality;
    }
}
