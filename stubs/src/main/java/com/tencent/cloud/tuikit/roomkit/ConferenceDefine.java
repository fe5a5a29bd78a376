// Stand-in for Tencent TUIRoomKit (meeting UI kit over the native TRTC room engine; not on Maven Central):
// how to join a meeting (passed to ConferenceMainActivity as extra "KEY_JOIN_CONFERENCE_PARAMS").
package com.tencent.cloud.tuikit.roomkit;

import java.io.Serializable;

public class ConferenceDefine {
    public static class JoinConferenceParams implements Serializable {
        public String roomId;
        public boolean isOpenMicrophone, isOpenCamera, isOpenSpeaker;

        public JoinConferenceParams(String roomId) { this.roomId = roomId; }
    }
}
