// Stand-in for Tencent TUIChat (TUIKit chat module; not on Maven Central):
// a voice message with its local file path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    private final String dataPath;
    public SoundMessageBean(V2TIMMessage message, String dataPath) { super(message); this.dataPath = dataPath; }
    public String getDataPath() { return dataPath; }
}
