/*
 * Keeps the signed-in user's token and profile in memory as mutable strings and mirrors each one
 * to SpHelper under fixed keys. init reloads all eight fields from storage. login stores only the
 * token and phone, and saveUserInfo writes the profile fields. clearUserInfo or logout blank both
 * memory and storage. Login state depends only on the token being non-blank, so a saved profile
 * without a token still counts as logged out.
 */
package com.soldera.common.manager

import com.soldera.base.utils.SpHelper
import com.soldera.common.bean.LoginBean
import com.soldera.common.bean.UserInfoBean

/**
 * App用户信息管理器：管理登录以及个人信息
 */
object UserInfoManager {

    // 保存在本地的 key 值
    private const val USER_INFO_TOKEN = "user_info_token"           // token值
    private const val USER_INFO_ID = "user_info_id"                 // 用户id
    private const val USER_INFO_NUMBER = "user_info_number"         // 用户编号
    private const val USER_INFO_PHONE = "user_info_phone"           // 手机号
    private const val USER_INFO_NICKNAME = "user_info_nickname"     // 昵称
    private const val USER_INFO_REAL_NAME = "user_info_real_name"   // 姓名
    private const val USER_INFO_URL = "user_info_url"               // 头像
    private const val USER_INFO_SHARE_CODE = "user_info_share_code" // 推荐码

    /**
     * Stays empty until init or login assigns it, and isLogin reads only this field.
     */
    var userToken: String = ""    // 用户Token
    var userId: String = ""      // 用户id
    var userNumber: String = ""   // 用户编号
    var userPhone: String = ""    // 手机号
    var headUrl: String = ""      // 头像
    var name: String = ""         // 昵称
    var realName: String = ""     // 姓名
    var shareCode: String = ""    // 推荐码

    /**
     * 是否登陆
     */
    fun isLogin(): Boolean = userToken.isNotBlank()
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the isLogin() method.
     */
    @get:JvmName("isLoginValue") val isLogin get() = isLogin()

    /** The getter forms that callers use for the fields above. */
    @JvmName("userTokenValue") fun getUserToken() = userToken
    /**
     * Each JvmName avoids a clash with the getter that the matching Kotlin property already
     * generates under the same JVM name.
     */
    @JvmName("userIdValue") fun getUserId() = userId
    @JvmName("userPhoneValue") fun getUserPhone() = userPhone
    @JvmName("headUrlValue") fun getHeadUrl() = headUrl
    @JvmName("nameValue") fun getName() = name
    @JvmName("shareCodeValue") fun getShareCode() = shareCode

    /**
     * 从本地初始化用户信息
     */
    fun init() {
        // Should run before the fields are read, since they start empty.
        userToken = SpHelper.decodeString(USER_INFO_TOKEN)
        userId = SpHelper.decodeString(USER_INFO_ID)
        userNumber = SpHelper.decodeString(USER_INFO_NUMBER)
        userPhone = SpHelper.decodeString(USER_INFO_PHONE)
        headUrl = SpHelper.decodeString(USER_INFO_URL)
        name = SpHelper.decodeString(USER_INFO_NICKNAME)
        realName = SpHelper.decodeString(USER_INFO_REAL_NAME)
        shareCode = SpHelper.decodeString(USER_INFO_SHARE_CODE)
    }

    /**
     * 只获取用户的 Token 值（表示用户已登陆）
     */
    fun login(bean: LoginBean, phone: String) {
        userToken = "${bean.token}"
        userPhone = phone
        // Only the token and phone are persisted here, and the other profile fields keep their
        // current values.
        SpHelper.encode(USER_INFO_TOKEN, userToken)
        SpHelper.encode(USER_INFO_PHONE, userPhone)
    }

    /**
     * 保存个人信息
     */
    fun saveUserInfo(bean: UserInfoBean) {
        userId = "${bean.id}"
        userNumber = "${bean.userNumber}"
        userPhone = "${bean.phone}"
        headUrl = "${bean.avatarUrl}"
        shareCode = "${bean.shareCode}"
        name = "${bean.nickname}"
        realName = "${bean.realName}"

        // userId is saved from the converted field, while the other keys take the bean properties
        // directly. The token is not touched, so saving a profile never changes login state.
        SpHelper.encode(USER_INFO_ID, userId)
        SpHelper.encode(USER_INFO_NUMBER, bean.userNumber)
        SpHelper.encode(USER_INFO_PHONE, bean.phone)
        SpHelper.encode(USER_INFO_NICKNAME, bean.nickname)
        SpHelper.encode(USER_INFO_REAL_NAME, bean.realName)
        SpHelper.encode(USER_INFO_URL, bean.avatarUrl)
        SpHelper.encode(USER_INFO_SHARE_CODE, bean.shareCode)
    }

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
        // Blanking userToken makes isLogin false. Storage keys are overwritten with empty strings
        // rather than removed.
        userId = ""
        userNumber = ""
        userPhone = ""
        userToken = ""
        shareCode = ""
        headUrl = ""
        name = ""
        realName = ""
        SpHelper.encode(USER_INFO_TOKEN, "")
        SpHelper.encode(USER_INFO_ID, "")
        SpHelper.encode(USER_INFO_NUMBER, "")
        SpHelper.encode(USER_INFO_PHONE, "")
        SpHelper.encode(USER_INFO_NICKNAME, "")
        SpHelper.encode(USER_INFO_REAL_NAME, "")
        SpHelper.encode(USER_INFO_URL, "")
        SpHelper.encode(USER_INFO_SHARE_CODE, "")
    }

    /**
     * 设置为登出状态
     */
    fun logout() {
        // Ends in the same memory and storage state as clearUserInfo.
        userToken = ""
        clearUserInfo()
    }
}
