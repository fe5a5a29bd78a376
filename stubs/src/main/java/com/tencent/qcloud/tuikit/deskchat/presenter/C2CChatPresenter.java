// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// keeps a one-to-one chat screen up to date: it refreshes on each message received from the IM
// service and on each desk send-success event, until removeC2CChatEventListener.
package com.tencent.qcloud.tuikit.deskchat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.deskcore.TUICore;
import com.tencent.qcloud.deskcore.interfaces.ITUINotification;

public class C2CChatPresenter {
    private final ITUINotification sent;
    private final V2TIMSimpleMsgListener received;

    public C2CChatPresenter(Runnable refresh) {
        sent = (key, subKey, param) -> refresh.run();
        received = new V2TIMSimpleMsgListener() {
            @Override public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) { refresh.run(); }
            @Override public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) { refresh.run(); }
        };
        TUICore.registerEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", sent);
        V2TIMManager.getInstance().addSimpleMsgListener(received);
    }

    public void removeC2CChatEventListener() {
        TUICore.unRegisterEvent("eventKeyMessageEvent", "eventSubKeySendMessageSuccess", sent);
        V2TIMManager.getInstance().removeSimpleMsgListener(received);
    }
}
