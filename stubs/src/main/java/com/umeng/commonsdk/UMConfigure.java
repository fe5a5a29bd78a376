// Stand-in for the UMeng common SDK (com.umeng.umsdk:common, a closed analytics service that
// reports to UMeng's servers): records that init ran and the push secret it was given, which the
// UMeng push stand-in needs before it registers; nothing is collected or sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String pushSecret;
    private static boolean inited;

    /** Before privacy consent: nothing is collected, so there is nothing to do here. */
    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.pushSecret = pushSecret;
        inited = true;
    }

    public static boolean getInitStatus() {
        return inited;
    }

    /** The push secret given to init, or null before init. */
    public static String pushSecret() {
        return inited ? pushSecret : null;
    }
}
