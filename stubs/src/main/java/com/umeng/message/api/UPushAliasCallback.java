// Stand-in for the UMeng push SDK's alias callback (com.umeng.message.api).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
