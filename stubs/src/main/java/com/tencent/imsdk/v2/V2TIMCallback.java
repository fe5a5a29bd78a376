// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// result callback of an IM call without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();
    void onError(int code, String desc);
}
