/*
 * Shows a rating screen for a case, as either a mediator evaluation or a proxy evaluation chosen
 * by the isTJ intent flag. startActivity packs the case id, flag, status, reason and optional
 * mediator bean into the intent, and initView reads them back to fill or hide the header views.
 * loadData requests the rating items, and each arrival on configResult builds one rating row per
 * item and registers it in viewModel.viewMap with score 0. Submit is refused while any score is
 * still 0. A true submitResult shows the success view, posts a page refresh on LiveDataBus and
 * starts a five-second countdown that closes the screen.
 */
package com.soldera.fatiantian.core.appraise

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.LiveDataBus
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AppraiseMediatorBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.databinding.ActivityAppraiseBinding
import com.soldera.fatiantian.databinding.LayoutAppraiseItemBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * @description 评价
 */
class AppraiseActivity : CommonActivity<ActivityAppraiseBinding>() {

    companion object {
        /**
         * 评价页面跳转
         * @param id   案件id
         * @param isTJ  是否是调解员评价
         * @param status    案件状态
         * @param reason    案件结果
         * @param bean    调解员信息
         */
        fun startActivity(
            context: Context?,
            id: String = "",
            isTJ: Boolean = true,
            status: String = "",
            reason: String = "",
            bean: AppraiseMediatorBean? = null
        ) {
            // These extra keys must match the ones read in initView; a null context means nothing
            // is started, because of the safe call at the end.
            val intent = Intent(context, AppraiseActivity::class.java)
            intent.putExtra("isTJ", isTJ)
            intent.putExtra("caseId", id)
            intent.putExtra("status", status)
            intent.putExtra("reason", reason)
            // With no bean the extra is left out, so in initView getSerializableExtra yields null
            // and the mediator row is hidden.
            if (bean != null) {
                intent.putExtra("bean", bean)
            }
            context?.startActivity(intent)
        }
    }

    private val viewModel: AppraiseViewModel by viewModels()
    //是否是调解员评价
    private var isTJ = true
    //案件id
    private var caseId: String? = ""


    /**
     * The keyboardEnable argument is ignored and keyboard handling is always off; the navigation
     * bar colour and dark status bar font apply only when isStatusBarDarkFont is true.
     */
    override fun initImmersionBar(
        statusBar: View,
        isStatusBarDarkFont: Boolean,
        keyboardEnable: Boolean
    ) {
        val immersionBar =
            ImmersionBar.with(this).statusBarView(statusBar).keyboardEnable(false)
        if (isStatusBarDarkFont) {
            immersionBar.navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            immersionBar.statusBarDarkFont(true, 0.2f)
        }
        immersionBar.init()
    }

