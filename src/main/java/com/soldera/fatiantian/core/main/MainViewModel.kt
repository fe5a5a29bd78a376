/*
 * Sends requests to the server through apiService, one helper per task, each run inside launch
 * with async, executeRetrofit and awaitEx. Only the share-text request keeps its result: it caches
 * the text in shareText and writes it to SpHelper.
 */
package com.soldera.fatiantian.core.main

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.soldera.base.utils.SpHelper
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /** 分享的文字 */
    private var shareText: String? = null

    /**
     * 上传腾讯消息媒体文件到服务器
     */
    fun syncTimMediaMessage(list: List<Map<String, String>>?) {
        // Each list entry becomes one request built from its "url" and the JSON in "extra".
        launch {
            list?.forEach {
                val map = it
                val url = map["url"]
                val path = map["path"]
                val m = map["extra"]
                // When "extra" is missing or lacks a key, the safe call and toString turn the
                // value into the string "null", which is then sent as is.
                val split = GsonUtils.fromJson(m, Map::class.java)
                val params = HashMap<String, String?>()
                // The type field is always "2" for these uploads.
                params["type"] = "2"
                params["toAccount"] = split?.get("group_id").toString()
                params["fromAccount"] = split?.get("send_id").toString()
                params["timestamp"] = split?.get("time").toString()
                params["mediaFileUrl"] = url
                params["msgType"] = split?.get("msgType").toString()
                val result = async {
                    executeRetrofit {
                        apiService.syncTimMediaMessage(
                            params as Map<String, String>
                        )
                    }
                }.awaitEx()
                result?.value
            }
        }
    }

    /**上传推送的token*/
    fun uploadDeviceToken(deviceToke: String) {
        launch {
            // An empty token ends the coroutine, so no request is sent.
            if (deviceToke.isEmpty()) return@launch
            val map: MutableMap<String, String> = LinkedHashMap()
            map["deviceToken"] = deviceToke
            val result = async {
                executeRetrofit {
                    apiService.uploadDeviceToken(
                        map
                    )
                }
            }.awaitEx()
            result?.value
        }
    }

    /*** 获取分享的文字*/
    fun getShareText() {
        // The cache check runs before launch, so once text is stored later calls send nothing.
        if (shareText.isNullOrEmpty()) launch {
            val result = async { executeRetrofit { apiService.getShareTxt() } }
                .awaitEx({ LogUtils.e("getShareText", it.message) }, false)
            // On success the text is kept in memory for the next call and stored with the image
            // URL under "share_text" and "share_img".
            result?.value?.let { value ->
                shareText = value.text_content
                SpHelper.encode("share_img", value.image_url)
                SpHelper.encode("share_text", value.text_content)
            }
        }
    }

    /**用户实名认证*/
    fun verification(realName: String = "", certNo: String = "") {
        launch {
            isShowLoading.postValue(true)
            val map = mutableMapOf<String, String>()
            // Empty arguments are left out of the map, so the default call sends an empty map.
            if (realName.isNotEmpty()) map["realName"] = realName
            if (certNo.isNotEmpty()) map["certNo"] = certNo
            val result = async {
                executeRetrofit {
                    apiService.verification(
                        map
                    )
                }
            }.awaitEx()
            result?.value
        }
    }
}
