/*
 * Fetches agent info for the view model's sessionId as it stands when the call runs.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.sessionAgentInfoRequest() = apiService.getSessionAgentInfo(sessionId)
