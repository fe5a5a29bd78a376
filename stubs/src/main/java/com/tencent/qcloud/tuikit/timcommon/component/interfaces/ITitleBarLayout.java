// Stand-in for Tencent TIMCommon (TUIKit common UI module; not on Maven Central):
// the title bar's contract and the places a title can go.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.content.Context;

public interface ITitleBarLayout {
    enum Position { LEFT, MIDDLE, RIGHT }

    void setTitle(String title, Position position);
    void setLeftReturnListener(Context context);
}
