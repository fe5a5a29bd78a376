/*
 * Walks the user down up to four nested address levels, each shown in its own list while the
 * others are hidden. currentStep records which level is active. A click stores the chosen item and
 * asks the view model for the next level using that item's code. The back key steps currentStep
 * down one level. The view model's addressData2 to addressData5 fill adapters 1 to 4. When a pick
 * ends the chain, the chosen names and codes are posted on LiveDataBus under "select_address" and
 * the activity finishes.
 */
package com.soldera.fatiantian.core.dispute.input

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AddressBean
import com.soldera.fatiantian.core.dispute.input.adapter.SelectAddressAdapter
import com.soldera.fatiantian.databinding.ActivitySelectAddressBinding

class SelectAddressActivity : CommonActivity<ActivitySelectAddressBinding>() {

    private lateinit var mAdapter1: SelectAddressAdapter
    private lateinit var mAdapter2: SelectAddressAdapter
    private lateinit var mAdapter3: SelectAddressAdapter
    private lateinit var mAdapter4: SelectAddressAdapter

    private val viewModel by viewModels<DisputeInputViewModel>()

    /**
     * Runs from 1 to 4; scrollToPosition and onKeyDown both switch on it, so it must always match
     * whichever list is visible.
     */
    private var currentStep = 1 // 当前地址编辑等级 第一步是省级 第二步市级 第三步县级

    /**
     * One stored choice per level; the result strings read only the levels reached on the current
     * path, and each is assigned before it is read.
     */
    private var selectAddress1: AddressBean? = null
    private var selectAddress2: AddressBean? = null
    private var selectAddress3: AddressBean? = null
    private var selectAddress4: AddressBean? = null

    companion object {
        /**
         * A null context is silently ignored; no extras are passed, since the result comes back
         * through LiveDataBus rather than an activity result.
         */
        fun startActivity(context: Context?) {
            if (null != context) {
                val intent = Intent(context, SelectAddressActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        mBinding.sideBar.setTextView(mBinding.sideBarTv)

        // Each level gets its own adapter and manager; scrollToPosition casts the layoutManager
        // back to LinearLayoutManager, so these must stay linear.
        mAdapter1 = SelectAddressAdapter()
        val manager1 = LinearLayoutManager(this)
        manager1.orientation = LinearLayoutManager.VERTICAL
        mBinding.oneView.layoutManager = manager1
        mBinding.oneView.adapter = mAdapter1

        mAdapter2 = SelectAddressAdapter()
        val manager2 = LinearLayoutManager(this)
        manager2.orientation = LinearLayoutManager.VERTICAL
        mBinding.twoView.layoutManager = manager2
        mBinding.twoView.adapter = mAdapter2

        mAdapter3 = SelectAddressAdapter()
        val manager3 = LinearLayoutManager(this)
        manager3.orientation = LinearLayoutManager.VERTICAL
        mBinding.threeView.layoutManager = manager3
        mBinding.threeView.adapter = mAdapter3

        mAdapter4 = SelectAddressAdapter()
        val manager4 = LinearLayoutManager(this)
        manager4.orientation = LinearLayoutManager.VERTICAL
        mBinding.fourView.layoutManager = manager4
        mBinding.fourView.adapter = mAdapter4
    }

    override fun initListener() {
        // 省级地址列表点击事件
        mAdapter1.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as AddressBean
            // A province with no code is ignored, so the flow can never finish at level 1.
            if (!bean.code.isNullOrEmpty()) {
                selectAddress1 = bean
                mBinding.oneView.visibility = View.GONE
                mBinding.twoView.visibility = View.VISIBLE
                currentStep = 2
                viewModel.getAddress(currentStep, bean.code)
            }
        }

        // 市级地址列表点击事件
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as AddressBean
            // Stored before the branch because the else path reads it to build the result.
            selectAddress2 = bean
            if (!bean.code.isNullOrEmpty()) {
                mBinding.oneView.visibility = View.GONE
                mBinding.twoView.visibility = View.GONE
                mBinding.threeView.visibility = View.VISIBLE
                currentStep = 3
                viewModel.getAddress(currentStep, bean.code)
            } else {
                // Names are joined with nothing between them and codes with hyphens, so this
                // result carries exactly two parts.
                val name = "${selectAddress1?.name}${selectAddress2?.name}"
                val code = "${selectAddress1?.code}-${selectAddress2?.code}"
                val map = mapOf(Pair("name", name), Pair("code", code))
                // postValue hands the map over asynchronously, and finish() follows at once, so
                // the receiver must be a screen that keeps observing this key.
                LiveDataBus.get().with("select_address", Map::class.java).postValue(map)
                finish()
            }
        }

        // 县级地址列表点击事件
        mAdapter3.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as AddressBean
            selectAddress3 = bean
            if (!bean.code.isNullOrEmpty()) {
                mBinding.oneView.visibility = View.GONE
                mBinding.twoView.visibility = View.GONE
                mBinding.threeView.visibility = View.GONE
                mBinding.fourView.visibility = View.VISIBLE
                currentStep = 4
                viewModel.getAddress(currentStep, bean.code)

            } else {
                val name = "${selectAddress1?.name}${selectAddress2?.name}${selectAddress3?.name}"
                val code = "${selectAddress1?.code}-${selectAddress2?.code}-${selectAddress3?.code}"
                val map = mapOf(Pair("name", name), Pair("code", code))
                LiveDataBus.get().with("select_address", Map::class.java).postValue(map)
                finish()
            }
        }

        // 街道地址列表点击事件
        mAdapter4.setOnItemClickListener { adapter, view, position ->
            selectAddress4 = adapter.getItem(position) as AddressBean
            val name = "${selectAddress1?.name}${selectAddress2?.name}${selectAddress3?.name}${selectAddress4?.name}"
            // Example: codes "11", "01", "02", "003" picked in order give "11-01-02-003".
            val code = "${selectAddress1?.code}-${selectAddress2?.code}-${selectAddress3?.code}-${selectAddress4?.code}"
            val map = mapOf(Pair("name", name), Pair("code", code))
            LiveDataBus.get().with("select_address", Map::class.java).postValue(map)
            finish()
        }

        // 侧边栏触摸事件
        mBinding.sideBar.setOnTouchingLetterChangedListener {
            scrollToPosition(it)
        }
    }

