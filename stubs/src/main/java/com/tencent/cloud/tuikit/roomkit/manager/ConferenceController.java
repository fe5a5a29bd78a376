// Stand-in for Tencent TUIRoomKit (meeting UI kit over the native TRTC room engine; not on Maven Central):
// the meeting rooms, held locally. A room exists once created (createRoom); entering an unknown room fails
// with ROOM_ID_NOT_EXIST; finishing a room removes it and sends the TUICore event
// "KEY_CONFERENCE"/"KEY_CONFERENCE_FINISHED" with the room under "KEY_CONFERENCE".
package com.tencent.cloud.tuikit.roomkit.manager;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConferenceController {
    private static final ConferenceController INSTANCE = new ConferenceController();
    private final Map<String, TUIRoomDefine.RoomInfo> rooms = new ConcurrentHashMap<>();

    public static ConferenceController sharedInstance() { return INSTANCE; }

    /** Stand-in only: opens a room, as the meeting's host would. */
    public void createRoom(TUIRoomDefine.RoomInfo roomInfo, TUICommonDefine.Callback callback) {
        boolean ok = roomInfo != null && roomInfo.roomId != null && !roomInfo.roomId.isEmpty()
                && rooms.putIfAbsent(roomInfo.roomId, roomInfo) == null;
        if (callback == null) return;
        if (ok) callback.onSuccess(); else callback.onError(-1, "invalid or existing room id");
    }

    public void enterRoom(String roomId, boolean enableMicrophone, boolean enableCamera, boolean isSoundOnSpeaker,
                          TUIRoomDefine.GetRoomInfoCallback callback) {
        TUIRoomDefine.RoomInfo room = roomId == null ? null : rooms.get(roomId);
        if (room == null) callback.onError(TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "room not exist");
        else callback.onSuccess(room);
    }

    /** Stand-in only: ends the meeting. */
    public void finishRoom(String roomId) {
        TUIRoomDefine.RoomInfo room = roomId == null ? null : rooms.remove(roomId);
        if (room != null) TUICore.notifyEvent("KEY_CONFERENCE", "KEY_CONFERENCE_FINISHED",
                Collections.singletonMap("KEY_CONFERENCE", room));
    }
}
