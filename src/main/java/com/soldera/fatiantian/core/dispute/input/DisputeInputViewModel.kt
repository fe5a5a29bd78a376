/*
 * Gathers what the user enters for a dispute, submits it, loads address levels one at a time for a
 * picker, and sends an AI assist request. Each network method follows the same path: post loading
 * true, run one `apiService` call through `executeRetrofit` inside `async`, await it, post a
 * non-null `value` to that method's LiveData, then post loading false. `submit` reads only
 * `savaBean`, so the UI must fill it first.
 */
package com.soldera.fatiantian.core.dispute.input

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.AddDisputeInfoBean
import com.soldera.common.bean.AddressBean
import com.soldera.common.bean.NTReq
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import com.soldera.fatiantian.bean.DisputeInputBean
import com.soldera.fatiantian.bean.DisputeInputStepOneBean
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DisputeInputViewModel : BaseViewModel() {

    /**
     * `submit` reads `stepOne` as the applicants, `stepTwo` as the respondents and `content` as
     * the summary.
     */
    val savaBean = DisputeInputBean()

    val stepOneList = arrayListOf<DisputeInputStepOneBean>()

    val stepTwoList = arrayListOf<DisputeInputStepOneBean>()

    val submitResult = MutableLiveData<String>()

    val addressData2 = MutableLiveData<List<AddressBean>>()

    val addressData3 = MutableLiveData<List<AddressBean>>()

    val addressData4 = MutableLiveData<List<AddressBean>>()

    val addressData5 = MutableLiveData<List<AddressBean>>()

    val addAIAssistResult = MutableLiveData<String>()

    /**
     * Each list starts with one party of type code "2", with empty fields and no delete option.
     */
    init {
        stepOneList.add(DisputeInputStepOneBean("自然人", "2", "", "", "", "", showDelete = false))
        stepTwoList.add(DisputeInputStepOneBean("自然人", "2", "", "", "", "", showDelete = false))
    }

    fun submit() {
        launch {
            isShowLoading.postValue(true)
            val disputeInfo = AddDisputeInfoBean()
            // Every submission from this class is sent with dispute type "2".
            disputeInfo.type = "2"
            val stepOne = savaBean.stepOne
            val stepTwo = savaBean.stepTwo
            // Maps one party to a request. Codes "1" and "3" send the company as `name` and the
            // person as `legalName`. Code "2" sends only the person as `name`. Any other code
            // leaves `name` unset.
            val buildReq = { i: DisputeInputStepOneBean ->
                val req = NTReq(partyType = i.personTypeCode, phone = i.phone)
                when (i.personTypeCode) {
                    // Organisations: the company is the name, the person its legal representative
                    "1", "3" -> {
                        req.name = i.companyName
                        req.legalName = i.personName
                    }
                    "2" -> req.name = i.personName
                }
                if (!i.addressCode.isNullOrEmpty()) {
                    // A code such as "11-1101-110101" becomes the list ["11", "1101", "110101"].
                    // When the code is null or empty, `cityList` is not set.
                    val cityList = i.addressCode?.split("-")
                    if (!cityList.isNullOrEmpty()) {
                        req.cityList = cityList
                    }
                }
                req
            }
            val applicantReqList = arrayListOf<NTReq>()
            // A null `stepOne` or `stepTwo` still submits, with an empty list for that side.
            stepOne?.forEach {
                applicantReqList.add(buildReq(it))
            }
            val respondentReqList = arrayListOf<NTReq>()
            stepTwo?.forEach {
                respondentReqList.add(buildReq(it))
            }
            disputeInfo.apply {
                applicantReq = applicantReqList
                this.respondentReq = respondentReqList
                disputesSummary = savaBean.content
            }
            val submitResponse = async {
                executeRetrofit { apiService.addDisputeInfo(disputeInfo) }
            }.awaitEx()
            // A null response or null value leaves `submitResult` unchanged, so observers get
            // nothing.
            submitResponse?.value?.let {
                submitResult.postValue(it)
            }
            isShowLoading.postValue(false)
        }
    }

    /**
     * Step 1 loads the top level and ignores `code`. Steps 2 and 3 load the children of the parent
     * `code`. Any other step, including the default 0, uses `getAddressV5`. A null `code` is sent
     * as "".
     */
    fun getAddress(step: Int = 0, code: String? = "") {
        launch {
            isShowLoading.postValue(true)
            val addressResponse = async {
                executeRetrofit {
                    when (step) {
                        1 -> apiService.getAddressV2()
                        2 -> apiService.getAddressV3(code.orEmpty())
                        3 -> apiService.getAddressV4(code.orEmpty())
                        else -> apiService.getAddressV5(code.orEmpty())
                    }
                }
            }.awaitEx()
            addressResponse?.value?.let {
                // Each step feeds the next level of the address picker
                when (step) {
                    // The result for step n goes to `addressData(n+1)`. Any other step posts to
                    // `addressData5`.
                    1 -> addressData2.postValue(it)
                    2 -> addressData3.postValue(it)
                    3 -> addressData4.postValue(it)
                    else -> addressData5.postValue(it)
                }
            }
            isShowLoading.postValue(false)
        }
    }

    fun addAIAssist(name: String, phone: String, disputesSummary: String, myAppeal: String) {
        launch {
            isShowLoading.postValue(true)
            // All four fields are sent as strings under these fixed keys, even when empty.
            val params = hashMapOf<String, String>()
            params["name"] = name
            params["phone"] = phone
            params["disputesSummary"] = disputesSummary
            params["myAppeal"] = myAppeal
            val assistResponse = async {
                executeRetrofit { apiService.addAIAssist(params) }
            }.awaitEx()
            assistResponse?.value?.let {
                addAIAssistResult.postValue(it)
            }
            isShowLoading.postValue(false)
        }
    }
}
