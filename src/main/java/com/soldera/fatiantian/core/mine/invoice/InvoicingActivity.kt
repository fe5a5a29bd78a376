/*
 * Collects the details for one invoice request and submits it through InvoiceViewModel. The caller
 * passes record ids and an amount as extras. The user then picks normal or special invoicing and,
 * for normal, a company or personal tab, and these choices set the shared flags isSpecial and
 * isCompany. Those flags decide which fields are shown, which are required, and which type codes
 * are sent. Saved titles are fetched again in every onResume, and the one marked default prefills
 * the form. A successful submit opens the success screen and closes this screen and the invoice
 * manager screen.
 */
package com.soldera.fatiantian.core.mine.invoice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.AppToast
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.InvoiceRequestData
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.mine.invoice.dialog.InvoiceTitleDialog
import com.soldera.fatiantian.databinding.ActivityInvoicingBinding
import com.soldera.fatiantian.ext.switchTextStyle
import com.google.android.material.tabs.TabLayout

/**
 * 1.全开票 类型选择3
 * 2.专票代开 4
 */
class InvoicingActivity : CommonActivity<ActivityInvoicingBinding>() {

    /**
     * Read lazily from the "ids" extra on first use and passed unchanged as invoiceInfoIds, so it
     * is null if the caller passed null.
     */
    private val ids by lazy { intent.getStringArrayListExtra("ids") }
    /**
     * Only displayed as the price, never sent with the request.
     */
    private val money by lazy { intent.getStringExtra("money") }
    /**
     * False means normal invoicing, sent as type "3"; true means special invoicing, sent as "4".
     * Only the normal and special buttons change it.
     */
    private var isSpecial = false

    private val viewModel by viewModels<InvoiceViewModel>()

    override fun initView() {
        mBinding.price.text = "￥$money"
        mBinding.writeLayout.selectTitle.visibility = View.VISIBLE
        initTab()
    }


    /**
     * Builds the tabs from isSpecial, which is still false when initView calls this, so both tabs
     * exist: position 0 is company and position 1 is personal, matching changeInput. The first tab
     * gets switchTextStyle directly so it starts in the selected style.
     */
    private fun initTab() {
        mBinding.writeLayout.noteLL.visibility = View.VISIBLE
        mBinding.tabLayout.removeAllTabs()
        val titleList = arrayListOf("企业")
        if (!isSpecial) {
            titleList.add("个人")
        }
        for (i in titleList.indices) {
            val tab = mBinding.tabLayout.newTab()
            tab.customView = getTabView(titleList[i])
            mBinding.tabLayout.addTab(tab)
            if (i == 0) {
                tab.switchTextStyle()
            }
        }
    }

