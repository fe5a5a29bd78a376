/*
 * Asks apiService.generateStrRoomId for a room id, using no view-model state.
 */
package com.soldera.fatiantian.core.kefu

suspend fun KeFuViewModel.generateRoomIdRequest() = apiService.generateStrRoomId()
