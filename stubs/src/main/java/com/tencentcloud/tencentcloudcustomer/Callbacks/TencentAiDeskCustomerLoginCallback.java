// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// result callback of the desk login.
package com.tencentcloud.tencentcloudcustomer.Callbacks;

public abstract class TencentAiDeskCustomerLoginCallback {
    public abstract void onSuccess();
    public abstract void onError(int code, String desc);
}
