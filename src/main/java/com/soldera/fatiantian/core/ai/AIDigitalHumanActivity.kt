/*
 * Runs a voice-guided intake screen in which an animated avatar GIF plays while step prompts from
 * asset WAV clips play, and the user answers each prompt by recording speech. Recorded files go to
 * the view model for transcription. Each transcript is shown as a user message and sent with the
 * current step to createDispute. Each createDisputeResult emission either advances step and plays
 * the next prompt, or shows the error prompt. Once step is 4, the next emission opens
 * DisputeConfirmActivity. Player state callbacks start and stop the GIF, and isPlayNext chains the
 * first two prompt clips.
 */
package com.soldera.fatiantian.core.ai

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.soldera.base.extension.clickDelay
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.adapter.AIDigitalHumanAdapter
import com.soldera.fatiantian.core.ai.view.RecordView
import com.soldera.fatiantian.databinding.ActivityAiDigitalHumanBinding
import com.soldera.fatiantian.utils.Media3AudioPlayer
import kotlinx.coroutines.launch

class AIDigitalHumanActivity : CommonActivity<ActivityAiDigitalHumanBinding>() {
    private val viewModel by viewModels<AIChatViewModel>()
    private lateinit var chatAdapter: AIDigitalHumanAdapter

    override fun initView() {
        chatAdapter = AIDigitalHumanAdapter()
        // stackFromEnd keeps the newest message at the bottom, and a null animator makes appended
        // items appear without animation.
        mBinding.chatRv.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        mBinding.chatRv.itemAnimator = null
        mBinding.chatRv.adapter = chatAdapter
        mBinding.recordView.visibility = View.GONE

        // Stores the loaded GIF in gifDrawable so the player callbacks can start and stop it;
        // onLoadCleared does nothing, so the field keeps its reference.
        Glide.with(this).asGif().load(R.drawable.human).into(object : CustomTarget<GifDrawable>() {
            override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                gifDrawable = resource
                resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                mBinding.womanHead.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private var gifDrawable: GifDrawable? = null
    /**
     * Does nothing until the GIF has loaded.
     */
    private fun playGif() {
        gifDrawable?.let {
            it.start()
            isPlaying = true
        }
    }

    /**
     * Starts true, so the first stopGif call really stops the GIF even if playGif never ran.
     */
    private var isPlaying = true
    private fun stopGif() {
        gifDrawable?.let {
            if (isPlaying) {
                it.stop()
            }
            isPlaying = false
        }
    }

    override fun initListener() {
        // The player's callbacks drive the avatar: it animates while a clip plays and stops on
        // stop or final completion.
        wavPlayer = Media3AudioPlayer(this).apply {
            setOnPlayStateListener(object : Media3AudioPlayer.OnPlayStateListener {
                override fun onStarted() {
                    playGif()
                }

                override fun onPaused() {
                }

                override fun onStopped() {
                    stopGif()
                }

                override fun onCompleted() {
                    // Example: chatIdTwo sets isPlayNext and plays clip 0; on its completion this
                    // plays clip 1 and clears the flag, so clip 1's completion stops the GIF.
                    if (isPlayNext) {
                        setWavData(1)
                        isPlayNext = false
                    } else {
                        stopGif()
                    }
                }

                override fun onError(errorMsg: String?) {
                }
            })
        }
        mBinding.submit.clickDelay {
            // Restarts the conversation: the list is cleared, step goes back to 1 and a new chat
            // id is requested, which replays the opening prompts.
            chatAdapter.data.clear()
            step = 1
            mBinding.submit.visibility = View.GONE
            viewModel.getChatIdTwo("2")
        }
        mBinding.recordView.setOnRecordListener(object : RecordView.OnRecordListener {
            // Stops any prompt and asks for RECORD_AUDIO; the result is only logged, so the user
            // must press record again.
            override fun noPermission() {
                wavPlayer?.stop()
                requestPermission()
            }

            override fun startRecord() {
                // Clears isPlayNext so a pending step-two prompt is not chained after this
                // interruption.
                isPlayNext = false
                wavPlayer?.stop()
                startRecordStatus()
            }

            override fun cancelRecord() {
                mBinding.recordTips.text = "松手发送，上移取消"
                cancelRecordStatus()
            }

            // The transcribed text of this file comes back through inputTxtStr, which sends it as
            // the answer for the current step.
            override fun recordOver(path: String) {
                mBinding.recordTips.text = "松手发送，上移取消"
                cancelRecordStatus()
                viewModel.audioToTxt(path)
                LogUtils.e("录音结束:$path")
            }

            override fun recordTipStatus(isCancel: Boolean) {
                if (isCancel) {
                    mBinding.recordTips.text = "松手取消"
                } else {
                    mBinding.recordTips.text = "松手发送，上移取消"
                }
            }
        })
    }

    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Shows the recorder, posts the first prompt and plays clip 0, with clip 1 chained on
        // completion.
        viewModel.chatIdTwo.observe(this) {
            mBinding.recordView.visibility = View.VISIBLE
            addLeftMessage(viewModel.getLeftMessageTxt(1))
            isPlayNext = true
            setWavData(0)
        }
        viewModel.inputTxtStr.observe(this) {
            // Null or empty transcripts are ignored, so nothing is sent and step stays the same.
            if (!it.isNullOrEmpty()) {
                sendMessage(it)
            }
        }
        // Hides the recorder and shows submit again, so the user can restart through the submit
        // handler.
        viewModel.createDisputeError.observe(this) {
            mBinding.submit.visibility = View.VISIBLE
            mBinding.recordView.visibility = View.GONE
        }
        lifecycleScope.launch {
            viewModel.createDisputeResult.collect {
                // This check runs before the status check, so any emission while step is 4 opens
                // the confirmation screen with that result and finishes this screen.
                if (step == 4) {
                    mBinding.recordView.releaseRecorder()
                    DisputeConfirmActivity.startActivity(this@AIDigitalHumanActivity, it)
                    this@AIDigitalHumanActivity.finish()
                } else if (it != null && it.status == true) {
                    step++
                    addLeftMessage(viewModel.getLeftMessageTxt(step))
                    if (step == 4) {
                        viewModel.createDispute(step = step)
                    }
                    setWavData(step)
                } else {
                    // Step is left unchanged, so the user's next answer is sent again for the same
                    // step.
                    addLeftMessage(viewModel.getLeftMessageTxt(-1))
                    setWavData(-1)
                }
            }
        }
    }

    /**
     * Starts the flow on open in the same way as submit, but without clearing messages or
     * resetting step.
     */
    override fun loadData() {
        mBinding.submit.visibility = View.GONE
        mBinding.recordView.visibility = View.VISIBLE
        viewModel.getChatIdTwo("2")
    }

    private var wavPlayer: Media3AudioPlayer? = null
    private var isPlayNext = false

    /**
     * Positions -1 to 4 map to asset clips; for any other value no source is set, but start() is
     * still called.
     */
    fun setWavData(position: Int) {
        when (position) {
            -1 -> wavPlayer?.setDataSourceFromAssets("ai/error_tip.wav") // 异常
            0 -> wavPlayer?.setDataSourceFromAssets("ai/step_one_tip.wav")
            1 -> wavPlayer?.setDataSourceFromAssets("ai/step_two_tip.wav")
            2 -> wavPlayer?.setDataSourceFromAssets("ai/step_three_tip.wav")
            3 -> wavPlayer?.setDataSourceFromAssets("ai/step_four_tip.wav")
            4 -> wavPlayer?.setDataSourceFromAssets("ai/step_five_tip.wav")
        }
        wavPlayer?.start()
    }

    /**
     * itemType 2 marks a user row with the user's avatar; the scroll is posted so it runs after
     * the adapter has updated.
     */
    private fun sendMessage(content: String) {
        val msg = AIChatMessageBean()
        msg.content = content
        // 2: user message
        msg.itemType = 2
        msg.url = UserInfoManager.getHeadUrl()
        chatAdapter.addData(msg)
        mBinding.chatRv.post { mBinding.chatRv.scrollToPosition(chatAdapter.itemCount - 1) }
        viewModel.createDispute(content, step)
    }

    /**
     * itemType 1 marks an AI row, which carries no avatar URL.
     */
    fun addLeftMessage(message: String?) {
        val msg = AIChatMessageBean()
        msg.content = message
        // 1: AI message
        msg.itemType = 1
        chatAdapter.addData(msg)
        mBinding.chatRv.post { mBinding.chatRv.scrollToPosition(chatAdapter.itemCount - 1) }
    }

    fun requestPermission() {
        try {
            PermissionUtil.requestPermission(
                this, Manifest.permission.RECORD_AUDIO,
                "为了给您提供录音功能，我们需要您的授权。", object : OnPermissionListener() {
                    override fun onGranted() {
                        LogUtils.dTag(TAG, "权限已授予")
                    }

                    override fun onDenied() {
                        LogUtils.dTag(TAG, "权限已拒绝")
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun startRecordStatus() {
        mBinding.recordView.startRecord()
        mBinding.recordTips.visibility = View.VISIBLE
    }

    /**
     * Used both when a recording is cancelled and when it has finished, to stop the recorder and
     * hide the tips.
     */
    private fun cancelRecordStatus() {
        try {
            mBinding.recordView.cancelRecord()
            mBinding.recordTips.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the recorder before the default back handling closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.recordView.releaseRecorder()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops the prompt when the screen leaves view; onDestroy stops the GIF and releases the
     * player.
     */
    override fun onStop() {
        super.onStop()
        wavPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopGif()
        wavPlayer?.release()
    }

    /**
     * Current question number, from 1 to 4; submit resets it, sendMessage sends it, and the result
     * collector advances it.
     */
    var step = 1

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, AIDigitalHumanActivity::class.java))
        }
    }
}
