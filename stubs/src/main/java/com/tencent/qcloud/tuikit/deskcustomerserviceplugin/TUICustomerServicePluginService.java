// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// the customer-service plugin's per-account state: queued for a human agent (isInQueue/setInQueue) and
// connected to one (isInSet/setInSet; connecting leaves the queue); clearStatusMap forgets both.
package com.tencent.qcloud.tuikit.deskcustomerserviceplugin;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TUICustomerServicePluginService {
    private static final TUICustomerServicePluginService INSTANCE = new TUICustomerServicePluginService();
    private final Set<String> inQueue = ConcurrentHashMap.newKeySet(), inSet = ConcurrentHashMap.newKeySet();

    public static TUICustomerServicePluginService getInstance() { return INSTANCE; }

    public boolean isInQueue(String userId) { return userId != null && inQueue.contains(userId); }
    public boolean isInSet(String userId) { return userId != null && inSet.contains(userId); }

    public void setInQueue(String userId, boolean queued) {
        if (userId == null) return;
        if (queued) inQueue.add(userId); else inQueue.remove(userId);
    }

    /** Stand-in only: a human agent took (true) or closed (false) the session of this service account. */
    public void setInSet(String userId, boolean connected) {
        if (userId == null) return;
        if (connected) { inSet.add(userId); inQueue.remove(userId); } else inSet.remove(userId);
    }

    public void clearStatusMap() {
        inQueue.clear();
        inSet.clear();
    }
}
