// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, see BaseReq): request to open a WeChat
// mini program.
package com.tencent.mm.opensdk.modelbiz;

import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName, path;
        public int miniprogramType;

        @Override
        public boolean checkArgs() {
            return userName != null && !userName.isEmpty() && miniprogramType >= 0 && miniprogramType <= 2;
        }

        @Override
        public void toBundle(Bundle b) {
            b.putString("userName", userName);
            b.putString("path", path);
            b.putInt("miniprogramType", miniprogramType);
        }
    }
}
