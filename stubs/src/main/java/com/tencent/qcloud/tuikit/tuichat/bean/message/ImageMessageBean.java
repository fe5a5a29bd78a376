// Stand-in for Tencent TUIChat (TUIKit chat module; not on Maven Central):
// an image message with its local image path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private final String path;
    public ImageMessageBean(V2TIMMessage message, String path) { super(message); this.path = path; }
    public String getPath() { return path; }
}
