/*
 * Binds one party card per row of a multi-party dispute form and writes what the user types
 * straight back into that row's DisputeInputStepOneBean. Beans come from dataList by layout
 * position, so updateList must be given a list in the same order as the adapter's displayed data.
 * Each EditText keeps its active TextWatcher in its tag, and convert removes it before attaching
 * one for the bean now bound. Delete, address and type taps go to the adapter's child-click
 * listener.
 */
package com.soldera.fatiantian.core.dispute.input.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.DisputeInputStepOneBean
import com.hjq.shape.view.ShapeTextView
import com.soldera.fatiantian.ext.replaceBlank

/**
 * @description： 填写纠纷信息
 */
class DisputeInputStepOneAdapter(val step: Int = 1) : BaseQuickAdapter<DisputeInputStepOneBean, BaseViewHolder>(R.layout.item_dispute_input_step_one) {

    /**
     * Settable only through updateList; while it is null, convert sets just the numbered header
     * and badge.
     */
    var dataList: MutableList<DisputeInputStepOneBean>? = null
        private set

    init {
        addChildClickViewIds(R.id.personDelete, R.id.addressTv, R.id.personType)
    }

    fun updateList(list: List<DisputeInputStepOneBean>) {
        // Copies only the list, not the beans, so the watchers' edits land on the same objects the
        // caller holds.
        dataList = list.toMutableList()
    }

    override fun convert(holder: BaseViewHolder, item: DisputeInputStepOneBean) {
        val stType: ShapeTextView = holder.getView(R.id.stType)
        val personNumTv: TextView = holder.getView(R.id.personNum)
        val personDeleteTv: TextView = holder.getView(R.id.personDelete)
        val personTypeTv: TextView = holder.getView(R.id.personType)
        val personNameTv: TextView = holder.getView(R.id.personName)
        val personPhoneTv: TextView = holder.getView(R.id.personPhone)
        val companyLl: LinearLayout = holder.getView(R.id.companyLL)
        val line1: View = holder.getView(R.id.line1)
        val companyNameEt: EditText = holder.getView(R.id.companyNameEt)
        val personNameEt: EditText = holder.getView(R.id.personNameEt)
        val phoneEt: EditText = holder.getView(R.id.phoneEt)
        val addressTv: TextView = holder.getView(R.id.addressTv)
        if (step == 1) {
            // Numbering is 1-based: layout position 0 shows the prefix followed by 1. Step 1 uses
            // one prefix and badge character, and every other step value uses the second pair.
            personNumTv.text = "申请人${holder.layoutPosition + 1}"
            stType.text = "申"
        } else {
            personNumTv.text = "被申请人${holder.layoutPosition + 1}"
            stType.text = "被"
        }

        // 下标
        val currentDataBean: DisputeInputStepOneBean? = dataList?.get(holder.layoutPosition)

        if (currentDataBean != null) {
            if (currentDataBean.showDelete == true) {
                personDeleteTv.visibility = View.VISIBLE
            } else {
                personDeleteTv.visibility = View.GONE
            }
            personTypeTv.text = currentDataBean.personType
            // A personType matching neither branch changes no label or visibility, so a recycled
            // row keeps what it showed before.
            when (currentDataBean.personType) {
                "自然人" -> {
                    personNameTv.text = "真实姓名"
                    personPhoneTv.text = "手机号码"
                    companyLl.visibility = View.GONE
                    line1.visibility = View.GONE
                }

                "法人", "非法人组织" -> {
                    personNameTv.text = "法定代表人姓名"
                    personPhoneTv.text = "法定代表人手机号码"
                    companyLl.visibility = View.VISIBLE
                    line1.visibility = View.VISIBLE
                }
            }

            // 公司名称
            if (companyNameEt.tag != null && companyNameEt.tag is TextWatcher) {
                companyNameEt.removeTextChangedListener(companyNameEt.tag as TextWatcher)
            }
            if (currentDataBean.personType != "自然人") {
                val companyNameWatch: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        currentDataBean.companyName = (s.toString())
                    }
                }
                companyNameEt.addTextChangedListener(companyNameWatch)
                companyNameEt.setText(currentDataBean.companyName)
                companyNameEt.tag = companyNameWatch
            } else {
                // A natural person gets no company watcher and an emptied companyName, so
                // switching a party back discards the company typed earlier, though the hidden
                // EditText keeps its text.
                currentDataBean.companyName = ""
            }

            // 姓名
            if (personNameEt.tag != null && personNameEt.tag is TextWatcher) {
                personNameEt.removeTextChangedListener(personNameEt.tag as TextWatcher)
            }

            val personNameWatch: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    currentDataBean.personName = s.toString()
                }
            }
            personNameEt.addTextChangedListener(personNameWatch)
            personNameEt.setText(currentDataBean.personName)
            personNameEt.tag = personNameWatch

            // 手机号码
            if (phoneEt.tag != null && phoneEt.tag is TextWatcher) {
                phoneEt.removeTextChangedListener(phoneEt.tag as TextWatcher)
            }

            val phoneWatch: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each watcher is attached before its setText, so setText itself fires
                    // afterTextChanged; here that means the bound phone is run through
                    // replaceBlank and stored again on every bind.
                    currentDataBean.phone = s.toString().replaceBlank()
                }
            }

            phoneEt.addTextChangedListener(phoneWatch)
            phoneEt.setText(currentDataBean.phone)
            phoneEt.tag = phoneWatch

            // 地址选择
            addressTv.text = currentDataBean.address
        }
    }
}
