/*
 * Probe turns BaseViewModel's request path into a blocking call. Each test drives the backend
 * replacement to one outcome: a 200 envelope, a non-200 business code, an HTTP 401, or cached
 * versus uncached reads with no network. Assertions read the captured failure, Robolectric's
 * latest toast and the view model's loadStatus.
 */
package com.soldera.common.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import androidx.test.core.app.ApplicationProvider
import com.soldera.TestBackend
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** BaseViewModel's request path (executeRetrofit + awaitEx) and NetCreator's cache rules, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelRequestTest {
    /**
     * Touching the lazy server here starts it before any request in this class is sent.
     */
    private val server = TestBackend.server

    private class Probe : BaseViewModel() {
        var failure: Exception? = null
        // the form the app's view models use: launch { async { executeRetrofit { … } }.awaitEx(…) }
        fun <T> request(call: suspend ApiService.() -> BaseResponse<T>): BaseResponse<T>? {
            var result: BaseResponse<T>? = null
            runBlocking {
                // Launched in the view model's own scope so the request runs the way the app's
                // requests do. join inside runBlocking makes the call synchronous for the test.
                this@Probe.launch {
                    result = async { executeRetrofit { apiService.call() } }.awaitEx({ failure = it }, true)
                }.join()
            }
            // Runs main-looper work queued by the request, such as toasts and status updates,
            // before the caller asserts.
            shadowOf(getMainLooper()).idle()
            return result
        }
    }

    @Test
    fun code200GivesTheEnvelope() {
        val probe = Probe()
        val res = probe.request { getMsgCode("13800000101") }
        assertEquals(200, res?.code)
        assertNull(probe.failure)
        assertNotNull(server.lastSmsCode("13800000101"))
    }

    @Test
    fun anotherCodeShowsItsMessageAndCallsTheErrorCallback() {
        val probe = Probe()
        // A code is requested first so that the login fails only on the wrong code.
        probe.request { getMsgCode("13800000102") }
        val res = probe.request { login(mapOf("phone" to "13800000102", "code" to "000000x", "roleId" to 1)) }
        assertNull(res)
        val failure = probe.failure as ResultException
        assertTrue(failure.code != 200)
        assertEquals(failure.resultStr, ShadowToast.getTextOfLatestToast())
        assertEquals(12, probe.loadStatus.value)
    }

    @Test
    fun http401ReachesTheCallerWithoutAToast() {
        com.soldera.common.manager.UserInfoManager.clearUserInfo()
        val probe = Probe()
        // Cleared so that a null latest toast proves this request showed none.
        ShadowToast.reset()
        assertNull(probe.request { getUserInfo() })
        assertEquals(401, (probe.failure as HttpException).code())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun markedRequestsAreCachedAndServedFromCacheWhenOffline() {
        val probe = Probe()
        val page = mapOf("count" to "10", "anchor" to "")
        val online = probe.request { getCourseList(page) }
        assertEquals(200, online?.code)

        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // With no active network, the cache rules decide the answer instead of the backend.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = probe.request { getCourseList(page) }
        // Compares item counts, so the offline answer must be the cached copy of the same page.
        assertEquals(online?.value?.items?.size, offline?.value?.items?.size)
        // never fetched, so nothing to serve offline: OkHttp answers 504
        assertNull(probe.request { getCourseList(mapOf("count" to "10", "anchor" to "2")) })
        assertEquals(11, probe.loadStatus.value)
    }
}
