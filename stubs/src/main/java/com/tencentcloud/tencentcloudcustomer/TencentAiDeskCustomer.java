// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// the desk entry point: logs in to the IM service, keeps the chat screen's options and quick messages,
// and sends text to a service account, announcing each sent message on the deskcore event
// "eventKeyMessageEvent"/"eventSubKeySendMessageSuccess" (param "v2TIMMessage").
package com.tencentcloud.tencentcloudcustomer;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.deskcore.TUICore;
import com.tencentcloud.tencentcloudcustomer.Callbacks.TencentAiDeskCustomerLoginCallback;
import com.tencentcloud.tencentcloudcustomer.Config.TencentAiDeskCustomerLoginConfig;
import com.tencentcloud.tencentcloudcustomer.Model.TencentAiDeskCustomerQuickMessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentAiDeskCustomer {
    private static final TencentAiDeskCustomer INSTANCE = new TencentAiDeskCustomer();
    private boolean showHumanService = true;
    private List<TencentAiDeskCustomerQuickMessageInfo> quickMessages = new ArrayList<>();

    public static TencentAiDeskCustomer getInstance() { return INSTANCE; }

    public void login(Context context, int sdkAppId, String userId, String userSig, TencentAiDeskCustomerLoginConfig config,
                      TencentAiDeskCustomerLoginCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        });
    }

    public boolean isShowHumanService() { return showHumanService; }
    public void setShowHumanService(boolean show) { showHumanService = show; }

    public List<TencentAiDeskCustomerQuickMessageInfo> getQuickMessages() { return quickMessages; }
    public void setQuickMessages(List<TencentAiDeskCustomerQuickMessageInfo> list) {
        quickMessages = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void sendTextMessage(String userId, String text) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override public void onSuccess(V2TIMMessage message) {
                TUICore.notifyEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess",
                        Collections.singletonMap("v2TIMMessage", message));
            }
            @Override public void onError(int code, String desc) {}
        });
    }
}
