/*
 * A three-step dispute entry form: step one collects applicants, step two collects respondents,
 * and step three collects the dispute text, which is then submitted through DisputeInputViewModel.
 * Both person lists live in the view model (stepOneList, stepTwoList) and are shown by two
 * DisputeInputStepOneAdapter instances, each with a footer button for adding rows. currentStep
 * decides which layout is visible and which adapter the shared type dialog and address result
 * write to, while currentClickPos remembers the row last clicked. Addresses are picked in
 * SelectAddressActivity and come back over LiveDataBus under "select_address", and a non-empty
 * submitResult leads to the success screen.
 */
package com.soldera.fatiantian.core.dispute.input

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.CenterHintDialog
import com.soldera.common.dialog.ItemSelectDialog
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.DisputeInputStepOneBean
import com.soldera.fatiantian.core.dispute.DisputeInputSuccessActivity
import com.soldera.fatiantian.core.dispute.dialog.DefinitionDialog
import com.soldera.fatiantian.core.dispute.input.adapter.DisputeInputStepOneAdapter
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.databinding.ActivityDisputeInputBinding
import com.soldera.fatiantian.databinding.FooterAddPersonLayoutBinding
import com.soldera.fatiantian.ext.setDefault

/**
 * Wizard screen whose progress lives in currentStep; the lists themselves stay in the view model,
 * so moving between steps keeps what was typed.
 */
class DisputeInputActivity : CommonActivity<ActivityDisputeInputBinding>() {
    companion object {
        /**
         * A null context makes this a no-op; otherwise it launches the screen with a plain Intent
         * and no extras.
         */
        fun startActivity(context: Context?) {
            context?.apply {
                startActivity(Intent(context, DisputeInputActivity::class.java))
            }
        }
    }

    /**
     * Footers are inflated in initView; initListener reaches them through ?.run, so the add-person
     * listeners are attached only if the footers already exist by then.
     */
    private var footerOne: FooterAddPersonLayoutBinding? = null
    private var footerTwo: FooterAddPersonLayoutBinding? = null
    /**
     * Created lazily on first access, which is addRightTextView in initView; initListener later
     * attaches the click handler to this same instance.
     */
    private val mTextViewSave: AppCompatTextView by lazy {
        initTitleRightTextView()
    }
    private val viewModel: DisputeInputViewModel by viewModels()
    /**
     * Ranges 1..3: 1 and 2 are the person lists, 3 is the text input and submit stage.
     */
    private var currentStep = 1
    /**
     * Stays -1 until a row child is clicked, and is shared by both adapters, so the type dialog
     * and the address result always act on the most recently clicked row of the current step's
     * list.
     */
    private var currentClickPos = -1

    private val stepOneAdapter = DisputeInputStepOneAdapter(1)
    private val stepTwoAdapter = DisputeInputStepOneAdapter(2)

    override fun immersionBarEnable(): Boolean {
        return false
    }

    /**
     * The title bar action mirrors onKeyDown: it leaves without asking only when step 1 has a
     * single row whose name, phone and address are all empty; steps 2 and 3 always ask.
     */
    override fun initView() {
        mBinding.titleBar.apply {
            addRightTextView(mTextViewSave)
            setOnCustomClickListener {
                if (currentStep == 1) {
                    if (stepOneAdapter.data.size > 1) {
                        showExitDialog()
                    } else {
                        // Relies on step one holding at least one row, which the delete handling
                        // keeps true by hiding the delete button on a lone row.
                        val bean = stepOneAdapter.data[0]
                        if (
                            bean.personName.isNullOrEmpty()
                            && bean.phone.isNullOrEmpty()
                            && bean.address.isNullOrEmpty()
                        ) {
                            finish()
                        } else {
                            showExitDialog()
                        }
                    }
                } else if (currentStep == 2) {
                    showExitDialog()
                } else if (currentStep == 3) {
                    showExitDialog()
                }
            }
        }
        mBinding.stepOneRv.run {
            layoutManager = LinearLayoutManager(this@DisputeInputActivity)
            adapter = stepOneAdapter
        }
        stepOneAdapter.run {
            // Both calls receive the view model's own list; setNewInstance hands that list to the
            // adapter as its data, so the later add and removeAt on viewModel.stepOneList change
            // the rows the adapter shows, and updateList is called again after each change.
            updateList(viewModel.stepOneList)
            setNewInstance(viewModel.stepOneList)
            // The footer binding is kept in a field so initListener can bind its addPerson button.
            footerOne = FooterAddPersonLayoutBinding.inflate(layoutInflater)
            addFooterView(footerOne!!.root)
        }
        mBinding.stepTwoRv.run {
            layoutManager = LinearLayoutManager(this@DisputeInputActivity)
            adapter = stepTwoAdapter
        }
        stepTwoAdapter.run {
            updateList(viewModel.stepTwoList)
            setNewInstance(viewModel.stepTwoList)
            footerTwo = FooterAddPersonLayoutBinding.inflate(layoutInflater)
            addFooterView(footerTwo!!.root)
        }
    }

