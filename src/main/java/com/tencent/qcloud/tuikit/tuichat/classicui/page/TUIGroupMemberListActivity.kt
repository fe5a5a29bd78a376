/*
 * Shows a screen that lists the members of one group. When the screen is created, it sets up the
 * title bar and reads the "chatId" extra. It then attaches MyAdapter to a vertical list before
 * asking the IM SDK's group manager for members, starting at sequence 0. Each successful callback
 * adds the page to one shared list and gives the adapter a fresh copy, so rows appear as pages
 * arrive. Errors are ignored, so the list keeps whatever was already loaded.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.R

class TUIGroupMemberListActivity : BaseLightActivity() {
    private lateinit var titleBarLayout : TitleBarLayout
    private lateinit var groupMemberRv : RecyclerView
    /**
     * Starts empty, but becomes null when the intent carries no "chatId" extra, and is passed to
     * the member query as it is.
     */
    private var chatId: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tuigroup_member_list)
        initView()
    }

    private fun initView() {
        titleBarLayout = findViewById(R.id.title_bar_view)
        titleBarLayout.setTitle("成员列表", ITitleBarLayout.Position.MIDDLE)
        titleBarLayout.setLeftReturnListener(this)

        groupMemberRv = findViewById(R.id.recycler_view)
        // This must be read before setGroupMemberList runs, because the query uses it.
        chatId = intent.getStringExtra("chatId")
        setGroupMemberList()

    }

    private fun setGroupMemberList() {
        var adapter = MyAdapter()
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        groupMemberRv.layoutManager = manager
        // The adapter is attached before the request so that the callbacks can fill it in.
        groupMemberRv.adapter = adapter

        //拉取群成员列表
        val members = mutableListOf<V2TIMGroupMemberFullInfo>()
        V2TIMManager.getGroupManager().getGroupMemberList(chatId, 0, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                // A null result leaves the list unchanged. Each page is added to the ones before it,
                // and a nextSeq other than 0 asks for the next page.
                v2TIMGroupMemberInfoResult?.let {
                    members.addAll(it.memberInfoList)
                    // The copy matters because setDataList clears its old list first. If members
                    // itself were passed, the second page would clear members before adding to it.
                    adapter.setDataList(members.toMutableList())
                    // Passing this reuses the same callback, so later pages build up in the same
                    // members list.
                    if (it.nextSeq != 0L) V2TIMManager.getGroupManager().getGroupMemberList(chatId, 0, it.nextSeq, this)
                }
            }

            override fun onError(code: Int, desc: String) {}
        })
    }

    /*
    * 定义Adapter，继承自RecyclerView.Adapter<VH>
    */
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        //定义数据源集合
        private var mList: MutableList<V2TIMGroupMemberFullInfo> =
            mutableListOf<V2TIMGroupMemberFullInfo>()

        /**
         * The old list is cleared and then swapped for the new reference, and every row is
         * redrawn.
         */
        fun setDataList(newsList: MutableList<V2TIMGroupMemberFullInfo>){
            mList.clear()
            mList = newsList
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // The parent is null, so the row layout's root layout params are not applied against
            // the RecyclerView.
            val view = View.inflate(this@TUIGroupMemberListActivity, R.layout.chat_member_info_layout, null)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info = mList[position]
            holder.mNameTv.text = info.nickName
            // The avatar is loaded from faceUrl using the row view's context.
            Glide.with(holder.mHeaderIv.context).load(info.faceUrl)
                .into(holder.mHeaderIv)
        }
        //获取最新的长度
        override fun getItemCount(): Int {
            // The count grows page by page as setDataList supplies bigger copies.
            return mList.size
        }
    }

    /**
     * 自定义ViewHolder对象，参数是每一个单元项的视图。
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder and reused on each bind.
         */
        var mHeaderIv : ImageView = itemView.findViewById(R.id.headIv)
        var mNameTv : TextView = itemView.findViewById(R.id.name)
    }
}
