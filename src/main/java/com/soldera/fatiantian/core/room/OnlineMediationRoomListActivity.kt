/*
 * Shows the user's online mediation rooms through the chat SDK's conversation fragment in a
 * one-page ViewPager. If the user belongs to no group, it falls back to an empty view. initView
 * builds the pager and then queries the joined groups, and that query's callback can switch the
 * layout to the empty state. The join button opens a room-number dialog that enters the room, and
 * the dispute entry button replaces this screen with the dispute input flow.
 */
package com.soldera.fatiantian.core.room

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.core.room.adapter.FragmentAdapter
import com.soldera.fatiantian.core.room.dialog.MeetingNumberInputDialog
import com.soldera.fatiantian.databinding.ActivityOnlineMediationRoomBinding
import com.soldera.fatiantian.helper.TUIHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import androidx.fragment.app.Fragment

class OnlineMediationRoomListActivity : CommonActivity<ActivityOnlineMediationRoomBinding>() {

    companion object {
        /**
         * A null context is ignored because of the safe call.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, OnlineMediationRoomListActivity::class.java))
        }
    }

    /**
     * Keyboard adjustment is always off here whatever keyboardEnable says; the dark-font branch
     * also makes the navigation bar white.
     */
    override fun initImmersionBar(statusBar: View, isStatusBarDarkFont: Boolean, keyboardEnable: Boolean) {
        val immersionBar = ImmersionBar.with(this)
            .statusBarView(statusBar)
            .keyboardEnable(false)

        if (isStatusBarDarkFont) {
            immersionBar.navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            immersionBar.statusBarDarkFont(true, 0.2F)
        }

        immersionBar.init()
    }

    override fun initView() {
        initChatView()
    }

    private fun initChatView() {
        val list = mutableListOf<Fragment>()
        list.add(TUIConversationFragment())
        val adapter = FragmentAdapter(this)
        adapter.setFragmentList(list)
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.setCurrentItem(0, false)

        // Runs after the pager is attached, so the conversation list shows by default and is
        // hidden only if the group query reports nothing.
        getConversationList()
    }

    private fun getConversationList() {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>?) {
                // Only an empty non-null list switches to the empty view; a null list leaves the
                // pager showing, and a non-empty one needs no change.
                if (v2TIMGroupInfos != null && v2TIMGroupInfos.isEmpty()) {
                    showEmptyView()
                }
            }

            // A failed query is treated like having no groups, after logging its code and
            // description.
            override fun onError(code: Int, desc: String) {
                LogUtils.iTag("getConversationList", "failure, code:$code, desc:$desc");
                showEmptyView()
            }
        })
    }

    /**
     * Hides both the pager and the join button as well as swapping the two shape views, so a user
     * with no rooms is left with the dispute entry.
     */
    private fun showEmptyView() {
        mBinding.shapeView1.visibility = View.VISIBLE
        mBinding.shapeView2.visibility = View.GONE
        mBinding.emptyView.visibility = View.VISIBLE
        mBinding.viewPager.isVisible = false
        mBinding.joinMeeting.isVisible = false
    }

    override fun initListener() {
        mBinding.joinMeeting.clickDelay {
            showMeetingNumberInputDialog()
        }
        mBinding.inputJF.clickDelay {
            DisputeInputTypeActivity.startActivity(this)
            // finish removes this list from the back stack, so leaving dispute input does not
            // return here.
            finish()
        }
    }

    private fun showMeetingNumberInputDialog() {
        MeetingNumberInputDialog(this).setJoinCallback { roomId ->
            roomId?.let {
                TUIHelper.enterRoom(this, it)
            }
        }.showDialog()
    }

    /**
     * Nothing is observed or loaded here; the only fetch is the joined-group query started from
     * initView.
     */
    override fun initObserve() {
    }

    override fun loadData() {
    }
}
