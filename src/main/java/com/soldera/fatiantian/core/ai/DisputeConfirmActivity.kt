/*
 * Shows an editable form prefilled from the CreateDisputeResultBean passed under the "chatData"
 * extra and from the stored user phone, then sends the four fields through
 * DisputeInputViewModel.addAIAssist. The request's outcome reaches the screen only through the
 * view model's LiveData: isShowLoading drives the loading indicator, and a non-empty
 * addAIAssistResult opens the success screen and closes the earlier dispute screens. Launch it
 * through the companion startActivity so the extra is present.
 */
package com.soldera.fatiantian.core.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.CreateDisputeResultBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.core.dispute.DisputeInputSuccessActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity
import com.soldera.fatiantian.core.dispute.input.DisputeInputViewModel
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.ActivityDisputeConfirmBinding

class DisputeConfirmActivity : CommonActivity<ActivityDisputeConfirmBinding>() {

    /**
     * viewModels() ties the view model to this activity, so observers registered in initObserve
     * receive results from requests started in the submit click.
     */
    private val viewModel: DisputeInputViewModel by viewModels()

    /**
     * Read on first use in initView; the cast to a non-null type throws if the extra is missing or
     * null.
     */
    private val chatData by lazy {
        intent.getSerializableExtra("chatData") as CreateDisputeResultBean
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        mBinding.apply {
            // The phone comes from the stored user profile, while the other three fields come from
            // the AI result; the user can edit all four before submitting.
            phoneEt.setText(UserInfoManager.getUserPhone())
            nameEt.setText(chatData.name)
            disputeEt.setText(chatData.dispute_summary)
            requestEt.setText(chatData.my_request)
        }
    }

    /**
     * 初始化监听器
     */
    override fun initListener() {
        mBinding.apply {
            // Going back to the digital human screen finishes this one, so the form does not stay
            // on the back stack.
            bottomLeft.clickDelay {
                AIDigitalHumanActivity.startActivity(this@DisputeConfirmActivity)
                finish()
            }
            submit.clickDelay {
                val name = nameEt.text.toString()
                val phone = phoneEt.text.toString()
                val disputeSummary = disputeEt.text.toString()
                val myRequest = requestEt.text.toString()
                // The branches are checked in order, so only the first empty field is reported:
                // with name "" and phone "" only the name prompt shows. isEmpty lets
                // whitespace-only input pass.
                when {
                    name.isEmpty() -> {
                        AppToast.showShortSafe("请输入姓名")
                    }

                    phone.isEmpty() -> {
                        AppToast.showShortSafe("请输入手机号")
                    }

                    disputeSummary.isEmpty() -> {
                        AppToast.showShortSafe("请输入纠纷摘要")
                    }

                    myRequest.isEmpty() -> {
                        AppToast.showShortSafe("请输入我的诉求")
                    }

                    else -> {
                        // Nothing is returned here; success or failure arrives through the
                        // observers below.
                        viewModel.addAIAssist(name, phone, disputeSummary, myRequest)
                    }
                }
            }
        }
    }

    /**
     * 初始化观察者
     */
    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.addAIAssistResult.observe(this) {
            // An empty result is ignored, so the user stays on the form.
            if (it.isNotEmpty()) {
                DisputeInputSuccessActivity.startActivity(this, it, true)
                // Closing the type and web screens means pressing back on the success screen does
                // not return into the finished input flow.
                ActivityUtils.finishActivity(DisputeInputTypeActivity::class.java)
                ActivityUtils.finishActivity(WebActivity::class.java)
                finish()
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
    }

    companion object {
        fun startActivity(context: Context?, bean: CreateDisputeResultBean?) {
            // A null context makes this a no-op.
            context?.let {
                val intent = Intent(it, DisputeConfirmActivity::class.java)
                val bundle = Bundle()
                // The key must match the one read by chatData.
                bundle.putSerializable("chatData", bean)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

}
