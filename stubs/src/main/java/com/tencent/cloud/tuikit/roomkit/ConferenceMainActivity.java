// Stand-in for Tencent TUIRoomKit (meeting UI kit over the native TRTC room engine; not on Maven Central):
// the meeting screen: shows the room and the microphone, camera and speaker settings it was given
// (extra "KEY_JOIN_CONFERENCE_PARAMS"); "结束会议" ends the meeting and closes the screen.
package com.tencent.cloud.tuikit.roomkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.tuikit.roomkit.manager.ConferenceController;

public class ConferenceMainActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConferenceDefine.JoinConferenceParams p =
                (ConferenceDefine.JoinConferenceParams) getIntent().getSerializableExtra("KEY_JOIN_CONFERENCE_PARAMS");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setText(p == null ? "" : "会议号 " + p.roomId + "\n麦克风 " + onOff(p.isOpenMicrophone)
                + "\n摄像头 " + onOff(p.isOpenCamera) + "\n扬声器 " + onOff(p.isOpenSpeaker));
        root.addView(info);
        Button end = new Button(this);
        end.setText("结束会议");
        end.setOnClickListener(v -> {
            if (p != null) ConferenceController.sharedInstance().finishRoom(p.roomId);
            finish();
        });
        root.addView(end);
        setContentView(root);
    }

    private static String onOff(boolean on) { return on ? "开" : "关"; }
}
