/*
 * Shows a single message's detail by fetching it through MessageViewModel using the id passed in
 * the launch intent, then rendering its title, time and HTML content in a WebView. The view
 * model's LiveData drives the screen: a loading flag toggles the progress indicator, and each
 * detail value either fills the page or, when null, tells the list to drop the item and closes the
 * activity. A "go" button appears only when the message names a target page, and tapping it routes
 * on goToPage to the payment, group chat, meeting, dispute or invoice screens.
 */
package com.soldera.fatiantian.core.message

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.MessageDetailBean
import com.soldera.fatiantian.const_.HtmlStyle
import com.soldera.fatiantian.core.dispute.record.DisputeRecordDetailActivity
import com.soldera.fatiantian.core.mine.invoice.InvoiceManagerActivity
import com.soldera.fatiantian.core.payment.PayOrderActivity
import com.soldera.fatiantian.databinding.ActivityMessageDetailBinding
import com.soldera.fatiantian.helper.TUIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The intent extras are read in initView and the detail request is sent in loadData using the id
 * read there, so initView has to run before loadData.
 */
class MessageDetailActivity : CommonActivity<ActivityMessageDetailBinding>() {
    var id: String? = null
    var title: String? = null
    var time: String? = null

    private val viewModel by viewModels<MessageViewModel>()

    override fun initView() {
        id = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        time = intent.getStringExtra("time")
    }

    override fun initListener() {
        mBinding.tvGo.clickDelay {
            // Reads the latest detail at tap time, so a tap before any detail has loaded, or after
            // a null one, does nothing, as does a goToPage value matched by no branch below.
            viewModel.msgDetailData.value?.let { msg ->
                when(msg.goToPage){
                    "MY_PAYNOTE_DETAIL"->{
                        //支付单详情
                        if(msg.commonId.isNullOrEmpty()){
                            AppToast.showShortSafe("订单不存在")
                        }else{
                            // For this page, commonId is used as the payment order id.
                            PayOrderActivity.startActivity(this,msg.commonId)
                        }
                    }
                    "GROUP_INVITATION_NOTICE", "ONLINE_MEDIATION"->{
                        //加入群聊
                        if(msg.commonId.isNullOrEmpty()){
                            AppToast.showShortSafe("群聊不存在")
                        }else{
                            TUIHelper.enterGroupChat(this,msg.commonId)
                        }
                    }
                    "JOIN_MEETING"->{
                        //加入会议
                        if(msg.commonId.isNullOrEmpty()){
                            AppToast.showShortSafe("会议不存在")
                        }else{
                            TUIHelper.enterRoom(this,msg.commonId)
                        }
                    }
                    "MEDIATION_DETAIL"->{
                        //纠纷详情
                        if(msg.caseId.isNullOrEmpty()){
                            AppToast.showShortSafe("详情不存在")
                        }else{
                            DisputeRecordDetailActivity.startActivity(this, msg.caseId)
                        }
                    }
                    "INVOICE"->{
                        //发票列表
                        InvoiceManagerActivity.startActivity(this)
                    }
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.msgDetailData.observe(this) {
            // A null detail is taken to mean the message no longer exists.
            if(it == null){
                //详情为空，通知列表并关闭
                lifecycleScope.launch {
                    delay(300)
                    // Posts an empty string on the "item_content_delete" channel so a list
                    // observing it can react, then closes this screen.
                    LiveDataBus.get().with("item_content_delete",String::class.java).postValue("")
                    finish()
                }
            }else{
                // The page is one string: a fixed viewport and style block, then the title and
                // time header from HtmlStyle, a line break, and the message's own HTML content
                // inserted as is.
                mBinding.webView.loadDataWithBaseURL(null,
                    "<header>\n    <meta name='viewport'\n        content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n</header>\n<style>\n    body {\n        font-family: Arial, sans-serif;\n        margin: 0;\n        padding: 20px;\n        background-color: #ffffff;\n        -webkit-user-select: none;\n        -moz-user-select: none;\n        -ms-user-select: none;\n        user-select: none;\n        -webkit-touch-callout: none;\n        -webkit-tap-highlight-color: transparent;    }\n\n    * {\n        margin: 0;\n        padding: 0;\n    }\n\n    .topBox {\n        display: flex;\n        align-items: center;\n        justify-content: space-between;\n        margin-bottom: 8px;\n\n    }\n\n    .topBox .title {\n        font-family: PingFang SC;\n        font-size: 16px;\n        font-weight: 600;\n        line-height: 22.5px;\n        color: #2D323D;\n        flex-wrap: wrap-reverse;\n    }\n\n    .topBox .time {\n        font-family: PingFang SC;\n        font-size: 12px;\n        line-height: 17px;\n        color: rgba(134, 144, 156, 0.6);\n        white-space: nowrap;\n    }\n\n\n    h1 {\n        text-align: center;\n    }\n\n    p {\n        line-height: 1.6;\n    }\n\n    img {\n        width: 100%;\n        height: auto;\n        border: none;\n    }\n\n    video {\n        width: 100%;\n        height: auto;\n        border: none;\n    }\n\n    p {\n        line-height: 1.6;\n    }\n</style>"
                            + HtmlStyle.getMsgTitle(it.title,it.time) + "<br>" + it.content,
                    "text/html",
                    "utf-8",
                    null)

                // Nothing here hides the button again, so once shown it stays visible for later
                // detail updates.
                if (!it.goToPage.isNullOrEmpty()) {
                    mBinding.tvGo.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun loadData() {
        // With no id extra, the request is still made, using an empty id.
        viewModel.getMessageDetail(id ?: "")
    }

    companion object {
        /**
         * Does nothing when context is null; a title or time left out is sent as an empty string.
         */
        fun startActivity(context: Context?,id:String="",title:String?="",time:String?="") {
            context?.startActivity(
                Intent(context,MessageDetailActivity::class.java).apply {
                   putExtra("id",id)
                   putExtra("title",title)
                   putExtra("time",time)
                }
            )
        }
    }
}
