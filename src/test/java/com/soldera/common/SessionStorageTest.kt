/*
 * Round-trips a login through UserInfoManager's storage. Blanking the in-memory fields and calling
 * init proves the values come back from storage. Calling clearUserInfo and then init proves the
 * logout is stored too.
 */
package com.soldera.common

import com.soldera.common.bean.LoginBean
import com.soldera.common.bean.UserInfoBean
import com.soldera.common.manager.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStorageTest {

    @Test
    fun loginIsStoredAndRestoredAndClearLogsOut() {
        UserInfoManager.login(LoginBean("tok-1", "u1", null), "13800000001")
        UserInfoManager.saveUserInfo(UserInfoBean(id = "u1", phone = "13800000001", nickname = "小法", shareCode = "SC1"))
        // what a later start of the app reads back from storage
        UserInfoManager.userToken = ""
        UserInfoManager.name = ""
        UserInfoManager.init()
        assertTrue(UserInfoManager.isLogin())
        assertEquals("tok-1", UserInfoManager.getUserToken())
        assertEquals("小法", UserInfoManager.getName())
        assertEquals("SC1", UserInfoManager.getShareCode())

        UserInfoManager.clearUserInfo()
        // Checked both before and after init, so the in-memory flag and the stored state must both
        // read logged out.
        assertFalse(UserInfoManager.isLogin)
        UserInfoManager.init()
        assertFalse(UserInfoManager.isLogin())
        // A logged-out user id reads back as an empty string, not null.
        assertEquals("", UserInfoManager.getUserId())
    }
}
