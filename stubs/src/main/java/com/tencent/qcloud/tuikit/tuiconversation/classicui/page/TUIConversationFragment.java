// Stand-in for Tencent TUIConversation (TUIKit conversation list module; not on Maven Central):
// lists the logged-in user's joined groups; a tap opens the group chat screen.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists only the groups the logged-in user has joined, by group name, reloaded on each resume, and
 * a tap opens the group chat screen; the TUIKit conversation list also shows one-to-one
 * conversations, which this stub never lists.
 */
public class TUIConversationFragment extends Fragment {
    private final List<V2TIMGroupInfo> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(requireContext(), TUIGroupChatActivity.class)
                        .putExtra("chatId", groups.get(position).getGroupID()).putExtra("chatType", 2)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override public void onSuccess(List<V2TIMGroupInfo> result) {
                groups.clear();
                groups.addAll(result);
                adapter.clear();
                for (V2TIMGroupInfo g : result) adapter.add(g.getGroupName());
            }

            @Override public void onError(int code, String desc) {
                groups.clear();
                adapter.clear();
            }
        });
    }
}
