/*
 * Shows the details of one payment order and lets the user pay for it, copy its numbers or start a
 * refund. The order id comes from the launching intent, and each time the screen resumes while
 * logged in, PaymentViewModel loads the order again. The view model's orderResult drives all
 * rendering: amounts, copyable numbers, labels chosen by payNoteType, and colors and sections
 * chosen by paymentStatus. A null result closes the screen. The pay button asks the view model for
 * the payment status, and a non-null jumpToPay URL then opens the web payment page.
 */
package com.soldera.fatiantian.core.payment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CopyUtils
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.databinding.ActivityPayOrderBinding
import com.hjq.shape.drawable.ShapeGradientOrientation
import com.hjq.shape.view.ShapeView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayOrderActivity : CommonActivity<ActivityPayOrderBinding>() {

    /**
     * Set once in initView and passed unchanged to each view-model request; it is null when the
     * intent has no "payNoteId" extra.
     */
    private var payNoteId: String? = null

    private val viewModel by viewModels<PaymentViewModel>()

    override fun initView() {
        payNoteId = intent.getStringExtra("payNoteId")
    }

    override fun initListener() {
        // Both number fields copy their current displayed text, so a tap copies whatever the last
        // orderResult put there.
        mBinding.lsNumber.clickDelay {
            CopyUtils.copyTextToClipboard(Abase.getContext(), mBinding.lsNumber.text.toString())
            AppToast.showShortSafe("复制成功")
        }

        mBinding.orderNumber.clickDelay {
            CopyUtils.copyTextToClipboard(Abase.getContext(), mBinding.orderNumber.text.toString())
            AppToast.showShortSafe("复制成功")
        }

        // This only queries the status; navigation to payment happens later, when jumpToPay emits
        // a URL.
        mBinding.pay.clickDelay {
            viewModel.getPayStatus(payNoteId)
        }

        mBinding.refundBtn.clickDelay {
            // Uses the last cached order; if nothing has loaded yet or the last result was null,
            // the tap does nothing.
            viewModel.orderResult.value?.let {
                RefundActivity.startActivity(this, it.payBillId, it.mediationFee, it.payNoteType)
            }
        }

    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        
        viewModel.jumpToPay.observe(this) { webUrl ->
            webUrl?.let {
                PayOrderWebActivity.start(this, it)
            }
        }

        viewModel.orderResult.observe(this) {
            // A null order schedules finish() after 300 ms in lifecycleScope, so the close is
            // cancelled if the activity is destroyed first; the return skips all rendering below.
            val orderInfo = it ?: run {
                lifecycleScope.launch {
                    delay(300)
                    finish()
                }
                return@observe
            }

            // Only refundGroup is reset on each update. The other sections keep whatever
            // visibility the layout or earlier updates gave them, and only statuses "2" and "6"
            // show refundGroup again.
            mBinding.refundGroup.visibility = View.GONE

            // Both fields start with the fee; for statuses "3" and "4", price is later overwritten
            // with the refund amount.
            mBinding.price.text = orderInfo.mediationFee
            mBinding.payPrice.text = orderInfo.mediationFee
            mBinding.status.text = orderInfo.paymentStatusStr
            mBinding.time.text = orderInfo.paymentTime
            mBinding.payType.text = orderInfo.paymentTypeStr
            mBinding.business.text = orderInfo.organizationName
            mBinding.lsNumber.text = orderInfo.orderNo
            when {
                orderInfo.orderNo.isNullOrEmpty() -> {
                    // INVISIBLE rather than GONE keeps the row's space when there is no number to
                    // copy.
                    mBinding.lsNumber.visibility = View.INVISIBLE
                }
                else -> {
                    mBinding.lsNumber.visibility = View.VISIBLE
                }
            }

            mBinding.orderNumber.text = orderInfo.tradeNo
            when {
                orderInfo.tradeNo.isNullOrEmpty() -> {
                    mBinding.orderNumber.visibility = View.INVISIBLE
                }
                else -> {
                    mBinding.orderNumber.visibility = View.VISIBLE
                }
            }
            
            mBinding.caseNumber.text = orderInfo.caseNumberWord
            mBinding.mediatorName.text = orderInfo.accountUserBaseInfoName

            // caseType is true only for payNoteType "1" and "7". For example, "7" sets the label
            // "案号" and returns true, so the mediator label below becomes "调解员". An unknown type
            // returns false and leaves caseNumberTxt and payTypeTip unchanged.
            val caseType = when (orderInfo.payNoteType) {
                "1" -> {
                    mBinding.caseNumberTxt.text = "案号"
                    mBinding.payTypeTip.text = "此为调解缴费金额。如有疑问，请联系调解员"
                    true
                }
                "3" -> {
                    mBinding.caseNumberTxt.text = "业务编号"
                    mBinding.payTypeTip.text = "此为公证办理缴费金额。"
                    false
                }
                "4" -> {
                    mBinding.caseNumberTxt.text = "业务编号"
                    mBinding.payTypeTip.text = "此为法律仲裁缴费金额。"
                    false
                }
                "5" -> {
                    mBinding.caseNumberTxt.text = "业务编号"
                    mBinding.payTypeTip.text = "此为财产保全缴费金额。"
                    false
                }
                "6" -> {
                    mBinding.caseNumberTxt.text = "业务编号"
                    mBinding.payTypeTip.text = "此为律师代理缴费金额。"
                    false
                }
                "7" -> {
                    mBinding.caseNumberTxt.text = "案号"
                    mBinding.payTypeTip.text = "此为调解缴费金额。如有疑问，请联系调解员"
                    true
                }
                else -> false
            }

            // A status that matches no branch leaves the pay button, colors and refund sections as
            // they were.
            when (orderInfo.paymentStatus) {
                "1" -> {
                    mBinding.pay.visibility = View.VISIBLE
                    setStatusView(mBinding.topBg, Color.parseColor("#FFDEDE"))
                    mBinding.status.setTextColor(Color.parseColor("#FF7300"))
                }
                "5" -> {
                    mBinding.pay.visibility = View.GONE
                    setStatusView(mBinding.topBg, Color.parseColor("#1c86909C"))
                    mBinding.status.setTextColor(Color.parseColor("#86909C"))
                }
                "2" -> {
                    mBinding.refundGroup.visibility = View.VISIBLE
                    mBinding.pay.visibility = View.GONE
                    setStatusView(mBinding.topBg, Color.parseColor("#DDF9DF"))
                    mBinding.status.setTextColor(Color.parseColor("#09A110"))
                }
                "3" -> {
                    // If refundVO is null, the price text is set to null and shows empty.
                    mBinding.price.text = orderInfo.refundVO?.refundAmount
                    // This replaces the tip that the payNoteType block set above, keeping the
                    // mediator hint only when caseType is true.
                    if (caseType) {
                        mBinding.payTypeTip.text = "此为退款金额。如有疑问，请联系调解员"
                    } else {
                        mBinding.payTypeTip.text = "此为退款金额。"
                    }
                    mBinding.jfMoneyLayout.visibility = View.VISIBLE
                    mBinding.pay.visibility = View.GONE
                    setStatusView(mBinding.topBg, Color.parseColor("#E9D0FF"))
                    mBinding.status.setTextColor(Color.parseColor("#B969FF"))
                    mBinding.refundLayout.visibility = View.VISIBLE
                }
                "4" -> {
                    mBinding.price.text = orderInfo.refundVO?.refundAmount
                    if (caseType) {
                        mBinding.payTypeTip.text = "此为退款金额。如有疑问，请联系调解员"
                    } else {
                        mBinding.payTypeTip.text = "此为退款金额。"
                    }
                    mBinding.jfMoneyLayout.visibility = View.VISIBLE
                    mBinding.pay.visibility = View.GONE
                    setStatusView(mBinding.topBg, Color.parseColor("#D4E5FF"))
                    mBinding.status.setTextColor(Color.parseColor("#3686FF"))
                    mBinding.refundLayout.visibility = View.VISIBLE
                    // Status "4" shows the refund time and hides the reason; status "6" does the
                    // opposite.
                    mBinding.refundTimeLayout.visibility = View.VISIBLE
                    mBinding.reasonLayout.visibility = View.GONE
                }
                "6" -> {
                    mBinding.refundGroup.visibility = View.VISIBLE
                    mBinding.pay.visibility = View.GONE
                    setStatusView(mBinding.topBg, Color.parseColor("#FFDEDE"))
                    mBinding.status.setTextColor(Color.parseColor("#F11616"))

                    mBinding.refundLayout.visibility = View.VISIBLE
                    mBinding.refundTimeLayout.visibility = View.GONE
                    mBinding.reasonLayout.visibility = View.VISIBLE
                }
            }

            // 业务类型，0表示业务编号，1表示案号
            if (caseType) {
                mBinding.mediatorNameTxt.text = "调解员"
            } else {
                mBinding.mediatorNameTxt.text = "办理人"
            }
            
            // 退款信息
            if (mBinding.refundLayout.visibility == View.VISIBLE) {
                mBinding.refundTime.text = orderInfo.refundVO?.refundTime
                mBinding.refundType.text = orderInfo.refundVO?.refundTypeStr
                mBinding.refundWay.text = orderInfo.refundVO?.refundChannelStr
                mBinding.reason.text = orderInfo.refundVO?.errorMessage

            }
        }
    }

    /**
     * Reloading on every resume refreshes the status after returning from the web payment page or
     * RefundActivity; when not logged in, nothing is requested.
     */
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            viewModel.getPayOrderDetail(payNoteId)
        }
    }

    /**
     * Paints a top-to-bottom gradient from the status color to a fixed light color (#FAFAFA),
     * replacing the view's background on each call.
     */
    private fun setStatusView(v: ShapeView, colorS: Int) {
        v.shapeDrawableBuilder
            .setSolidGradientColors(colorS, Color.parseColor("#FAFAFA"))
            .setSolidGradientOrientation(ShapeGradientOrientation.TOP_TO_BOTTOM)
            .intoBackground()
    }

    override fun loadData() {
        
    }

    companion object {
        /**
         * @param payNoteId 订单id
         */
        fun startActivity(context: Context?, payNoteId: String?, status: Int? = 1) {
            // A null context makes the call a silent no-op; the "status" extra defaults to 1 when
            // not given.
            if (context == null) return
            val intent = Intent(context, PayOrderActivity::class.java)
            intent.putExtra("payNoteId", payNoteId)
            intent.putExtra("status", status)
            context?.startActivity(intent)
        }
    }

}
