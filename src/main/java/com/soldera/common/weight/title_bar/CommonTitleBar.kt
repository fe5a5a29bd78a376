/*
 * A title bar view that inflates its bound layout into itself and then reads styled attributes,
 * which it pushes into the bound views through property setters for the background, content
 * height, back icon, title text, text style and title alignment. Property initializers write
 * backing fields directly, so no setter touches mBinding before initView has inflated it. Back
 * clicks go to a custom callback when one is set, otherwise to the hosting Activity; a
 * left-aligned title passes its clicks on to the back button. Right-side buttons are built in code
 * and appended to the right container with wrap-content, centered params.
 */
package com.soldera.common.weight.title_bar

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.soldera.common.R
import com.soldera.common.databinding.CommonTitleBarBinding

class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read by every setter below, so assigning one of those properties before initView runs would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: CommonTitleBarBinding

    /**
     * 标题栏背景
     */
    var titleBackgroundDrawable: Drawable? = null
        set(value) {
            // Null keeps the current background instead of clearing it, but the field still
            // records null.
            if (value != null) {
                mBinding.root.background = value
            }
            field = value
        }

    /**
     * 标题栏内容高度
     */
    var contentHeight: Int? = null
        set(value) {
            if (value != null) {
                // Height is in pixels; the attribute default is 44dp, which is 132px at density
                // 3.0. If the content layout has no params yet, no height is applied.
                val layoutParams = mBinding.layoutTitleContent.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = value
                }
                mBinding.layoutTitleContent.layoutParams = layoutParams
            }
            field = value
        }

    /**
     * 返回按钮图标
     */
    var backDrawable: Drawable? = null
        set(value) {
            // Non-null shows the icon and null hides it with GONE; that visibility also decides
            // whether title clicks are forwarded at 149.
            if (value != null) {
                mBinding.ivTitleBack.visibility = View.VISIBLE
                mBinding.ivTitleBack.setImageDrawable(value)
            } else {
                mBinding.ivTitleBack.visibility = View.GONE
            }
            field = value
        }

    /**
     * 标题栏文字
     */
    var titleStr: String? = null
        set(value) {
            // Null leaves whatever text is already shown, while the field becomes null.
            if (value != null) {
                mBinding.tvTitle.text = value
            }
            field = value
        }

    /** The setter forms that callers use for [titleStr] and [backDrawable]. */
    @JvmName("titleStrTo") fun setTitleStr(value: String?) { titleStr = value }
    /**
     * Both functions get renamed JVM names because the generated property setters already use the
     * plain setTitleStr/setBackDrawable signatures; they only delegate to those setters.
     */
    @JvmName("backDrawableTo") fun setBackDrawable(value: Drawable?) { backDrawable = value }

    /**
     * 标题栏文字样式
     */
    var titleStyle: Int? = null
        set(value) {
            if (value != null) {
                // Applies the text attributes of the given style resource, so a later change of
                // titleStyle can override a color set earlier through setTitleTxtColor.
                TextViewCompat.setTextAppearance(mBinding.tvTitle, value)
            }
            field = value
        }

    /**
     * 文字颜色
     */
    fun setTitleTxtColor(color: Int) {
        mBinding.tvTitle.setTextColor(color)
    }

    /**
     * 标题栏文字相对于返回按钮的位置
     */
    var isTitleCenter: Boolean = true
        set(value) {
            val layoutParams = mBinding.tvTitle.layoutParams
            // Inside this subclass, LayoutParams resolves to ConstraintLayout.LayoutParams; other
            // params carry no constraints, so only the field is updated. The params object is
            // changed in place and not reassigned.
            if (layoutParams != null && layoutParams is LayoutParams) {
                if (value) {
                    // 剧中
                    mBinding.tvTitle.gravity = Gravity.CENTER
                    // Centered mode pins both sides to the parent so the text spans the bar, and
                    // Gravity.CENTER then centers the text within it.
                    layoutParams.leftMargin = 0
                    layoutParams.leftToLeft = LayoutParams.PARENT_ID
                    layoutParams.leftToRight = LayoutParams.UNSET
                    layoutParams.rightToRight = LayoutParams.PARENT_ID
                    layoutParams.rightToLeft = LayoutParams.UNSET
                } else {
                    // 基于返回按钮，靠左
                    mBinding.tvTitle.gravity = Gravity.START
                    layoutParams.setMargins(dp2px(12f).toInt(), 0, 0, 0)
                    // The constraints that are not used are set to UNSET so that the leftover
                    // parent anchors from centered mode do not pull the title back to the middle.
                    layoutParams.leftToLeft = LayoutParams.UNSET
                    layoutParams.leftToRight = R.id.iv_title_back
                    layoutParams.rightToRight = LayoutParams.UNSET
                    layoutParams.rightToLeft = LayoutParams.UNSET
                }
            }
            field = value
        }

    private var mCustomBackClick: (() -> Unit)? = null
    private var mCenterBtnClick: (() -> Unit)? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        mBinding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.ivTitleBack.setOnClickListener {
            // A custom callback always takes precedence; without one, nothing happens unless the
            // context is itself an Activity.
            if (mCustomBackClick != null) {
                mCustomBackClick?.invoke()
            } else {
                if (context is Activity) {
                    context.onBackPressed()
                }
            }
        }
        mBinding.tvTitle.setOnClickListener {
            // Title clicks act as a back press only when the title is left-aligned and the back
            // icon is visible; a centered title ignores clicks.
            if (!isTitleCenter && mBinding.ivTitleBack.visibility == View.VISIBLE) {
                mBinding.ivTitleBack.performClick()
            }
        }
        getTypeArrayValue(attrs)
    }

    /**
     * 获取并设置自定义属性
     */
    private fun getTypeArrayValue(attrs: AttributeSet?) {
        // Both style arguments are 0, so the constructor's defStyleAttr has no effect on these
        // values.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, 0, 0)
        // An absent attribute yields null, which keeps the layout's own background.
        titleBackgroundDrawable = mTypedArray.getDrawable(R.styleable.CommonTitleBar_titleBar_background)
        val mLeftPadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_titleBar_leftPadding, dp2px(12f).toInt())
        val mRightPadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_titleBar_rightPadding, dp2px(12f).toInt())
        contentHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_titleBar_contentHeight, dp2px(44f).toInt())
        // With no attribute the drawable is null, so the back icon starts hidden.
        backDrawable = mTypedArray.getDrawable(R.styleable.CommonTitleBar_titleBar_backDrawable)
        titleStr = mTypedArray.getString(R.styleable.CommonTitleBar_titleBar_title)
        // The resource id falls back to R.style.titleBar_textAppearance, so a text appearance is
        // always applied at construction.
        titleStyle = mTypedArray.getResourceId(R.styleable.CommonTitleBar_titleBar_titleStyle, R.style.titleBar_textAppearance)
        // The setter runs even for the default true, which writes the centered constraints into
        // the title's params.
        isTitleCenter = mTypedArray.getBoolean(R.styleable.CommonTitleBar_titleBar_isTitleCenter, true)
        mBinding.layoutTitleContent.setPadding(mLeftPadding, 0, mRightPadding, 0)
        // Recycled only after every read, because the typed array must not be used once it is
        // recycled.
        mTypedArray.recycle()
    }

    /**
     * 自定义返回点击事件
     */
    fun setOnCustomClickListener(onClick: (() -> Unit)?) {
        mCustomBackClick = onClick
    }

    /**
     * 中间图标点击
     */
    fun setOnCenterClickListener(onClick: (() -> Unit)?) {
        // The callback is read when the click happens, so it can be set before or after
        // setCenterDrawable.
        mCenterBtnClick = onClick
    }

    /**
     * 设置中间图片
     */
    fun setCenterDrawable(drawable: Drawable?) {
        // The button is made visible even for a null drawable, but a click listener is attached
        // only when a drawable is given.
        mBinding.centerBtn.visibility = View.VISIBLE
        mBinding.centerBtn.setImageDrawable(drawable)
        if (drawable != null) {
            mBinding.centerBtn.setOnClickListener {
                mCenterBtnClick?.invoke()
            }
        }
    }

    /**
     * 设置中间图片是否显示小红点
     */
    fun setCenterRedPoint(flag: Boolean) {
        if (flag) {
            mBinding.centerRed.visibility = View.VISIBLE
        } else {
            mBinding.centerRed.visibility = View.GONE
        }
    }

    /**
     * 添加文字类型的右侧按钮
     *
     * @param textStr        文字
     * @param textStyle      文字样式
     * @param paddingSize    点击区域额外增加大小
     * @param onClickListener 点击事件
     */
    fun addRightTextView(
        textStr: String,
        textStyle: Int? = R.style.titleBar_menuTextAppearance,
        paddingSize: Float = 8f,
        onClickListener: (() -> Unit)?
    ) {
        // Each call appends a new view and none are removed, so repeated calls stack buttons in
        // the order they were added.
        mBinding.layoutTitleRight.addView(
            createBlankTextView(textStr, textStyle, paddingSize, onClickListener),
            createRightBtnParams()
        )
    }

    /**
     * 添加文字类型的右侧按钮
     *
     * @param textView        自定义的TextView
     */
    fun addRightTextView(
        textView: AppCompatTextView,
        layoutParams: ViewGroup.LayoutParams? = createRightBtnParams(),
    ) {
        // When null is passed explicitly, the view is added with the container's default params.
        if (layoutParams == null) {
            mBinding.layoutTitleRight.addView(textView)
        } else {
            mBinding.layoutTitleRight.addView(textView, layoutParams)
        }
    }

    /**
     * 添加图片类型的右侧按钮
     *
     * @param drawable       图片
     * @param paddingSize    点击区域额外增加大小
     * @param onClickListener 点击事件
     */
    fun addRightImageView(
        drawable: Drawable?,
        paddingSize: Float = 8f,
        onClickListener: (() -> Unit)?
    ) {
        mBinding.layoutTitleRight.addView(
            createBlankImageView(drawable, paddingSize, onClickListener),
            createRightBtnParams()
        )
    }

    /**
     * 创建文字类型的按钮
     */
    private fun createBlankTextView(
        textStr: String,
        textStyle: Int?,
        paddingSize: Float = 8f,
        onClickListener: (() -> Unit)?
    ): AppCompatTextView {
        val blankTextView = AppCompatTextView(context)
        blankTextView.gravity = Gravity.CENTER
        blankTextView.text = textStr
        if (textStyle != null) {
            TextViewCompat.setTextAppearance(blankTextView, textStyle)
        }
        // The padding enlarges the touch area on every side: 8dp at density 2.0 gives 16px, and
        // toInt truncates any fraction.
        val tempPaddingSize = dp2px(paddingSize).toInt()
        blankTextView.setPadding(tempPaddingSize, tempPaddingSize, tempPaddingSize, tempPaddingSize)
        blankTextView.setOnClickListener {
            onClickListener?.invoke()
        }
        return blankTextView
    }

    /**
     * 创建图片类型的的按钮的样式
     */
    private fun createBlankImageView(
        drawable: Drawable?,
        paddingSize: Float = 8f,
        onClickListener: (() -> Unit)?
    ): AppCompatImageView {
        val blankImageView = AppCompatImageView(context)
        // CENTER_INSIDE only scales the image down to fit and never enlarges it.
        blankImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        if (drawable != null) {
            blankImageView.setImageDrawable(drawable)
        }
        val tempPaddingSize = dp2px(paddingSize).toInt()
        blankImageView.setPadding(tempPaddingSize, tempPaddingSize, tempPaddingSize, tempPaddingSize)
        blankImageView.setOnClickListener {
            onClickListener?.invoke()
        }
        return blankImageView
    }

    /**
     * 创建视图的Params（宽高自适应，居中）
     */
    private fun createRightBtnParams(): LinearLayoutCompat.LayoutParams {
        val mLayoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // Centers each button within the container, so buttons of different heights line up.
        mLayoutParams.gravity = Gravity.CENTER
        return mLayoutParams
    }

    /**
     * 状态栏占位View
     */
    val statusBarView: View
        get() = mBinding.statusBarHolder

    /**
     * dp 转 px
     */
    private fun dp2px(dpValue: Float): Float {
        // For DIP, applyDimension multiplies the value by the display density, e.g. 12dp at
        // density 2.75 gives 33px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics)
    }
}
