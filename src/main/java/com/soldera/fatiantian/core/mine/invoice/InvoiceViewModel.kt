/*
 * Drives the invoicing screens: it loads paged order and invoice lists, submits invoice requests,
 * saves, lists and deletes invoice titles, and voids invoices. Each method launches a coroutine
 * and shows the loading indicator from BaseViewModel. It runs the API call through executeRetrofit
 * inside async and awaits it with awaitEx, then posts the outcome to a LiveData that the view
 * observes. The list loaders post isFinishRefresh when no data comes back, so the view can stop
 * refreshing.
 */
package com.soldera.fatiantian.core.mine.invoice

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.InvoiceInfoData
import com.soldera.common.bean.InvoiceOrderInfoData
import com.soldera.common.bean.InvoiceRequestData
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.common.ext.awaitEx
import com.soldera.common.manager.UserInfoManager
import com.soldera.common.net.BaseList
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class InvoiceViewModel : BaseViewModel() {
    /**
     * Each result LiveData below is set only on a successful response. Nothing is posted to it on
     * failure, so observers must rely on the loading and refresh signals for those cases.
     */
    val orderResult = MutableLiveData<BaseList<InvoiceOrderInfoData>>()
    val invoiceResult = MutableLiveData<BaseList<InvoiceInfoData>>()
    val startInvoiceResult = MutableLiveData<Boolean>()
    val saveInvoiceTitleResult = MutableLiveData<Boolean>()
    val titleListResult = MutableLiveData<MutableList<InvoiceTitleData>>()
    val deleteTitleResult = MutableLiveData<Boolean>()
    val invalidResult = MutableLiveData<Boolean>()

    fun getOrderList(pageNumber: Int, isShow: Boolean = false) {
        launch {
            if (isShow) isShowLoading().postValue(true)
            val map = HashMap<String, String>()
            map["pageNumber"] = pageNumber.toString()
            // Pages are fixed at 20 items. The page number is sent exactly as the caller passes
            // it.
            map["pageSize"] = "20"
            map["phone"] = UserInfoManager.getUserPhone()
            // postValue returns Unit, so the let block never yields null. The elvis branch runs
            // only when awaitEx gives null or the response value is null, and then it tells the
            // view to end its refresh.
            async { executeRetrofit { apiService.orderList(map) } }.awaitEx()?.value
                ?.let { orderResult.postValue(it) } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

    fun getInvoiceList(pageNumber: Int, isShow: Boolean = true) {
        launch {
            if (isShow) isShowLoading().postValue(true)
            val map = HashMap<String, String>()
            // This endpoint takes the page index under pageNum, while the order list uses
            // pageNumber.
            map["pageNum"] = pageNumber.toString()
            map["pageSize"] = "20"
            map["phone"] = UserInfoManager.getUserPhone()
            async { executeRetrofit { apiService.invoiceList(map) } }.awaitEx()?.value
                ?.let { invoiceResult.postValue(it) } ?: isFinishRefresh().postValue(true)
            if (isShow) isShowLoading().postValue(false)
        }
    }

    /**
     * 发起开票申请
     */
    fun startInvoice(data: InvoiceRequestData) {
        launch {
            isShowLoading().postValue(true)
            async { executeRetrofit { apiService.startInvoice(data) } }.awaitEx()?.let {
                // Success is judged by a 200 code. Any other code leaves startInvoiceResult
                // untouched.
                if (it.code == 200) startInvoiceResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * 保存发票抬头
     */
    fun saveInvoiceTitle(localPublishData: InvoiceTitleData) {
        launch {
            isShowLoading().postValue(true)
            async { executeRetrofit { apiService.saveInvoiceTitle(localPublishData) } }.awaitEx()?.let {
                // Unlike startInvoice, success here is judged by a non-null value, not by the
                // response code.
                if (it.value != null) saveInvoiceTitleResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * 获取发票抬头列表
     */
    fun getAllInvoiceTitle(isShow: Boolean = false) {
        launch {
            if (isShow) isShowLoading().postValue(true)
            val map = HashMap<String, String>()
            map["keywords"] = ""
            map["userType"] = ""
            async { executeRetrofit { apiService.getALlInvoiceTitle(map) } }.awaitEx()?.value?.let {
                // Whatever collection the response holds is posted as a new mutable list.
                titleListResult.postValue(it.toMutableList())
            } ?: isFinishRefresh().postValue(true)
            if (isShow) isShowLoading().postValue(false)
        }
    }

    /**
     * 删除发票抬头
     */
    fun deleteInvoiceTitle(id: String) {
        launch {
            isShowLoading().postValue(true)
            async { executeRetrofit { apiService.deleteInvoiceTitle(id) } }.awaitEx()?.let {
                if (it.value != null) deleteTitleResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * 发票作废
     */
    fun invalidInvoice(invoiceInfoId: String) {
        launch {
            isShowLoading().postValue(true)
            async {
                val map = HashMap<String, String>()
                map["invoiceInfoId"] = invoiceInfoId
                executeRetrofit { apiService.invoiceFlushRed(map) }
            }.awaitEx()?.let {
                // As in startInvoice, only a 200 code counts as success.
                if (it.code == 200) invalidResult.postValue(true)
            }
            isShowLoading().postValue(false)
        }
    }
}
