/*
 * Loads a paged list of disputes and the detail of a single dispute through apiService, and
 * publishes each result through LiveData for the screen to observe. Both calls run in coroutines
 * launched from BaseViewModel and share its loading flag, which is set before a request and
 * cleared after it. Before the detail is posted, its flat personList is rebuilt from the
 * applicant, respondent and third-party lists, so observers get one ordered list of every party
 * followed by that party's agents.
 */
package com.soldera.fatiantian.core.dispute.record

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.CasePersonBean
import com.soldera.common.bean.DisputeDetailBean
import com.soldera.common.bean.DisputeItemBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DisputeRecordViewModel : BaseViewModel() {


    /**
     * Nullable so that a failed list request can be marked by posting null, through the lambda
     * handed to awaitEx.
     */
    val listResult = MutableLiveData<BaseListPreNext<DisputeItemBean>?>()
    /**
     * Receives the detail bean only after its personList has been rebuilt in getDisputeDetail.
     */
    val detailResult = MutableLiveData<DisputeDetailBean>()

    /**
     * An anchor of 1 asks for the first page. Any other value continues downward from that anchor,
     * for example anchor 57 sends count 20, anchor 57 and direction DOWN.
     */
    fun getDisputeList(anchor: Int = 1, keyWords: String = "", isShow: Boolean = false) {
        launch {
            // isShow only controls turning the loading flag on. It is still posted false at the
            // end, even when it was never turned on.
            if (isShow) isShowLoading().postValue(true)
            val requestData = mutableMapOf<String, String>()
            requestData["count"] = "20"
            if (anchor == 1) {
                // For the first page the anchor is sent as an empty value and no direction is
                // sent.
                requestData["anchor"] = ""
            } else {
                requestData["anchor"] = anchor.toString()
                requestData["direction"] = "DOWN"
            }
            // An empty keyword is left out of the request rather than sent as an empty filter.
            if (keyWords.isNotEmpty()) {
                requestData["keyWords"] = keyWords
            }
            async {
                executeRetrofit {
                    apiService.getDisputeList(
                        requestData
                    )
                }
            }.awaitEx({
                // This lambda posts null to listResult. When awaitEx runs it, and what the true
                // flag means, are set in awaitEx.
                listResult.postValue(null)
            }, true)?.value?.let {
                listResult.postValue(it)
            }
            isShowLoading().postValue(false)
        }
    }

    /**
     * A null id becomes an empty string through orEmpty before the request is sent.
     */
    fun getDisputeDetail(id: String? = "") {
        launch {
            isShowLoading().postValue(true)

            async {
                executeRetrofit { apiService.getDisputeDetail(id.orEmpty()) }
            }.awaitEx()?.value?.let {
                //清空数据后重新组装人员列表
                it.personList.clear()
                // Each applicant gets a number only when there is more than one. With three
                // applicants the titles are 申请人信息1 to 申请人信息3; a single applicant is titled 申请人信息
                // with no number.
                it.applicantInfos.forEachIndexed { applyIndex, applicantInfo ->
                    val applyPlus = applyIndex + 1

                    if (it.applicantInfos.size > 1) {
                        applicantInfo?.title = "申请人信息$applyPlus"
                        applicantInfo?.tempTitle = "申请人$applyPlus"
                    } else {
                        applicantInfo?.title = "申请人信息"
                        applicantInfo?.tempTitle = "申请人"
                    }

                    var tempCas = CasePersonBean(
                        applicantInfo?.title,
                        applicantInfo?.partyType,
                        applicantInfo?.partyTypeName,
                        applicantInfo?.name,
                        applicantInfo?.phone,
                        applicantInfo?.legalName,
                        applicantInfo?.address
                    )
                    it.personList.add(tempCas)
                    // Each agent is added right after its party. Its title combines the party's
                    // tempTitle with " 代理人信息", for example "申请人2 代理人信息", and "-1" goes in the
                    // partyType slot.
                    applicantInfo?.caseDetailAgentInfos?.forEachIndexed { applyAgentIndex, caseDetailAgentInfo ->
                        val agentPerson = CasePersonBean(
                            applicantInfo.tempTitle + " 代理人信息",
                            "-1",
                            caseDetailAgentInfo.agentType,
                            caseDetailAgentInfo.agentName,
                            caseDetailAgentInfo.agentPhone
                        )
                        it.personList.add(agentPerson)
                    }
                }

                // Respondents are added after all applicants and their agents, and are numbered
                // with the same rule.
                it.respondentInfos.forEachIndexed { applyIndex, respondentInfo ->
                    val applyPlus = applyIndex + 1
                    if (it.respondentInfos.size > 1) {
                        respondentInfo?.title = "被申请人信息$applyPlus"
                        respondentInfo?.tempTitle = "被申请人$applyPlus"
                    } else {
                        respondentInfo?.title = "被申请人信息"
                        respondentInfo?.tempTitle = "被申请人"
                    }

                    var tempCas = CasePersonBean(
                        respondentInfo?.title,
                        respondentInfo?.partyType,
                        respondentInfo?.partyTypeName,
                        respondentInfo?.name,
                        respondentInfo?.phone,
                        respondentInfo?.legalName,
                        respondentInfo?.address
                    )
                    it.personList.add(tempCas)
                    respondentInfo?.caseDetailAgentInfos?.forEachIndexed { thirdAgentIndex, caseDetailAgentInfo ->
                        val agentPerson = CasePersonBean(
                            respondentInfo.tempTitle + " 代理人信息",
                            "-1",
                            caseDetailAgentInfo.agentType,
                            caseDetailAgentInfo.agentName,
                            caseDetailAgentInfo.agentPhone
                        )
                        it.personList.add(agentPerson)
                    }
                }

                // Third parties come last in personList. They also get a number only when there is
                // more than one.
                it.thirdMans.forEachIndexed { thirdIndex, thirdMan ->
                    val applyPlus = thirdIndex + 1
                    if (it.thirdMans.size > 1) {
                        thirdMan?.title = "第三人信息$applyPlus"
                        thirdMan?.tempTitle = "第三人$applyPlus"
                    } else {
                        thirdMan?.title = "第三人信息"
                        thirdMan?.tempTitle = "第三人"
                    }

                    var tempCas = CasePersonBean(
                        thirdMan?.title,
                        thirdMan?.partyType,
                        thirdMan?.partyTypeName,
                        thirdMan?.name,
                        thirdMan?.phone,
                        thirdMan?.legalName,
                        thirdMan?.address
                    )
                    it.personList.add(tempCas)

                    thirdMan?.caseDetailAgentInfos?.forEachIndexed { thirdAgentIndex, caseDetailAgentInfo ->
                        val agentPerson = CasePersonBean(
                            thirdMan.tempTitle + " 代理人信息",
                            "-1",
                            caseDetailAgentInfo.agentType,
                            caseDetailAgentInfo.agentName,
                            caseDetailAgentInfo.agentPhone
                        )
                        it.personList.add(agentPerson)
                    }
                }
                // detailResult is posted only on success. On failure isFinishRefresh is posted and
                // the loading flag is cleared.
                detailResult.postValue(it)
            } ?: isFinishRefresh().postValue(true)
            isShowLoading().postValue(false)
        }
    }

}
