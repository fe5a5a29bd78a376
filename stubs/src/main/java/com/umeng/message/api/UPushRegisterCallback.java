// Stand-in for the UMeng push SDK's registration callback (com.umeng.message.api).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
