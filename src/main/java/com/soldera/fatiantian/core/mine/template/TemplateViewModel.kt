/*
 * Loads free-template tabs, categories and paged template lists through apiService and publishes
 * each result on its own LiveData. Each loader launches a coroutine, waits for its request via
 * awaitEx, and posts only when a non-null value comes back. getList reads the shared templateType
 * field when it runs, so that field must be set first to shape the query.
 */
package com.soldera.fatiantian.core.mine.template

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.FreeTemplateBean
import com.soldera.common.bean.FreeTemplateCategoryBean
import com.soldera.common.bean.FreeTemplateTabBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseListPreNext
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TemplateViewModel : BaseViewModel() {
    /**
     * Added to the list query only when non-null.
     */
    var templateType: String? = ""
    val tabResult = MutableLiveData<List<FreeTemplateTabBean>>()
    val categoryResult = MutableLiveData<List<FreeTemplateCategoryBean>>()
    val listResult = MutableLiveData<BaseListPreNext<FreeTemplateBean>>()

    fun getKvListByCode(isShow: Boolean = false) {
        launch {
            // Loading is shown only when isShow is true, and hidden only after the await, so it
            // stays up until any result has been posted.
            if (isShow) isShowLoading.postValue(true)
            async {
                executeRetrofit {
                    apiService.getKvListByCode("ftt_free_template_type")
                }
            }.awaitEx()?.value?.let { tabResult.postValue(it) }
            if (isShow) isShowLoading.postValue(false)
        }
    }

    fun getCategory(isShow: Boolean = false, type: String = "") {
        launch {
            if (isShow) isShowLoading.postValue(true)
            async {
                executeRetrofit {
                    apiService.getCategory(type)
                }
            }.awaitEx()?.value?.let {
                // Preselects the first category so observers get a default selection; an empty
                // list is posted unchanged.
                if (it.isNotEmpty()) it.first().isSelect = true
                categoryResult.postValue(it)
            }
            if (isShow) isShowLoading.postValue(false)
        }
    }

    fun getList(anchor: Int = 1, templateCategoryId: String? = "") {
        launch {
            // Unlike the other loaders, this one always shows loading. It is cleared below even
            // when the result is null and only isFinishRefresh is posted.
            isShowLoading.postValue(true)
            val map = mutableMapOf<String, String>()
            // Page size is fixed at 20. Example: anchor 1 sends anchor "" with no direction, while
            // anchor 40 sends anchor "40" and direction "DOWN".
            map["count"] = "20"
            // anchor 1 loads from the start; any other anchor pages downwards from it
            if (anchor == 1)
                map["anchor"] = ""
            else {
                map["anchor"] = anchor.toString()
                map["direction"] = "DOWN"
            }
            templateType?.let {
                map["templateType"] = it
            }
            // Null or empty ids are left out, so the list is not filtered by category.
            if (!templateCategoryId.isNullOrEmpty()) {
                map["templateCategoryId"] = templateCategoryId
            }
            // On a null result listResult is left unchanged and isFinishRefresh(true) is posted
            // instead.
            async {
                executeRetrofit {
                    apiService.freeTemplate(map)
                }
            }.awaitEx()?.value?.let { listResult.postValue(it) } ?: isFinishRefresh.postValue(true)
            isShowLoading.postValue(false)
        }
    }
}
