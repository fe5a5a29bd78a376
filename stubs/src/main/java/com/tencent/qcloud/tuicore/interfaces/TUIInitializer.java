// Stand-in for Tencent TUICore (TUIKit base module; not on Maven Central):
// a component that TUICore initializes; found through java.util.ServiceLoader
// (META-INF/services/com.tencent.qcloud.tuicore.interfaces.TUIInitializer).
package com.tencent.qcloud.tuicore.interfaces;

import android.content.Context;

public interface TUIInitializer {
    void init(Context context);
}
