// Stand-in for Tencent TUIChat (TUIKit chat module; not on Maven Central):
// a video message with its local file path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private final String videoPath;
    public VideoMessageBean(V2TIMMessage message, String videoPath) { super(message); this.videoPath = videoPath; }
    public String getVideoPath() { return videoPath; }
}
