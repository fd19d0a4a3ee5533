package app.ui2

import androidx.lifecycle.viewModelScope
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.game.GameViewModel
import kotlinx.coroutines.launch

/**
 * Redeems a game reward once the user confirms it (RedeemConfirmDialogFragment's action,
 * app.actions.ActionDispatcher kind 17): posts games/redeemReward with the reward's id; on success
 * the game data is loaded again, since the points and rewards have changed; a refused redeem's
 * message goes to mutableMessage, as a refused load's does (loadGame). Loading is shown meanwhile
 * and ends either way.
 */
fun GameViewModel.redeemReward(id: String?) {
    mutableLoading.value = true
    viewModelScope.launch {
        val response = networkDataSource.service.redeemGameReward(id)
        if (response is ApiSuccessResponse<*>) {
            load()
        } else {
            if (response is ApiErrorResponse<*>) mutableMessage.postValue(response.message)
            mutableLoading.postValue(false)
        }
    }
}
