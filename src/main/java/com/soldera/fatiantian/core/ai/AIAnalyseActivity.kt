/*
 * Runs an AI chat screen: it remembers an incoming session id per user, shows messages in a list
 * with a header of quick replies, and shows attached images or files in a horizontal strip. Typed
 * text, quick replies, preset buttons and recorded voice (converted to text by the view model) all
 * end in sendMessage, which adds the user bubble and an AI placeholder, saves the placeholder
 * index in curItemPos and passes the text and files to the view model. ChatMessageCollector
 * consumes streamed replies from viewModel.sseEvents, while LiveData observers handle errors, OCR
 * results, speech, chat id and paged history. loadData asks for the chat id; once it arrives, page
 * 1 of the history loads, and pull-to-refresh loads older pages by raising curPage. The view
 * model's isAnswerIng flag blocks sending, switching input type, playing audio and sending
 * recordings while a reply is in progress.
 */
package com.soldera.fatiantian.core.ai

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CopyUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.AIChatFileBean
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.bean.OcrResultBean
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.utils.permission.OnPermissionListener
import com.soldera.common.utils.permission.PermissionUtil
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.ai.adapter.AIAnalyseAdapter
import com.soldera.fatiantian.core.ai.adapter.AISelectFileAdapter
import com.soldera.fatiantian.core.ai.view.RecordView
import com.soldera.fatiantian.core.kefu.AIDeskHelper
import com.soldera.fatiantian.databinding.ActivityAiAnalyseBinding
import com.soldera.fatiantian.databinding.HeaderFxtAiNewBinding
import com.soldera.fatiantian.utils.Media3AudioPlayer
import com.hjq.shape.view.ShapeTextView
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import kotlinx.coroutines.launch

// AI 聊天页
class AIAnalyseActivity : CommonActivity<ActivityAiAnalyseBinding>() {
    /**
     * Built lazily on first access, which is initView adding it to the title bar; initListener
     * later attaches its click handler to the same instance.
     */
    private val mTextViewHistory by lazy { initTitleRightTextView() }
    internal val viewModel: AIChatViewModel by viewModels()
    internal lateinit var chatAdapter: AIAnalyseAdapter       // 聊天的适配器
    private lateinit var chatFileAdapter: AISelectFileAdapter //  上传文件的适配器
    private lateinit var headBinding: HeaderFxtAiNewBinding
    internal var isShowScrollBottom = false                    // 是否展示回到底部的按钮
    private var wavPlayer: Media3AudioPlayer? = null          // 音频播放器
    /**
     * Only the values 1 and 2 are used; the typeView click handler flips between them.
     */
    private var inputType: Int = 1                            // 输入类型   1: 输入 2: 语音
    /**
     * Index in chatAdapter.data of the AI placeholder for the pending answer; sendMessage sets it
     * and the error observer reads it. It stays -1 until the first send.
     */
    internal var curItemPos = -1                              // 当前操作的消息的item位置
    /**
     * History page currently loaded. Pull-to-refresh raises it, the isFinishRefresh observer
     * lowers it again when above 1, and the record observer replaces the list for page 1 but
     * prepends for later pages.
     */
    private var curPage = 1                                   // 页码
    /**
     * Set by openDocumentPicker and read later in onActivityResult, because the picker result does
     * not say which button opened it.
     */
    private var isSelectFile = false                          // 是否选择了文件

    override fun initView() {
        // 获取到上一个页面传递的会话id
        val tempChatId = intent.getStringExtra("session_id").orEmpty()
        if (tempChatId.isNotEmpty()) {
            // The key joins the user id with a fixed suffix, so each user keeps a separate stored
            // chat id.
            SpHelper.encode(UserInfoManager.userId + "_ai_chat_id", tempChatId)
        }
        // 标题栏
        mBinding.titleBar.addRightTextView(mTextViewHistory)
        // Send starts disabled; the chat id observer or typed text enables it.
        mBinding.send.isEnabled = false
        // 头部
        headBinding = HeaderFxtAiNewBinding.inflate(layoutInflater)
        // 聊天列表
        initChatList()
        // 文件
        initFileList()
    }

