// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// desk login options.
package com.tencentcloud.tencentcloudcustomer.Config;

public class TencentAiDeskCustomerLoginConfig {
    private int logLevel;
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
}
