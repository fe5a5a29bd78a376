/*
 * A ViewModel for an AI chat screen. It keeps session ids for two agents and sends user messages
 * over a streaming call. A callback, not this coroutine, feeds each streamed chunk into
 * _sseEvents. The same class also runs a step-by-step dispute-ticket dialogue, speech-to-text,
 * file OCR, text-to-speech and history queries. Results reach the UI through LiveData posted from
 * coroutines, or through unbounded SharedFlows with no replay. Call getChatIdOne before
 * sendMessage, and getChatIdTwo before createDispute, because those fill the fields that each of
 * them sends as session_id.
 */
package com.soldera.fatiantian.core.ai

import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.AIChatFileBean
import com.soldera.common.bean.AIChatHistoryBean
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.bean.ChatRecordBean
import com.soldera.common.bean.CreateDisputeResultBean
import com.soldera.common.bean.HisUploadBean
import com.soldera.common.bean.OcrResultBean
import com.soldera.common.bean.OcrResultUploadBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.AiApiService
import com.soldera.common.net.AiChatApiService
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.net.SseParser
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AIChatViewModel : BaseViewModel() {

    /**
     * Sent as deep_inference in sendMessage, while chatTypeTwo is sent as search_online.
     */
    var chatTypeOne = false
    var chatTypeTwo = false

    private val aiChatService: AiChatApiService by lazy { AiChatServiceProvider() }

    internal val aiApiService: AiApiService by lazy { AiApiServiceProvider() }

    // SSE 逐字事件流
    internal val _sseEvents = MutableSharedFlow<AIChatMessageBean>(Int.MAX_VALUE, 0)
    /**
     * The buffer of Int.MAX_VALUE with zero replay means emit never suspends, and a collector that
     * subscribes late misses earlier chunks; createDisputeResult follows the same rule.
     */
    val sseEvents: SharedFlow<AIChatMessageBean> = _sseEvents

    val chatId = MutableLiveData<String>()       // 智能体一
    val chatIdTwo = MutableLiveData<String>()       // 智能体二
    val recordList = MutableLiveData<BaseList<ChatRecordBean>>()
    val recordHisList = MutableLiveData<BaseList<AIChatHistoryBean>>()
    val ttsAudioUrl = MutableLiveData<String?>()

    // 智能体一 智能体二 状态 重新赋值
    internal var chatIdStr: String = ""
    /**
     * Mirrors the latest chatIdTwo value so createDispute can read it directly; it stays empty
     * until getChatIdTwo gets a value back.
     */
    private var chatIdSTwoStr: String = ""
    var isAnswerIng = false
    internal val sseParser = SseParser()
    var isAnswerErrorResult = MutableLiveData<Boolean>() //回答出错

    //创建分步骤的工单
    private val _createDisputeResult = MutableSharedFlow<CreateDisputeResultBean>(Int.MAX_VALUE, 0)
    val createDisputeResult: SharedFlow<CreateDisputeResultBean> = _createDisputeResult
    val createDisputeError = MutableLiveData<Boolean?>()

    // 语音转文字返回的内容
    val inputTxtStr = MutableLiveData<String?>()

    //ocr结果
    val ocrResultBean = MutableLiveData<List<OcrResultBean>?>()


    // 获取本地缓存的智能体ID
    fun getChatIdOne() {
        launch {
            // The key is prefixed with the current user id, so each user on the device has a
            // separate cached session.
            val chatId = SpHelper.decodeString("${UserInfoManager.getUserId()}_ai_chat_id")
            this@AIChatViewModel.chatId.postValue(chatId)
            // Set directly, not via the observer, so a later sendMessage sees the new id without
            // waiting for LiveData delivery.
            chatIdStr = chatId
        }
    }

    // 请求智能体二的id
    fun getChatIdTwo(type: String) {
        launch {
            isShowLoading().postValue(true)
            // A non-numeric type makes toInt throw NumberFormatException inside the coroutine.
            val params = mutableMapOf("type" to type.toInt())
            val response = async { ChatIdRequest(this@AIChatViewModel, params)() }.awaitEx()
            // When the response or its value is null, both chatIdTwo and chatIdSTwoStr keep their
            // previous values.
            response?.value?.let {
                chatIdTwo.postValue(it)
                chatIdSTwoStr = it
            }
            isShowLoading().postValue(false)
        }
    }

    fun sendMessage(message: String, ocrResult: List<AIChatFileBean>) {
        launch {
            isAnswerIng = true
            // A LinkedHashMap keeps insertion order: url_list when present, then message,
            // session_id, deep_inference and search_online.
            val map: MutableMap<String, Any> = LinkedHashMap()
            var realMess = message

            val urlList = ArrayList<HisUploadBean?>()
            // With attachments, the plain message is replaced by a JSON string holding the
            // question and a files list, where each entry carries its OCR text and file name.
            if (ocrResult.isNotEmpty()) {

                val params = mutableMapOf<String, Any>(
                    "question" to message
                )

                val bean = ArrayList<OcrResultUploadBean?>()
                ocrResult.forEach {
                    val model = OcrResultUploadBean().apply {
                        this.content = it.ocrResult
                        this.file_name = it.fileName
                    }
                    bean.add(model)

                    // File URLs and names go in a separate list that is sent as url_list, not
                    // inside the message JSON.
                    val hisModel = HisUploadBean().apply {
                        this.fileUrl = it.fileUrl
                        this.fileName = it.fileName
                    }
                    urlList.add(hisModel)
                }
                params["files"] = bean

                realMess = GsonUtils.toJson(params)
            }
            // urlList is only filled when ocrResult is non-empty, so a plain text message carries
            // no url_list.
            if (urlList.isNotEmpty()) {
                map["url_list"] = GsonUtils.toJson(urlList)
            }
            map["message"] = realMess
            map["session_id"] = chatIdStr
            map["deep_inference"] = chatTypeOne
            map["search_online"] = chatTypeTwo
            LogUtils.e("sendMessage", "-----session_id-----$chatIdStr")
            // 逐行解析 SSE 数据并发送到事件流
            aiChatService.sendMsgTOAi(map).enqueue(SendMessageCallback(this@AIChatViewModel))
        }
    }

    // 分步骤创建纠纷工单，step 为 4 时生成工单
    fun createDispute(message: String = "", step: Int) {
        launch(Dispatchers.IO) {
            isShowLoading().postValue(true)
            // Step 4 sends a fixed request to generate the ticket and ignores message; other steps
            // prefix the answer, so step 2 with "abc" sends "问题2: abc".
            val params = mutableMapOf<String, String>(
                "message" to (if (step == 4) {
                    "生成纠纷工单"
                } else {
                    "问题$step: $message"
                })
            )

            params["session_id"] = this@AIChatViewModel.chatIdSTwoStr

            // On failure the handler posts createDisputeError true; loading is still cleared
            // below.
            val response = async { CreateDisputeExecutor(this@AIChatViewModel, params)(this) }.awaitEx({
                createDisputeError.postValue(true)
            })
            response?.value?.let {
                _createDisputeResult.emit(it)
            }
            isShowLoading().postValue(false)
        }
    }

    // 音频转文字接口
    fun audioToTxt(path: String) {
        launch(Dispatchers.IO) {
            isShowLoading().postValue(true)
            val audioFile = File(path)

            // 构造 multipart/form-data 的 Part
            val requestFile = audioFile.asRequestBody("audio/*".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("audio_file", audioFile.name, requestFile)

            val response = async { AudioToTxtExecutor(this@AIChatViewModel, body)(this) }.awaitEx()
            response?.value?.let {
                inputTxtStr.postValue(it)
            }
            // Deleted once the request has returned, whether or not a transcript came back.
            FileUtils.delete(audioFile)
            isShowLoading().postValue(false)
        }
    }

    // 文件转文字接口 返回文字信息
    fun fileToTxtNew(path: List<String>) {
        launch {
            isShowLoading().postValue(true)
            val parts = ArrayList<MultipartBody.Part>()
            path.forEach { filePath ->
                LogUtils.e("filePath---", filePath)
                val file = File(filePath)
                // 让 RequestBody 的 Content-Type 尽量准确
                val rb = file.asRequestBody(getMimeType(filePath)?.toMediaTypeOrNull())
                parts += MultipartBody.Part.createFormData("files", file.name, rb)
            }
            // An empty path list ends here without a request.
            if (parts.isEmpty()) {
                isShowLoading().postValue(false)
                return@launch
            }
            val response = async { FileToTxtExecutor(this@AIChatViewModel, parts)(this) }.awaitEx(FileToTxtErrorHandler(this@AIChatViewModel), true)
            response?.value?.let { list ->
                list.forEachIndexed { index, item -> item.localPath = path[index] }
                ocrResultBean.postValue(list)
            }
            isShowLoading().postValue(false)
        }
    }

    // 获取会话的聊天记录
    fun getRecord(id: String?, pageNum: Int = 1) {
        launch {
            isShowLoading().postValue(true)

            val response = async { GetRecordExecutor(this@AIChatViewModel, id, pageNum)(this) }.awaitEx()
            response?.value?.let {
                recordList.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    // 获取历史会话列表
    fun getRecordList(pageNum: Int, isShow: Boolean = true) {
        // Loading display, the request and posting results are all handed to GetRecordListLoader,
        // with isShow passed along.
        launch { GetRecordListLoader(isShow, this@AIChatViewModel, pageNum)(this) }
    }


    // 文字转语音
    fun txtToAudio(txt: String?) {
        launch {
            isShowLoading().postValue(true)
            val params = mapOf(
                "text" to txt.orEmpty()
            )
            val response = async { aiApiService.txtToAudio(params) }.awaitEx()
            response?.value?.let {
                ttsAudioUrl.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }

    private fun getMimeType(filePath: String): String? {
        val ext = MimeTypeMap.getFileExtensionFromUrl(filePath)
        // The extension is lowercased before lookup, so "SCAN.PDF" resolves through "pdf"; an
        // empty or unmapped extension returns null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
    }


    // 回复的message内容
    fun getLeftMessageTxt(step: Int): String {
        // Step -1 asks the user to answer again, 0 is the greeting, 1 to 4 are the prompts
        // matching createDispute's steps, and any other step gives an empty string.
        return when (step) {
            -1 -> "不好意思，为保证信息准确性，请重新回答。"
            0 -> "你好，初次见面。你可以叫我小天。很高兴能在法天天认识你。接下来。请跟随我的提问，说出你的信息和诉求"
            1 -> "请告诉我，您的姓名。"
            2 -> "好的，请详细阐述您的纠纷经过。"
            3 -> "好的，感谢您的耐心阐述。法小天十分理解您的心情。接下来请说出您的诉求。"
            4 -> "好的，我正在帮您生成纠纷工单。请耐心等待。"
            else -> ""
        }
    }


}
