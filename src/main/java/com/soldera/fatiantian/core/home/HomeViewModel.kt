/*
 * Fetches the home page's lawyer and mediator list and posts it to personData, ordered by display
 * position.
 */
package com.soldera.fatiantian.core.home

import androidx.lifecycle.MutableLiveData
import com.soldera.common.bean.LawyerAndMediatorBean
import com.soldera.common.ext.awaitEx
import com.soldera.common.net.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    /** Everyone the home page presents; type 1 are lawyers, type 2 mediators. */
    val personData = MutableLiveData<List<LawyerAndMediatorBean>>()

    fun getHomeLawyerList() {
        launch {
            val list = async { executeRetrofit { apiService.getHomeLawyerList() } }.awaitEx()?.value
            // A null result posts an empty list, and a missing or non-numeric position sorts as
            // Int.MAX_VALUE, so positions "2", null, "1" come out as "1", "2", null.
            personData.postValue(list.orEmpty().sortedBy { it.displayPosition?.toIntOrNull() ?: Int.MAX_VALUE })
        }
    }
}
