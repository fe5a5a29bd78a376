// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, see BaseReq): the app-side API object.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
