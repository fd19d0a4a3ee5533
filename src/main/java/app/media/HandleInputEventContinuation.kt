/*
 * Forwards a URI and its input event to the repository's service, suspending until that call
 * returns.
 */
package app.media

import android.net.Uri
import android.view.InputEvent

class HandleInputEventContinuation(
    private val repository: MediaRepository,
    private val uri: Uri,
    private val event: InputEvent
) {

    suspend operator fun invoke() {
        val service = repository.service
        return service.handleInputEvent(uri, event)
    }
}