    override fun initView() {
        isTJ = intent.getBooleanExtra("isTJ", true)
        caseId = intent.getStringExtra("caseId")
        val status = intent.getStringExtra("status")
        viewModel.reason = intent.getStringExtra("reason")
        // For a proxy evaluation the result, mediator and avatar sections are hidden, and
        // viewModel.result and mediatorInfo stay unset.
        if (!isTJ) {
            mBinding.resultLl.visibility = View.GONE
            mBinding.jaLl.visibility = View.GONE
            mBinding.head.visibility = View.GONE
            mBinding.headBg.visibility = View.GONE
            mBinding.mediatorLl.visibility = View.GONE
        } else {
            viewModel.mediatorInfo = intent.getSerializableExtra("bean") as AppraiseMediatorBean?
            viewModel.result = when (status) {
                "50"-> {
                    // Each status code sets both the result label and its text colour; "60", "70"
                    // and any unknown code share one colour, and an unknown code gives an empty
                    // label.
                    mBinding.resultTv.setTextColor(Color.parseColor("#54CC65"))
                    "调解成功"
                }
                "60"-> {
                    mBinding.resultTv.setTextColor(Color.parseColor("#86909C"))
                    "调解失败" }
                "70"-> {
                    mBinding.resultTv.setTextColor(Color.parseColor("#86909C"))
                    "调解关闭" }
                else -> {
                    mBinding.resultTv.setTextColor(Color.parseColor("#86909C"))
                    "" }
            }
            mBinding.resultTv.text = viewModel.result
            mBinding.reasonTv.text = viewModel.reason
            // The mediator rows depend only on a non-empty name, so a bean with a name but a null
            // time or url still shows them.
            if (!viewModel.mediatorInfo?.name.isNullOrEmpty()) {
                mBinding.mediatorName.text = viewModel.mediatorInfo?.name
                mBinding.mediatorTime.text = viewModel.mediatorInfo?.time
                mBinding.head.setNetAvatarPlaceholder(viewModel.mediatorInfo?.url)
            } else {
                mBinding.mediatorName.visibility = View.GONE
                mBinding.mediatorTime.visibility = View.GONE
                mBinding.head.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        mBinding.submit.clickDelay {
            //评价是否全部完成
            viewModel.viewMap.forEach {
                if (it.value == 0) {
                    AppToast.showShortSafe("请完成打分后,再提交")
                    return@clickDelay
                }
            }
            // The opinion text is sent as typed, even if empty; the flag picks submitTJ or submit.
            val ideaStr = mBinding.inspiritEt.text.toString()
            if (isTJ) {
                viewModel.submitTJ(caseId, ideaStr)
            } else {
                viewModel.submit(caseId, ideaStr)
            }
        }
    }

    override fun initObserve() {
        // 评分项未LiveData数据
        viewModel.configResult.observe(this) {
            initRatingBarView(it)
        }
        //评价结果
        viewModel.submitResult.observe(this) {
            // A false result leaves the screen unchanged, so the user can submit again.
            if (it) {
                mBinding.titleBar.setTitleStr("提交成功")
                mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.fatiantian.R.drawable.icon_close))
                mBinding.topViewBg.setBackgroundColor(Abase.getColor(com.soldera.common.R.color.color_white))
                mBinding.resultView.visibility = View.VISIBLE
                // Counts down from 5; mCountdownObserver rewrites timeTv on each tick and finishes
                // the activity when the value reaches 0.
                mCountdownUtils.startCountdown(this, 5, mCountdownObserver)
                LiveDataBus.get().with("refresh_cur_page", Boolean::class.java).postValue(true)
            }
        }
    }

    //初始化评分项
    private fun initRatingBarView(it: List<String>?) {
        it?.forEach {
            // Each item name is both the viewMap key and the rating bar tag, so duplicate names
            // share one entry, and the later row resets it to 0.
            val binding = LayoutAppraiseItemBinding.inflate(layoutInflater)
            viewModel.viewMap[it] = 0
            binding.title.text = it
            binding.ratingBar.tag = it
            binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
                val tag = binding.ratingBar.tag as String
                binding.ratingBar.setRating(rating)
                viewModel.viewMap[tag] = rating.toInt()
            }
            // Rows are appended, so a second configResult emission would add another set below the
            // first.
            mBinding.appraiseLayout.addView(binding.root)
        }
    }

    //倒计时
    private val mCountdownUtils: CountdownUtils by lazy {
        CountdownUtils()
    }
    private val mCountdownObserver = object : CountdownUtils.Observer {
        @SuppressLint("SetTextI18n")
        override fun onChanged(value: Int) {
            mBinding.timeTv.text = "${value}s 后跳转至详情"
            if (value == 0) {
                finish()
            }
        }
    }

    override fun loadData() {
        // Relies on isTJ having already been read from the intent; the config key picks which list
        // of rating items is requested.
        if (isTJ) {
            viewModel.getEvaluationConfig("MEDIATOR_EVALUATION_CONFIG")
        } else {
            viewModel.getEvaluationConfig("PROXY_EVALUATION_CONFIG")
        }
    }
}
