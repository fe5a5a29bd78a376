// Stand-in for the UMeng push SDK (com.umeng.umsdk:push, a closed service whose tokens and pushes
// come from UMeng's servers): register needs UMConfigure.init with a push secret, then generates a
// device token once, keeps it in the app's preferences and returns it on every register; aliases
// are kept per type. No push is ever received, so the click handler only runs when called.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context app;
    private final SharedPreferences prefs;
    private final Map<String, String> aliases = new HashMap<>();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        app = context.getApplicationContext();
        prefs = app.getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent per application (a new one after the application is replaced, as between tests)
        if (instance == null || instance.app != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        String secret = UMConfigure.pushSecret();
        if (secret == null || secret.isEmpty()) {
            callback.onFailure("-1", "UMConfigure.init has not been called with a push secret");
            return;
        }
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        boolean ok = !getRegistrationId().isEmpty() && alias != null && !alias.isEmpty();
        if (ok) aliases.put(type, alias);
        callback.onMessage(ok, ok ? "alias set" : "not registered or empty alias");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean ok = alias != null && alias.equals(aliases.get(type));
        if (ok) aliases.remove(type);
        callback.onMessage(ok, ok ? "alias deleted" : "no such alias");
    }

    /** The alias bound for a type, or null. */
    public String getAlias(String type) {
        return aliases.get(type);
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }
}
