/*
 * Runs a refund request screen for one bill. The companion starter passes the bill ID, paid amount
 * and bill type as extras. initView reads them and picks the notice text, and loadData asks the
 * view model for a reason dictionary chosen by the same bill type. The user picks a refund type
 * and a reason through selection dialogs; a partial refund also opens an amount input dialog. The
 * submit button validates the choices and calls refundOrderMoney, and a true refundResult turns
 * the page into a result view that closes itself after a five-second countdown.
 */
package com.soldera.fatiantian.core.payment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CountdownUtils
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.RefundReasonVO
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityRefundBinding
import com.soldera.fatiantian.dialog.OneInputDialog
import com.soldera.fatiantian.ext.setDefault

class RefundActivity : CommonActivity<ActivityRefundBinding>() {

    companion object {
        /**
         * A null context starts nothing; the extra keys must match the ones read back in initView.
         */
        fun startActivity(
            context: Context?,
            billID: String?,
            money: String?,
            payNoteType: String?,
        ) {
            val intent = Intent(context, RefundActivity::class.java)
            intent.putExtra("billID", billID)
            intent.putExtra("money", money)
            intent.putExtra("payNoteType", payNoteType)
            context?.startActivity(intent)
        }
    }

    private val viewModel by viewModels<PaymentViewModel>()

    private var inputNumberDg: OneInputDialog? = null

    // 账单ID
    private lateinit var payNoteID: String
    // 账单类型
    private var payNoteType: String? = null
    // 退款类型 0-全额退款 1-部分退款
    private var refundType: String? = null
    // 退款原因
    private var reason: String? = null
    // 支付金额
    private lateinit var money: String
    // 退款金额
    private var refundMoney = "0"

    override fun initView() {
        // Missing extras become empty strings, so the lateinit fields are always set before any
        // listener reads them.
        payNoteID = intent.getStringExtra("billID") ?: ""
        money = intent.getStringExtra("money") ?: ""

        payNoteType = intent.getStringExtra("payNoteType") ?: ""

        // Types 3 to 6 tell the user to contact the handling staff; 1, 7 and any other value point
        // to the mediation organization.
        when (payNoteType) {
            "1" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系调解组织~"
            "3" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系办理人员~"
            "4" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系办理人员~"
            "5" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系办理人员~"
            "6" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系办理人员~"
            "7" -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系调解组织~"
            else -> mBinding.desc.text = "退款审核结果将于1-3工作日内通知您，如有疑问可主动联系调解组织~"
        }
    }

    override fun initListener() {
        mBinding.refundType.clickDelay {
            showRefundTypeDialog()
        }
        mBinding.refundReason.clickDelay {
            showRefundReasonDialog()
        }
        mBinding.go.clickDelay {
            // The checks run in order: type, then reason, then amount. refundMoney is empty only
            // after a partial refund was chosen and no valid amount has been accepted yet.
            if (refundType.isNullOrEmpty()) {
                AppToast.showShortSafe("请选择退款类型")
            } else if (reason.isNullOrEmpty()) {
                AppToast.showShortSafe("请选择退款原因")
            } else if (refundMoney.isEmpty()) {
                AppToast.showShortSafe("退款金额不能为0")
            } else {
                // For example, with money "100" and refundMoney "30", 30 is within 0 to 100, so
                // the request is sent.
                val re = refundMoney.toDouble()
                val mo = money.toDouble()
                if (re > mo) {
                    AppToast.showShortSafe("退款金额不能大于支付金额")
                } else if (re <= 0.toDouble()) {
                    AppToast.showShortSafe("退款金额不能为0")
                } else {
                    viewModel.refundOrderMoney(payNoteID, refundMoney, refundType, reason)
                }
            }
        }
    }

    override fun initObserve() {
        viewModel.refundReasonResult.observe(this) {
            // The list is cleared before refilling so repeated emissions do not duplicate entries.
            // Keys are added in the same order as refundReasonResult, and the reason dialog relies
            // on that order to look items up by position.
            viewModel.reasonItemList.clear()
            it.forEach { bean ->
                viewModel.reasonItemList.add(bean.key.setDefault(""))
            }
        }

        // Only a true result moves to the success view; false is ignored here.
        viewModel.refundResult.observe(this) {
            if (it) {
                submitSuccess()
            }
        }
    }

