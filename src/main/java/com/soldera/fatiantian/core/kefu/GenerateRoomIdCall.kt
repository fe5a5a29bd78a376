/*
 * Wraps generateRoomIdRequest in executeRetrofit; that request takes no arguments.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.generateRoomIdCall() = executeRetrofit { generateRoomIdRequest() }
