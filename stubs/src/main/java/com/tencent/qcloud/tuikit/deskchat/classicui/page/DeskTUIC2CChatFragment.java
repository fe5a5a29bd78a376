// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; not on Maven Central):
// the one-to-one chat with a service account: title, the stored messages, the quick-message buttons set
// on TencentAiDeskCustomer, and a text box whose text is sent through TencentAiDeskCustomer.sendTextMessage.
package com.tencent.qcloud.tuikit.deskchat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.deskchat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.deskchat.presenter.C2CChatPresenter;
import com.tencentcloud.tencentcloudcustomer.Model.TencentAiDeskCustomerQuickMessageInfo;
import com.tencentcloud.tencentcloudcustomer.TencentAiDeskCustomer;

import java.util.ArrayList;
import java.util.List;

public class DeskTUIC2CChatFragment extends Fragment {
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;
    private ArrayAdapter<String> adapter;

    public void setChatInfo(ChatInfo chatInfo) { this.chatInfo = chatInfo; }
    public C2CChatPresenter getPresenter() { return presenter; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = chatInfo == null ? null : chatInfo.getId();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView title = new TextView(requireContext());
        title.setText(chatInfo == null ? "" : chatInfo.getChatName() != null ? chatInfo.getChatName() : id);
        root.addView(title);
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout quick = new LinearLayout(requireContext());
        List<TencentAiDeskCustomerQuickMessageInfo> infos = TencentAiDeskCustomer.getInstance().getQuickMessages();
        for (int i = 0; i < infos.size(); i++) {
            TencentAiDeskCustomerQuickMessageInfo info = infos.get(i);
            int index = i;
            Button b = new Button(requireContext());
            b.setText(info.getContent());
            b.setOnClickListener(v -> {
                if (info.getAutoSendMessageUseContent()) TencentAiDeskCustomer.getInstance().sendTextMessage(id, info.getContent());
                if (info.getOnItemClickListener() != null) info.getOnItemClickListener().onItemClick(root, index, info);
            });
            quick.addView(b);
        }
        root.addView(quick);
        LinearLayout input = new LinearLayout(requireContext());
        EditText text = new EditText(requireContext());
        input.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (text.length() == 0) return;
            TencentAiDeskCustomer.getInstance().sendTextMessage(id, text.getText().toString());
            text.setText("");
        });
        input.addView(send);
        root.addView(input);
        presenter = new C2CChatPresenter(this::refresh);
        refresh();
        return root;
    }

    private void refresh() {
        if (adapter == null || chatInfo == null) return;
        adapter.clear();
        for (V2TIMMessage m : V2TIMManager.getInstance().getMessages(chatInfo.getId(), null)) adapter.add(m.getSender() + ": " + m);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.removeC2CChatEventListener();
        super.onDestroyView();
    }
}
