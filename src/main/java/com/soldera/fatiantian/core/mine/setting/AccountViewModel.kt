/*
 * Runs the account-settings network requests. Each public method launches a coroutine and turns on
 * the shared loading flag from BaseViewModel. It runs one apiService call through executeRetrofit
 * inside async, waits for it with awaitEx, and posts the outcome to that method's own LiveData
 * before turning the loading flag off. Observers only get a value when a request succeeds; a null
 * result or a failed check posts nothing, so a false is never sent.
 */
package com.soldera.fatiantian.core.mine.setting

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.LoginBean
import com.soldera.common.bean.UserInfoBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseResponse
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AccountViewModel : BaseViewModel() {
    val userInfoData = MutableLiveData<UserInfoBean>()
    val updateUserResult = MutableLiveData<Boolean>()
    val logoutResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    /**
     * Gets the whole response object from getMsgCode, not just its payload, which is why its type
     * is Any.
     */
    val codeMsgData = MutableLiveData<Any>()
    /**
     * Gets the response's value field from updatePhone, not a Boolean flag.
     */
    val updatePhoneResult = MutableLiveData<Any>()
    val verificationResult = MutableLiveData<Boolean>()


    fun getUserInfo() {
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    apiService.getUserInfo()
                }
            }.awaitEx()?.value?.also {
                userInfoData.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }

    fun verification(realName: String = "", certNo: String = "") {
        launch {
            isShowLoading().postValue(true)
            // Empty arguments are left out of the map, so calling with both defaults sends an
            // empty map.
            val map = mutableMapOf<String, String>().apply {
                if (realName.isNotEmpty()) {
                    put("realName", realName)
                }
                if (certNo.isNotEmpty()) {
                    put("certNo", certNo)
                }
            }
            async {
                executeRetrofit {
                    apiService.verification(map)
                }
            }.awaitEx()?.value?.also {
                // The payload itself is ignored; any non-null value counts as a passed
                // verification.
                verificationResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    fun updateUserInfo(nickName: String = "", avatarUrl: String = "", enableStatus: Boolean = true) {
        launch {
            isShowLoading().postValue(true)
            // enableStatus is always sent, unlike the two strings. For example,
            // updateUserInfo(nickName = "Ann") sends nickName and enableStatus=true but no
            // avatarUrl.
            val map = mutableMapOf<String, Any>().apply {
                if (nickName.isNotEmpty()) {
                    put("nickName", nickName)
                }
                if (avatarUrl.isNotEmpty()) {
                    put("avatarUrl", avatarUrl)
                }
                put("enableStatus", enableStatus)
            }
            async {
                executeRetrofit {
                    apiService.updateUserInfo(map)
                }
            }.awaitEx()?.takeIf { it.code == 200 }?.also {
                updateUserResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    fun logout() {
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    apiService.logout()
                }
            }.awaitEx()?.takeIf { it.code == 200 }?.also {
                logoutResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    fun delete() {
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    apiService.delete()
                }
            }.awaitEx()?.takeIf { it.code == 200 }?.also {
                deleteResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    fun getMsgCode(phone: String) {
        launch {
            isShowLoading().postValue(true)
            async {
                executeRetrofit {
                    apiService.changePhoneSendCode(phone)
                }
            }.awaitEx()?.takeIf { it.code == 200 }?.also {
                // Posts the response itself once its code is 200.
                codeMsgData.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }

    fun updatePhone(phone: String, code: String) {
        launch {
            isShowLoading().postValue(true)
            // Both fields are sent exactly as given, even when they are empty.
            val map = mapOf("phone" to phone, "code" to code)
            async {
                executeRetrofit {
                    apiService.updatePhone(map)
                }
            }.awaitEx()?.value?.also {
                // Because only value is checked, a response whose value is null posts nothing,
                // whatever its code.
                updatePhoneResult.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }
}
