/*
 * Queries the newest active session by the user's phone and kefuChatIdResult, sending an empty
 * string while that value is null.
 */
package com.soldera.fatiantian.core.kefu

import com.soldera.common.manager.UserInfoManager

suspend fun KeFuViewModel.newestSessionIdRequest() = apiService.getClientUserNewestActiveSessionId(UserInfoManager.getUserPhone(), kefuChatIdResult.value.orEmpty())
