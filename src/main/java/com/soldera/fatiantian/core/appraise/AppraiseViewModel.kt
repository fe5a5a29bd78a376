/*
 * Builds rating requests from star ratings and optional text and sends them to one of two rating
 * endpoints, then reports success and fetched rating labels through LiveData. Callers fill viewMap
 * (label to star count) before submitting, and for submitTJ also reason, result and mediatorInfo.
 * Each call reads this state inside a coroutine launched on the view model. Both submit methods
 * post true only when the response code is 200 and post nothing otherwise.
 */
package com.soldera.fatiantian.core.appraise

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.AppraiseConfigBean
import com.soldera.common.bean.AppraiseLegalConfigBean
import com.soldera.common.bean.AppraiseLegalRequestBean
import com.soldera.common.bean.AppraiseMediatorBean
import com.soldera.common.bean.AppraiseRequestBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AppraiseViewModel : BaseViewModel() {
    var reason: String? = null
    var result: String? = null
    var mediatorInfo: AppraiseMediatorBean? = null
    /**
     * A linked map keeps insertion order, so rating entries reach the request in the order their
     * labels were put in.
     */
    val viewMap = linkedMapOf<String, Int>()
    val submitResult = MutableLiveData<Boolean>()
    val configResult = MutableLiveData<List<String>>()
    /**
     * When isTJ is false, only the ratings, sourceType and id are sent. Content, the mediator
     * fields, result and reason stay unset.
     */
    fun submitTJ(caseId: String?, contentStr: String?, isTJ: Boolean = true) {
        launch {
            val request = AppraiseRequestBean()
            viewMap.forEach { (key, value) ->
                val config = AppraiseConfigBean()
                config.name = key
                config.star = value
                request.config.add(config)
            }
            request.sourceType = 1
            request.id = caseId
            if (isTJ) {
                request.content = contentStr
                // Mediator fields are copied only when the name is non-empty. A mediatorInfo whose
                // name is "" sends no mediator, organization or institution name.
                if (mediatorInfo?.name.isNullOrEmpty().not()) {
                    request.mediatorName = mediatorInfo?.name
                    request.organizationName = mediatorInfo?.organizationName
                    request.institutionName = mediatorInfo?.institutionName
                }
                request.mediationResult = result
                request.caseClosedReason = reason
            }
            async { executeRetrofit { apiService.appraiseMediator(request) } }.awaitEx()?.also {
                when (it.code) {
                    200 -> submitResult.postValue(true)
                }
            }
        }
    }

    fun submit(caseId: String?, contentStr: String?) {
        launch {
            val request = AppraiseLegalRequestBean()
            viewMap.forEach { (key, value) ->
                val config = AppraiseLegalConfigBean()
                config.evaluationName = key
                config.starRating = value
                request.evaluationInfos.add(config)
            }
            request.businessId = caseId
            request.evaluationContent = contentStr
            async { executeRetrofit { apiService.appraiseLegal(request) } }.awaitEx()?.also {
                when (it.code) {
                    200 -> submitResult.postValue(true)
                }
            }
        }
    }

    fun getEvaluationConfig(type: String) {
        launch {
            // The also block runs even when awaitEx yields null, so configResult then receives
            // null.
            async { executeRetrofit { apiService.getEvaluationConfig(type) } }.awaitEx().also {
                configResult.postValue(it?.value)
            }
        }
    }
}
