// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not on Maven Central), which asks the
// phone maker's advertising-id service for the OAID. There is no such service here, so the id is
// derived from the device: Settings.Secure.ANDROID_ID, else a random UUID generated once and kept
// in the app's preferences. The getter is always called back.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import java.util.UUID;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.isEmpty()) {
                SharedPreferences sp = context.getSharedPreferences("oaid_stub", Context.MODE_PRIVATE);
                id = sp.getString("uuid", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    sp.edit().putString("uuid", id).apply();
                }
            }
            getter.onOAIDGetComplete(id);
        } catch (RuntimeException e) {
            getter.onOAIDGetError(e);
        }
    }
}
