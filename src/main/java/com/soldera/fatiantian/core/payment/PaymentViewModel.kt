/*
 * Fetches a user's payment orders, a single order's details and refund reasons, and submits
 * refunds, posting each outcome to LiveData fields that screens observe. Each method launches a
 * coroutine, runs an apiService call through executeRetrofit inside async, awaits it with awaitEx,
 * and then posts the reply's value or acts on its code. isShowLoading, inherited from
 * BaseViewModel, is set around each request; getPayOrderList sets it only when isShow is true.
 * getPayOrderDetail and getPayStatus both post to orderResult, so its observers cannot tell which
 * call produced a value.
 */
package com.soldera.fatiantian.core.payment

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.PayOrderBean
import com.soldera.common.bean.PayOrderListBean
import com.soldera.common.bean.RefundReasonVO
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseResponse
import com.soldera.common.net.BaseViewModel
import com.soldera.common.net.exception.ResultException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentViewModel : BaseViewModel() {

    val orderListResult = MutableLiveData<BaseList<PayOrderListBean>>()
    val orderResult = MutableLiveData<PayOrderBean>()
    val jumpToPay = MutableLiveData<String>()
    val refundResult = MutableLiveData<Boolean>()
    val refundReasonResult = MutableLiveData<List<RefundReasonVO>>()

    /**
     * Requests one page of 20 rows, filtered by caseId and the signed-in user's phone; a curPage
     * of 1 asks for the first page.
     */
    fun getPayOrderList(curPage: Int = 1, caseId: String? = "", isShow: Boolean = false) {
        launch {
            if (isShow) isShowLoading.postValue(true)
            val map = mutableMapOf<String, String?>()
            map["pageNum"] = curPage.toString()
            map["pageSize"] = "20"
            map["caseId"] = caseId
            map["phone"] = UserInfoManager.getUserPhone()
            val result = async { executeRetrofit { apiService.getPayOrderList(map as Map<String, String>) } }.awaitEx()
            // A reply without a page posts only isFinishRefresh, so observers keep the previous
            // list.
            if (result?.value != null) {
                orderListResult.postValue(result.value!!)
            } else isFinishRefresh.postValue(true)
            if (isShow) isShowLoading.postValue(false)
        }
    }

    fun getPayOrderDetail(id: String?) {
        launch {
            isShowLoading.postValue(true)
            // The error callback posts null to orderResult when the failure is a ResultException,
            // so observers can react to a missing order; resultBlock is passed as true.
            val result = async { executeRetrofit { apiService.getPayOrderDetail(id.orEmpty()) } }.awaitEx(
                    {
                        if (it is ResultException) {
                            orderResult.postValue(null)
                        }
                    }, resultBlock = true)
            if (result?.value != null) {
                orderResult.postValue(result.value!!)
            }
            isShowLoading.postValue(false)
        }
    }

    /**
     * Sends the same request as getPayOrderDetail but has no error callback, and it also posts
     * counterUrl to jumpToPay when the order is still unpaid.
     */
    fun getPayStatus(id: String?) {
        launch {
            isShowLoading.postValue(true)
            val result = async { executeRetrofit { apiService.getPayOrderDetail(id.orEmpty()) } }.awaitEx()
            if (result?.value != null) {
                orderResult.postValue(result.value!!)
                // status "1": the order still has to be paid at the payment counter
                if (result.value?.paymentStatus == "1") {
                    jumpToPay.postValue(result.value?.counterUrl)
                }
            }
            isShowLoading.postValue(false)
        }
    }

    fun refundOrderMoney(billID: String, money: String?, type: String?, reason: String?) {
        launch {
            isShowLoading.postValue(true)
            val map = mutableMapOf<String, String?>()
            map["payBillId"] = billID
            map["refundFee"] = money
            map["refundType"] = type
            map["refundReason"] = reason

            val result = async { executeRetrofit { apiService.refundOrderMoney(map as Map<String, String>) } }.awaitEx()
            // Only code 200 counts as success; any other reply posts nothing, so refundResult
            // never receives false.
            if (result?.code == 200) {
                refundResult.postValue(true)
            }
            isShowLoading.postValue(false)
        }
    }

    fun getRefundReasonList(code: String) {
        launch {
            isShowLoading.postValue(true)
            val result = async { executeRetrofit { apiService.getRefundReasonList(code) } }.awaitEx()
            // Reasons are posted only when the code is 200 and the list is non-null; an empty list
            // is still posted.
            if (result?.code == 200) {
                result.value?.apply {
                    refundReasonResult.postValue(this)
                }
            }
            isShowLoading.postValue(false)
        }
    }

    val reasonItemList = mutableListOf<String>()
}
