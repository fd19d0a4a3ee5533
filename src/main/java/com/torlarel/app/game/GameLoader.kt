package com.torlarel.app.game

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.game.model.GameData
import com.torlarel.app.model.BaseResponse2

/**
 * Loads the game config for [GameViewModel.load]: the data goes to mutableResult, a failure's
 * message to mutableMessage; loading ends either way.
 */
suspend fun GameViewModel.loadGame() {
    when (val response = networkDataSource.service.getGameConfig()) {
        is ApiSuccessResponse<*> -> mutableResult.postValue((response.body as BaseResponse2<*>).data as GameData?)
        is ApiErrorResponse<*> -> mutableMessage.postValue(response.message)
        else -> {}
    }
    mutableLoading.postValue(false)
}
