/*
 * Bottom sheet for paying for an expert voice call, either with points or with a privilege card
 * picked from a paged list. Two tab views switch mExchangeType between "1" and "2" and show either
 * the points panel or the card list. The card list comes through the shared viewModel: getList
 * asks for page curPage, and the listData and isFinishRefresh observers fill the adapter and stop
 * the refresh layout's spinners. The confirm button closes the dialog and passes the type, plus
 * pointId or the selected card's id, to the listener given to setClickListener. initListener uses
 * mAdapter, which is lateinit and only created in initView.
 */
package com.soldera.fatiantian.core.kefu.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.SpHelper
import com.soldera.common.databinding.LayoutContentEmptyCardBinding
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.integral.IntegralActivity
import com.soldera.fatiantian.core.mine.privilege_cards.PrivilegeCardViewModel
import com.soldera.fatiantian.core.mine.privilege_cards.adapter.CanUseAdapter
import com.soldera.fatiantian.databinding.DialogExpertConnectLayoutBinding

class ExpertConnectDialog(
    context: Context,
    private val point: String? = "",
    private val pointId: String? = "",
    val code: String = "",
    val viewModel: PrivilegeCardViewModel
) : BaseDialog(context) {

    /**
     * Stays null unless setClickListener is called, and then the confirm button only closes the
     * dialog.
     */
    private var mOnClickListener: OnClickListener? = null
    private val mBinding = DialogExpertConnectLayoutBinding.inflate(this.layoutInflater)
    /**
     * "1" pays with points and "2" with the selected card; the confirm handler reads it to choose
     * which id to send.
     */
    private var mExchangeType = "1"
    /**
     * Page of the card list last requested: refresh resets it to 1, load-more adds one, and a
     * failed load takes that step back.
     */
    private var curPage = 1
    private lateinit var mAdapter: CanUseAdapter

    override fun getLayoutID(): View {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.animStyle = 2132018399
        dialogParams.gravity = Gravity.BOTTOM
        dialogParams.width = ScreenUtils.getAppScreenWidth()
        dialogParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        point?.let {
            // "$%%" is replaced by the point cost
            val text = """
                1、每次申请语音沟通，都将会消耗 $%% 积分。

                2、可前往【我的】-【任务福利中心】，通过完成任务赢取积分奖励。

                3、若专家长时间未响应或通过时间不足3分钟（包含3分钟），积分将原路返还。

                4、为保障您的通话，本次沟通过程将全程录音。
            """.trimIndent().replace("$%%", it)
            mBinding.jfDesTv.text = text
        }
        mBinding.myJFTv.text = SpHelper.decodeString("my_jf_number")
        mAdapter = CanUseAdapter()
        mAdapter.isInKeFu = true
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = mAdapter
        // Asks for the first page as soon as the views exist; the answer is handled by the
        // listData observer registered in initListener.
        getList()
    }

    private fun getList() {
        // Sends the current page and code; the result comes back asynchronously through
        // viewModel.listData, not as a return value.
        viewModel.getList("0", curPage, code, false)
    }

    override fun initListener() {
        // Keeps exactly one card selected: the tapped row becomes selected and every other row is
        // cleared, so all rows are redrawn.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, bean ->
                bean.isSelected = index == position
            }
            mAdapter.notifyDataSetChanged()

        }
        // Points tab: shows the points panel, hides the card list and gives this tab the white
        // rounded background.
        mBinding.jfShapeView.clickDelay {
            mExchangeType = "1"
            mBinding.leftGroup.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
            mBinding.jfShapeView.setTextColor(Abase.getColor(R.color.color_FF7300))
            mBinding.qykShapeView.setTextColor(Abase.getColor(R.color.color_86909C))
            mBinding.jfShapeView.shapeDrawableBuilder.setTopLeftRadius(ConvertUtils.dp2px(20f))
                .setTopRightRadius(ConvertUtils.dp2px(20f)).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()

            mBinding.qykShapeView.shapeDrawableBuilder.setTopRightRadius(ConvertUtils.dp2px(20f))
                .setSolidColor(Color.parseColor("#ECECEC")).intoBackground()
        }
        // Card tab: the mirror of the points tab, showing the card list and giving this tab the
        // white rounded background.
        mBinding.qykShapeView.clickDelay {
            mExchangeType = "2"
            mBinding.leftGroup.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            mBinding.jfShapeView.setTextColor(Abase.getColor(R.color.color_86909C))
            mBinding.qykShapeView.setTextColor(Abase.getColor(R.color.color_FF7300))
            mBinding.jfShapeView.shapeDrawableBuilder.setTopLeftRadius(ConvertUtils.dp2px(20f))
                .setSolidColor(Color.parseColor("#ECECEC")).intoBackground()
            mBinding.qykShapeView.shapeDrawableBuilder.setTopRightRadius(ConvertUtils.dp2px(20f))
                .setTopLeftRadius(ConvertUtils.dp2px(20f)).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()

        }

        mBinding.tvBottomLeft.clickDelay {
            dismissDialog()
        }
        // The dialog closes before the callback runs; on the card tab with no selected card, for
        // example an empty list, the id passed is null.
        mBinding.tvBottomRight.clickDelay {
            dismissDialog()
            if (mExchangeType == "1") {
                mOnClickListener?.exchange(mExchangeType, pointId)
            } else {
                val select = mAdapter.data.firstOrNull { it.isSelected }
                mOnClickListener?.exchange(mExchangeType, select?.id)
            }

        }
        mBinding.refreshLayout.setOnRefreshListener {
            curPage = 1
            getList()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            curPage++
            getList()
        }
        // A failed or empty answer ends both spinners and takes back the page a load-more advanced.
        viewModel.isFinishRefresh.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Example: a load-more from page 2 to 3 that fails puts curPage back to 2, so the next
            // load-more asks for page 3 again; page 1 never drops below 1.
            if (curPage > 1) curPage--
        }
        viewModel.listData.observe(this) {
            // A first page replaces the list and preselects its first record, so the confirm
            // button has a card even without a tap.
            if (curPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                it.records?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        it.records!!.first().isSelected = true
                    }
                }
                mAdapter.setNewInstance(it.records)
                // The empty view is shown only for an empty list, not when records is null.
                if (it.records?.isEmpty() == true) {
                    mAdapter.setEmptyView(getEmptyView())
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                it.records?.let { it1 -> mAdapter.addData(it1) }
            }
            // Example: with pages = 3, reaching page 3 turns load-more off; pages = 0 turns it off
            // already on page 1.
            if (curPage >= it.pages) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Tapping the empty card opens IntegralActivity and closes this dialog.
     */
    fun getEmptyView(): View {
        val binding = LayoutContentEmptyCardBinding.inflate(layoutInflater)
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.root.clickDelay {
            IntegralActivity.startActivity(context)
            dismissDialog()
        }
        return binding.root
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun setClickListener(onClickListener: OnClickListener): ExpertConnectDialog {
        this.mOnClickListener = onClickListener
        return this
    }

    /**
     * The method has an empty body, so a listener only overrides it when it needs the choice.
     */
    abstract class OnClickListener {
        open fun exchange(type: String, select: String?) {}
    }
}
