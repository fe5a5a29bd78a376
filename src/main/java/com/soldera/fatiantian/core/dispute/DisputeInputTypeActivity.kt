/*
 * Offers two ways to start a dispute: the first card opens DisputeInputActivity and the second
 * opens AIDigitalHumanActivity, each only when isLogin() returns true. Each card also has a touch
 * listener that switches its fill, label colour, icon and stroke overlay between a pressed look
 * and a normal look. These listeners return false, so the touch is not consumed and the click
 * handler still runs after the visual change. toLoginPage routes to LoginActivity.
 */
package com.soldera.fatiantian.core.dispute

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.AIDigitalHumanActivity
import com.soldera.fatiantian.core.dispute.input.DisputeInputActivity
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.databinding.ActivityDisputeInputTypeBinding
import com.hjq.shape.view.ShapeView

class DisputeInputTypeActivity : CommonActivity<ActivityDisputeInputTypeBinding>() {

    override fun initView() {

    }

    override fun initListener() {
        // When isLogin() is false, this handler starts no screen.
        mBinding.inputOne.clickDelay {
            if (isLogin()) {
                DisputeInputActivity.startActivity(this)
            }
        }

        mBinding.inputTwo.clickDelay {
            if (isLogin()) {
                AIDigitalHumanActivity.startActivity(this)
            }
        }

        // DOWN shows the pressed look: tinted fill, red text, the "_s" icon and the stroke view.
        // UP and CANCEL restore the white fill, dark text and "_n" icon.
        mBinding.inputOne.setOnTouchListener { v, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                // The pressed look uses the #FFF1F3 fill with the red label from
                // setClickStatusView, the "_s" icon and the visible stroke view.
                setClickStatusView(mBinding.inputOne, Color.parseColor("#FFF1F3"), mBinding.inputTv1)
                setSvg(mBinding.ivOne, Abase.getDrawable(R.drawable.icon_jz_input_s))
                mBinding.inputOneStoke.visibility = View.VISIBLE

            } else if (event.action == android.view.MotionEvent.ACTION_UP || event.action == android.view.MotionEvent.ACTION_CANCEL) {
                // CANCEL is handled as well as UP, so a touch that slides off or is taken by a
                // parent still returns the card to its normal look.
                setStatusView(mBinding.inputOne, Color.parseColor("#FFFFFF"), mBinding.inputTv1)
                setSvg(mBinding.ivOne, Abase.getDrawable(R.drawable.icon_jz_input_n))
                mBinding.inputOneStoke.visibility = View.GONE

            }
            // Returning false leaves the event unconsumed, so the view's own click handling, and
            // with it clickDelay, still gets the tap.
            false
        }

        // Same pattern as inputOne, but using the 24-hours icon pair, inputTv2 and inputTwoStoke.
        mBinding.inputTwo.setOnTouchListener { v, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                setClickStatusView(mBinding.inputTwo, Color.parseColor("#FFF1F3"), mBinding.inputTv2)
                setSvg(mBinding.ivTwo, Abase.getDrawable(R.drawable.icon_24_hours_line_s))
                mBinding.inputTwoStoke.visibility = View.VISIBLE

            } else if (event.action == android.view.MotionEvent.ACTION_UP || event.action == android.view.MotionEvent.ACTION_CANCEL) {
                setStatusView(mBinding.inputTwo, Color.parseColor("#FFFFFF"), mBinding.inputTv2)
                setSvg(mBinding.ivTwo, Abase.getDrawable(R.drawable.icon_24_hours_line_n))
                mBinding.inputTwoStoke.visibility = View.GONE

            }
            false
        }
    }

    /**
     * Rebuilds the ShapeView background with the given fill and sets the label to dark text; it
     * differs from setClickStatusView only in that text colour.
     */
    private fun setStatusView(v:ShapeView, color:Int, tv:TextView){
        v.shapeDrawableBuilder.setSolidColor(color).intoBackground()

        tv.setTextColor(Color.parseColor("#2D323D"))
    }

    /**
     * Pressed-state counterpart of setStatusView, giving the label red text on the fill passed by
     * the touch listener.
     */
    private fun setClickStatusView(v:ShapeView, color:Int, tv:TextView){
        v.shapeDrawableBuilder.setSolidColor(color).intoBackground()

        tv.setTextColor(Color.parseColor("#E51212"))
    }

    /**
     * When drawable is null, setImageDrawable clears the icon.
     */
    private fun setSvg(img:ImageView, drawable: Drawable?){
        img.setImageDrawable(drawable)
    }

    override fun loadData() {

    }

    /**
     * Opens LoginActivity as this screen's login page.
     */
    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }

    companion object {
        /**
         * When context is null, the safe call starts nothing.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, DisputeInputTypeActivity::class.java))
        }
    }

    override fun initObserve() {
    }
}