    private fun scrollToPosition(s: String) {
        // -1 doubles as "nothing to scroll"; a step outside 1..4 or a -1 from
        // getPositionForSection leaves the list where it is.
        var position = -1
        var manager: LinearLayoutManager? = null
        when(currentStep) {
            1 -> {
                position = mAdapter1.getPositionForSection(s)
                manager = mBinding.oneView.layoutManager as LinearLayoutManager
            }
            2 -> {
                position = mAdapter2.getPositionForSection(s)
                manager = mBinding.twoView.layoutManager as LinearLayoutManager
            }
            3 -> {
                position = mAdapter3.getPositionForSection(s)
                manager = mBinding.threeView.layoutManager as LinearLayoutManager
            }
            4 -> {
                position = mAdapter4.getPositionForSection(s)
                manager = mBinding.fourView.layoutManager as LinearLayoutManager
            }
        }
        // 跳转到所选字母表的首字母位置
        if (position != -1 && manager != null) {
            // Offset 0 puts the first item of that section at the top of the list rather than just
            // bringing it into view.
            manager.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Data names are one ahead of the levels: addressData2 fills the level-1 list, and so on.
        // setNewInstance is given a fresh mutable copy.
        viewModel.addressData2.observe(this) {
            mAdapter1.setNewInstance(it.toMutableList())
        }

        viewModel.addressData3.observe(this) {
            mAdapter2.setNewInstance(it.toMutableList())
        }

        viewModel.addressData4.observe(this) {
            mAdapter3.setNewInstance(it.toMutableList())
        }

        viewModel.addressData5.observe(this) {
            mAdapter4.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // Only the first level is loaded without a parent code; deeper levels are requested from
        // the click handlers.
        viewModel.getAddress(1)
    }

    /**
     * At steps 2 to 4, back returns to the previous list and returns false without calling super,
     * so the activity stays open. The previous list keeps its loaded data and is shown again
     * without a new request.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when(currentStep) {
                1 -> {
                    // At the first level, back is passed to super, which lets the activity close.
                    return super.onKeyDown(keyCode, event)
                }
                2 -> {
                    currentStep = 1
                    mBinding.oneView.visibility = View.VISIBLE
                    mBinding.twoView.visibility = View.GONE
                    mBinding.threeView.visibility = View.GONE
                    return false
                }
                3 -> {
                    currentStep = 2
                    mBinding.oneView.visibility = View.GONE
                    mBinding.twoView.visibility = View.VISIBLE
                    mBinding.threeView.visibility = View.GONE
                    return false
                }
                4 -> {
                    currentStep = 3
                    mBinding.oneView.visibility = View.GONE
                    mBinding.twoView.visibility = View.GONE
                    mBinding.threeView.visibility = View.VISIBLE
                    // Only this branch hides fourView; at lower steps fourView is already hidden
                    // because no path reaches them with it visible.
                    mBinding.fourView.visibility = View.GONE
                    return false
                }
            }
        }
        // Any key other than back, and any step outside 1..4, gets the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
