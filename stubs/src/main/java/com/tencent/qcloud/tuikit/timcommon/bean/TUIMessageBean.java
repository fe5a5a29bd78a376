// Stand-in for Tencent TIMCommon (TUIKit common UI module; not on Maven Central):
// a chat message as the TUIKit screens hold it, wrapping the IM message.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    private final V2TIMMessage v2TIMMessage;
    public TUIMessageBean(V2TIMMessage message) { v2TIMMessage = message; }
    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }
}
