/*
 * Activity base that inflates a ViewBinding by reflection and runs a fixed setup sequence in
 * onCreate: intent data, the pre-content hook, binding and content view, status bar, then
 * initView, initListener, initObserve and loadData. The binding type is read from the first
 * generic argument of the direct superclass. It also manages an optional stateLayout container
 * that shows an error view with a reload click, and calls onVisibleLoadData on every resume after
 * the first.
 */
package com.soldera.common.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.soldera.base.extension.clickDelay
import com.soldera.common.R
import com.soldera.common.databinding.LayoutContentEmptyBinding
import com.soldera.common.databinding.LayoutContentNetErrorBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * desc   : 通用Activity -> 该类主要在 onCreate 方法中调用了一些通用相关的生命周期
 */
abstract class CommonActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Stays false until the first onResume, so onVisibleLoadData skips the initial resume that
     * follows loadData in onCreate.
     */
    private var isResVisible = false

    // ViewBinding
    lateinit var mBinding: VB
        protected set

    // 状态布局：加载 + 失败 + 无数据
    protected var stateLayout: FrameLayout? = null

    /**
     * 初始化沉浸式状态栏
     */
    protected open fun initImmersionBar() {
        if (immersionBarEnable()) {
            val statusBarHolder = findViewById<View>(R.id.statusBarHolder)
            if (statusBarHolder != null) {
                // Applied only when the layout contains a view with id statusBarHolder; otherwise
                // the status bar is left alone.
                initImmersionBar(statusBarHolder, isStatusBarDarkFont())
            }
        }
    }

    /**
     * 初始化状态栏
     * */
    protected open fun initImmersionBar(
        statusBar: View, isStatusBarDarkFont: Boolean, keyboardEnable: Boolean = true
    ) {
        val statusBarView = ImmersionBar.with(this as Activity).statusBarView(statusBar)
            .keyboardEnable(keyboardEnable)
        // Light-bar styling sets a white navigation bar, dark icons and dark status-bar font. With
        // false, only the status bar view and the keyboard flag are set.
        if (isStatusBarDarkFont) {
            statusBarView.navigationBarColor(R.color.white)
            statusBarView.navigationBarDarkIcon(true)
            statusBarView.statusBarDarkFont(true, 0.2f)
        }
        statusBarView.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData(savedInstanceState)
        setContentViewBefore()

        try {
            // 由 isInitBindingInBase() 控制是否在基类中通过反射初始化 ViewBinding
            if (isInitBindingInBase()) {
                // genericSuperclass is the direct superclass only. A deeper subclass that does not
                // itself declare the VB argument is not a ParameterizedType, so mBinding stays
                // uninitialized.
                val type = javaClass.genericSuperclass
                if (type is ParameterizedType) {
                    val clazz = type.actualTypeArguments[0] as Class<*>
                    // Generated ViewBinding classes have a static inflate(LayoutInflater), hence
                    // the invoke with a null receiver.
                    val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                    mBinding = method.invoke(null, layoutInflater) as VB
                    setContentView(mBinding.root)
                }
            }
        } catch (e: Exception) {
            // A reflection failure is only printed; any later access to mBinding then throws
            // UninitializedPropertyAccessException.
            e.printStackTrace()
        }

        // Runs after setContentView so findViewById can locate statusBarHolder.
        initImmersionBar()
        initView()
        initListener()
        initObserve()
        loadData()
    }

    /**
     * 是否在基类中初始化 ViewBinding
     */
    protected open fun isInitBindingInBase(): Boolean {
        return true
    }

    /**
     * Intent 接受数据
     * 该方法最先执行
     */
    protected open fun getIntentData(savedInstanceState: Bundle?) {}

    /**
     * setContentView 之前可做的一些动作
     */
    protected open fun setContentViewBefore() {

    }

    protected open fun immersionBarEnable(): Boolean {
        return true
    }

    protected open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Activity 最后即将展示给用户时加载数据
     */
    override fun onResume() {
        super.onResume()
        //对用户是否可见
        if (isResVisible) {
            onVisibleLoadData()
        }
        isResVisible = true
    }

    protected open fun onVisibleLoadData() {

    }

    /**
     * 隐藏状态布局
     * */
    fun goneStateLayout() {
        stateLayout?.let { holder ->
            if (holder.visibility == View.VISIBLE) {
                holder.removeAllViews()
                holder.visibility = View.GONE
            }
        }
    }

    /**
     * 设置状态布局
     * 状态为 11 或 12 时显示失败页面（可重新加载），其他状态清空并隐藏状态布局
     * */
    fun setStateLayout(status: Int) {
        // Nothing happens while stateLayout is null; subclasses must assign it.
        stateLayout?.let { holder ->
            holder.visibility = View.VISIBLE
            // For example, status 11 replaces the children with the error view, while status 0
            // clears and hides the container.
            if (status == 11 || status == 12) {
                holder.removeAllViews()
                holder.addView(getErrorView())
            } else {
                holder.removeAllViews()
                holder.visibility = View.GONE
            }
        }
    }

    /**
     * 获取失败页面
     * */
    private fun getErrorView(): View {
        return LayoutContentNetErrorBinding.inflate(layoutInflater).run {
            // The click calls onReLoad, which subclasses override to fetch the data again.
            root.clickDelay { onReLoad() }
            root
        }
    }

    fun getEmptyView(): View {
        val nState = LayoutContentEmptyBinding.inflate(layoutInflater)
        nState.root.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return nState.root
    }

    /**
     * 重新获取当前页面数据
     * */
    protected open fun onReLoad() {}

    /**
     * onCreate 方法调用，初始化View
     * */
    abstract fun initView()

    /**
     * onCreate 方法调用，初始化点击事件
     * */
    abstract fun initListener()

    /**
     * onCreate 方法调用，初始化观察
     * */
    abstract fun initObserve()

    /**
     * onCreate 方法调用，网络数据请求
     * */
    abstract fun loadData()

}
