/*
 * Handles phone-number login: it requests an SMS code, loads the roles for a phone, and logs in
 * with the code. Each method starts a coroutine that shows loading, waits for its api calls,
 * publishes results to the LiveData fields the screen observes, and then hides loading. login runs
 * its three requests one after another: login, user info, then the signature saved under
 * "tim_user_sig". It reads the invite strings in AppConst and sets AppConst.isFirstLogin.
 */
package com.soldera.fatiantian.core.login

import androidx.lifecycle.MutableLiveData
import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.LoginBean
import com.soldera.common.bean.UserRoleBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.const_.AppConst
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginViewModel:BaseViewModel() {

    /**
     * Posted true only when the SMS response code is 200; nothing is posted on any other result.
     */
    val codeMsgData = MutableLiveData<Boolean>()

    val codeLogin = MutableLiveData<LoginBean>()

    /**
     * Posted only when the role response carries a non-null value.
     */
    val roleData = MutableLiveData<List<UserRoleBean>>()

    //获取短信
    fun getMsgCode(phone:String){
        launch {
            isShowLoading().postValue(true)
            val result = async {
                executeRetrofit {
                    apiService.getMsgCode(phone)
                }
            }.awaitEx()
            result?.run {
                if (code == 200){
                    codeMsgData.postValue(true)
                }
            }
            isShowLoading().postValue(false)
        }

    }

    fun getUserRole(phone:String) {
        launch {
            isShowLoading().postValue(true)
            val result = async {
                executeRetrofit {
                    apiService.roleList(mapOf("phone" to phone))
                }
            }.awaitEx()
            result?.run {
                value?.run {
                    roleData.postValue(this)
                }
            }
            isShowLoading().postValue(false)
        }
    }


    //通过验证码登录
    fun login(phone: String,code:String) {
        launch {
            isShowLoading().postValue(true)
            // Stays null unless the login response has a value, and then codeLogin is never
            // posted, though the user-info and signature requests still run.
            var loginData:LoginBean? = null
            val map = kotlin.collections.mutableMapOf<String,Any>(
                    "phone" to phone,
                    "code" to code,
                    "roleId" to 1
            )

            // Invite fields are added only when non-empty, so with both strings empty the map
            // holds just phone, code and roleId 1.
            if(AppConst.YQCodeStr.length>0){
                map["shareCode"] = AppConst.YQCodeStr
            }

            if(AppConst.YQTypeStr.length>0){
                map["type"] = AppConst.YQTypeStr
            }
            val data = async {
                executeRetrofit {
                    apiService.login(map)
                }
            }.awaitEx()

            data?.run {
                value?.run {
                    // A null or empty lastLoginTime marks this as a first login.
                    AppConst.isFirstLogin = this.lastLoginTime.isNullOrEmpty()
                    this.phone = phone
                    loginData = this
                    // Runs before the user-info and signature requests are sent.
                    UserInfoManager.login(this,phone)
                }
            }

            val info = async {
                executeRetrofit {
                    apiService.getUserInfo()
                }
            }.awaitEx()
            info?.run {
                value?.run {
                    UserInfoManager.saveUserInfo(this)
                }
            }


            val sign = async {
                executeRetrofit {
                    apiService.getUserSig(phone)
                }
            }.awaitEx()

            sign?.run {
                value?.run {
                    SpHelper.encode("tim_user_sig",this)
                }
            }

            // Posted after the user info and signature are handled.
            loginData?.run {
                codeLogin.postValue(this)
            }

            isShowLoading().postValue(false)
        }


    }

}
