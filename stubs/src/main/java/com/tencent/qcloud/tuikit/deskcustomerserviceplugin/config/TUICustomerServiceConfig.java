// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// the user ids that are customer-service accounts.
package com.tencent.qcloud.tuikit.deskcustomerserviceplugin.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICustomerServiceConfig {
    private static final TUICustomerServiceConfig INSTANCE = new TUICustomerServiceConfig();
    private final List<String> accounts = new CopyOnWriteArrayList<>();

    public static TUICustomerServiceConfig getInstance() { return INSTANCE; }

    public void addCustomerServiceAccounts(String... userIds) {
        for (String id : userIds) if (id != null && !accounts.contains(id)) accounts.add(id);
    }
}