    // 标题栏右侧的文本
    private fun initTitleRightTextView(): ShapeTextView {
        val tvRight = ShapeTextView(this)
        tvRight.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            text = "历史记录"
            textColorBuilder.setTextColor(Abase.getColor(R.color.color_2d323d))
            textColorBuilder.setTextDisabledColor(Abase.getColor(R.color.color_86909C))
            textColorBuilder.intoTextColor()
        }
        return tvRight
    }

    // 聊天列表
    private fun initChatList() {
        chatAdapter = AIAnalyseAdapter()
        val layoutManager = LinearLayoutManager(this@AIAnalyseActivity)
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input bar.
        layoutManager.stackFromEnd = true
        mBinding.chatRv.layoutManager = layoutManager
        mBinding.chatRv.adapter = chatAdapter
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        mBinding.chatRv.itemAnimator = null
        // The header takes adapter position 0, so message positions are one higher than their data
        // index; scrollToBottom relies on this.
        chatAdapter.addHeaderView(headBinding.root)
    }

    // 文件列表
    private fun initFileList() {
        chatFileAdapter = AISelectFileAdapter(false)
        val layoutManager = LinearLayoutManager(this@AIAnalyseActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.fileRv.layoutManager = layoutManager
        mBinding.fileRv.adapter = chatFileAdapter
    }

    override fun initListener() {
        // 跳转到历史的ai对话记录的列表
        mTextViewHistory.clickDelay {
            AIChatHistoryActivity.startActivity(this@AIAnalyseActivity)
        }
        // 初始化录音器
        initAudioRecorder()
        // 初始化播放器
        initAudioPlayer()
        // Captured by the scroll listener below; it holds the vertical offset seen by the previous
        // onScrolled call.
        var lastScrollY = 0
        // 聊天列表的滑动监听器
        mBinding.chatRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any user drag sets the flag, even before the back-to-bottom button is shown.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isShowScrollBottom = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentScrollY = recyclerView.computeVerticalScrollOffset()
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val isAtBottom = isBottomItemPartiallyVisible(layoutManager)
                // The button appears only on an upward scroll whose offset fell more than 50 px
                // below the previous one: with last 1000, an offset of 940 shows it, but 960 does
                // not.
                if (dy < 0 && currentScrollY < lastScrollY - 50) {
                    mBinding.scrollBottom.visibility = View.VISIBLE
                    isShowScrollBottom = true
                } else {
                    // The button hides only on a downward scroll that reaches the bottom, as
                    // judged by isBottomItemPartiallyVisible; other scrolls leave it as it was.
                    if (dy > 0 && isAtBottom) {
                        mBinding.scrollBottom.visibility = View.GONE
                        isShowScrollBottom = false
                    }
                }
                lastScrollY = currentScrollY
            }
        })
        // 点击回到底部
        mBinding.scrollBottom.clickDelay {
            scrollToBottom()
        }
        // 快捷回复1
        headBinding.quickMessage1.clickDelay {
            sendMessage(headBinding.quickMessage1.text.toString())
        }
        // 快捷回复2
        headBinding.quickMessage2.clickDelay {
            sendMessage(headBinding.quickMessage2.text.toString())
        }
        // 快捷回复3
        headBinding.quickMessage3.clickDelay {
            sendMessage(headBinding.quickMessage3.text.toString())
        }
        // 快捷回复4
        headBinding.quickMessage4.clickDelay {
            sendMessage(headBinding.quickMessage4.text.toString())
        }
        // 切换输入类型
        mBinding.typeView.clickDelay {
            if (viewModel.isAnswerIng) {
                AppToast.showShortSafe("AI正在回答中，请稍等")
                return@clickDelay
            }
            // Flips 1 to 2 and 2 to 1; the branch below then restyles the toggle and swaps the
            // text field and the record view.
            inputType = if (inputType == 1) {
                2
            } else {
                1
            }
            if (inputType == 1) {
                mBinding.typeView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()
                mBinding.typeIv.setImageDrawable(Abase.getDrawable(R.drawable.icon_voice_type))
                mBinding.inputView.visibility = View.VISIBLE
                mBinding.recordView.visibility = View.INVISIBLE
                // Coming back to text mode re-enables send only if text was left in the field.
                if (mBinding.inputView.text.toString().isNotEmpty()) {
                    setSendViewStatus(true)
                }
            } else {
                mBinding.typeView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#EEEEF0")).intoBackground()
                mBinding.typeIv.setImageDrawable(Abase.getDrawable(R.drawable.icon_input_type))
                mBinding.inputView.visibility = View.INVISIBLE
                mBinding.recordView.visibility = View.VISIBLE
                // Voice mode disables the send button; recordings go out through recordOver
                // instead.
                setSendViewStatus(false)
            }
        }
        // 输入框的文本监听
        mBinding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Send is enabled exactly when the field holds at least one character.
                if (s.isNullOrEmpty()) {
                    setSendViewStatus(false)
                } else {
                    setSendViewStatus(true)
                }
            }
        })
        // 发送按钮
        mBinding.send.clickDelay {
            if (viewModel.isAnswerIng) {
                AppToast.showShortSafe("AI正在回答中，请稍等")
                return@clickDelay
            }
            val inputStr = mBinding.inputView.text.toString()
            // Empty input is ignored; after a send the field is cleared, and afterTextChanged then
            // disables the button.
            if (inputStr.isNotEmpty()) {
                sendMessage(inputStr)
                mBinding.inputView.text?.clear()
            }
        }
        // 案例分析按钮
        mBinding.caseBtn.clickDelay {
            sendMessage("帮我生成一份案例分析")
        }
        // 法律方案按钮
        mBinding.faBtn.clickDelay {
            sendMessage("请给出具体解决方案")
        }
        // 相关法律
        mBinding.lawyerBtn.clickDelay {
            sendMessage("可能涉及哪些相关法条？")
        }
        // 添加文件按钮
        mBinding.addFile.clickDelay {
            // Three files at most: with three attached, the picker group does not open.
            if (chatFileAdapter.data.isNotEmpty() && chatFileAdapter.data.size >= 3) {
                AppToast.showShortSafe("最多只能添加3个文件")
                return@clickDelay
            }
            // Toggles the picker group; the icon shows close while it is open and add while it is
            // closed.
            mBinding.fileGroup.visibility = (if (mBinding.fileGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
            if (mBinding.fileGroup.visibility == View.VISIBLE) {
                mBinding.addFile.setImageDrawable(Abase.getDrawable(R.drawable.icon_close))
            } else {
                mBinding.addFile.setImageDrawable(Abase.getDrawable(R.drawable.icon_add_black))
            }
        }
        // 要删除上传的文件
        chatFileAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.deleteLayout) {
                // 从列表中移除
                chatFileAdapter.removeAt(position)
                // When the last file is removed, the strip hides and send is disabled; otherwise
                // send stays enabled.
                if (chatFileAdapter.data.isEmpty()) {
                    mBinding.fileRv.visibility = View.GONE
                    setSendViewStatus(false)
                } else {
                    setSendViewStatus(true)
                }
            }
        }
        // 切换对话类型一的选中状态
        mBinding.r1.clickDelay {
            // Only the view model flag changes here; setStatusView restyles the view to match the
            // new value.
            viewModel.chatTypeOne = !viewModel.chatTypeOne
            setStatusView(mBinding.r1, viewModel.chatTypeOne)
        }
        // 点击关联全网
        mBinding.net.clickDelay {
            viewModel.chatTypeTwo = !viewModel.chatTypeTwo
            setStatusView(mBinding.net, viewModel.chatTypeTwo)
        }
        // 选择图片
        mBinding.imgBtn.clickDelay {
            // Playback stops before the system picker covers the screen.
            wavPlayer?.stop()
            openDocumentPicker(false)
        }
        // 选择文件
        mBinding.fileBtn.clickDelay {
            wavPlayer?.stop()
            openDocumentPicker(true)
        }
        // 键盘可见更改监听
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // 回到底部
            scrollToBottom()
        }
        // 快捷键监听
        chatAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivCopy -> {
                    val item = chatAdapter.getItem(position)
                    CopyUtils.copyTextToClipboard(Abase.getContext(), item.content)
                    AppToast.showShortSafe("复制成功")
                }

                R.id.ivPlayAudio -> {
                    if (viewModel.isAnswerIng) {
                        AppToast.showShortSafe("AI正在回答中，请稍等")
                        return@setOnItemChildClickListener
                    }
                    // Tapping play while audio is playing stops it; otherwise the view model is
                    // asked for speech of this message, and the ttsAudioUrl observer starts
                    // playback.
                    if (wavPlayer != null && wavPlayer!!.isPlaying()) {
                        wavPlayer!!.stop()
                    } else {
                        val item = chatAdapter.getItem(position)
                        viewModel.txtToAudio(item.content)
                    }
                }

                R.id.expandTv -> {
                    val item = chatAdapter.getItem(position)
                    // Only finished answers toggle their reasoning section; the whole list is then
                    // redrawn.
                    if (item.isEnd) {
                        item.isExpandReasoningContent = !item.isExpandReasoningContent
                        chatAdapter.notifyDataSetChanged()
                    }
                }
                R.id.toKefu -> {
                    // 跳转到专家咨询
                    AIDeskHelper.jumpToChat(this, false)
                }
            }
        }
        // 下拉刷新聊天记录
        mBinding.refreshLayout.setOnRefreshListener {
            val chatId = viewModel.chatId.value
            // Without a chat id there is nothing to page, so the pull is ignored.
            if (chatId == null) {
                return@setOnRefreshListener
            }
            // The page is raised before the request; the isFinishRefresh observer lowers it again.
            curPage += 1
            viewModel.getRecord(chatId, curPage)
            // The indicator closes 500 ms later, whatever the request returns.
            mBinding.refreshLayout.finishRefresh(500)
        }
    }

    /**
     * Keeps the enabled state and the icon in step.
     */
    private fun setSendViewStatus(isCanSend: Boolean) {
        if (isCanSend) {
            mBinding.send.isEnabled = true
            mBinding.send.setImageDrawable(Abase.getDrawable(R.drawable.icon_send_yes))
        } else {
            mBinding.send.isEnabled = false
            mBinding.send.setImageDrawable(Abase.getDrawable(R.drawable.icon_send_no))
        }
    }

    // 录音监听
    private fun initAudioRecorder() {
        mBinding.recordView.setOnRecordListener(object : RecordView.OnRecordListener {
            override fun noPermission() {
                wavPlayer?.stop()
                // Without microphone permission, playback stops and the permission dialog is
                // requested.
                requestPermission()
            }

            override fun startRecord() {
                wavPlayer?.stop()
                startRecordStatus()
            }

            override fun cancelRecord() {
                mBinding.recordTips.setText("松手发送，上移取消")
                cancelRecordStatus()
            }

            // The resulting path goes to audioToTxt; its text comes back through the inputTxtStr
            // observer, which sends it at once. A recording finished while an answer is in
            // progress only shows a toast.
            override fun recordOver(path: String) {
                mBinding.recordTips.setText("松手发送，上移取消")
                cancelRecordStatus()
                // 录音完成后，转换语音
                if (!viewModel.isAnswerIng) {
                    viewModel.audioToTxt(path)
                } else {
                    AppToast.showShortSafe("AI正在回答中，请稍等")
                }
                LogUtils.e("录音结束:$path")
            }

            // The tip follows the finger: the cancel text while the gesture is in the cancel
            // position, the send text otherwise.
            override fun recordTipStatus(isCancel: Boolean) {
                if (isCancel) {
                    mBinding.recordTips.setText("松手取消")
                } else {
                    mBinding.recordTips.setText("松手发送，上移取消")
                }
            }
        })
    }

    // 初始化播放器
    private fun initAudioPlayer() {
        // Created in initListener and released in onDestroy; all playback in this screen goes
        // through this one instance.
        wavPlayer = Media3AudioPlayer(this)
        wavPlayer?.setOnPlayStateListener(AudioPlayStateListener())
    }

    // 打开图片，文件选择框
    private fun openDocumentPicker(isFile: Boolean) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content that can be opened as a
        // stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (isFile) {
            isSelectFile = true
            // A wildcard type together with EXTRA_MIME_TYPES limits the picker to the four listed
            // types.
            intent.type = "*/*"
            val mimeTypes = arrayOf(
                "text/plain",                 // .txt
                "application/pdf",            // .pdf
                "application/msword",         // .doc
                "application/vnd.ms-excel"    // .xls
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            isSelectFile = false
            intent.type = "image/*" //过滤器 这里选图片
        }
        // The result comes back in onActivityResult under DOCUMENT_REQUEST_CODE.
        startActivityForResult(intent, DOCUMENT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick skips everything, so the picker group stays open.
        if (requestCode == DOCUMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // If the URI cannot be turned into a path, nothing is added, but the picker group
                // still closes below.
                val path = FileUtil.getPathFromUri(uri)
                if (path != null) {
                    // 要和文件列表适配器匹配的数据对象
                    val bean = AIChatFileBean()
                    bean.path = path
                    // Files get itemType 1 and a display name; images get itemType 2 and no name.
                    if (isSelectFile) {
                        bean.name = FileUtils.getFileName(path)
                        bean.itemType = 1
                    } else {
                        bean.itemType = 2
                    }
                    // 列表更新
                    chatFileAdapter.addData(bean)
                    mBinding.fileRv.visibility = View.VISIBLE

                    // 转成文本
                    val uploadFiles: MutableList<String> = ArrayList()
                    uploadFiles.add(path)

                    // Each pick is converted on its own; the result returns in the ocrResultBean
                    // observer, matched by local path.
                    viewModel.fileToTxtNew(uploadFiles)
                }
            }
            mBinding.fileGroup.visibility = View.GONE
            mBinding.addFile.setImageDrawable(Abase.getDrawable(R.drawable.icon_add_black))
        }
    }

    override fun initObserve() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it is tied to this activity's lifecycle; the
            // collector receives the activity itself.
            viewModel.sseEvents.collect(ChatMessageCollector(this@AIAnalyseActivity))
        }
        // 回答错误
        viewModel.isAnswerErrorResult.observe(this) {
            if (it) {
                // curItemPos was set by sendMessage to the placeholder's index, so the error text
                // replaces that placeholder.
                val item = chatAdapter.data[curItemPos]
                item.isError = true
                item.content = "抱歉，暂时回答不了你的问题，如急需帮助，可咨询专家"
                chatAdapter.notifyDataSetChanged()
                scrollToBottom()
            }
        }

        // 文件上传成功后
        viewModel.ocrResultBean.observe(this) { results: List<OcrResultBean>? ->
            if (results == null) {
                // 删除上传失败的
                val position = chatFileAdapter.data.size - 1
                chatFileAdapter.removeAt(position) // 自动更新界面
                if (chatFileAdapter.data.isEmpty()) {
                    mBinding.fileRv.visibility = View.GONE
                }
            } else {
                // 将上传结果更新到文件列表的 bean 中
                for (result in results) {
                    // Each result is compared against every bean by local path; every bean with a
                    // matching path gets the OCR text, name and URL. For example, 2 results and 3
                    // beans take 6 comparisons.
                    for (item in chatFileAdapter.data) {
                        LogUtils.eTag("chatFileAdapter", item.path + "\n" + result.localPath)
                        if (item.path == result.localPath) {
                            item.ocrResult = result.ocrResult
                            item.fileName = result.fileName
                            item.fileUrl = result.uploadUrl
                        }
                    }
                }
            }
        }

        // 语音转文字的结果
        viewModel.inputTxtStr.observe(this) { inputTxt: String? ->
            if (!inputTxt.isNullOrEmpty()) {
                // 直接发送
                sendMessage(inputTxt)
            }
        }

        // 音频资源查询到了
        viewModel.ttsAudioUrl.observe(this) { url: String? ->
            if (!url.isNullOrEmpty()) {
                // The source must be set before start.
                wavPlayer?.setDataSourceFromUrl(url)
                wavPlayer?.start()
            }
        }

        // 获取到对话id，用于调用接口对话
        viewModel.chatId.observe(this) { chatId: String? ->
            if (!chatId.isNullOrEmpty()) {
                // A known chat id enables send even if the field is empty.
                mBinding.send.isEnabled = true
                // 获取聊天记录
                viewModel.getRecord(chatId, curPage)
            }
        }

        // A failed or empty answer takes back the page the pull advanced.
        viewModel.isFinishRefresh.observe(this) {
            if (curPage > 1) curPage--
        }
        // 聊天历史记录
        viewModel.recordList.observe(this) {
            val list = mutableListOf<AIChatMessageBean>()

            // The records are reversed in place before bubbles are built, so the list order flips.
            val records = it.records
            if (!records.isNullOrEmpty()) {
                records.reverse()
                for (record in records) {
                    // Each record can add up to two bubbles: the question (itemType 2, user
                    // avatar, its files) and the answer (itemType 1). Empty parts are skipped.
                    if (record.question.orEmpty().isNotEmpty()) {
                        val item = AIChatMessageBean()
                        item.content = record.question
                        item.itemType = 2
                        item.url = UserInfoManager.headUrl
                        item.fileUrls.clear()
                        record.fileUrls?.let { fileUrls ->
                            item.fileUrls.addAll(fileUrls)
                        }
                        list.add(item)
                    }
                    if (record.answer.orEmpty().isNotEmpty()) {
                        val item = AIChatMessageBean()
                        item.content = record.answer
                        item.itemType = 1
                        // isEnd is true so the reasoning toggle in the expandTv handler works for
                        // history answers.
                        item.isEnd = true
                        list.add(item)
                    }
                }
            }

            if (list.isNotEmpty()) {
                // Page 1 replaces the list and scrolls down; later pages go in at data index 0,
                // below the header, above the older messages.
                if (curPage == 1) {
                    chatAdapter.setNewInstance(list)
                    // 回到底部
                    scrollToBottom()
                } else {
                    chatAdapter.addData(0, list)
                }
            }

            LogUtils.e("getRecordList: " + it.pages)
            // Refresh is turned off once the last page is reached: with pages 3, curPage 3
            // disables it and 2 keeps it enabled.
            if (curPage >= it.pages) {
                mBinding.refreshLayout.setEnableRefresh(false)
            } else {
                mBinding.refreshLayout.setEnableRefresh(true)
            }
        }

        // 加载状态监听
        viewModel.isShowLoading.observe(this) { isShow: Boolean ->
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }

    }

    override fun loadData() {
        // 获取聊天id
        viewModel.getChatIdOne()
    }

    // 发送消息
    private fun sendMessage(content: String) {
        if (viewModel.isAnswerIng) {
            AppToast.showShortSafe("AI正在回答中，请稍等")
            return
        }
        // Any playing audio stops when a new message is sent.
        wavPlayer?.stop()
        // 本地消息
        val bean = AIChatMessageBean()
        bean.content = content
        bean.itemType = 2
        bean.url = UserInfoManager.headUrl
        chatAdapter.addData(bean)

        // Files are copied onto the user bubble only while the file strip is visible.
        if (mBinding.fileRv.visibility == View.VISIBLE) {
            // 发送时携带文件
            bean.fileUrls.clear()
            bean.fileUrls.addAll(chatFileAdapter.data)
        }

        val answerItem = AIChatMessageBean()
        // Placeholder content shown until the streamed answer or the error text replaces it.
        answerItem.content = "思考中***"
        answerItem.itemType = 1 // AI消息的占位
        chatAdapter.addData(answerItem)
        scrollToBottom()
        // 索引要=列表大小-1，因为要更新最后一个元素，本地刚刚塞进去的那一个AI消息，
        curItemPos = chatAdapter.data.size - 1

        // 调用接口，注意传参文件列表，这里每次发送要携带哪个列表的数据
        viewModel.sendMessage(content, chatFileAdapter.data)
        // 文件列表清空
        mBinding.fileRv.visibility = View.GONE
        // A new empty list clears the attached files once they have been passed to the request.
        chatFileAdapter.setNewInstance(ArrayList())
    }

    internal fun scrollToBottom() {
        // 滚动到底部时，注意滑动的索引时data的大小，当前多了一个header头部，位于数组的第一个位置
        mBinding.chatRv.scrollToPosition(chatAdapter.data.size)
        // Hides the back-to-bottom button after the jump.
        mBinding.scrollBottom.visibility = View.GONE
    }

    /**
     * 申请录音权限
     */
    fun requestPermission() {
        try {
            // Any exception from the request is caught and printed; both callbacks only log.
            PermissionUtil.requestPermission(
                this@AIAnalyseActivity,
                Manifest.permission.RECORD_AUDIO,
                "为了给您提供录音功能，我们需要您的授权。",
                object : OnPermissionListener() {
                    override fun onGranted() {
                        LogUtils.dTag(TAG, "权限已授予")
                    }

                    override fun onDenied() {
                        LogUtils.dTag(TAG, "权限已拒绝")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startRecordStatus() {
        mBinding.recordView.startRecord()
        mBinding.recordTips.visibility = View.VISIBLE
    }

    private fun cancelRecordStatus() {
        try {
            // The record view's cancel and the hiding of the tip share one try block.
            mBinding.recordView.cancelRecord()
            mBinding.recordTips.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置 TextView 选中/未选中状态
     *
     * @param v        要设置的 TextView
     * @param isSelect 是否选中 true 选中 false 未选中
     */
    private fun setStatusView(v: TextView, isSelect: Boolean) {
        // Selected shows the blue text and the yes background; unselected shows the dark text and
        // the no background.
        if (isSelect) {
            v.background = Abase.getDrawable(R.drawable.icon_chat_type_yes)
            v.setTextColor(Color.parseColor("#3686FF"))
        } else {
            v.background = Abase.getDrawable(R.drawable.icon_chat_type_no)
            v.setTextColor(Color.parseColor("#2D323D"))
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback stops whenever the screen is no longer visible.
        wavPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player and the recorder are both released together with the activity.
        wavPlayer?.release()
        mBinding.recordView.releaseRecorder()
    }

    // 按下时判断是否需要收起键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the first touch of a gesture is checked; moves and ups pass through unchanged.
        ev?.takeIf { it.action == MotionEvent.ACTION_DOWN }?.let {
            val view = currentFocus
            // The keyboard hides only when the focused view is an EditText and the touch lands
            // outside its bounds.
            if (view != null && isShouldHideKeyboard(view, it)) {
                //点击EditText以外区域收起键盘
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.height
            val right = left + v.width
            // The bounds check is strict: for a field at left 0, top 1800, 1080 wide and 120 high,
            // a touch at rawY 1700 hides the keyboard, while rawY 1850 keeps it open.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun isBottomItemPartiallyVisible(layoutManager: LinearLayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        // Returns false for an empty list, and also below when no item is visible.
        if (itemCount == 0) return false

        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition == RecyclerView.NO_POSITION) return false

        // 检查最后一项是否部分可见
        if (lastVisiblePosition == itemCount - 1) {
            val lastView = layoutManager.findViewByPosition(lastVisiblePosition)
            return lastView?.let {
                val offset = 500 // 偏移量
                val itemBottom = it.bottom
                val recyclerBottom = mBinding.chatRv.height - mBinding.chatRv.paddingBottom
                itemBottom - recyclerBottom < offset
            } ?: false
        }

        return false
    }

    companion object {
        /**
         * Tags the document picker request so onActivityResult can recognise its result.
         */
        private const val DOCUMENT_REQUEST_CODE = 2001

        /**
         * 启动聊天界面
         * @param context 上下文
         * @param sessionId 会话ID，可以为空
         */
        fun startActivity(context: Context?, sessionId: String = "") {
            // A null context does nothing; the default empty sessionId makes initView skip storing
            // an id.
            context?.let {
                val intent = Intent(it, AIAnalyseActivity::class.java).apply {
                    putExtra("session_id", sessionId)
                }
                it.startActivity(intent)
            }
        }


    }
}
