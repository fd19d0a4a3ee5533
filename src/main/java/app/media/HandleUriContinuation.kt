/*
 * Passes a URI to the repository's service and suspends until it is handled.
 */
package app.media

import android.net.Uri

class HandleUriContinuation(
    private val repository: MediaRepository,
    private val uri: Uri
) {

    suspend operator fun invoke() {
        val service = repository.service
        return service.handleUri(uri)
    }
}