    override fun initListener() {
        // Pads spaceView to the soft keyboard's height so the form can scroll above it. When the
        // keyboard hides (height 0), the padding falls back to 1dp rather than 0.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            LogUtils.d("键盘高度：$it")
            if (it == 0) {
                mBinding.spaceView.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ConvertUtils.dp2px(1f)
                }
            } else {
                mBinding.spaceView.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = it
                }
            }
        }

        // switchTextStyle runs on both the newly selected and the unselected tab. changeInput then
        // shows or hides the company-only rows and updates isCompany.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
                changeInput(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.switchTextStyle()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Does nothing until the title list has loaded. An empty list opens the title management
        // screen so a title can be added. Otherwise a dialog shows a copy of the list, and picking
        // an entry fills the form.
        mBinding.writeLayout.selectTitle.clickDelay {
            val titleList = viewModel.titleListResult.value
            if (titleList != null) {
                if (titleList.isEmpty()) {
                    InvoiceTitleListActivity.startActivity(this)
                } else {
                    InvoiceTitleDialog(this)
                        .setData(titleList.toMutableList())
                        .setOnClickListener(object : InvoiceTitleDialog.OnClickListener() {
                            override fun onClickAdd() {
                                InvoiceTitleListActivity.startActivity(this@InvoicingActivity)
                            }

                            override fun onClickItem(item: InvoiceTitleData?) {
                                setDefaultTitle(item)
                            }
                        })
                        .showDialog()
                }
            }
        }
        // isCompany is recomputed from the selected tab because special mode forced it to true.
        // Special mode always leaves tab 0 selected, so returning to normal restores company mode.
        mBinding.normal.clickDelay {
            isSpecial = false
            isCompany = mBinding.tabLayout.selectedTabPosition == 0
            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.normal.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ConvertUtils.dp2px(52f)
            }
            mBinding.special.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ConvertUtils.dp2px(40f)
            }
            mBinding.normal.textSize = 18f
            mBinding.normal.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.special.textSize = 14f
            mBinding.special.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // The active button is drawn white with rounded top corners, and the inactive one is
            // drawn grey with the opposite corner shape.
            mBinding.normal.shapeDrawableBuilder
                .setTopLeftRadius(ConvertUtils.dp2px(16f))
                .setTopRightRadius(ConvertUtils.dp2px(16f))
                .setBottomLeftRadius(0f)
                .setBottomRightRadius(0f)
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .intoBackground()
            mBinding.special.shapeDrawableBuilder
                .setTopRightRadius(ConvertUtils.dp2px(16f))
                .setBottomLeftRadius(ConvertUtils.dp2px(16f))
                .setBottomRightRadius(0f)
                .setTopLeftRadius(0f)
                .setSolidColor(Color.parseColor("#ECECEC"))
                .intoBackground()
        }
        // Special invoices are company-only. If the personal tab (position 1) is selected, it
        // switches back to tab 0 and re-shows the company rows, then hides the tabs so personal
        // cannot be chosen.
        mBinding.special.clickDelay {
            isSpecial = true
            isCompany = true
            if (mBinding.tabLayout.selectedTabPosition == 1) {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
                changeInput(0)
            }
            mBinding.tabLayout.visibility = View.GONE
            mBinding.normal.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ConvertUtils.dp2px(40f)
            }
            mBinding.special.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ConvertUtils.dp2px(52f)
            }
            mBinding.normal.textSize = 14f
            mBinding.normal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.special.textSize = 18f
            mBinding.special.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding.normal.shapeDrawableBuilder
                .setTopRightRadius(0f)
                .setBottomLeftRadius(0f)
                .setTopLeftRadius(ConvertUtils.dp2px(16f))
                .setBottomRightRadius(ConvertUtils.dp2px(16f))
                .setSolidColor(Color.parseColor("#ECECEC"))
                .intoBackground()
            mBinding.special.shapeDrawableBuilder
                .setTopLeftRadius(ConvertUtils.dp2px(16f))
                .setTopRightRadius(ConvertUtils.dp2px(16f))
                .setBottomRightRadius(0f)
                .setBottomLeftRadius(0f)
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .intoBackground()
        }
        // The title is always required. Company requests also need the tax number and phone, while
        // personal requests need only the phone. Email, note, address and bank fields are
        // optional.
        mBinding.go.clickDelay {
            if (mBinding.writeLayout.titleEt.text.isEmpty()) {
                AppToast.showShortSafe("请填写发票抬头")
                return@clickDelay
            }
            if (isCompany) {
                if (mBinding.writeLayout.taxEt.text.isEmpty()) {
                    AppToast.showShortSafe("请填写税号")
                    return@clickDelay
                }
                if (mBinding.writeLayout.phoneEt.text.isEmpty()) {
                    AppToast.showShortSafe("请填写接收人手机号")
                    return@clickDelay
                }
            } else {
                if (mBinding.writeLayout.phoneEt.text.isEmpty()) {
                    AppToast.showShortSafe("请填写接收人手机号")
                    return@clickDelay
                }
            }
            // userType is "2" for company and "1" for personal. The tax, address and bank fields
            // are copied only for company requests, so values left in hidden rows are not sent.
            val data = InvoiceRequestData()
            data.invoiceInfoIds = ids
            data.riseName = mBinding.writeLayout.titleEt.text.toString()
            data.receivePhone = mBinding.writeLayout.phoneEt.text.toString()
            data.receiveMail = mBinding.writeLayout.emailEt.text.toString()
            data.remark = mBinding.writeLayout.noteEt.text.toString()
            if (isCompany) {
                data.userType = "2"
                data.companyDuty = mBinding.writeLayout.taxEt.text.toString()
                data.regAddress = mBinding.writeLayout.companyAddressEt.text.toString()
                data.regPhone = mBinding.writeLayout.companyPhoneEt.text.toString()
                data.bankInfo = mBinding.writeLayout.bankNameEt.text.toString()
                data.bankNo = mBinding.writeLayout.bankNumberEt.text.toString()
            } else {
                data.userType = "1"
            }
            if (isSpecial) {
                data.invoiceLocalType = "4"
            } else {
                data.invoiceLocalType = "3"
            }
            viewModel.startInvoice(data)
        }
    }

    /**
     * Starts as true because tab 0 (company) is the initial tab. The submit button reads it to
     * choose validation and userType.
     */
    private var isCompany = true

    /**
     * Does nothing for null. Otherwise it overwrites every field except the note, including the
     * company rows while they are hidden on the personal tab.
     */
    internal fun setDefaultTitle(item: InvoiceTitleData?) {
        if (item != null) {
            mBinding.writeLayout.titleEt.setText(item.riseName)
            mBinding.writeLayout.taxEt.setText(item.taxNo)
            mBinding.writeLayout.phoneEt.setText(item.receivePhone)
            mBinding.writeLayout.bankNameEt.setText(item.bankInfo)
            mBinding.writeLayout.bankNumberEt.setText(item.bankNo)
            mBinding.writeLayout.companyAddressEt.setText(item.regAddress)
            mBinding.writeLayout.companyPhoneEt.setText(item.regPhone)
            mBinding.writeLayout.emailEt.setText(item.receiveMail)

        }
    }

    /**
     * Empties all nine input fields, the note included.
     */
    private fun clearEt() {
        mBinding.writeLayout.titleEt.setText("")
        mBinding.writeLayout.taxEt.setText("")
        mBinding.writeLayout.phoneEt.setText("")
        mBinding.writeLayout.bankNameEt.setText("")
        mBinding.writeLayout.bankNumberEt.setText("")
        mBinding.writeLayout.companyAddressEt.setText("")
        mBinding.writeLayout.companyPhoneEt.setText("")
        mBinding.writeLayout.emailEt.setText("")
        mBinding.writeLayout.noteEt.setText("")
    }


    override fun loadData() {
    }

    /**
     * After a successful submit, both InvoiceManagerActivity and this screen are finished, so Back
     * does not return to the completed form.
     */
    override fun initObserve() {
        viewModel.startInvoiceResult.observe(this) {
            InvoiceSuccessActivity.startActivity(this)
            ActivityUtils.finishActivity(InvoiceManagerActivity::class.java)
            finish()
        }
        // Uses the first title whose defaultFlag is set. If none is flagged, firstOrNull yields
        // null and setDefaultTitle leaves the fields untouched. Each reload that finds a default
        // title refills the form.
        viewModel.titleListResult.observe(this) {
            if (it.isNotEmpty()) {
                val list = it.firstOrNull { item ->
                    item.defaultFlag
                }
                setDefaultTitle(list)
                return@observe
            }
        }
    }

    /**
     * Fetches the titles again on every resume, so titles added on the title list screen show up
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAllInvoiceTitle()
    }

    /**
     * Position 0 shows the company rows and their separators and sets isCompany to true, while
     * position 1 hides them and sets it to false. Any other position changes nothing.
     */
    private fun changeInput(position: Int) {
        when (position) {
            0 -> {
                run {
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
            }
            1 -> {
                run {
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
    }

    /**
     * Inflates one tab's custom view and puts the title into its textview child.
     */
    fun getTabView(title: String): View {
        val v = LayoutInflater.from(this).inflate(R.layout.tab_sq_item_view, null)
        val textView = v.findViewById<View>(R.id.textview) as TextView
        textView.text = title
        return v
    }

    companion object {
        /**
         * A null context is ignored. infoIds may be null and is stored as the "ids" extra as
         * given.
         */
        fun startActivity(context: Context?, infoIds: ArrayList<String>?, money: String) {
            if (context != null) {
                context.startActivity(Intent(context, InvoicingActivity::class.java).apply {
                    putStringArrayListExtra("ids", infoIds)
                    putExtra("money", money)
                })
            }
        }
    }

    override fun immersionBarEnable(): Boolean {
        return false
    }
}
