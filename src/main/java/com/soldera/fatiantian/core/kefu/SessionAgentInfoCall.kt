/*
 * Wraps sessionAgentInfoRequest in executeRetrofit; that request reads the view model's sessionId.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.sessionAgentInfoCall() = executeRetrofit { sessionAgentInfoRequest() }
