// Stand-in for Tencent TUICore (TUIKit base module; not on Maven Central):
// the in-process service and event bus that TUIKit components use to reach each other,
// and the one-time run of the TUIInitializers listed for java.util.ServiceLoader.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerID;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();
    private static boolean initialized;

    /** Runs every listed initializer once, each after the initializers it depends on. */
    static synchronized void init(Context context) {
        if (initialized) return;
        initialized = true;
        List<TUIInitializer> todo = new ArrayList<>();
        for (TUIInitializer i : ServiceLoader.load(TUIInitializer.class)) todo.add(i);
        while (!todo.isEmpty()) {
            TUIInitializer next = todo.get(0);
            for (TUIInitializer i : todo) if (ready(i, todo)) { next = i; break; }
            todo.remove(next);
            next.init(context);
        }
    }

    private static boolean ready(TUIInitializer i, List<TUIInitializer> pending) {
        TUIInitializerDependency dep = i.getClass().getAnnotation(TUIInitializerDependency.class);
        if (dep == null) return true;
        for (TUIInitializer p : pending) {
            TUIInitializerID id = p.getClass().getAnnotation(TUIInitializerID.class);
            if (p != i && id != null && Arrays.asList(dep.value()).contains(id.value())) return false;
        }
        return true;
    }

    public static void registerService(String serviceName, ITUIService service) { services.put(serviceName, service); }
    public static ITUIService getService(String serviceName) { return services.get(serviceName); }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> l = events.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!l.contains(notification)) l.add(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> l = events.get(key + "/" + subKey);
        if (l != null) for (ITUINotification n : l) n.onNotifyEvent(key, subKey, param);
    }
}
