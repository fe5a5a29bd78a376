/*
 * Base fragment that funnels hidden changes, ViewPager visibility hints, resume and pause into one
 * checkVisible call, which picks onVisible or onInvisible from the combined state. It also wraps
 * an optional loading dialog and a back-press hook.
 */
package com.soldera.common.base

import androidx.fragment.app.Fragment
import com.soldera.common.dialog.LoadingDialog

/**
 * desc   : 基类Fragment
 */
abstract class BaseFragment : Fragment() {

    val TAG = this::class.java.simpleName

    //框架加载框
    protected open val mLoadStateLoadingDialog by lazy {
        // Null when the fragment has no context on first access; the lazy value then stays null,
        // and showLoading and hideLoading do nothing.
        context?.let { LoadingDialog.create(it) }
    }

    /**
     * 隐藏状态改变时调用
     * 注意：Hidden默认只有用add+show+hidden时才起作用
     * @param hidden hidden为当前Fragment的状态
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisible()
    }

    /**
     * 当Fragment存在ViewPage中时，
     * false：滑动到其他Fragment调用，
     * true：滑动到自己时调用
     *
     * @param isVisibleToUser true滑动到该Fragment
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisible()
    }

    override fun onResume() {
        super.onResume()
        checkVisible()
    }

    override fun onPause() {
        super.onPause()
        checkVisible()
    }

    /**
     * 当前Fragment显示最终调用的方法
     */
    protected open fun checkVisible() {
        // These hooks can fire repeatedly for the same state, for example onInvisible on both
        // pause and hide, so overrides should tolerate repeats.
        if (isVisibleStatus()) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    protected open fun onInvisible() {

    }

    protected open fun onVisible() {

    }

    /**
     * 判断当前Fragment是否真正对用户可见
     *
     * @return 当前Fragment是否对用户可见
     */
    fun isVisibleStatus(): Boolean {
        // All four must hold. userVisibleHint defaults to true outside a ViewPager, so there only
        // being added, shown and resumed matter.
        return (isAdded
                && !isHidden
                && userVisibleHint
                && isResumed)
    }

    /**
     * 显示/隐藏加载框
     */
    fun showLoadOrHide(isShow: Boolean) {
        if (isShow) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * 显示加载框
     * */
    fun showLoading() {
        if (mLoadStateLoadingDialog?.isShowing == false) {
            mLoadStateLoadingDialog?.showDialog()
        }
    }

    /**
     * 关闭加载框
     * */
    fun hideLoading() {
        if (mLoadStateLoadingDialog?.isShowing == true) {
            mLoadStateLoadingDialog?.dismissDialog()
        }
    }

    /**
     * 是否消费回退按钮
     */
    open fun onBackPressed(): Boolean {
        // Returning false means the fragment did not consume the back press.
        return false
    }
}
