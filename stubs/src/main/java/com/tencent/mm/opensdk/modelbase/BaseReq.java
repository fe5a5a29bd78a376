// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): base of a request to the WeChat app.
// The real wechat-sdk-android 6.8.34 from Maven Central fails JVM bytecode verification (its classes
// lack stack map frames), so it cannot run under Robolectric.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;

    public abstract boolean checkArgs();

    public abstract void toBundle(Bundle bundle);
}
