/*
 * A bottom sheet that shows a list of strings and reports which one was tapped. Callers chain
 * setTitle, setContent and setOnClickListener, and initView then copies the title and the
 * collected items into the view. A tap on a row passes its position and text to the listener and
 * closes the dialog. The Cancel button closes it without calling the listener.
 */
package com.soldera.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.dialog.BaseDialog
import com.soldera.base.extension.clickDelay
import com.soldera.common.R
import com.soldera.common.databinding.DialogItemSelectBinding

/**
 * @用途： 选择列表弹窗
 *
 */
class ItemSelectDialog(context: Context) : BaseDialog(context) {
    private val mBinding = DialogItemSelectBinding.inflate(layoutInflater)
    private var title: String = ""
    /**
     * Holds every string passed to setContent or setContentMutable, in call order. The row
     * positions the adapter reports index into this list.
     */
    private val itemList: MutableList<String> = mutableListOf()
    /**
     * Assigned only in initView. initListener reads it, so initListener must run after initView or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemAdapter
    private var onClickListener: OnItemClickListener? = null

    override fun getLayoutID(): Any = mBinding.root

    override fun initParams() {
        dialogParams.animStyle = R.style.main_menu_animStyle
        dialogParams.gravity = Gravity.BOTTOM
        // Spans the full app width and wraps its height, so the sheet's height follows the number
        // of rows.
        dialogParams.width = ScreenUtils.getAppScreenWidth()
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        // The title is read only here, so calling setTitle after the view is built does not change
        // tvTitle.
        mBinding.tvTitle.text = title
        // With no title, the divider under the empty title text is hidden as well.
        if (title.isEmpty()) {
            mBinding.topLine.isVisible = false
        }
        mBinding.tvContent.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        mBinding.tvContent.adapter = adapter
        adapter.setNewInstance(itemList)
    }

    override fun initListener() {
        mBinding.tvCancel.clickDelay { dismissDialog() }
        // For example, with items "A" and "B", tapping the second row calls onClick(1, "B"). The
        // dialog closes even when no listener is set.
        adapter.setOnItemClickListener { _, _, position ->
            onClickListener?.onClick(position, itemList[position])
            dismissDialog()
        }
    }

    fun setTitle(title: String): ItemSelectDialog {
        this.title = title
        return this
    }

    /**
     * Appends to the list rather than replacing it, so two calls with ["A"] and ["B"] give rows A
     * and B.
     */
    fun setContent(content: List<String>): ItemSelectDialog {
        itemList.addAll(content)
        return this
    }

    fun setContentMutable(content: List<String>): ItemSelectDialog {
        itemList.addAll(content)
        return this
    }

    fun setOnClickListener(onClickListener: OnItemClickListener): ItemSelectDialog {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * Wraps the lambda in an OnItemClickListener, so only one listener is kept, whichever form is
     * used.
     */
    fun setOnClickListener(listener: (position: Int, item: String) -> Unit): ItemSelectDialog {
        return setOnClickListener(object : OnItemClickListener() {
            override fun onClick(position: Int, item: String) {
                listener(position, item)
            }
        })
    }

    abstract class OnItemClickListener() {
        /**
         * The default body does nothing, so a subclass overrides only the callback it needs.
         */
        open fun onClick(position: Int, item: String) {

        }
    }

    class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_item_select_child_layout) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvName, item)
        }
    }
}
