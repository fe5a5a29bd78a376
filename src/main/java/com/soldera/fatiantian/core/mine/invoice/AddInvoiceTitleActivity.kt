/*
 * Screen for adding an invoice title, with a tab bar that switches between company and personal
 * input modes. Selecting a tab goes through changeInput, which sets the shared isCompany flag and
 * shows or hides the company-only rows; it also clears every field. The save button reads
 * isCompany to decide which fields are required and which userType to send, then builds an
 * InvoiceTitleData for the view model. A successful save result shows a toast, posts a refresh
 * event on the bus and closes the activity.
 */
package com.soldera.fatiantian.core.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityAddInvoiceTitleBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.google.android.material.tabs.TabLayout

/**
 * @Description 新增发票抬头
 */
class AddInvoiceTitleActivity : CommonActivity<ActivityAddInvoiceTitleBinding>() {
    private val viewModel: InvoiceViewModel by viewModels()
    /**
     * Starts true to match the tab at index 0. Only changeInput writes it, and the save handler
     * reads it.
     */
    private var isCompany = true

    override fun initView() {
        // Order matters: changeInput treats position 0 as company and position 1 as personal.
        val list = ArrayList<String>()
        list.add("企业")
        list.add("个人")
        for (i in list.indices) {
            val tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(list[i])
            tab.view.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.transparent))
            mBinding.tabLayout.addTab(tab)
            // Only the first tab gets the selected text style here, so the initial look matches
            // the starting isCompany value.
            if (i == 0) {
                tab.switchTextStyle()
            }
        }
    }

    override fun initListener() {
        // The spacer view takes the soft keyboard's height so the form can scroll above the
        // keyboard. When the keyboard hides (height 0), the spacer falls back to 1dp instead of 0.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            LogUtils.d("键盘高度：" + height)
            if (height == 0) {
                mBinding.spaceView.updateLayoutParams { this.height = ConvertUtils.dp2px(1f) }
            } else {
                mBinding.spaceView.updateLayoutParams { this.height = height }
            }
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching modes also unchecks the default box and empties all inputs, so values
            // typed in one mode are not carried into the other.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                changeInput(tab.position)
                mBinding.checkbox.isChecked = false
                clearEt()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding.save.clickDelay {

            // Checks run in order and stop at the first empty required field, showing its toast
            // and saving nothing. For example, in company mode with a title and phone filled but
            // no tax number, only the tax message appears.
            val data = InvoiceTitleData()
            if (isCompany) {
                // Company mode sends userType "2" and requires title, tax number and phone.
                data.userType = "2"
                if (mBinding.writeLayout.titleEt.text.isNullOrEmpty()) {
                    AppToast.showShortSafe("请填写企业抬头信息")
                    return@clickDelay
                }
                if (mBinding.writeLayout.taxEt.text.isNullOrEmpty()) {
                    AppToast.showShortSafe("请填写税号")
                    return@clickDelay
                }
                if (mBinding.writeLayout.phoneEt.text.isNullOrEmpty()) {
                    AppToast.showShortSafe("请填写接收人手机号")
                    return@clickDelay
                }
            } else {
                // Personal mode sends "1" and requires only title and phone, since the tax row is
                // hidden.
                data.userType = "1"
                if (mBinding.writeLayout.titleEt.text.isNullOrEmpty()) {
                    AppToast.showShortSafe("请填写企业抬头信息")
                    return@clickDelay
                }
                if (mBinding.writeLayout.phoneEt.text.isNullOrEmpty()) {
                    AppToast.showShortSafe("请填写接收人手机号")
                    return@clickDelay
                }
            }
            // Every field is copied whatever the mode. In personal mode the hidden fields were
            // emptied on the tab switch, so they go out as empty strings.
            data.riseName = mBinding.writeLayout.titleEt.text.toString()
            data.taxNo = mBinding.writeLayout.taxEt.text.toString()
            data.receivePhone = mBinding.writeLayout.phoneEt.text.toString()
            data.bankInfo = mBinding.writeLayout.bankNameEt.text.toString()
            data.bankNo = mBinding.writeLayout.bankNumberEt.text.toString()
            data.regAddress = mBinding.writeLayout.companyAddressEt.text.toString()
            data.regPhone = mBinding.writeLayout.companyPhoneEt.text.toString()
            data.receiveMail = mBinding.writeLayout.emailEt.text.toString()
            data.defaultFlag = mBinding.checkbox.isChecked
            viewModel.saveInvoiceTitle(data)
        }
    }

    /**
     * Position 0 shows the company rows and their divider lines, and position 1 hides them with
     * GONE so they take no space. Any other position changes nothing.
     */
    private fun changeInput(position: Int) {
        when (position) {
            0 -> {
                isCompany = true
                mBinding.writeLayout.taxLL.visibility = View.VISIBLE
                mBinding.writeLayout.bankNameLL.visibility = View.VISIBLE
                mBinding.writeLayout.bankNumberLL.visibility = View.VISIBLE
                mBinding.writeLayout.companyAddressLL.visibility = View.VISIBLE
                mBinding.writeLayout.companyPhoneLL.visibility = View.VISIBLE
                mBinding.writeLayout.line1.visibility = View.VISIBLE
                mBinding.writeLayout.line3.visibility = View.VISIBLE
                mBinding.writeLayout.line4.visibility = View.VISIBLE
                mBinding.writeLayout.line5.visibility = View.VISIBLE
                mBinding.writeLayout.line6.visibility = View.VISIBLE
            }
            1 -> {
                isCompany = false
                mBinding.writeLayout.taxLL.visibility = View.GONE
                mBinding.writeLayout.bankNameLL.visibility = View.GONE
                mBinding.writeLayout.bankNumberLL.visibility = View.GONE
                mBinding.writeLayout.companyAddressLL.visibility = View.GONE
                mBinding.writeLayout.companyPhoneLL.visibility = View.GONE
                mBinding.writeLayout.line1.visibility = View.GONE
                mBinding.writeLayout.line3.visibility = View.GONE
                mBinding.writeLayout.line4.visibility = View.GONE
                mBinding.writeLayout.line5.visibility = View.GONE
                mBinding.writeLayout.line6.visibility = View.GONE

            }
        }
    }

    override fun initObserve() {
        // The loading overlay follows the view model's flag.
        viewModel.isShowLoading.observe(this) { isShow: Boolean ->
            if (isShow) showLoading() else hideLoading()
        }
        viewModel.saveInvoiceTitleResult.observe(this) {
            // Only a true result acts. A false result leaves the screen open with the inputs
            // intact.
            if (it) {
                AppToast.showShortSafe("保存成功")
                // Posts true under the bus key so any listener for that key can reload, before
                // this screen finishes.
                LiveDataBus.get().with("refresh_invoice_title", Boolean::class.java).postValue(true)
                finish()
            }
        }

    }

    override fun loadData() {}
    private fun clearEt() {
        mBinding.writeLayout.titleEt.setText("")
        mBinding.writeLayout.taxEt.setText("")
        mBinding.writeLayout.phoneEt.setText("")
        mBinding.writeLayout.bankNameEt.setText("")
        mBinding.writeLayout.bankNumberEt.setText("")
        mBinding.writeLayout.companyAddressEt.setText("")
        mBinding.writeLayout.companyPhoneEt.setText("")
        mBinding.writeLayout.emailEt.setText("")
    }

    /**
     * 自定义Tab view
     */
    fun getTabView(title: String?): View {
        // Inflating with a null parent means the root's XML layout params are not applied at this
        // point.
        val v = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val tv = v.findViewById<TextView>(R.id.textview)
        tv.text = title
        return v
    }

    companion object {
        fun startActivity(context: Context?) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, AddInvoiceTitleActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun immersionBarEnable(): Boolean {
        return false
    }

}
