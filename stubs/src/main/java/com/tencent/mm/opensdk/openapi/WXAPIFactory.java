// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, see BaseReq; the WeChat app itself is
// not rebuilt): isWXAppInstalled asks the package manager for the WeChat package; sendReq hands a
// valid request to WeChat's launch Intent (extras from the request), or returns false when WeChat
// is missing.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent i = app.getPackageManager().getLaunchIntentForPackage(WECHAT);
                if (i == null || req == null || !req.checkArgs()) return false;
                Bundle b = new Bundle();
                req.toBundle(b);
                b.putString("appId", appId);
                app.startActivity(i.putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