    override fun loadData() {
        // Types 3 to 6 load the "other_refund_reason" dictionary and all other types load
        // "refund_reason", following the same split as initView.
        when (payNoteType) {
            "1" -> viewModel.getRefundReasonList("refund_reason")
            "3" -> viewModel.getRefundReasonList("other_refund_reason")
            "4" -> viewModel.getRefundReasonList("other_refund_reason")
            "5" -> viewModel.getRefundReasonList("other_refund_reason")
            "6" -> viewModel.getRefundReasonList("other_refund_reason")
            "7" -> viewModel.getRefundReasonList("refund_reason")
            else -> viewModel.getRefundReasonList("refund_reason")
        }
    }

    private fun showRefundTypeDialog() {
        val list = mutableListOf<String>("全额退款", "部分退款")
        ItemSelectDialog(this)
            .setTitle("请选择")
            .setContent(list)
            .setOnClickListener { position, item ->
                when (position) {
                    // A full refund copies the whole paid amount. A partial refund clears the
                    // amount, which blocks submission until the input dialog accepts a value.
                    0 -> {
                        refundType = "0"
                        refundMoney = money
                        mBinding.refundType.text = "全额退款"
                        mBinding.price.text = "￥$money"
                    }
                    1 -> {
                        refundType = "1"
                        refundMoney = ""
                        mBinding.refundType.text = "部分退款"
                        mBinding.price.text = "￥0.00"
                        showInputDialog()
                    }
                }
            }.showDialog()
    }

    private fun showRefundReasonDialog() {
        // The dialog does not open until the reason list has loaded.
        if (viewModel.reasonItemList.isNotEmpty()) {
            ItemSelectDialog(this)
                .setTitle("请选择")
                .setContentMutable(viewModel.reasonItemList)
                .setOnClickListener { position, item ->
                    val res = viewModel.refundReasonResult.value?.get(position)
                    reason = res?.value
                    mBinding.refundReason.text = res?.key
                }.showDialog()
        }
    }

    private fun showInputDialog() {
        inputNumberDg = OneInputDialog(this, true, false)
            .setTitle("填写退款金额")
            .setHint("请输入退款金额，最高${money}元")
            .setCallback {
                // A null input is ignored. An out-of-range value shows a toast and leaves the
                // dialog open; for example, with money "50", an input of "60" is rejected. Only a
                // valid amount dismisses the dialog and is stored.
                if (it != null) {
                    val re = it.toDouble()
                    val mo = money.toDouble()
                    if (re > mo) {
                        AppToast.showShortSafe("退款金额不能大于支付金额")
                    } else if (re <= 0.toDouble()) {
                        AppToast.showShortSafe("退款金额不能为0")
                    } else {
                        inputNumberDg?.dismissDialog()
                        refundMoney = it
                        mBinding.price.text = "￥$it"
                    }
                }
            }
        inputNumberDg?.showDialog()
    }

    override fun immersionBarEnable(): Boolean = false

    private fun submitSuccess() {
        // On success the same screen is turned into the result page instead of opening a new one.
        mBinding.titleBar.setTitleStr("结果页面")
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(R.drawable.icon_close))
        mBinding.resultView.visibility = View.VISIBLE

        // Counts down from 5 seconds, reporting each remaining value to mCountdownObserver.
        mCountdownUtils.startCountdown(this, 5, mCountdownObserver)

    }

    private val mCountdownUtils by lazy { CountdownUtils() }

    /**
     * Receives the remaining seconds, updates the label, and finishes the activity when the count
     * reaches 0.
     */
    private val mCountdownObserver = CountdownUtils.Observer { value ->
        mBinding.timeTv.text = "${value}s 后跳转到缴费单详情页面"
        if (value == 0) {
            this@RefundActivity.finish()
        }
    }
}
