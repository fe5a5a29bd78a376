// Stand-in for Tencent TUICore (TUIKit base module; not on Maven Central):
// result callback of TUILogin.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();
    public abstract void onError(int errorCode, String errorMessage);
}
