/*
 * Wraps newestSessionIdRequest in executeRetrofit; its inputs come from UserInfoManager and
 * kefuChatIdResult.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.newestSessionIdCall() = executeRetrofit { newestSessionIdRequest() }
