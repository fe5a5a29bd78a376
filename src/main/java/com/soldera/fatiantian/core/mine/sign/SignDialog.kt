/*
 * Shows the daily check-in card: opening it asks SignViewModel to load the user's sign data. Each
 * UserSignBean that the view model publishes through signData redraws the button, the two
 * highlighted summary lines and the day grid. Pressing the button asks the view model to check in,
 * but only while the loaded bean says the user has not checked in yet. When checkInResult later
 * reports true, the dialog tells its optional OnClickListener and then closes itself.
 */
package com.soldera.fatiantian.core.mine.sign

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.bean.UserSignBean
import com.soldera.fatiantian.databinding.DialogSignBinding
import com.hjq.shape.drawable.ShapeGradientOrientation

class SignDialog(
    context: Context,
    private val signViewModel: SignViewModel,
) : BaseDialog(context) {

    private var onClickListener: OnClickListener? = null

    /**
     * The binding is inflated when the dialog is constructed, so its root already exists when
     * BaseDialog asks for it through getLayoutID.
     */
    private val mBinding = DialogSignBinding.inflate(layoutInflater)

    override fun getLayoutID(): Any {
        return mBinding.root
    }

    override fun initParams() {
        dialogParams.apply {
            gravity = Gravity.TOP
            // The dialog is the full app screen width less 18dp, pinned to the top of the screen,
            // with a height that follows its content.
            width = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(18f)
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }


    override fun initView(window: Window) {

        // The loaded data is not returned here; it arrives through the signData observer that
        // initListener registers.
        signViewModel.getSignData()
    }

    override fun initListener() {

        mBinding.close.clickDelay {
            dismiss()
        }


        // Taps do nothing when no sign data has loaded yet or when the user has already checked
        // in, so repeated taps do not send a second check-in.
        mBinding.signBtn.clickDelay {
            signViewModel.signData.value?.let {
                if (!it.checkin) {
                    signViewModel.checkIn()
                }
            }
        }

        signViewModel.signData.observe(this) {
            setSignData(it)
        }

        // A false result is ignored and leaves the dialog open; only a true result notifies the
        // caller and closes the dialog.
        signViewModel.checkInResult.observe(this) {
            if (it) {

                onClickListener?.onClickBottomBtn()

                dismissDialog()
            }
        }
    }


    /**
     * One adapter instance is kept for the life of the dialog and is refilled by setSignData with
     * each new list.
     */
    private val adapter = SignDayAdapter()


    /**
     * Runs for every emission of signData, so the view ends up showing whichever bean arrived
     * last.
     */
    private fun setSignData(bean: UserSignBean) {

        // Only a checked-in bean changes the button, replacing its label and background gradient;
        // an unchecked bean leaves the button as the layout defined it.
        if (bean.checkin) {
            mBinding.signBtn.apply {
                text = "已签到"
                shapeDrawableBuilder.setSolidGradientOrientation(ShapeGradientOrientation.BOTTOM_TO_TOP)
                    .setSolidGradientColors(
                        Color.parseColor("#ff86909C"),
                        Color.parseColor("#ffCECECE")
                    )
                    .intoBackground()
            }
        }

        mBinding.signBtn.visibility = View.VISIBLE

        try {
            val hasSignDays = bean.consecutiveDays
            val spanText = "已连续签到${hasSignDays}/7"
            val spannableString = SpannableString(spanText)
            val boldSpan = StyleSpan(Typeface.BOLD) // 设置加粗效果
            // 设置颜色和加粗的文本
            val sizeSpan = AbsoluteSizeSpan(17, true) // 17sp 是文本的大小
            // Index 5 is the first character after the five-character prefix, so the color, bold
            // and 17sp size land on the day count. For consecutiveDays 3 the text is 已连续签到3/7 and
            // the one-character span covers the 3.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF0000")),
                5,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(boldSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(sizeSpan, 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val tv = mBinding.tvContent
            tv.text = spannableString


            // 连续签到7天可额外获得的积分
            bean.extraReward?.let {
                // This block is skipped when extraReward is null, which leaves tvContent2 as it
                // was.
                val integral = it.extPoints
                val spanText2 = "连续签到7天可额外获得${integral}积分"
                val spannableString2 = SpannableString(spanText2)

                // The prefix before the points is 11 characters long, so the highlight starts at
                // index 11 and runs over the points text; with extPoints "20" it covers indices 11
                // to 13. The bold and size span objects from the first line are attached again
                // here.
                spannableString2.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF0000")),
                    11,
                    11 + integral.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString2.setSpan(
                    boldSpan,
                    11,
                    11 + integral.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString2.setSpan(
                    sizeSpan,
                    11,
                    11 + integral.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                mBinding.tvContent2.text = spannableString2
            }

        } catch (e: Exception) {
            // setSpan throws IndexOutOfBoundsException on a bad range; catching it here lets the
            // day grid below still be filled.
            e.printStackTrace()
        }


        val checkinDays = bean.checkinDays

        val gridLayoutManager = CustomGridLayoutManager(context, 4)
        // Each row has four columns. With seven days the last item spans two columns: positions 0
        // to 3 fill the first row, and positions 4, 5 and 6 take 1+1+2 = 4 columns of the second.
        // With any other count, every item is one column wide.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 在这里定义每个位置的跨度大小
                return if (position == checkinDays.size - 1 && checkinDays.size == 7) {
                    // 当是最后一个位置并且是第七天时，跨度为2
                    2
                } else {
                    1
                }
            }
        }

        // A new layout manager is built on each call because its span lookup captures this bean's
        // list.
        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.adapter = adapter
        adapter.setNewInstance(checkinDays)
    }

    /**
     * Returns the dialog so the listener can be set in the same expression that creates it.
     */
    fun setOnClickListener(onClickListener: OnClickListener): SignDialog {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * The no-op default means callers override only what they need.
     */
    abstract class OnClickListener {

        open fun onClickBottomBtn() {}

    }

}
