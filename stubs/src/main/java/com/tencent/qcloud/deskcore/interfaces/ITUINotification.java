// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// receiver of a deskcore event.
package com.tencent.qcloud.deskcore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
