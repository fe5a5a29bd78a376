// Stand-in for Tencent TUIChat (TUIKit chat module; not on Maven Central):
// the group chat screen. Shows the group id it was given (extra "chatId", "chatType" 2) and the group's
// stored messages; "成员" opens TUIGroupMemberListActivity for the group. sendMessage is what the chat input does
// with a picked image, file, voice or video: sent to the group and announced on TUICore
// "eventKeyMessageStatusChanged"/"eventSubKeyMessageSend" (param "messageBean").
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.Collections;

public class TUIGroupChatActivity extends BaseLightActivity {
    private ArrayAdapter<String> adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra("chatId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout title = new TitleBarLayout(this);
        title.setTitle(chatId == null ? "" : chatId, ITitleBarLayout.Position.MIDDLE);
        title.setLeftReturnListener(this);
        root.addView(title);
        Button members = new Button(this);
        members.setText("成员");
        members.setOnClickListener(v ->
                startActivity(new Intent(this, TUIGroupMemberListActivity.class).putExtra("chatId", chatId)));
        root.addView(members);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
    }

    @Override protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        adapter.clear();
        String chatId = getIntent().getStringExtra("chatId");
        if (chatId != null) for (V2TIMMessage m : V2TIMManager.getInstance().getMessages(null, chatId)) adapter.add(m.getSender() + ": " + m);
    }

    public void sendMessage(TUIMessageBean bean) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.send(bean.getV2TIMMessage(), im.getLoginUser(), null, getIntent().getStringExtra("chatId"));
        TUICore.notifyEvent("eventKeyMessageStatusChanged", "eventSubKeyMessageSend", Collections.<String, Object>singletonMap("messageBean", bean));
        refresh();
    }
}
