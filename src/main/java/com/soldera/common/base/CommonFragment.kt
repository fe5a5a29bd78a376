/*
 * Base fragment that inflates its view binding by reflection from the class's generic type
 * argument, then runs a fixed setup sequence once the view exists. onCreateView reads arguments
 * first, marks the view as new and inflates; onViewCreated then calls initView, initListener,
 * initObserve and loadData in that order. The new-view flag makes the first onVisible after each
 * view creation call lazyLoadData, and later ones call onVisibleLoadData. When a subclass assigns
 * stateLayout, it can swap in an error view whose click calls onReLoad.
 */
package com.soldera.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.soldera.base.extension.clickDelay
import com.soldera.common.databinding.LayoutContentEmptyBinding
import com.soldera.common.databinding.LayoutContentNetErrorBinding
import com.soldera.common.manager.UserInfoManager
import java.lang.reflect.ParameterizedType

abstract class CommonFragment<VB : ViewBinding> : BaseFragment() {
    protected open var _binding: VB? = null

    /**
     * Throws if read before getCreateView has inflated the binding, or after onDestroyView has
     * cleared it.
     */
    val mBinding: VB
        get() = _binding!!
    protected var stateLayout: FrameLayout? = null

    /**
     * Set on each onCreateView and cleared by the next onVisible, so a recreated view re-arms lazy
     * loading.
     */
    private var isCreateView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getIntentData(savedInstanceState)
        isCreateView = true
        return getCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 通过反射调用 VB 的 inflate 方法创建视图，失败时回退到父类实现
     */
    protected open fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return try {
            val type = javaClass.genericSuperclass
            // Reads the first type argument of the direct superclass, e.g. FooBinding for a class
            // declared as CommonFragment<FooBinding>. If the subclass extends another subclass,
            // the superclass is not parameterized, so this cast throws and control lands in the
            // catch.
            val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
            val method = clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // Calls the binding's static inflate(inflater, parent, false), which builds the layout
            // without attaching it to the container.
            _binding = method.invoke(null, layoutInflater, container, false) as VB
            _binding!!.root
        } catch (e: Exception) {
            e.printStackTrace()
            // Here the binding stays null, so any later mBinding read throws.
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    protected open fun getIntentData(savedInstanceState: Bundle?) {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserve()
        loadData()
    }

    abstract fun initView()
    abstract fun initListener()
    abstract fun initObserve()
    abstract fun loadData()

    protected open fun onReLoad() {}

    /**
     * 非首次可见时的数据加载
     */
    protected open fun onVisibleLoadData() {
    }

    /**
     * 创建视图后首次可见时的数据加载
     */
    protected open fun lazyLoadData() {

    }

    override fun onVisible() {
        if (isCreateView) {
            isCreateView = false
            //首次可见，懒加载数据
            lazyLoadData()
        } else {
            onVisibleLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected open fun toLoginPage() {}

    /**
     * Returns the UserInfoManager result and, when it is false, also calls toLoginPage, which does
     * nothing unless overridden.
     */
    fun isLogin(): Boolean {
        val result = UserInfoManager.isLogin()
        if (!result){
            toLoginPage()
        }
        return result
    }

    /**
     * 登录后才响应的点击：未登录时经 isLogin 打开登录页
     */
    protected fun View.loginClick(block: () -> Unit) {
        clickDelay {
            if (isLogin()) {
                block()
            }
        }
    }

    /**
     * @Description  隐藏状态布局,并清空状态布局里的视图
     */
    fun goneStateLayout() {
        if (stateLayout?.visibility == View.VISIBLE) {
            stateLayout?.removeAllViews()
            stateLayout?.visibility = View.GONE
        }
    }

    /**
     * @Description  显示状态布局
     * @param state 状态码
     */
    fun setStateLayout(state: Int) {
        // Does nothing while stateLayout is null. For example, setStateLayout(12) shows the
        // container with a fresh error view, and setStateLayout(0) empties and hides it.
        stateLayout?.apply {
            visibility = View.VISIBLE
            when (state) {
                11, 12 -> {
                    //网络异常
                    removeAllViews()
                    addView(getErrorView())
                }
                else -> {
                    //清空
                    removeAllViews()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * 获取错误视图
     */
    private fun getErrorView(): View {
        val binding = LayoutContentNetErrorBinding.inflate(layoutInflater)
        return binding.root.apply {
            clickDelay {
                onReLoad()
            }
        }
    }

    /**
     * 获取空视图
     */
    fun getEmptyView(): View {
        val binding = LayoutContentEmptyBinding.inflate(layoutInflater)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view spans the full width at its
        // content height.
        binding.root.layoutParams=LinearLayout.LayoutParams(-1,-2)
        return binding.root
    }

}
