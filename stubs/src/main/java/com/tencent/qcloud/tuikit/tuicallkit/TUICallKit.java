// Stand-in for Tencent TUICallKit (call UI kit over the native TRTC engine; not on Maven Central):
// places calls through the TUICallEngine stand-in and keeps the two UI switches the app sets.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;

public class TUICallKit {
    private static TUICallKit instance;
    private final Context context;
    private boolean muteMode, incomingBanner;

    private TUICallKit(Context context) { this.context = context; }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) instance = new TUICallKit(context);
        return instance;
    }

    public void enableMuteMode(boolean enable) { muteMode = enable; }
    public void enableIncomingBanner(boolean enable) { incomingBanner = enable; }

    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        TUICallEngine.createInstance(context).calls(userIdList, mediaType, params, callback);
    }
}
