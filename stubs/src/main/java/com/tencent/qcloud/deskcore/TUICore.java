// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// the desk components' in-process event bus (e.g. "eventKeyMessageEvent"/"eventSubKeySendMessageSuccess"
// with the sent message under "v2TIMMessage").
package com.tencent.qcloud.deskcore;

import com.tencent.qcloud.deskcore.interfaces.ITUINotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> l = events.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!l.contains(notification)) l.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> l = events.get(key + "/" + subKey);
        if (l != null) l.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> l = events.get(key + "/" + subKey);
        if (l != null) for (ITUINotification n : l) n.onNotifyEvent(key, subKey, param);
    }
}
