// Stand-in for Tencent TUIChat (TUIKit chat module; not on Maven Central):
// a voice message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class SoundMessageBean extends TUIMessageBean {
    public SoundMessageBean(V2TIMMessage message) { super(message); }
}
