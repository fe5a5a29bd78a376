/*
 * Shows a points screen with the user's point balance, a short list of tasks and a two-column grid
 * of point-store goods, plus links to the full task list, the store, point details and the rules
 * page. Data loads on every resume and on pull-to-refresh. The points request runs only when
 * logged in, while the store and task requests run either way. Results arrive through LiveData
 * observed in initObserve, which trims the lists and hides empty groups. Tapping a store item
 * records its position and opens a confirm dialog, and its exchange result either opens the
 * success screen or removes that row.
 */
package com.soldera.fatiantian.core.mine.integral

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.base.view.CustomLinearLayoutManager
import com.soldera.common.base.CommonActivity
import com.soldera.common.dialog.HintDialog
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.core.login.LoginActivity
import com.soldera.fatiantian.core.mine.integral.adapter.IntegralStoreAdapter
import com.soldera.fatiantian.core.mine.task.TaskListActivity
import com.soldera.fatiantian.core.mine.task.TaskListAdapter
import com.soldera.fatiantian.core.mine.task.TaskViewModel
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.ActivityIntegralBinding
import com.soldera.fatiantian.utils.task.TaskHelper

class IntegralActivity : CommonActivity<ActivityIntegralBinding>() {

    private val viewModel by viewModels<IntegralViewModel>()

    private val taskViewModel by viewModels<TaskViewModel>()

    private lateinit var mTaskAdapter: TaskListAdapter
    private lateinit var mStoreAdapter: IntegralStoreAdapter

    /**
     * Position of the store item last tapped for exchange, where -1 means none yet. It is not
     * reset after a result, so a later null result acts on the same position.
     */
    private var clickPos = -1

    companion object {
        /**
         * A null context is ignored and no screen starts.
         */
        fun startActivity(mContext: Context?) {
            mContext?.let {
                it.startActivity(
                    Intent(
                        it,
                        IntegralActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Left empty; loading is driven by onResume and the refresh listener.
     */
    override fun loadData() {

    }

    override fun initView() {
        mBinding.titleBar.setTitleTxtColor(Abase.getColor(com.tencent.qcloud.tuicore.R.color.white))
        mBinding.titleBar.setBackDrawable(Abase.getDrawable(com.soldera.common.R.drawable.cm_icon_back_white))


        //任务列表
        initTaskView()

        //商品列表
        initGoodsView()
    }

    private fun initTaskView() {
        mTaskAdapter = TaskListAdapter()
        mBinding.taskRv.setHasFixedSize(true)
        val layoutManager = CustomLinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.taskRv.layoutManager = layoutManager
        mBinding.taskRv.adapter = mTaskAdapter
    }

    private fun initGoodsView() {
        mStoreAdapter = IntegralStoreAdapter()
        mBinding.goodsRv.setHasFixedSize(true)
        // Two columns, so the four store items at most shown here fill two rows.
        val layoutManager = CustomGridLayoutManager(this, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.goodsRv.layoutManager = layoutManager
        mBinding.goodsRv.adapter = mStoreAdapter
    }

    /**
     * Uses both adapters, so initTaskView and initGoodsView must have assigned them first, because
     * reading an unassigned lateinit field throws.
     */
    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            if (UserInfoManager.isLogin()) {
                viewModel.getMyPoints()
            }
            viewModel.getPointStore(1, false)
            taskViewModel.getTaskList(1)
        }

        mBinding.integralDetail.clickDelay {
            if (isLogin()) {//我的积分明细
                IntegralDetailsActivity.startActivity(this)
            }
        }

        mBinding.integralRole.clickDelay {
            if (isLogin()) {//获取积分规则
                WebActivity.startActivity(this, "https://h5.app.example/#/points-rule")
            }
        }

        mBinding.taskMore.clickDelay {
            TaskListActivity.startActivity(this)
        }

        mBinding.storeMore.clickDelay {
            IntegralStoreActivity.startActivity(this)
        }

        mTaskAdapter.setOnItemClickListener { ada, view, position ->
            if (isLogin()) {
                val task = mTaskAdapter.getItem(position)
                // The screen is closed only when jumpTask returns true.
                if (TaskHelper.jumpTask(this, task)) {
                    finish()
                }
            }
        }

        mStoreAdapter.setOnItemClickListener { ada, view, position ->
            if (isLogin()) {//兑换积分商品
                // Saved before the dialog opens so the exchange observer knows which row to drop.
                clickPos = position
                val item = mStoreAdapter.getItem(position)
                HintDialog(this).setTitle("确认兑换【${item.name}】").setContent("兑换后，不可撤销。可前往【专家咨询】模块使用")
                    .setGravity(Gravity.BOTTOM).setBottomBtnText("取消", "确认兑换")
                    .setOnClickListener(object : HintDialog.OnClickListener() {
                        override fun onClickBottomBtnRight() {
                            viewModel.exchangeResult(item.id)
                        }
                    }).showDialog()
            }
        }
    }

    override fun initObserve() {
        viewModel.isShowLoading().observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                // Any end of loading also stops the pull-to-refresh spinner, whichever request
                // finished.
                mBinding.refreshLayout.finishRefresh()
                hideLoading()
            }
        })
        viewModel.myPointsData.observe(this, Observer {
            mBinding.integral.text = it.points
        })

        taskViewModel.taskListData.observe(this, Observer {
            val records = it.records
            if (records != null) {
                if (records.isEmpty()) {
                    mBinding.taskGroup.visibility = View.GONE
                } else {
                    mBinding.taskGroup.visibility = View.VISIBLE
                    // Only a preview is shown: with 7 records the adapter gets records 0 to 2, and
                    // taskMore leads to the full list. Null records leave both the list and the
                    // group as they were.
                    if (records.size > 3) {
                        mTaskAdapter.setNewInstance(records.subList(0, 3))
                    } else {
                        mTaskAdapter.setNewInstance(records)
                    }
                }
            }
        })

        viewModel.pointStoreData.observe(this, Observer {
            val records = it.records
            if (records != null) {
                if (records.isEmpty()) {
                    mBinding.storeGroup.visibility = View.GONE
                } else {
                    mBinding.storeGroup.visibility = View.VISIBLE
                    // Same rule as the tasks but capped at four, so 10 goods show indexes 0 to 3.
                    if (records.size > 4) {
                        mStoreAdapter.setNewInstance(records.subList(0, 4))
                    } else {
                        mStoreAdapter.setNewInstance(records)
                    }
                }
            }
        })

        viewModel.exchangeResult.observe(this, Observer {
            // A non-null result opens the success screen and closes this one. A null result
            // removes the row at clickPos if an item was tapped.
            if (it != null) {
                ExchangeSuccessActivity.startActivity(this)
                finish()
            } else {
                if (clickPos != -1) {
                    mStoreAdapter.removeAt(clickPos)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs when the screen first shows and again on return from screens opened here, so the
        // balance and lists reload after details, login or a task.
        if (UserInfoManager.isLogin()) {
            viewModel.getMyPoints()
        }
        viewModel.getPointStore(1, false)
        taskViewModel.getTaskList(1)
    }

    /**
     * Base activity hook, which here opens LoginActivity.
     */
    override fun toLoginPage() {
        LoginActivity.startActivity(this)
    }
}
