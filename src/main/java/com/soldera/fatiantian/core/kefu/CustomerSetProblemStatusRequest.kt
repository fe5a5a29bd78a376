package com.soldera.fatiantian.core.kefu

/**
 * 设置问题单状态
 *
 */
internal suspend fun KeFuViewModel.customerSetProblemStatusRequest(params: Map<String, Any>) =
    apiService.customerSetProblemStatus(params)