    override fun loadData() {

    }

    /**
     * Builds the right-hand title text (14sp, main color) that opens the definition dialog.
     */
    private fun initTitleRightTextView(): AppCompatTextView {
        val tv = AppCompatTextView(this)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.text = "名词解释"
        tv.setTextColor(Abase.getColor(R.color.color_main))
        return tv
    }

    override fun initListener() {
        // Keeps the bottom spacer as tall as the soft keyboard so the fields stay above it: a
        // reported height of 800 px sets the spacer to 800 px, and 0 (keyboard closed) restores
        // dp2px(82f), e.g. 246 px at density 3.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            LogUtils.d("键盘高度：$it")
            mBinding.run {
                spaceViewBottom.updateLayoutParams<ViewGroup.LayoutParams> {
                    if (it == 0) {
                        height = ConvertUtils.dp2px(82f)
                    } else {
                        height = it
                    }
                }
            }
        }
        mTextViewSave.clickDelay {
            DefinitionDialog(this).showDialog()
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the count against 5000; for example 120 characters show
                // "120/5000", and a null Editable shows "0/5000". The limit itself is not enforced
                // here.
                mBinding.textCount.text = "${s?.length ?: 0}/5000"
            }

        })
        footerOne?.run {
            addPerson.clickDelay {
                // The size < 50 check caps the list at 50 rows: at 49 rows the 50th is added, and
                // at 50 the toast is shown instead.
                if (viewModel.stepOneList.size < 50) {
                    // Captured before the add: when the list grows from one row to two, the first
                    // row must gain its delete button, since a lone row is kept without one.
                    var needUpdateOne = viewModel.stepOneList.size == 1
                    // New rows default to natural person with code "2", the same code
                    // showPersonTypeDialog assigns to position 0.
                    viewModel.stepOneList.add(
                        DisputeInputStepOneBean(
                            "自然人",
                            "2"
                        )
                    )
                    stepOneAdapter.updateList(viewModel.stepOneList)
                    // After the add the new row sits at size - 1, so that index is inserted and
                    // then scrolled to.
                    stepOneAdapter.notifyItemInserted(viewModel.stepOneList.size - 1)
                    if (needUpdateOne){
                        viewModel.stepOneList[0].showDelete = true
                        stepOneAdapter.notifyItemChanged(0)
                    }
                    mBinding.stepOneRv.scrollToPosition(viewModel.stepOneList.size - 1)
                } else {
                    AppToast.showShortSafe("最多添加50个申请人")
                }
            }
        }
        // The position is stored before dispatching because the type dialog and the address result
        // read currentClickPos later, asynchronously.
        stepOneAdapter.setOnItemChildClickListener { _, view, position ->
            currentClickPos = position
            when (view.id) {
                R.id.personType -> showPersonTypeDialog()
                R.id.addressTv -> {
                    // No result is returned here; the picked address arrives through the
                    // "select_address" observer in initObserve.
                    SelectAddressActivity.startActivity(this)
                }

                // Removes the row from the shared list and refreshes the adapter; when only one
                // row is left, its delete button is hidden so this button can never empty the
                // list.
                R.id.personDelete -> {
                    viewModel.stepOneList.removeAt(position)
                    stepOneAdapter.notifyItemRemoved(position)
                    stepOneAdapter.updateList(viewModel.stepOneList)
                    if (viewModel.stepOneList.size == 1) {
                        viewModel.stepOneList[0].showDelete = false
                        stepOneAdapter.notifyDataSetChanged()
                    }else{
                        stepOneAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Same add logic as the applicant footer, applied to the respondent list and its own
        // 50-row cap.
        footerTwo?.run {
            addPerson.clickDelay {
                if (viewModel.stepTwoList.size < 50) {
                    var needUpdateTwo = viewModel.stepTwoList.size == 1
                    val typeOne = DisputeInputStepOneBean(
                        "自然人",
                        "2"
                    )
                    viewModel.stepTwoList.add(
                        typeOne
                    )
                    stepTwoAdapter.updateList(viewModel.stepTwoList)
                    stepTwoAdapter.notifyItemInserted(viewModel.stepTwoList.size - 1)
                    if (needUpdateTwo){
                        viewModel.stepTwoList[0].showDelete = true
                        stepTwoAdapter.notifyItemChanged(0)
                    }
                    mBinding.stepTwoRv.scrollToPosition(viewModel.stepTwoList.size - 1)
                } else {
                    AppToast.showShortSafe("最多添加50个被申请人")
                }
            }
        }
        // Same row handling as step one, but on the respondent list; currentClickPos is shared, so
        // only the last click in either list is remembered.
        stepTwoAdapter.setOnItemChildClickListener { _, view, position ->
            currentClickPos = position
            when (view.id) {
                R.id.personType -> showPersonTypeDialog()
                R.id.addressTv -> {
                    SelectAddressActivity.startActivity(this)
                }
                R.id.personDelete -> {
                    viewModel.stepTwoList.removeAt(position)
                    stepTwoAdapter.notifyItemRemoved(position)
                    stepTwoAdapter.updateList(viewModel.stepTwoList)
                    if (viewModel.stepTwoList.size == 1) {
                        viewModel.stepTwoList[0].showDelete = false
                        stepTwoAdapter.notifyDataSetChanged()
                    }else{
                        stepTwoAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // In steps 1 and 2 this validates the current list, switches layouts and increments
        // currentStep; in step 3 it submits. Each row of code "2" needs a name and phone, and
        // every other code also needs companyName. The phone is checked only by length after null
        // becomes "": "1381234567" (10 chars) fails, while "13812345678" passes. The first failing
        // row shows a toast and ends the handler with the step unchanged.
        mBinding.nextStep.clickDelay {
            //下一步
            if (currentStep < 3) {
                when (currentStep) {
                    1 -> {
                        // The list is copied into savaBean before validation, so savaBean holds it
                        // even when validation fails.
                        viewModel.savaBean.stepOne = stepOneAdapter.dataList
                        //判断是否有未填写完整信息
                        viewModel.savaBean.stepOne?.forEach {
                            if (it.personTypeCode == "2") { //自然人
                                if (it.personName.isNullOrEmpty()
                                    || it.phone.isNullOrEmpty()
                                ) {
                                    currentStep = 1
                                    AppToast.showShortSafe("请完善必填内容")
                                    // Returning from clickDelay also skips the visibility updates
                                    // for the previous button at the end of the handler.
                                    return@clickDelay
                                } else {
                                    if (it.phone.setDefault("").length < 11) {
                                        currentStep = 1
                                        AppToast.showShortSafe("请检查手机号输入是否正确")
                                        return@clickDelay
                                    }
                                }
                            } else {
                                if (it.companyName.isNullOrEmpty() || it.personName.isNullOrEmpty()
                                    || it.phone.isNullOrEmpty()
                                ) {
                                    currentStep = 1
                                    AppToast.showShortSafe("请完善必填内容")
                                    return@clickDelay
                                } else {
                                    if (it.phone.setDefault("").length < 11) {
                                        currentStep = 1
                                        AppToast.showShortSafe("请检查手机号输入是否正确")
                                        return@clickDelay
                                    }
                                }
                            }
                        }
                        mBinding.run {
                            stepOneLayout.visibility = View.GONE
                            stepTwoLayout.visibility = View.VISIBLE
                            stepThreeLayout.visibility = View.GONE
                        }
                        // Validation passed for every row, so step one moves to step two.
                        currentStep++
                    }

                    2 -> {
                        // Same validation as step one, now over the respondent list, with failures
                        // keeping currentStep at 2.
                        viewModel.savaBean.stepTwo = stepTwoAdapter.dataList
                        //判断是否有未填写完整信息
                        viewModel.savaBean.stepTwo?.forEach {
                            if (it.personTypeCode == "2") { //自然人
                                if (it.personName.isNullOrEmpty()
                                    || it.phone.isNullOrEmpty()
                                ) {
                                    currentStep = 2
                                    AppToast.showShortSafe("请完善必填内容")
                                    return@clickDelay
                                } else {
                                    if (it.phone.setDefault("").length < 11) {
                                        currentStep = 2
                                        AppToast.showShortSafe("请检查手机号输入是否正确")
                                        return@clickDelay
                                    }
                                }
                            } else {
                                if (it.companyName.isNullOrEmpty() || it.personName.isNullOrEmpty()
                                    || it.phone.isNullOrEmpty()
                                ) {
                                    currentStep = 2
                                    AppToast.showShortSafe("请完善必填内容")
                                    return@clickDelay
                                } else {
                                    if (it.phone.setDefault("").length < 11) {
                                        currentStep = 2
                                        AppToast.showShortSafe("请检查手机号输入是否正确")
                                        return@clickDelay
                                    }
                                }
                            }
                        }
                        mBinding.run {
                            stepOneLayout.visibility = View.GONE
                            stepTwoLayout.visibility = View.GONE
                            stepThreeLayout.visibility = View.VISIBLE
                        }
                        // Step 3 is reached, and the button label switches to submit.
                        currentStep++
                        mBinding.nextStep.text = "确认提交"
                    }
                }
            } else {
                //提交
                try {
                    // An empty text shows a toast and stops; otherwise submit() is called and its
                    // outcome arrives through submitResult. Exceptions thrown here are only
                    // printed.
                    viewModel.savaBean.content = mBinding.etInput.text.toString()
                    if (viewModel.savaBean.content.isNullOrEmpty()) {
                        AppToast.showShortSafe("请输入您的纠纷内容")
                        return@clickDelay
                    }
                    viewModel.submit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached after a step advance or a submit call, so the previous button and its spacer
            // appear once the user has left step one.
            mBinding.preStep.visibility = View.VISIBLE
            mBinding.spaceView.visibility = View.VISIBLE
        }

        // Steps back by one without touching the lists; returning to step 1 hides the previous
        // button and spacer again, matching the first-screen layout.
        mBinding.preStep.clickDelay {
            //上一步
            if (currentStep > 1) {
                currentStep--
                if (currentStep != 3) {
                    mBinding.nextStep.text = "下一步"
                }
                when (currentStep) {
                    1 -> {
                        mBinding.preStep.visibility = View.GONE
                        mBinding.spaceView.visibility = View.GONE
                        mBinding.stepOneLayout.visibility = View.VISIBLE
                        mBinding.stepTwoLayout.visibility = View.GONE
                        mBinding.stepThreeLayout.visibility = View.GONE
                    }

                    2 -> {
                        mBinding.run {
                            stepOneLayout.visibility = View.GONE
                            stepTwoLayout.visibility = View.VISIBLE
                            stepThreeLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun initObserve() {
        // Toggles the loading indicator from the view model's loading state, such as during
        // submit.
        viewModel.isShowLoading().observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // A non-empty result counts as success: activities above MainActivity are closed while
        // MainActivity is kept, the success screen opens with the result, and this screen
        // finishes. An empty result leaves the user on step 3 with a failure toast.
        viewModel.submitResult.observe(this) {
            if (it.isNotEmpty()) {
                AppToast.showShortSafe("提交成功")
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                DisputeInputSuccessActivity.startActivity(this, it)
                finish()
            } else {
                AppToast.showShortSafe("提交失败")
            }
        }

        // Expects a map holding String values under "name" and "code"; a missing or non-String
        // value makes the cast throw. The address goes to the row at currentClickPos in the
        // current step's list, and on step 3 it is ignored.
        LiveDataBus.get().with("select_address", Map::class.java).observe(this) {
            it?.run {
                val name = this["name"] as String
                val code = this["code"] as String
                if (currentStep == 1) {
                    stepOneAdapter.data[currentClickPos].address = name
                    stepOneAdapter.data[currentClickPos].addressCode = code
                    stepOneAdapter.notifyItemChanged(currentClickPos)
                } else if (currentStep == 2) {
                    stepTwoAdapter.data[currentClickPos].address = name
                    stepTwoAdapter.data[currentClickPos].addressCode = code
                    stepTwoAdapter.notifyItemChanged(currentClickPos)
                }
            }
        }
    }

    /**
     * Maps the picked position to a type code: 0 (natural person) gives "2", 1 (legal person)
     * gives "1", 2 (unincorporated organisation) gives "3", and anything else falls back to "2".
     * Picking position 1 therefore makes next-step validation require companyName for that row.
     */
    private fun showPersonTypeDialog() {
        val list = mutableListOf(
            "自然人",
            "法人",
            "非法人组织"
        )
        ItemSelectDialog(this@DisputeInputActivity)
            .setTitle("请选择类型")
            .setContent(list)
            .setOnClickListener(object : ItemSelectDialog.OnItemClickListener() {
                override fun onClick(position: Int, item: String) {
                    when (currentStep) {
                        1 -> {
                            stepOneAdapter.data[currentClickPos].personType = item
                            stepOneAdapter.data[currentClickPos].personTypeCode =
                                when (position) {
                                    0 -> "2"
                                    1 -> "1"
                                    2 -> "3"
                                    else -> "2"
                                }
                            stepOneAdapter.notifyItemChanged(currentClickPos)
                        }

                        2 -> {
                            stepTwoAdapter.data[currentClickPos].personType = item
                            stepTwoAdapter.data[currentClickPos].personTypeCode =
                                when (position) {
                                    0 -> "2"
                                    1 -> "1"
                                    2 -> "3"
                                    else -> "2"
                                }
                            stepTwoAdapter.notifyItemChanged(currentClickPos)
                        }
                    }
                }
            }).showDialog()
    }

    /**
     * Back follows the title bar rule: only the empty single-row case on step 1 passes the key to
     * super; every other back press on steps 1 to 3 shows the confirmation, and the method returns
     * false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentStep == 1) {
                if (stepOneAdapter.data.size > 1) {
                    showExitDialog()
                } else {
                    val bean = stepOneAdapter.data[0]
                    if (
                        bean.personName.isNullOrEmpty()
                        && bean.phone.isNullOrEmpty()
                        && bean.address.isNullOrEmpty()
                    ) {
                        return super.onKeyDown(keyCode, event)
                    } else {
                        showExitDialog()
                    }
                }
            } else if (currentStep == 2) {
                showExitDialog()
            } else if (currentStep == 3) {
                showExitDialog()
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The top button keeps the user on the form with a toast, and the bottom button finishes the
     * activity, discarding the activity-scoped view model that holds the entered lists.
     */
    private fun showExitDialog() {
        CenterHintDialog(this)
            .setTitle("退后信息将被清空")
            .setBottomBtnText("继续填写", "残忍离开")
            .setOnClickListener(object : CenterHintDialog.OnClickListener {
                override fun onClickTop() {
                    AppToast.showShortSafe("请继续填写")
                }

                override fun onClickBottom() {
                    finish()
                }
            }).showDialog()
    }
}
